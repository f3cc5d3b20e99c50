/*
 * Fetches a path from an HTTP server over a raw socket and returns the reply split into
 * space-separated tokens. Calls must run in the order connect, openChannels, read, closeChannels,
 * disconnect, since each step uses fields the previous one fills. Failures are printed to standard
 * error rather than thrown, so a failed step leaves fields null and the next step fails inside its
 * own catch.
 */
package CymeRex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Arrays;
import java.util.StringTokenizer;

public class UrlToStringArray {
    String _hostname;
    int    _port;
    String _filename;
    String _auth;
    Socket _s;
    OutputStream _sout;
    InputStream _sin;
    BufferedReader _brin;
    PrintWriter    _pwout;
    String[] _stringArray;
    UrlToStringArray(String hostname, int port, String filename, String auth){
	_hostname = hostname;
	_port     = port;
	_filename = filename;
	_auth = auth;   
    }

    public void connect() {
	try {
	    // On socket failure the method returns at once, leaving _s and both streams null.
	    _s = new Socket(_hostname,_port);
	}catch(Exception e){
	    System.err.println("Fehler bei der Socket Initialisierung" + e.getMessage());
	    return;
	}
	try {
	    _sin = _s.getInputStream();
	    _sout = _s.getOutputStream();
	}catch(IOException e) {
	    System.err.println("Fehler beim Stream oeffen" + e.getMessage()); 
	}
    }

    public void disconnect(){
	try {
	    _s.close();
	}catch(Exception e){
	    System.err.println("Fehler beim schliessendes Sockets" +e.getMessage());	
	}	
    }


    public void openChannels() {
	try {
	    // Reader and writer use the platform default charset.
	    _brin = new BufferedReader(new InputStreamReader(_sin));
	    _pwout =new PrintWriter((new OutputStreamWriter(_sout)));  
	}catch(Exception e){
	    System.err.println("Fehler bei der Oeffnnung der Kommunikationswege" + e.getMessage());
	}   
    }
    

    /**
     * Closing a socket's stream also closes the socket, so disconnect afterwards has nothing left
     * to close.
     */
    public void closeChannels (){
	try {
	    _brin.close();
	    _pwout.close();
	    
	}catch(Exception e){
	    System.err.println("Fehler bei der Oefnnung der Kommunikationswege" + e.getMessage());	
	}
    }
  
    public String[] read(){
	try {
	    // Starts at 1000 slots and doubles when full; slots after the last token stay null, and if
	    // the writer is null the fresh all-null array comes back.
	    _stringArray = new String[1000];
	    String line = null;
	    StringTokenizer st;
	    int i= 0;
	    _pwout.print("GET " + _filename + " HTTP/1.0\n");
	    _pwout.print(_auth + "\n\n");
	    _pwout.flush();
	    
	    while ((line = _brin.readLine()) != null){
		
		// Only spaces separate tokens; tabs stay inside them.
		st = new StringTokenizer(line," ");
		
		while (st.hasMoreTokens()) {
		    if (i == _stringArray.length) _stringArray = Arrays.copyOf(_stringArray, 2 * i);
		    _stringArray[i] = st.nextToken();
		    i++;
		}
		
		
	    }
	}catch (Exception e){
	    System.err.println("Fehler beim lesen" + e.getMessage());
	}
	
	return _stringArray;
    }
}
