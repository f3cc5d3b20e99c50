package CymeRex;

import java.io.File;

public class CymeRexVerwaltung extends Thread{
  private char[] _sonderzeichen ={'\u0084','\u00f6'};
  private char[] _sonderzeichen_ersatz ={'\u0084','\u00f6'};
  private CymeRexFileHandle _tafh;
  private String _host="calendar-server.example"; //contains the address of the webserver
  private String _file="/tutos/php/mytutos.php"; //contains the access point at webserver
  private String _version="0.1.8h"; //contains the version of the appliction
  private String _apachePassword; //Webserver Password
  private String _apacheUser;	//Webserver username
  private CymeRexLoginWindow _tavw = new CymeRexLoginWindow(this);	//The Main Window of Tutos Alarm, including login
  private char[] _x; //contains the base64 encoded apacheUser:apachePassword
  private String _auth;	//String containing auth: and the combined apacheUser/apachePassword as Base64
  private String _tutosUser;	//Username of Tutos
  private String _tutosPassword;	//Tutos Password
  private String _tutosID;	//Session id of Tutos
  private String _calendarRef;
  private String _serverResponseString=null; //contains the last received "server response" as String
  private int _success=1;	//contains the last received "TCP response"
  private StringArray _serverResponse; //contains the last received "server response" as String[]
  private TutosTermin[] _termine = new TutosTermin[200]; //list of Appointments today
  private TutosTermin[] _temp_termine = new TutosTermin[200]; //list of Appointments today
  private TutosNetClient _nc;
  private long _sleep_till = 900900L; //how much time to sleep until new Appointments are loaded and checked, in ms
  private long _summe_sleep = 900900L; //summed sleep time since the last update, in ms
  private boolean _verbose=false; //shall debug information be printed to the screen in the log-window
  private int _update_time=5;	//standard update interval in minutes
  private long _update_interval=_update_time*60*1000; //interval in which, appointments and connect to webserver and check for liveness, multiply 60 since sleep is in msecs
  private boolean _loginapache=false; //am i loged into apache
  private boolean _logintutos=false;	//am i loged into tutos
  private String _termin; //just to buffer the current appointment from serverResponse in extractCalendarData
  private String _ort; //just to buffer the current location from serverResponse in extractCalendarData
  private String _teilnehmer; //just to buffer the current particpants from serverResponse in extractCalendarData
  private String _zeit; //just to buffer the current time of the appointment from serverResponse in extractCalendarData
  private PerlCharList _dieserTermin;
  private boolean _logging_in=false; //just to see if the apache or tutos login is runnig
  private boolean _logged_in=false; //just a boolean i think it is unused
  private boolean _firstlogin=true; //just a boolean i think it is unused
  public String _wd = new File("").getAbsolutePath()+"\\";
  public String _alarmsoundfile=_wd+"ringin.wav";
  private boolean _muteAudioClip=false;
  private boolean _muteSystembell=true;

  public CymeRexVerwaltung(String tutosUser, String tutosPass){
    _tutosUser=tutosUser;
    _tutosPassword=tutosPass;
    System.out.println("wd "+_wd);
  }

  public CymeRexVerwaltung(){//Construktor
    System.out.println("wd "+_wd);
    _tavw.stopHiding();
    _tafh=new CymeRexFileHandle(this);
    _tafh.autoload();
  }

  public void printAllTermin(){//TEST
    for(int i=0;i<_termine.length;i++){
      if(_termine[i]!=null) _termine[i].print();
    }
  }

  public void checkTerminAll(){//let all termins check for time difference
    for(int i=0;i<_termine.length;i++){
      if(_termine[i]!=null) _termine[i].check();
    }
  }

  public void setupNetClient(){
    _nc=null;
    _x=Base64.encode((_apacheUser+":"+_apachePassword).getBytes());	//get the apache loggin and Password and encode as Base64
    _auth= "Authorization: Basic "+ new String(_x);	//combine _apacheUser and _apachePassword in to standard HTTP header field
    _nc=new TutosNetClient(_host,80,_file,_auth); //create the Client for the given Tutosserver with given auth intro
  }

  public void run(){	//run = thread that ist being run --> standard Thread Method overidden
    setupNetClient();	//setup NetClient
    while (true){	//main loop, runs as long as the program runs
      if(_summe_sleep>=_update_interval){
        update();	//if the time since last update is >= the update interval update is where the functionality to read from Server is located
        _summe_sleep=0;	//reset summed sleep time
      }else{	//otherwise
        _summe_sleep=_summe_sleep+_sleep_till;	//increase the summed sleep
        if(_verbose) _tavw.updateEventList("next update from Server in: "+(_update_interval-_summe_sleep)/1000/60+"minutes");
      }
      manageTermine();	//manage the execution of found appointments, set the sleep time accordingly
      try{
        if(_verbose) _tavw.updateEventList("Sleeping for: "+_sleep_till/1000/60+"minutes");
        sleep(_sleep_till);	//sleep for the time set by manageTermine()
      }catch(Exception e){
        _tavw.updateEventList("Fehler beim Warten");
      }
    }
  }

  public void manageTermine(){
    _sleep_till=_update_interval;
    long _sleep_till_max=2000000;	//upper limit for the sleep time
    for(int i=0;i<_termine.length;i++){	//iterate over all appointments in _termine
      if(_termine[i]!=null){	//if appointment is set
        long _sleep_till_temp=_termine[i].processRemainingTime();	//time remaining till the execution of this appointment in ms
        _tavw.updateEventList("remaining : "+_sleep_till_temp/60/1000+" minutes");	//prints this time in minutes to Logging-Window
        if(_sleep_till_temp<0) _sleep_till_temp=600000000;	//Appointments that have started return negative values, these are pushed far into the future
        if(_sleep_till_max>_sleep_till)  _sleep_till_max=_sleep_till;	//the upper limit never exceeds the current sleep time
        _tavw.updateEventList("remaining : "+_sleep_till_temp/60/1000+" minutes");
        if(_sleep_till>_sleep_till_temp && _sleep_till_temp<_update_interval-_summe_sleep) _sleep_till=_sleep_till_temp;	//if time until this app. is smaller and below the remaining update interval, sleep is shortend to the remaining time of this app
        else if(_sleep_till>_sleep_till_temp && _sleep_till_temp>_update_interval-_summe_sleep) _sleep_till=_update_interval-_summe_sleep;	//if the next update comes first, sleep until the update
        else if(_sleep_till<_sleep_till_max && _sleep_till_temp<_update_interval-_summe_sleep) _sleep_till=_sleep_till_temp;
        else _sleep_till=_update_interval-_summe_sleep;
        if(_sleep_till_max<_sleep_till) _sleep_till=_sleep_till_max;
      }
    }
  }

  public boolean connect(){
    int i=0;
    int tcpResult=1;
    _success=1;
    while(tcpResult==1 && i<3){
      pr("Baue TCP-Verbindung auf");
      i++;
      tcpResult=_nc.connect();
      if(tcpResult==0){
        i=0;
        _success=1;
        while(_success==1 && i<3){
          i++;
          pr("TCP-Verbindung aufgebaut");
          pr("Oeffne Input und Output-streams");
          _success=_nc.openChannels();
          if(_success==0){
            pr("Input und Output-streams offen");
            return true;
          }else  _tavw.updateConnectionStatus("FEHLER: Input und Output-streams offen",1);
        }
        _nc.disconnect();
      }else  _tavw.updateConnectionStatus("FEHLER: kein TCP-Verbindungsaufbau moeglich. URL?",1);
    }
    return false;
  }

  public void disconnect(){
    int i=0;
    int tcpResult=1;
    _success=1;
    if(_nc._connected){
      while(_success==1 && i<3){
        i++;
        pr("Schliesse Input und Output-streams");
        _success=_nc.closeChannels();
        if(_success==0){
          i=0;
          while(tcpResult==1 && i<3){
            i++;
            pr("Input und Output-streams geschlossen");
            pr("Baue TCP-Verbindung ab");
            tcpResult=_nc.disconnect();
            if(tcpResult==0) pr("TCP-Verbindung abgebaut");
            else  _tavw.updateConnectionStatus("FEHLER: kein TCP-Verbindungsabbau moeglich",1);
          }
        }else _tavw.updateConnectionStatus("FEHLER: Input und Output-streams konnten nicht geschlossen werden",1);
      }
    }else _tavw.updateConnectionStatus("FEHLER: kein TCP-Verbindungsabbau moeglich da keine Verbindung existiert",1);
    _logging_in=false;
  }

  public int apacheLogin(){
    if (_loginapache){
      _tavw.clearWebPassword();
      return 0;
    }
    pr("***Versuche Webserver-Login***");
    if(connect()){
      _serverResponse=new StringArray(_nc.read());
      if(_serverResponse.gibKlasse()==0){
        pr("NICHT EINGELOGT");
        pr("Webserver Login Erfolgreich");
        _tavw.clearWebPassword();
        _loginapache=true;
        disconnect();
        return 0;
      }
      _loginapache=false;
      _tavw.updateConnectionStatus("FEHLER: keine SessionID erhalten bitte ueberpruefen den usernamen und das Password fuer den Webserver",1);
      disconnect();
      return 1;
    }
    _logging_in=false;
    return 1;
  }

  public int tutosLogin(){
    if(_logintutos){
        _tavw.clearPassword();
        return 0;
    }
    if(_loginapache){
      pr("***Versuche TutosLogin***");
      connect();
      _serverResponse=new StringArray(_nc.tutosLogin(_tutosUser,_tutosPassword));
      _tutosID=_serverResponse.gibTutosID();
      if(_serverResponse.gibKlasse()==0){
        _tavw.updateConnectionStatus("FEHLER: TutosLogin fehlgeschlagen, ueberpruefen Sie ihren Tutosusernamen und ihr Tutospasswort",1);
        disconnect();
        _logintutos=false;
        _logging_in=false;
        return 1;
      }
      pr("***TutosLogin erfolgreich");
      _tavw.clearPassword();
      disconnect();
      _logintutos=true;
      _tavw._button1.setLabel("update");
        return 0;
    }
    _tavw.updateConnectionStatus("FEHLER: Nicht auf Webserver eingelogt",1);
    return 1;
  }

  public int getCalendar(){
    if(_logintutos){
      pr("***Versuche Termindaten vom Server zu holen***");
      if(!connect()) _logintutos=false;
      _serverResponseString=_nc.getCalendar(_tutosID);
      if(_serverResponseString.indexOf("login")>-1) _logintutos=false;
      disconnect();
      return 0;
    }
    _tavw.updateConnectionStatus("FEHLER: Nicht bei Tutos eingeloggt",1);
    return 1;
  }

  public void update(){
    int lauf=0;

    _success=apacheLogin();
    _success=tutosLogin();
    _success=getCalendar();
    if(_logintutos){	// do the following if ther loging to tutos was successful
        for(int x=0;x<_temp_termine.length;x++){
        _temp_termine[x]=null;
      }

        int today_offset=0;
        int tabellen_end_offset=0;
        int tabellen_end_offset_holiday=0;
        int tabellen_end_offset_freeday=0;
        int tabellen_end_offset_temp=0;




        if((today_offset=_serverResponseString.indexOf("today"))>-1 ){
          pr("Index of today: "+_serverResponseString.indexOf("today"));
          _serverResponseString=_serverResponseString.substring(today_offset);
        }
        tabellen_end_offset=_serverResponseString.indexOf("appday")>0 ?_serverResponseString.indexOf("appday"):_serverResponseString.length();
        tabellen_end_offset_holiday=_serverResponseString.indexOf("holiday")>0 ? _serverResponseString.indexOf("holiday"):_serverResponseString.length();
        tabellen_end_offset_freeday=_serverResponseString.indexOf("freeday")>0 ?_serverResponseString.indexOf("freeday"):_serverResponseString.length();
        pr("index of appday: "+tabellen_end_offset);
        pr("index of freeday: "+tabellen_end_offset_freeday);
        pr("index of holiday:  "+tabellen_end_offset_holiday);
        pr("length of ServerResponse "+_serverResponseString.length());
        tabellen_end_offset_temp=tabellen_end_offset<tabellen_end_offset_holiday ? tabellen_end_offset:tabellen_end_offset_holiday;
        tabellen_end_offset_temp=tabellen_end_offset_temp< tabellen_end_offset_freeday ? tabellen_end_offset_temp:tabellen_end_offset_freeday;
        pr("index of nextDay:  " +tabellen_end_offset_temp);
        tabellen_end_offset= tabellen_end_offset_temp<_serverResponseString.length() ? tabellen_end_offset_temp:_serverResponseString.length();
        _serverResponseString=_serverResponseString+"UEBERLAUFPUFFER";
        _serverResponseString=_serverResponseString.substring(0,tabellen_end_offset+8);
        pr("ServerResponse: "+_serverResponseString);
        lauf=extractCalendarData(new PerlCharList(_serverResponseString));
    }else return;	// calendar not read: keep the stored appointments
    boolean found=false;
    for(int i=0;i<_termine.length;i++){	//iterate over appointment list
      found=false;
      for(int i2=0;i2<=lauf;i2++){
        if(_temp_termine[i2]!=null && _termine[i]!=null)if (_termine[i].equals(_temp_termine[i2]))found=true;
      }
      if(!found) if(_termine[i]!=null){
        _tavw.updateEventList("removed Termin "+i+"from DB");
        _termine[i].eraseTermin();
        _termine[i]=null;
      }
    }
    int i3;
    for(int i1=0;i1<=lauf;i1++){
      found=false;
      for(int i2=0;i2<_termine.length;i2++){
        if(_temp_termine[i1]!=null && _termine[i2]!=null)if (_termine[i2].equals(_temp_termine[i1]))found=true;
      }
      i3=0;
      if(!found) while(i3<_termine.length && i3!=-1){
        if(_termine[i3]==null && _temp_termine[i1]!=null){
          _tavw.updateEventList("added Termin "+i1+"from Tutos");
          _termine[i3]=_temp_termine[i1];
          _termine[i3]._index=i3;
          i3=-1;
        } else i3++;
      }
    }
    _tavw.updateTerminList(_termine);
  }

    private int terminInTempTermineEinfuegen(int lauf, boolean found, TutosTermin neuerTermin){


      //suche termin doppelt


        for (int i2 = 0; i2 <= lauf; i2++) {
            if (_temp_termine[i2] != null)
                if (_temp_termine[i2].equals(neuerTermin)) {
                    found = true;
                }
        }
        if(!found) {
        while(_temp_termine[lauf]!= null){
            lauf=lauf+1;
        }



        //fuege termin ein


            _temp_termine[lauf] = neuerTermin;
        }
        return lauf;
    }

  public int extractCalendarData(PerlCharList d){
    pr("*** Extracting Data ***");
    int lauf=0;
    PerlCharList d2=new PerlCharList(d.cutSubstr("today","appday"));
    if(d2.toString().equalsIgnoreCase("not found")) {
      pr("appday: "+d2.toString());
        d2=new PerlCharList(d.cutSubstr("today","holiday"));
    }
    if(d2.toString().equalsIgnoreCase("not found")) {
        pr("holiday: "+d2.toString());
        d2=new PerlCharList(d.cutSubstr("today","freeday"));
    }
    pr("Heutigen Tag im Calendar gefunden.");
    pr(d2.toString());
    while((_termin=d2.cutSubstr("<table","today"))!="not found"){ //cut appointment out, if  found --> Termin with Time Field
      pr("Termin gefunden");
      lauf=terminInTempTermineEinfuegen(lauf,false,extractAppointmentData(new PerlCharList(_termin)));
      lauf+=1;
    }
    while((_termin=d2.cutSubstr("<table","</table>"))!="not found"){ //cut appointment out, if  found --> Termin without Time ???
        pr("neuer Termin gefunden");
        lauf=terminInTempTermineEinfuegen(lauf,false,extractAppointmentData(new PerlCharList(_termin)));
        lauf+=1;
    }
    while((_termin=d2.cutSubstr("img","today"))!="not found"){ //cut appointment out, if  found --> Termin with Time Field
        pr("neuer Termin gefunden");
        lauf=terminInTempTermineEinfuegen(lauf,false,extractAppointmentData(new PerlCharList(_termin)));
        lauf+=1;
    }
    while((_termin=d2.cutSubstr("img","</table>"))!="not found"){ //cut appointment out, if  found --> Termin without Time ???
        pr("neuer Termin gefunden");
    lauf=terminInTempTermineEinfuegen(lauf,false,extractAppointmentData(new PerlCharList(_termin)));
    lauf+=1;
        }
    pr("keine weiteren Termine");

    return lauf;
  }

 // extracts information from Text and writes data to a TutosTermin
  public TutosTermin extractAppointmentData(PerlCharList d){
    PerlCharList temp2=null;
    String zeit="";
    String teilnehmer="";
    String hilfe="";
    String ort="";
    String betreff="";
    String res="";
      while ((hilfe=d.cutSubstr("<td","</td>"))!="not found"){	//cut the next table cell out
      temp2=new PerlCharList(hilfe);
	    if((temp2.findString("apploc"))>-1){
		int oamind;
        for ( oamind=0; oamind<10 && (temp2.findString("apploc"+oamind))<=-1; oamind++ ) {
        }
		String slask="";
        slask=temp2.cutSubstrWithoutMarks("apploc"+oamind+"\">","<");
        pr("Ort des Termins gefunden "+slask);
        ort=slask;
	   }else if((temp2.findString("/php/app_show"))>-1 || (temp2.findString("/php/app_new"))>-1){
        String slask2="";
        slask2=temp2.cutSubstr("title","</t");
        slask2=new PerlCharList(slask2).cutSubstrWithoutMarks(">","<");
        temp2 = new PerlCharList(slask2);
        slask2=temp2.toString();
          pr("Zeitpunkt des Termins gefunden "+slask2);
          zeit=zeit+slask2;
		}else if(temp2.toString().matches(".\\d\\d.")){
          pr("ZEIT GEFUNDEN");
          String slask2="";
          slask2=temp2.cutSubstr("title","</t");
          slask2=new PerlCharList(slask2).cutSubstrWithoutMarks(">","<");
          temp2 = new PerlCharList(slask2);
          slask2=temp2.toString();
          pr("Zeitpunkt des Termins gefunden "+slask2);
          zeit=zeit+slask2;
        }else if((temp2.findString("see or change"))>-1){
	  String slask2="";
          slask2=temp2.cutSubstr("title","</t");
          temp2 = new PerlCharList(slask2);
          slask2=temp2.cutSubstrWithoutMarks(">","<");
          temp2 = new PerlCharList(slask2);
          slask2=temp2.toString();
          pr("Zeitpunkt des Termins gefunden "+slask2);
          zeit=slask2;
        } else if((temp2.findString("address"))>-1){
          String slask2="";
          slask2=temp2.cutSubstr("title","</t");
          temp2 = new PerlCharList(slask2);
          slask2=temp2.cutSubstrWithoutMarks(">","<");
          pr("Teilnehmer des Termins gefunden "+slask2);
          teilnehmer=teilnehmer+slask2+"\n";
        } else if((temp2.findString("Resource"))>-1){
          String slask2="";
          slask2=temp2.cutSubstr("title","</t");
          temp2 = new PerlCharList(slask2);
          slask2=temp2.cutSubstrWithoutMarks(">","<");
          pr("Resource des Termins gefunden "+slask2);
          res=res+slask2+"\n";
        } else if((temp2.findString("img"))>-1){
          pr("Ende des Termins gefunden");
        } else if((temp2.findString("php/note"))>-1){
          pr("Anmerkung zum Termin gefunden");
        }else if((temp2.findString("php/resource"))>-1){
          String slask2="";
          slask2=temp2.cutSubstr("title","</t");
          temp2 = new PerlCharList(slask2);
          slask2=temp2.cutSubstrWithoutMarks(">","<");
          pr("Resource des Termins gefunden "+slask2);
          res=res+slask2+"\n";
        }else if((temp2.findString("php/team"))>-1){
          String slask2="";
          slask2=temp2.cutSubstrWithoutMarks("\">","</a");
          pr("TeilnehmerTeam gefunden "+slask2);
          teilnehmer=teilnehmer+slask2+"\n";
        }else{
            String slask2="";
		slask2=temp2.cutSubstrWithoutMarks(">","</t");
		pr("Beschreibung des Termins gefunden "+slask2);
		betreff=slask2;
      }
    }

    TutosTermin Terminreturn = new TutosTermin(_alarmsoundfile);
    Terminreturn.set_muteAudioClip(_muteAudioClip);
    Terminreturn.set_muteSystembell(_muteSystembell);
    Terminreturn.setzeOrt(ort);
    int timeDebug;
    pr("APPOINTMENT_TIME *"+zeit+"*");
    if ((timeDebug=zeit.indexOf("- &gt;&gt")) >= 0){
        zeit = zeit.substring(0,timeDebug-1);
    } else if ((timeDebug=zeit.indexOf("&lt;&lt; -")) >= 0){
        zeit = "vom Vortag";
    }else if(zeit.indexOf("&")>=0){
        zeit = "keine Zeit";
    } else if ((timeDebug=zeit.indexOf(":")) >= 2){
        zeit = zeit.substring(timeDebug-2,timeDebug+3);
    }
    if ((timeDebug=zeit.indexOf(":")) >= 2) zeit = zeit.substring(timeDebug-2,timeDebug+3);
        if(zeit.matches("\\d")) zeit= zeit.substring(0,5);

    pr("APPOINTMENT_TIME *"+zeit+"*");
    Terminreturn.setzeZeit(zeit, zeit.matches("[0-9]{2}:[0-9]{2}"));
    Terminreturn.setzeTeilnehmer(teilnehmer);
    Terminreturn.setzeBeschreibung(removeAllHtmlTags(betreff));
    return Terminreturn;	 // return the appointment with location, time, participants and description

  }

  public void pr(int s){
    _tavw.updateConnectionStatus(s);
  }
  public void pr(String s){
    _tavw.updateConnectionStatus(s,0);
  }

  public String get_apachePassword() {
    return _apachePassword;
  }

  public String get_apacheUser() {
    return _apacheUser;
  }

  public String get_host() {
    return _host;
  }

    public String removeHtmlTag(String daten){
        int anfang= -1,ende= -1;
        if((anfang=daten.indexOf("<a"))<0){
            if((anfang=daten.indexOf("<A"))<0){
                return daten;
            }
        }
        if((ende=daten.indexOf("</a>"))<0){
            if((ende=daten.indexOf("</A>"))<0){
                return daten;
            }
        }
        daten=daten.substring(0, anfang)+daten.substring(ende+4,daten.length());
        return daten;
    }
    public String removeAllHtmlTags(String daten){
        int anfang= -1,ende= -1;
        while((anfang=daten.indexOf("<"))>=0 && (ende=daten.indexOf(">",anfang))>0){
            if((anfang=daten.indexOf("<"))<0){
                return daten;
            }
            if((ende=daten.indexOf(">",anfang))<0){
                return daten;
            }
            daten=daten.substring(0, anfang)+daten.substring(ende+1,daten.length());
        }
        return daten;
    }

  public boolean is_loginapache() {
    return _loginapache;
  }

  public boolean is_logintutos() {
    return _logintutos;
  }

  public boolean is_verbose() {
    return _verbose;
  }

  public void set_apachePassword(String _apache_password) {
    this._apachePassword = _apache_password;
  }

  public void set_apacheUser(String _apache_user) {
    this._apacheUser = _apache_user;
  }

  public void set_host(String _host) {
    this._host = _host;
  }

  public void set_loginapache(boolean _loginapache) {
    this._loginapache = _loginapache;
  }

  public void set_logintutos(boolean _logintutos) {
    this._logintutos = _logintutos;
  }

  public void set_verbose(boolean _verbose) {
    this._verbose = _verbose;
  }

  public String get_auth() {
    return _auth;
  }

  public PerlCharList get_dieserTermin() {
    return _dieserTermin;
  }

  public String get_file() {
    return _file;
  }

  public boolean is_firstlogin() {
    return _firstlogin;
  }

  public boolean is_logged_in() {
    return _logged_in;
  }

  public boolean is_logging_in() {
    return _logging_in;
  }

  public TutosNetClient get_nc() {
    return _nc;
  }

  public String get_ort() {
    return _ort;
  }

  public StringArray get_serverResponse() {
    return _serverResponse;
  }

  public String get_serverResponseString() {
    return _serverResponseString;
  }

  public long get_sleep_till() {
    return _sleep_till;
  }

  public int get_success() {
    return _success;
  }

  public long get_summe_sleep() {
    return _summe_sleep;
  }

  public CymeRexLoginWindow get_tavw() {
    return _tavw;
  }

  public String get_teilnehmer() {
    return _teilnehmer;
  }

  public TutosTermin[] get_temp_termine() {
    return _temp_termine;
  }

  public String get_termin() {
    return _termin;
  }

  public TutosTermin[] get_termine() {
    return _termine;
  }

  public String get_tutosPassword() {
    return _tutosPassword;
  }

  public String get_tutosUser() {
    return _tutosUser;
  }

  public long get_update_interval() {
    return _update_interval;
  }

  public String get_version() {
    return _version;
  }

  public char[] get_x() {
    return _x;
  }

  public String get_zeit() {
    return _zeit;
  }

  public void set_auth(String _auth) {
    this._auth = _auth;
  }

  public void set_dieserTermin(PerlCharList _dieserTermin) {
    this._dieserTermin = _dieserTermin;
  }

  public void set_file(String _file) {
    this._file = _file;
  }

  public void set_firstlogin(boolean _firstlogin) {
    this._firstlogin = _firstlogin;
  }

  public void set_logged_in(boolean _logged_in) {
    this._logged_in = _logged_in;
  }

  public void set_logging_in(boolean _logging_in) {
    this._logging_in = _logging_in;
  }

  public void set_nc(TutosNetClient _nc) {
    this._nc = _nc;
  }

  public void set_ort(String _ort) {
    this._ort = _ort;
  }

  public void set_serverResponse(StringArray _serverResponse) {
    this._serverResponse = _serverResponse;
  }

  public void set_serverResponseString(String _serverResponseString) {
    this._serverResponseString = _serverResponseString;
  }

  public void set_sleep_till(long _sleep_till) {
    this._sleep_till = _sleep_till;
  }

  public void set_success(int _success) {
    this._success = _success;
  }

  public void set_summe_sleep(long _summe_sleep) {
    this._summe_sleep = _summe_sleep;
  }

  public void set_tavw(CymeRexLoginWindow _tavw) {
    this._tavw = _tavw;
  }

  public void set_teilnehmer(String _teilnehmer) {
    this._teilnehmer = _teilnehmer;
  }

  public void set_temp_termine(TutosTermin[] _temp_termine) {
    this._temp_termine = _temp_termine;
  }

  public void set_termin(String _termin) {
    this._termin = _termin;
  }

  public void set_termine(TutosTermin[] _termine) {
    this._termine = _termine;
  }

  public void set_tutosPassword(String _tutos_password) {
    this._tutosPassword = _tutos_password;
  }

  public void set_tutosUser(String _tutos_user) {
    this._tutosUser = _tutos_user;
  }

  public void set_update_interval(long _update_interval) {
    this._update_interval = _update_interval;
  }

  public void set_version(String _version) {
    this._version = _version;
  }

  public void set_x(char[] _x) {
    this._x = _x;
  }

  public void set_zeit(String _zeit) {
    this._zeit = _zeit;
  }

    public CymeRexFileHandle get_tafh() {
        return _tafh;
    }
    public String StringToUSSwing(String s){
        for (int i = 0; i < _sonderzeichen.length ; i++) {
            s= s.replace(_sonderzeichen[i],_sonderzeichen_ersatz[i]);
        }
        System.out.println(s);
        return s;
    }

    public boolean is_muteAudioClip() {
        return _muteAudioClip;
    }
    public void set_muteAudioClip(boolean muteAudioClip) {
        _muteAudioClip = muteAudioClip;
        for(int i=0;i<200;i++){
        if (_termine!=null )    if (_termine[i]!=null) _termine[i].set_muteAudioClip(muteAudioClip);
        }
    }

    public boolean is_muteSystembell() {
        return _muteSystembell;
    }

    public void set_muteSystembell(boolean muteSystembell) {
        _muteSystembell = muteSystembell;
        for(int i=0;i<200;i++){
        if (_termine!=null )    if (_termine[i]!=null) _termine[i].set_muteSystembell(muteSystembell);
        }
    }
}
