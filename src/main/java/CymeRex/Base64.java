package CymeRex;

/**
 * Encodes bytes to Base64 characters and decodes them back, with '=' padding.
 */
public class Base64 {

    // mapping table from 6-bit nibbles to Base64 characters
    private static    char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();

    // mapping table from Base64 characters to 6-bit nibbles
    private static    byte[] codes    = new byte[256];

    static {
        // Every character outside the 64-symbol set maps to -1, and decode skips it, including '='
        // and whitespace.
        for (int i=0; i<256; i++) codes[i] = -1;
        for (int i = 'A'; i <= 'Z'; i++) codes[i] = (byte)(     i - 'A');
        for (int i = 'a'; i <= 'z'; i++) codes[i] = (byte)(26 + i - 'a');
        for (int i = '0'; i <= '9'; i++) codes[i] = (byte)(52 + i - '0');
        codes['+'] = 62;
        codes['/'] = 63;
    }


    /**
    * Translates the specified byte array into Base64 string.
    * 
    * @param buf the byte array (not null)
    * @return the translated Base64 string (not null)
    */
    public static char[] encode(byte[] buf) {
        int size = buf.length;
        // Output is rounded up to whole 4-character groups, e.g. 5 bytes give ((5+2)/3)*4 = 8
        // chars.
        char[] ar = new char[((size + 2) / 3) * 4];
        int a = 0;
        int i = 0;
        while (i < size) {
            byte b0 = buf[i++];
            // Missing trailing bytes count as zero; the characters they produce are overwritten
            // with '=' below.
            byte b1 = (i < size) ? buf[i++] : 0;
            byte b2 = (i < size) ? buf[i++] : 0;

            int mask = 0x3F;
            ar[a++] = alphabet[(b0 >> 2) & mask];
            // The & 0xFF keeps sign extension of negative bytes out of the bits shifted in.
            ar[a++] = alphabet[((b0 << 4) | ((b1 & 0xFF) >> 4)) & mask];
            ar[a++] = alphabet[((b1 << 2) | ((b2 & 0xFF) >> 6)) & mask];
            ar[a++] = alphabet[b2 & mask];
        }
        // Fall-through is needed: one leftover byte replaces the last two chars with '=', two
        // leftover bytes replace only the last one.
        switch (size % 3) {
            case 1: ar[--a]  = '=';
            case 2: ar[--a]  = '=';
        }
        return ar;
    }

    /**
    * Translates the specified Base64 string into a byte array.
    * 
    * @param s the Base64 string (not null)
    * @return the byte array (not null)
    */
    public static byte[] decode(char[] s) {
        int delta = 0;

        if (s.length > 0  && s[s.length - 1] == '=') delta++;
        if (s.length > 1  && s[s.length - 2] == '=') delta++;
        // E.g. 8 chars ending in "==" give 6 - 2 = 4 bytes.
        int len = ((s.length + 3) / 4) * 3 - delta;
        byte[] buf = new byte[len];
        int bits  = 0;
        int value = 0;
        int j=0;
        for (int i=0; i<s.length; i++) {
            byte code = codes[s[i] & 0xff];
            if (code >= 0) {
                value = (value << 6) | code;
                bits += 6;
                if (bits >= 8) {
                    bits -= 8;
                    // A byte is emitted whenever 8 bits have built up; the leftover padding bits
                    // are dropped.
                    buf[j++] = (byte)((value >> bits) & 0xff);
                }
            }
        }
        if (j != buf.length) throw new Error("miscalculated data length!");
        return buf;
    }

}
