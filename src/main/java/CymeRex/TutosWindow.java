/*
 * Shows a reminder popup: a JFrame whose red canvas draws place, time, participants, description
 * and minutes to start from fields the owning appointment sets. The window stays hidden until
 * stopHiding, which also plays the optional sound file and the optional system bell; hideWindow
 * hides it again. The close button does nothing, so only these calls change visibility.
 */
package CymeRex;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;

public class TutosWindow extends JFrame implements ActionListener{
    JFrame jf = new JFrame();
    String [] label = {""};
    MouseListener mouseListener;
    /**
     * Paints by reading this window's fields at paint time, so a setter's value appears at the
     * next repaint.
     */
    MyCanvas c;
    String _teilnehmer ;
    String _zeit;
    String _minutenBis;
    String _ort;
    String _description;
private String _alarmsoundfile;
	private AudioClip _ac = null;
	private boolean _muteAudioClip = false;
	private boolean _muteSystembell = true;
    /**
     * Without a sound file, _alarmsoundfile stays null.
     */
    public  TutosWindow() {
    	super("CymeRex");
    	setLocation(200,200);
    	addWindowListener(new exitCatch());
    	// Together with exitCatch, clicking close leaves the window open.
    	setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    	c = new MyCanvas(this);
    	setSize(400,250);
    	c.setSize(400,250);
    	
    	c.setBackground(Color.red);
    	getContentPane().setLayout(new BorderLayout());
    	getContentPane().add(c, BorderLayout.CENTER);
    }
	public  TutosWindow(String alarmsoundfile) {

		super("CymeRex");
		_alarmsoundfile = alarmsoundfile;
		setLocation(200,200);
		addWindowListener(new exitCatch());
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		c = new MyCanvas(this);
		setSize(400,250);
		c.setSize(400,250);
		
		c.setBackground(Color.red);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(c, BorderLayout.CENTER);
    }
    public void stopHiding(){
    	getContentPane().remove(c);
    	getContentPane().add(c, BorderLayout.CENTER);
    	
		try {
			_ac = Applet.newAudioClip(new URL("file://" + _alarmsoundfile));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		// Plays only when unmuted and a clip was loaded.
		if(!_muteAudioClip && _ac != null) _ac.play();
		
		// The bell starts muted.
		if (!_muteSystembell) Toolkit.getDefaultToolkit().beep();
		// show() is the older form of setVisible(true).
		show();
    }
    
    public void hideWindow(){
	hide();
    }

        
    /**
     * Prints each action command to standard output.
     */
    public void actionPerformed(ActionEvent ae) {
	System.out.println(ae.getActionCommand());
	if (ae.getActionCommand().equals("Datei laden")) {
	}
	
    } 
    static class exitCatch extends WindowAdapter  {
    	// Schliessen des Fensters wird bewusst ignoriert
    	public void windowClosing(WindowEvent e)  {
    	}
    }
    
    
    /**
     * Static, so it gets the window through its constructor; fields not yet set draw as "null".
     */
    static class MyCanvas extends Canvas  {
    	private final TutosWindow window;

		public MyCanvas(TutosWindow wnd)  {
    		window = wnd;
    	}
    	
    	public void paint(Graphics g)  {
        	Font f = new Font("Lucida Sans",Font.PLAIN,16);
        	g.setFont(f);
        	g.drawString("Ort: " +window._ort,10,20);
        	g.drawString("Zeit :" +window._zeit,10,60);
        	g.drawString("Teinehmer:" +window._teilnehmer,10,100);
        	g.drawString("Beschreibung: " + window._description,10,140);
        	g.drawString("Termin beginn in " +window._minutenBis + "minuten",10,190);
        }    
    }

	public boolean is_muteAudioClip() {
		return _muteAudioClip;
	}

	public void set_muteAudioClip(boolean audioClip) {
		_muteAudioClip = audioClip;
	}

	public boolean is_muteSystembell() {
		return _muteSystembell;
	}

	public void set_muteSystembell(boolean systembell) {
		_muteSystembell = systembell;
	}

	public void setOrt(String ort) {
		_ort = ort;
	}

	public void setZeit(String zeit) {
		_zeit = zeit;
	}

	public void setTeilnehmer(String teilnehmer) {
		_teilnehmer = teilnehmer;
	}

	public void setDescription(String description) {
		_description = description;
	}

	/**
	 * The only setter that repaints; TutosTermin.check calls it on every pass, so this repaint
	 * also shows the other fields' latest values.
	 */
	public void setMinutenBis(String minutenBis) {
		_minutenBis = minutenBis;
		c.repaint();
	}

}
