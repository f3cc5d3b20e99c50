/*
 * Builds an AudioClip from a URL string; a malformed URL prints a stack trace rather than
 * throwing.
 */
package CymeRex;

import java.applet.Applet;
import java.applet.AudioClip;
import java.net.MalformedURLException;
import java.net.URL;

public class SoundLoader {
	
	SoundLoader(String pfad){
		
		AudioClip alarm=null;

		try {
			alarm=Applet.newAudioClip(new URL(pfad));
		} catch (MalformedURLException e) {

			e.printStackTrace();
		}
		
	}
	
}
