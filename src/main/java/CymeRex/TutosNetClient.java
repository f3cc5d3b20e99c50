/*
 * Talks HTTP to a web server by writing hand-built requests to the inherited writer _pwout and
 * reading the reply line by line from the inherited reader _brin, so both must be open before any
 * method runs. read sends a GET and tutosLogin a form-encoded login POST; both split every header
 * and body line on spaces into one token array whose unused slots stay null. getCalendar posts to
 * calendar.php beside the configured path and returns the reply as one string. Failures go to
 * standard error, and whatever was read so far is returned.
 */
package CymeRex;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.StringTokenizer;

public class TutosNetClient extends NetClient {
    boolean verbose =false;
    /**
     * Only stores the settings; auth is written as a whole header line, so it must already carry
     * its header name.
     */
    TutosNetClient(String hostname, int port, String filename, String auth) {
      _hostname = hostname;
      _port     = port;
      _filename = filename;
      _auth = auth;   
    }
    public String[] read(){
	try {
	    _stringArray = new String[10000];
	    String line = null;
	    StringTokenizer st;
	    int i= 0;
	    // The empty line after auth ends the header block, and HTTP/1.0 without keep-alive has the
	    // server close the connection, which is what ends the read loop.
	    _pwout.print("GET " + _filename +" HTTP/1.0\n");
	    _pwout.print(_auth + "\n\n");
	    _pwout.flush();
	    
	    while ((line = _brin.readLine()) != null){
		
		st = new StringTokenizer(line," ");
		
		while (st.hasMoreTokens()) {
		    // Doubles capacity when full, e.g. the 10001st token grows the array to 20000 slots.
		    if (i == _stringArray.length) _stringArray = Arrays.copyOf(_stringArray, 2 * i);
		    _stringArray[i] = st.nextToken();
		    i++;
		}
		
		
	    }
	}catch (Exception e){
	    System.err.println("TutosNetCLient.read: Fehler beim lesen" + e.getMessage());
	}
	
	return _stringArray;
    }

    public String[] tutosLogin(String name,String password){
	try {
	    String contentType="\nContent-Type: application/x-www-form-urlencoded";
	    String up = "login=Login&uname="+URLEncoder.encode(name, "ISO-8859-1")+"&pw="+URLEncoder.encode(password, "ISO-8859-1")+"&dbnr=0";
	    // Counting chars gives the byte length here because URLEncoder output is plain ASCII.
	    String upLength ="\nContent-Length: "+up.length();
	    
	    _stringArray = new String[10000];
	    String line = null;
	    StringTokenizer st;
	    int i= 0;
	    // Connection: close makes the server end the stream, so the readLine loop terminates.
	    String getString = "POST " + _filename + " HTTP/1.1\n" + "Host: " +_hostname +"\n"+"User-Agent: CymeRex\n" + _auth + upLength+contentType+"\nConnection: close"+"\n\n"+ up +"\n\n";
	    _pwout.print(getString);
	    _pwout.flush();
	    
	    while ((line = _brin.readLine()) != null){
		
		st = new StringTokenizer(line," ");
		
		while (st.hasMoreTokens()) {
		    if (i == _stringArray.length) _stringArray = Arrays.copyOf(_stringArray, 2 * i);
		    _stringArray[i] = st.nextToken();
		    i++;
		}
		
		
	    }
	}catch (Exception e){
	    System.err.println("TutosNetClient.tutosLogin: Fehler beim lesen" + e.getMessage());
	}
	
	return _stringArray; 
    }

    public String getCalendar(String tutosID){
	String response = "";
	try {
	    
	    
	    String contentType="\nContent-Type: application/x-www-form-urlencoded";
	    String up = "team=1&TUTOS="+tutosID;
	    String upLength ="\nContent-Length: "+up.length();
	    StringTokenizer st;
	    int i= 0;
	    String line;
	    String getString;
	    String path = _filename;
	    String host = "Host: " +_hostname +"\n";
	    String agent = "User-Agent: CymeRex\n";
	    String language = "Accept-Language: de\n";
	    String accept  = "Accept: text/html; charset=iso-8859-1";
	    String tmpPath;
	    
	    
	    // Cuts the path at mytutos.php so calendar.php is requested in the same directory, e.g.
	    // /tutos/php/mytutos.php becomes /tutos/php/calendar.php?.
	    int index = path.indexOf("mytutos.php");
	    
	    if (index != -1){
		path = path.substring(0,index);
	    }
	    
	    tmpPath = path+ "calendar.php?";
	    
	    getString = "POST " + tmpPath +up+" HTTP/1.1\n" + host + agent  + accept+ "\n"+language+ _auth + upLength+contentType+"\nConnection: close"+"\n\n"+ up +"\n\n";
	    
	    _pwout.print(getString);
	    _pwout.flush();
	    
	    while ((line = _brin.readLine()) != null){
		
		// The appended newline rides on the last token of each line, so "a  b" adds "a b\n " to
		// the result: runs of spaces collapse to one and line breaks stay.
		st = new StringTokenizer(line+"\n"," ");
		
		while (st.hasMoreTokens()) {
		    response += st.nextToken()+" ";
		}
		
		
	    }
	    
	    
	}catch (Exception e){
	    System.err.println("TutosNetClient.getCalendar: Fehler beim lesen " + e.getMessage());
	}
	
	return response; 
    }
    
}
