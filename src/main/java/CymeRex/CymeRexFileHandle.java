/*
 * Manages the save file "tualus" in the working directory: the constructor checks that it exists
 * or creates it, openr and openw wrap it in a buffered reader or writer, read and write move the
 * text, and closer and closew release the streams. Calls must come in pairs: openr before read and
 * closer after it, and openw before write and closew after it, because read, write and the close
 * methods use _in and _out without null checks. Each open, close and write method returns 0 on
 * success and -1 after printing the stack trace.
 */
package CymeRex;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class CymeRexFileHandle {

	//Dieses Objekt verwaltet die zu speichernden Daten
	
 	private BufferedReader _in;
	private BufferedWriter _out;
	
	/**
	 * A relative path, so the file is resolved against the process's working directory.
	 */
	private String _file="tualus";
	private String _line;
	
	private File _fil;
	
	private CymeRexVerwaltung _tavw;
	
	/**
	 * Only reports readability and writability through _tavw.pr and does not stop on either; an
	 * IOException from createNewFile is printed, and the object is still built.
	 */
	public CymeRexFileHandle(CymeRexVerwaltung tavw){
		
		_tavw=tavw;
		
		_fil= new File(_file);
		if(_fil.exists()){
			_tavw.pr("SPEICHERDATEI GEFUNDEN");
			if(_fil.canRead()){
				_tavw.pr("SPEICHERDATEI KANN GELESEN WERDEN");
			}else{
				_tavw.pr("SPEICHERDATEI KANN NICHT GELESEN WERDEN");
			}
			if(_fil.canWrite()){
				_tavw.pr("SPEICHERDATEI KANN GESCHRIEBEN WERDEN");
			}else{
				_tavw.pr("SPEICHERDATEI KANN NICHT GESCHRIEBEN WERDEN");
			}
		}else{
			try {
				_tavw.pr("ERSTELLE SPEICHERDATEI");
				if(_fil.createNewFile()){
					_tavw.pr("SPEICHERDATEI ERSTELLT");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		
	}
	
	public int openr(){
		try {
			_in= new BufferedReader(new FileReader(_file));
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		return 0;
	}
	
	/**
	 * FileWriter without the append flag truncates the file, so opening for writing discards the
	 * old contents before anything is written.
	 */
	public int openw(){
		try {
			_out= new BufferedWriter(new FileWriter(_file));
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		return 0;
	}
	
	public int closer(){
		try {
			_in.close();
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		return 0;
	}
	
	public int closew(){
		try {
			_out.close();
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		return 0;
	}
	
	/**
	 * Polls ready() up to ten times with no pause, then reads anyway even after logging the
	 * failure; lines are joined with no separator, so "a\nb" comes back as "ab".
	 */
	public String read(){
		
		String returnstring="";
		int zaehler=0;
		
		try {
			while(!_in.ready() && zaehler<10){
				zaehler++;
				_tavw.pr("INPUTSTREAM IS NOT READY");
			}
			if(zaehler==10){
				_tavw.pr("INPUTSTREAM FAILED");
			}
			_tavw.pr("INPUTSTREAM IS READY");
			while ((_line = _in.readLine()) != null) {
				returnstring+=_line;
				_tavw.pr(_line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return returnstring;
		
	}
	
	public int write(String text){
		
		try {
			// Only the first text.length() chars are written, so the two appended newlines are not
			// output.
			_out.write(text+"\n\n", 0, text.length());
			_tavw.pr("String: \n"+text+"\n"+"Laenge des Strings: "+text.length());
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		
		return 0;
	
	}
	
	public BufferedReader get_in(){
		return _in;
	}
	
	public BufferedWriter get_out(){
		return _out;
	}
	
	public void set_in(BufferedReader in){
		_in=in;
	}

	public void set_out(BufferedWriter out){
		_out=out;
	}
	
	/**
	 * Loads only when the file exists, which the constructor has already ensured unless
	 * createNewFile failed.
	 */
	public void autoload(){
		
		if(_fil.exists()){
			_tavw.get_tavw().loadenv();
		}
		
	}
	
}
