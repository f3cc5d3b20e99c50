/*
 * Starts the program by creating one CymeRexVerwaltung and setting its priority to 4.
 */
package CymeRex;

public class CymeRex_2 {

	public static void main(String[] args) {

		startTA();

	}

	public static void startTA() {
		CymeRexVerwaltung t = new CymeRexVerwaltung();
		t.setPriority(4);

	}

}
