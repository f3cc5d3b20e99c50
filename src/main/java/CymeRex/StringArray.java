/*
 * Searches an array of strings for exact or prefix matches, and cuts IDs out of the matching entry
 * at fixed offsets; null entries are skipped.
 */
package CymeRex;

public class StringArray {
	
	String _array[];
	int _klasse;
	
	StringArray(String array[]){
		
		_array=array;
		_klasse=gibKlasse();
		
	}
	
	public int contains(String s){
		for(int i=0; i<_array.length; i++){
			if(_array[i]!=null && _array[i].equals(s)){
				return i;
			}
		}
		return -1;
	}
	
	public int isLike(String s){
		for(int i=0; i<_array.length; i++){
			if(_array[i]!=null && _array[i].startsWith(s)){
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Expects at least 1000 slots; a shorter array raises ArrayIndexOutOfBoundsException.
	 */
	public void print(){
		for(int i=0; i<1000; i++){
			if (_array[i]!=null)
				System.out.println(_array[i]);
		}
	}
	
	/**
	 * Computed once by the constructor; a match counts only at index 1 or later, because the
	 * result is compared with > 0.
	 */
	public int gibKlasse(){
		if(contains("name=\"login\"")>0){
			return 0;
		}else if(contains("Termine")>0){
			return 1;
		}else{
			return 2;
		}
	}
	
	/**
	 * Drops the first 7 chars and the last 2, so an entry of length 12 yields chars 7 to 9.
	 */
	public String gibSessionID(){
		int index=isLike("value");
		if(index>0){
			return _array[index].substring(7, _array[index].length()-2);
		}else{
			return " No SessionID available";
		}
	}

	/**
	 * indexOf looks for lowercase "tutos", so when that is missing the cut starts at 6 (-1 + 6 +
	 * 1).
	 */
	public String gibTutosID(){
		int index=isLike("TUTOS=");
		int index2;		
		if(index>0){
			index2=_array[index].indexOf("tutos")+"TUTOS=".length()+1;
			return _array[index].substring(index2,_array[index].length()-1);
		}else{
			return " No TUTOSID available";
		}
	}

	/**
	 * Prints any match, even at index 0, but returns a reference only for index 1 or later.
	 */
	public String getCalendarRef(){
		int index=isLike("calendar");
		int index2;
		if(index>=0){
			System.out.println("\n\nCALENDAR:"+index+" "+_array[index]+"\n\n");
		}
		if(index>0){
			index2=_array[index].indexOf("/php/calendar.php")+"/php/calendar.php".length()+1;
			return _array[index].substring(index2,_array[index].length()-2);
		}else{
			return " No Calendarref available";
		}
	}
	
}
