/*
 * Plain TCP client: the constructor stores the host and port, connect opens the socket,
 * openChannels wraps its streams in a reader using the charset named csISOLatin1 and a
 * PrintWriter, and closeChannels and disconnect tear these down. The calls must run in that order
 * because openChannels uses _s and closeChannels uses the wrappers without null checks. Each step
 * returns 0 on success or 1 after printing a message to System.err, and it updates _connected or
 * _channelsopen on success.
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

public class NetClient{

	String _hostname;
	int _port;
	String _filename;
	String _auth;

	Socket _s;
	OutputStream _sout;
	InputStream _sin;
	BufferedReader _brin;
	PrintWriter _pwout;

	String _stringArray[];
	
	boolean _connected=false;
	boolean _channelsopen=false;

	NetClient(){}

	NetClient(String hostname, int port, String filename, String auth){
		
		_hostname=hostname;
		_port=port;
		_filename=filename;
		_auth=auth;

	}//NetClient

	public int connect(){

		try{
			_s=new Socket(_hostname, _port);
		}catch(Exception e){
			System.err.println("Fehler bei der Socket Initialisierung"+e.getMessage());
			return 1;
		}

		if(_s!=null){
			_connected=true;
			return 0;
		}else{
			return 1;
		}

	}//connect

	public int disconnect(){

		try{
			_s.close();
		}catch(Exception e){
			System.err.println("Fehler beim schliessen des Sockets"+e.getMessage());
			return 1;
		}
		_connected=false;
		return 0;

	}//disconnect

	public int openChannels(){
		try{
			_sin=_s.getInputStream();
			_sout=_s.getOutputStream();
		}catch(IOException ioe){
			System.err.println("Fehler beim Stream oeffen"+ioe.getMessage());
			return 1;
		}

		try{
			_brin=new BufferedReader(new InputStreamReader(_sin, "csISOLatin1"));
			// No charset is given here, so output uses the platform default encoding while input
			// uses the named one.
			_pwout=new PrintWriter(new OutputStreamWriter(_sout));
		}catch(Exception e){
			System.err.println("Fehler bei der Oeffnnung der Kommunikationswege"+e.getMessage());
			return 1;
		}
		_channelsopen=true;
		return 0;
	}//open Channels

	public int closeChannels(){
		try{
			_brin.close();
			// Closing a socket's stream also closes the socket, so after this, connect must run
			// again before the channels can reopen.
			_pwout.close();
		}catch(Exception e){
			System.err.println("Fehler bei der Oefnnung der Kommunikationswege"+e.getMessage());
			return 1;
		}
		_channelsopen=false;
		return 0;
	}//close Channels

	/**
	 * The parts are joined in this order: request line, Host line, extraHeaders as given, then
	 * Content-Length, Content-Type and Connection, each starting on a new line, and a final blank
	 * line; Content-Length counts body's chars, so the body "a=1&b=2" gives 7.
	 */
	public String makeHttpFormRequestHeader(String path, String extraHeaders, String body) {
		// NOTE: \n should really be \r\n for HTTP
		String contentLength = "\nContent-Length: " + body.length();
		String host = "Host: " + _hostname + "\n";
		String ret =
			"POST " + path + " HTTP/1.1\n"
			+ host
			+ extraHeaders
			+ contentLength
			+ "\nContent-Type: application/x-www-form-urlencoded"
			+ "\nConnection: close"
			+ "\n\n";
		return ret;
	}
}//class
