/*
 * Models one appointment and drives its reminder popup. Setters store place, time, participants
 * and description and copy the shown ones into a TutosWindow, and the time is parsed into the
 * inner Zeit class as hour and minute of day. processRemainingTime computes minutes until start
 * from the wall clock, lets check raise the popup once per threshold (15, 10, 5, 2 and 1 minute)
 * using the minute_* flags, and returns a millisecond delay shortened toward the next threshold. A
 * time must be set before any timing method runs.
 */
package CymeRex;

import java.sql.Time;
import java.util.Date;

public class TutosTermin {
    String _ort,
	_zeit,
	_nachricht,
	_betreff,
	_teilnehmer,
	_beschreibung;
	int _begin, _ende;
	Zeit _z;
	/**
	 * Each flag is set once its threshold is crossed, even when no alarm fires, so every threshold
	 * alerts at most once.
	 */
	boolean minute_15 = false;
	boolean minute_10 = false;
	boolean minute_5 = false;
	boolean minute_2 = false;
	boolean minute_1 = false;
	long countdown;
	private boolean _muteAudioClip = false;
	private boolean _muteSystembell = true;
	/**
	 * The one-argument constructor replaces this window with one that knows the sound file.
	 */
	TutosWindow _tw = new TutosWindow();
	boolean _selected = true;
	int _index; 
	private String _alarmsoundfile;
    public TutosTermin(){}

    public TutosTermin(String alarmsoundfile){
	_alarmsoundfile = alarmsoundfile;
	_tw = new TutosWindow(_alarmsoundfile);
    }
    
    /**
     * Takes a TutosTermin, so it overloads rather than overrides Object.equals and collections
     * will not call it; a null compared field on this object throws NullPointerException.
     */
    public boolean equals(TutosTermin terminA){
	if(_ort.equals(terminA._ort) 
	   && _zeit.equals(terminA._zeit)
	   && _teilnehmer.equals(terminA._teilnehmer)
	   && _beschreibung.equals(terminA._beschreibung)
	   ) return true;
	else return false;
    }

    public long processRemainingTime(){
    	String strSystemTime = (new Time(new Date().getTime()).toString());
    	Zeit now = new Zeit(strSystemTime);
    	// Example: start 14:30, now 14:18 gives 12 minutes, 720000 ms; check then fires the
    	// 15-minute alarm and subtracts 600000, returning 120000, the time left to the 10-minute
    	// mark.
    	countdown = now.minutenBis(_z) *60000;
    	check();
    	return countdown;
    }
    
    public void setzeOrt(String ort){
	_ort = ort;
	_tw.setOrt(ort);
    }
    
    //bei fest reservierten Uhrzeiten
    public void setzeZeit(String zeit){
       	_zeit = zeit;
       	_z = new Zeit(_zeit);
	_tw.setZeit(zeit);
    }
    // Nur bei frei beliebigen Text werden als Uhrzeit
    public void setzeZeit(String zeit, boolean b){
       	_zeit = zeit;
       	_z = new Zeit(_zeit, b);
	_tw.setZeit(zeit);
    }
    
    public void setzeNachricht(String nachricht){
	_nachricht = nachricht;
    }
    
    public void setzeBetreff(String betreff){
	_betreff = betreff;
    }
    
    public void setzeTeilnehmer(String teilnehmer){
	_teilnehmer = teilnehmer;
	_tw.setTeilnehmer(teilnehmer);
    }
    
    public void setzeBeschreibung(String beschreibung){
	_beschreibung = beschreibung;
	_tw.setDescription(beschreibung);
    }
    
    /**
     * Minutes print unpadded, so 14:05 shows as 14.5.
     */
    public void print(){
	
	System.out.println("Termin:\n"+
			   " Beginn: "+_z._stunde+"."+_z._minuten+"\n"+
			   " Ort: "     +_ort+"\n"+
			   " Teilnehmer: "+_teilnehmer + "\n");
    }

    public void alarm(){
	if (_selected){
	    _tw.stopHiding();
	}
    }
    
    /**
     * A first call with 3 minutes left marks the 15 and 10 thresholds without alarms, then alarms
     * once for the 5-minute band.
     */
    public void check(){
        //ZeitKlasse Zeitdifferenz berechnen
        String strSystemTime = (new Time(new Date().getTime()).toString());
        Zeit now = new Zeit(strSystemTime);
	
	_tw.setMinutenBis(Integer.toString(now.minutenBis(_z)));
	

	if (now.minutenBis(_z) < 15) {
	    if (!minute_15) {
		if (now.minutenBis(_z) > 9){	
		    alarm(); 
		    countdown = countdown - 600000;
		}
		minute_15 = true;
	    } 
	} 

	if (now.minutenBis(_z) < 10) {
	    if (!minute_10) {
		if (now.minutenBis(_z) > 4){	
		    alarm(); 
		    countdown = countdown - 300000;
		}
		minute_10 = true;
	    } 
	} 
	
	if (now.minutenBis(_z) < 5) {
	    if (!minute_5) {
		if (now.minutenBis(_z) > 1){
		    alarm();  
		    countdown = countdown - 120000;
		}
		minute_5 = true;
	    }
	}

	if (now.minutenBis(_z) < 2) {
	    if (!minute_2) {
		if (now.minutenBis(_z) > 0){	
		    alarm(); 
		    countdown = countdown - 60000;
		}
		minute_2 = true;
		// Runs whenever the 2-minute threshold is first crossed; with 1 minute left countdown goes
		// 60000, then 0, then -60000, and is reset at the end.
		countdown = countdown - 60000;
	    }
	}

	if (now.minutenBis(_z) < 1) {
	    if (!minute_1) {
		// Without braces only alarm() depends on the inner test; minute_1 is set regardless, and
		// the alarm fires only at exactly 0 minutes.
		if (now.minutenBis(_z) > -1)alarm(); minute_1 = true;
	    }
	}
	
	if (now.minutenBis(_z) < -60) {
	    _tw.hideWindow();
	}
	
	// A negative delay is replaced by 6000000 ms, that is 100 minutes.
	if (countdown < 0)
	    countdown = 6000000;
    }
    
    public void eraseTermin(){
	_tw.hideWindow();
    }
    
    /**
     * Returns minutes, not milliseconds.
     */
    public long getTimeTillStart(){
	String strSystemTime = (new Time(new Date().getTime()).toString());
	Zeit now = new Zeit(strSystemTime);
	return now.minutenBis(_z);
    }
    /**
     * Hour and minute of day with no date, so differences do not wrap past midnight: 23:50 to
     * 00:10 gives -1420.
     */
    class Zeit {
	int _stunde, _minuten;
	boolean fixed;
	String zeitpunkt ="Uhrzeit";
	public Zeit(String zeit){
	    _stunde =   Integer.parseInt(zeit.substring(0,2));
	    _minuten =  Integer.parseInt(zeit.substring(3,5));
	    fixed = false;
	}
	public Zeit(String zeit, boolean b){
	    fixed = b;
	    if (!fixed){
		
		zeitpunkt= zeit;
		_stunde = 0;
		_minuten = 0;
		
	    }else{
		_stunde = Integer.parseInt(zeit.substring(0,2));
		_minuten =  Integer.parseInt(zeit.substring(3,5));
	    }
	}
	
	public void setzeZeit(String zeit, boolean b){
	    fixed = b;
	    if (!fixed){
		
		zeitpunkt= zeit;
		_stunde = 0;
		_minuten = 0;
		
	    }else{
		_stunde = Integer.parseInt(zeit.substring(0,2));
		_minuten =  Integer.parseInt(zeit.substring(3,5));
	    }
	}
	
	public void setzeZeit(String zeit){
	    
	    _stunde = Integer.parseInt(zeit.substring(0,2));
	    _minuten =  Integer.parseInt(zeit.substring(3,5));
	    
	}
	
	
	
	/**
	 * Minutes from this time to the argument, e.g. 14:18 to 14:30 is 30 + 0*60 - 18 = 12; negative
	 * when the argument is earlier.
	 */
	public int minutenBis(Zeit zeit){
	    int minutenBis;
	    minutenBis = zeit.gibMinuten() 
		+ (zeit.gibStunde()- gibStunde()) *60
		- _minuten;
	    return minutenBis;
	}
	
	public int gibMinuten() {
	    return _minuten;
	}

	public int gibStunde() {
	    return _stunde;
	}

	public void setzeStunde(int stunde){
	    _stunde = stunde;
	}

	public void setzeMinuten(int minuten){
	    _minuten = minuten;
	}
	public String toString(){
	    if(fixed) return zeitpunkt; 
	    else{
		return _stunde+ ":" + _minuten;
	    }
	    
	}
	
    }
    public boolean is_muteAudioClip() {
    return _muteAudioClip;
    }

/**
 * The window reads this flag each time it alarms.
 */
public void set_muteAudioClip(boolean audioClip) {
    _muteAudioClip = audioClip;
    _tw.set_muteAudioClip(audioClip);
}

public boolean is_muteSystembell() {
    return _muteSystembell;
}

public void set_muteSystembell(boolean systembell) {
    _muteSystembell = systembell;
   _tw.set_muteSystembell(systembell);
}
}
