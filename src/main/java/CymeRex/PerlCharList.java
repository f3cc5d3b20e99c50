/*
 * A doubly linked list of chars with 1-based positions, used to find and cut out marked text. add
 * appends a node, get and set walk from the head to a position, and the remove methods unlink
 * nodes while keeping _laenge equal to the node count. The search methods build on match, which
 * compares a string against the list char by char through get, so positions past either end read
 * as char 0 and never fail. findString(zeiger, s) moves the start past the previous hit, which
 * lets cutSubstr find an end marker after the start marker; the cut methods then call remove(b)
 * repeatedly, since each removal shifts the later chars down by one.
 */
package CymeRex;

public class PerlCharList{

	PerlChar _listenAnfang;
	PerlChar _listenEnde;
	/**
	 * Scratch cursor shared by add, get, set and remove(int); it holds no meaning between calls.
	 */
	PerlChar _temp;
	int _laenge;

	public PerlCharList(){
		 _listenAnfang=null;
		 _listenEnde=null;
		 _laenge=0;
	 }

	 public PerlCharList(String text){
		 _listenAnfang=null;
		 _listenEnde=null;
		 _laenge=0;
		 for(int i=0; i<text.length();i++){
		 	add(text.charAt(i));
		 }
	 }

	 /**
	  * Walks from the head to the last node on every call instead of using _listenEnde, so
	  * building the list from a string of length n takes about n²/2 steps.
	  */
	 public void add(char zeichen){

		 _temp=_listenAnfang;
		 if(_listenAnfang==null){
		  	 _listenAnfang= new PerlChar(null, null, zeichen);
		  	 _listenEnde=_listenAnfang;
			 _laenge++;
		 }else{
		  	 while(_temp.getNext()!=null){
			  	 _temp= _temp.getNext();
		  	 }
		  	 _temp.setNext(new PerlChar(_temp, null, zeichen));
		  	 _listenEnde=_temp.getNext();
			 _laenge++;
		 }
	 }

	 /**
	  * A position outside 1.._laenge returns char 0, so match can compare beyond the end without
	  * failing.
	  */
	 public char get(int pos){

	 	 int zaehler=1;
	 	 _temp=_listenAnfang;

	 	 if(pos>=1 && pos<=_laenge){
		 	 while(zaehler<pos){
			  	 _temp=_temp.getNext();
			  	 zaehler++;
		  	 }
		  	 return _temp.get();
		 }else{
		 	 return 0;
		 }
	 }

	 public void set(int pos, char value){

	 	 int zaehler=1;
	 	 _temp=_listenAnfang;

	 	 if(pos<=_laenge){
		 	 while(zaehler<pos){
			  	 _temp=_temp.getNext();
			  	 zaehler++;
		  	 }
		  	 _temp.set(value);
		 }
	 }

	 /**
	  * A position of 0 or above _laenge changes nothing; the tail case relinks through _listenEnde
	  * rather than walking the list.
	  */
	 public void remove(int pos){

		 int zaehler=1;
		 _temp=_listenAnfang;

		 if(pos==1){
			 _listenAnfang=_listenAnfang.getNext();
			 if(_listenAnfang!=null){
			 	 _listenAnfang.setPrevious(null);
			 }
			 _laenge--;
		 }else if(pos==_laenge){
			 _listenEnde=_listenEnde.getPrevious();
			 _listenEnde.setNext(null);
			 _laenge--;
		 }else if(pos<_laenge){
		 	 while(zaehler<pos){
			  	 _temp=_temp.getNext();
			  	 zaehler++;
		  	 }
			 _temp.getPrevious().setNext(_temp.getNext());
			 _temp.getNext().setPrevious(_temp.getPrevious());
			 _laenge--;
			}
		}

	/**
	 * Returns the text from the start marker through the end marker inclusive, or "not found" when
	 * start or end is missing or end comes before start.
	 */
	public String substr(String start, String end){
		
		if(findString(start)>-1 && findString(start)<findString(end)){
			return getString(findString(start), findString(end)+end.length()-1);
		}else{
			return "not found";
		}
		
				
	}

	/**
	 * Example: for "ab[cd]ef" with s "[" and end "]", b is 3, z is found at 6, the result is
	 * "[cd]", and remove(3) runs four times, leaving "abef".
	 */
	public String cutSubstr(String s, String end){

		int b=findString(s);
		int z=findString(b, end);
		String returnString= "";
		
		while(b>=z && z>-1){
			z=findString(z, end);
		}
		
		if(b>-1 && z>-1){
		
			returnString=getString(b, z+(end.length()-1));
		
			for(int i=b; i<=z+end.length()-1;i++){
				remove(b);
			}
			return returnString;
		}
		return "not found";
		
	}
	
	/**
	 * Same span search and removal as cutSubstr, but the returned text leaves out both markers:
	 * for "ab[cd]ef" it returns "cd" and still leaves "abef".
	 */
	public String cutSubstrWithoutMarks(String anf, String en){

		int b=findString(anf);
		int z=findString(b, en);
		String returnString="";
		
		while(b>=z && z>-1){
			z=findString(z, en);
		}
					
		if(b>-1 && z>-1){
			
			returnString=getString(b+anf.length(), z-1);
		
			for(int i=b; i<=z+en.length()-1;i++){
				remove(b);
			}
			return returnString;
		}
		return "not found";
		
	}
	
	public int findString(String s){
		
		// Starts at 0, where get returns char 0, so a normal string first matches at position 1 or
		// later.
		for(int i=0; i<=_laenge; i++){
			if(match(s, i)){
				return i;
			}
		}
		return -1;
		
	}
	
	/**
	 * String.matches needs the pattern to match the whole text, not just part of it.
	 */
	public boolean findRegEx(String s){
		
		return toString().matches(s);
		
	}
	
	/**
	 * The search starts s.length() positions after zeiger, so a hit at zeiger is skipped; for "]"
	 * found at 6, the next search starts at 7.
	 */
	public int findString(int zeiger, String s){
		
		zeiger=zeiger+s.length();
		if(zeiger<0){
			zeiger=0;
		}
		
		for(int i=zeiger;i<=_laenge;i++){
			if(match(s,i)){
				return i;
			}
		}
		
		return -1;
		
	}

	/**
	 * Removes only the first occurrence, one char at a time at the same position, since each
	 * removal pulls the next char into i.
	 */
	public void remove(String s){

		int i=0;

		while(i<=_laenge && match(s, i)==false){
			i++;
		}
		if(i<=_laenge){
			for(int k=0; k<s.length();k++){
				remove(i);
			}
		}
		return;
	}

	public boolean match(String s, int pos){

		boolean ret=true;

		for(int i=0; i<s.length() && ret;i++){
			if(!(s.charAt(i)==get(pos+i))){
				ret=false;
			}
		}

		return ret;

	}

	public String toString(){
		return getString(1, _laenge);
	}
	
	/**
	 * Both bounds are inclusive; getString(1, 0) on an empty list gives an empty string.
	 */
	public String getString(int von, int bis){
	
		char ausgabe[]= new char[bis+1-von];
		
		for(int i=von; i<=bis; i++){
			ausgabe[i-von]=get(i);
		}
		return new String(ausgabe);
		
	}
	
	/**
	 * A list node holding one char and links to its neighbours; the list itself keeps the links
	 * consistent.
	 */
	class PerlChar{

	 	 private char _char;
	 	 PerlChar _vorheriger;
	 	 PerlChar _nachfolgender;

	 	 public PerlChar(PerlChar vorheriger, PerlChar nachfolgender){
		  	 _char=0;
		  	 _vorheriger=vorheriger;
		  	 _nachfolgender=nachfolgender;
	 	 }

	 	 public PerlChar(PerlChar vorheriger, PerlChar nachfolgender, char inhalt){
			 _char=inhalt;
		  	 _vorheriger=vorheriger;
		  	 _nachfolgender=nachfolgender;
		 }

		 public char get(){
		  	 return _char;
		 }

		 public void set(char inhalt){
		  	 _char=inhalt;
		 }

		 public void setNext(PerlChar folgender){
		  	 _nachfolgender=folgender;
		 }

		 public void setPrevious(PerlChar vorheriger){
			 _vorheriger=vorheriger;
		}

		public PerlChar getPrevious(){
			 return _vorheriger;
		}

		 public PerlChar getNext(){
		  	 return _nachfolgender;
		 }

	}
}
