package CymeRex;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class CymeRexLoginWindow extends JFrame implements ActionListener, ItemListener {

	private JFrame jf = new JFrame();
	private JList _list;
	private JScrollPane _listscrollpane;
	private DefaultListModel _listModel;
	private String[] _label = { "" };

	private MouseListener _mouseListener;

	private String _pwd;
	private String _user;

	public JButton _button1;

	private JMenuBar _menuebar;
	private JMenu _lsmenue;
	private JMenu _vmenue;
	private JMenu _settingsmenue;
	private JCheckBoxMenuItem _vmenue_server_path;
	private JCheckBoxMenuItem _vmenue_verbose;
	private JCheckBoxMenuItem _vmenue_logwindow;
	private JCheckBoxMenuItem _vmenue_server_login;
	private JMenuItem _loadbutton_menue;
	private JMenuItem _savebutton_menue;
	private JMenuItem _quitbutton_menue;
	private JMenuItem _selectsoundbutton_menue;
	private JMenuItem _testsoundbutton_menue;
	private JCheckBoxMenuItem _selectsystembell;
	private JButton _loadbutton;
	private JButton _savebutton;

	private JPasswordField _pwdfield;
	private JTextField _userfield;

	private JPasswordField _webpwdfield;
	private JTextField _webuserfield;

	private JLabel _jlwb1;
	private JLabel _jlwb2;

	private CymeRexVerwaltung _ta;

	private JLabel _jlb1;
	private JLabel _jlb2;

	private JCheckBox _jlogwindow;

	private JTextField _tutoshostfield;
	private JLabel _jhostlb;

	private JTextField _tutospathfield;
	private JLabel _jpathlb;

	private JCheckBox _jverbose;

	private int _success = 1;
	private JCheckBox _temp_checkbox;
	/**
	 * Slot i holds the check box for appointment i, so its index matches both the array given to
	 * updateTerminList and _ta.get_termine().
	 */
	private IndexedJCheckBox[] _termin_checkbox = new IndexedJCheckBox[200];
	/**
	 * One chooser is reused for every dialog, so it opens in the directory browsed last.
	 */
	final JFileChooser fc = new JFileChooser();
	
	private boolean _muteAudioClip = false;
	private boolean _muteSystembell = true;

	/**
	 * setConstraints copies the constraints, so one mutable object can serve every component, but
	 * values carry over between calls and each create* method must set every field it depends on.
	 */
	private GridBagLayout _gbl = new GridBagLayout();
	private GridBagConstraints _gbc = new GridBagConstraints();
	
	private JCheckBoxMenuItem _selectaudioclip;

	//update the window after a menu change
	public void itemStateChanged(ItemEvent e) {
		// Every check box menu item is registered here, so any toggle reruns the whole layout.
		updateWindow();
	}

	public void updateWindow() {
		
		// Removing before re-adding keeps a component from being attached twice, and removing a
		// component that is not attached does nothing.
		if (!_vmenue_server_login.isSelected()) {
			removeWebUserInfoField();
		} else {
			removeWebUserInfoField();
			createWebUserInfoField();
			displayWebUserInfoField();
		}

		if (!_vmenue_server_path.isSelected()) {
			removeWebServerInfoField();
		} else {
			removeWebServerInfoField();
			createWebServerInfoField();
			displayWebServerInfoField();
		}

		if (!_vmenue_logwindow.isSelected()) {
			this.getContentPane().remove(_listscrollpane);
		} else {
			this.getContentPane().remove(_listscrollpane);
			createLogWindowField();
			this.getContentPane().add(_listscrollpane);
		}
		
		//update setting menue
		_ta.set_muteAudioClip(_selectaudioclip.isSelected());
		_ta.set_muteSystembell(_selectsystembell.isSelected());
		
		// The button is detached and attached again so it is present with its row-10 constraints
		// after each rebuild.
		this.getContentPane().remove(_button1);
		createLogInButtonField();
		this.getContentPane().add(_button1);

		_ta.set_verbose(_vmenue_verbose.isSelected());

		this.getContentPane().setLayout(_gbl);
		// pack resizes the frame to the rows that are visible now, so hiding a section shrinks the
		// window.
		this.pack();

	}

	/**
	 * The command string is the item or button label, so renaming a label changes which branch
	 * runs.
	 */
	public void actionPerformed(ActionEvent e) {

		_ta.set_verbose(_vmenue_verbose.isSelected());
		if ((e.getActionCommand().equals("log in"))||
			(e.getActionCommand().equals("update"))) {
			// log in

				_pwd = new String(_pwdfield.getPassword());
				_user = _userfield.getText();
				_ta.set_tutosUser(_user);
				// An empty password field leaves the password already held in _ta unchanged, so
				// clearPassword does not erase what was sent before.
				if (_pwd.length() > 0) _ta.set_tutosPassword(_pwd);
				if (_webpwdfield.getPassword().length > 0) _ta.set_apachePassword( new String(_webpwdfield.getPassword()));
				_ta.set_apacheUser(_webuserfield.getText());
				_ta.set_file(_tutospathfield.getText());
				_ta.set_host(_tutoshostfield.getText());
				// The flag stops a second login while one is running. The first login calls
				// start(), and later ones rebuild the net client and call update().
				if (!_ta.is_logging_in()) {
					_ta.set_logging_in(true);
					if (_ta.is_firstlogin()) {
						_ta.set_firstlogin(false);
						_ta.start();
					} else {
						_ta.setupNetClient();
						_ta.update();
					}

				}

				// try to kill existing windows
				try {
					// If closing the window held by _ta throws, the error goes to the event list,
					// and start() is called when no login is in progress.
					_ta.get_tavw().finalize();
				} catch (Throwable t2) {
					updateEventList("Fehler beim Schliessen des Fensters");
					if (!_ta.is_logging_in()) {
						_ta.set_logging_in(true);
						_ta.start();
					}
				}
			

		} else if (e.getActionCommand().equals("load")) {
			// load
			loadenv();
		} else if (e.getActionCommand().equals("save")) {
			// save
			_ta.get_tafh().openw();
			// Five lines are written: user, web user, path, host and alarm sound file. Passwords
			// are not written, and loadenv reads the lines back in this same order.
			_ta.get_tafh().write(_userfield.getText() + "\n" + _webuserfield.getText() + "\n" + _tutospathfield.getText() + "\n" + _tutoshostfield.getText() + "\n"
					+ _ta._alarmsoundfile + "\n");
			_ta.get_tafh().closew();

		} else if (e.getActionCommand().equals("quit")) {
			System.exit(0);
		} else if (e.getActionCommand().equals("select Alarmsound")) {

			System.out.println("SELECT ALARMSOUND: " + _ta._alarmsoundfile);
			int returnVal = fc.showOpenDialog(null);

			// Cancelling the dialog keeps the previous alarm sound file.
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				File file = fc.getSelectedFile();
				System.out.println(file.getAbsolutePath());

				_ta._alarmsoundfile = file.getAbsolutePath();
			}

		} else if (e.getActionCommand().equals("test Alarmsound")) {

			// The bell and the clip are gated separately, so each can be muted on its own.
			if (!_ta.is_muteSystembell()) {
				Toolkit.getDefaultToolkit().beep();
			}

			AudioClip clip = null;
			try {
				clip = Applet.newAudioClip(new URL("file://" + _ta._alarmsoundfile));
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}
			if (!_ta.is_muteAudioClip() && clip != null) {
				clip.play();
			}

		} else {
			System.out.println(e.getSource().toString());
			// Only IndexedJCheckBox sources are expected here. The box's index selects the
			// matching appointment, and its checked state is copied there.
			_ta.get_termine()[((IndexedJCheckBox) e.getSource()).getIndex()]._selected = ((IndexedJCheckBox) e.getSource())
					.isSelected();

		}

	}

	/**
	 * The button goes in row 10 and spans every column.
	 */
	private void createLogInButtonField() {

		_gbc.gridx = 0;
		_gbc.gridy = 10;
		_gbc.gridwidth = GridBagConstraints.REMAINDER;
		_gbc.fill = GridBagConstraints.BOTH;
		_gbl.setConstraints(_button1, _gbc);

	}

	/**
	 * Lines are read in the order the "save" branch writes them. If an IOException occurs, fields
	 * already set keep their new values, and the rest keep their old ones.
	 */
	public void loadenv() {
		_ta.get_tafh().openr();
		try {
			_user = _ta.get_tafh().get_in().readLine();
			_userfield.setText(_user);
			_webuserfield.setText(_ta.get_tafh().get_in().readLine());
			_tutospathfield.setText(_ta.get_tafh().get_in().readLine());
			_tutoshostfield.setText(_ta.get_tafh().get_in().readLine());
			_ta._alarmsoundfile = _ta.get_tafh().get_in().readLine();

		} catch (IOException e) {
			e.printStackTrace();
		}
		// The reader is closed even after an IOException, because the catch does not return.
		_ta.get_tafh().closer();

	}

	/**
	 * initJItems must run first, because every later step uses the components it creates. The
	 * closing updateWindow attaches the optional sections that the View menu enables.
	 */
	public CymeRexLoginWindow(CymeRexVerwaltung ta) {

		super("CymeRexAnmeldung " + ta.get_version());

		initJItems(ta);
		createMenue();
		createTutosUserInfoField();
		createWebUserInfoField();
		createWebServerInfoField();
		createLogWindowField();
		pack();
		updateWindow();

	}

	private void initJItems(CymeRexVerwaltung ta) {

		jf.setFont(new Font("Lucida Sans", Font.PLAIN, 14));

		// Liste
		_ta = ta;
		_listModel = new DefaultListModel();
		_list = new JList(_listModel);
		_list.setFont(new Font("Lucida Sans", Font.PLAIN, 12));
		_listscrollpane = new JScrollPane(_list);

		// The preferred size sets the log area's size when pack runs.
		_listscrollpane.setPreferredSize(new Dimension(550, 180));

		setLocation(100,100);

		// Closing the frame ends the whole application.
		this.addWindowListener(new exitCatch());
		_button1 = new JButton("log in");
		_button1.setFont(new Font("Lucida Sans", Font.PLAIN, 12));
		_button1.addActionListener(this);

		// Benutzerdaten Tutos
		_pwdfield = new JPasswordField();
		_pwdfield.setDragEnabled(false);
		_userfield = new JTextField();

		_jlb1 = new JLabel("Tutos Password");
		_jlb1.setFont(new Font("Lucida Sans", Font.PLAIN, 12));
		_jlb2 = new JLabel("Tutos Username");
		_jlb2.setFont(new Font("Lucida Sans", Font.PLAIN, 12));

		// Benutzerdaten Webserver
		_webpwdfield = new JPasswordField();
		_webpwdfield.setDragEnabled(false);
		_webuserfield = new JTextField();

		_jlwb1 = new JLabel("Webserver Password");
		_jlwb1.setFont(new Font("Lucida Sans", Font.PLAIN, 12));
		_jlwb2 = new JLabel("Webserver Username");
		_jlwb2.setFont(new Font("Lucida Sans", Font.PLAIN, 12));

		// Benutzerdaten Host und mytutos.php pfad
		_jhostlb = new JLabel("Name des Webservers");
		_jhostlb.setFont(new Font("Lucida Sans", Font.PLAIN, 12));
		_tutoshostfield = new JTextField("");
		_tutoshostfield.setFont(new Font("Lucida Sans", Font.PLAIN, 12));

		_jpathlb = new JLabel("Pfad zu mytutos.php");

		_jpathlb.setFont(new Font("Lucida Sans", Font.PLAIN, 12));
		_tutospathfield = new JTextField("");
		_tutospathfield.setFont(new Font("Lucida Sans", Font.PLAIN, 12));

		_menuebar = new JMenuBar();

		_lsmenue = new JMenu("File Operations Menu");
		_vmenue = new JMenu("View Menu");
		_settingsmenue = new JMenu("Media Menu");

		_vmenue.setFont(new Font("Lucida Bright Italic", Font.PLAIN, 12));
		_lsmenue.setFont(new Font("Lucida Bright Italic", Font.PLAIN, 12));
		_settingsmenue.setFont(new Font("Lucida Bright Italic", Font.PLAIN, 12));
		
		_loadbutton_menue = new JMenuItem("load");
		
		_selectsoundbutton_menue = new JMenuItem("select Alarmsound");
		_selectsoundbutton_menue.setFont(new Font("Lucida Sans", Font.PLAIN, 12));
		_selectsoundbutton_menue.addActionListener(this);
		
		_testsoundbutton_menue = new JMenuItem("test Alarmsound");
		_testsoundbutton_menue.setFont(new Font("Lucida Sans", Font.PLAIN, 12));
		_testsoundbutton_menue.addActionListener(this);
		
		
		_selectsystembell = new JCheckBoxMenuItem("mute SystemBell");
		_selectaudioclip = new JCheckBoxMenuItem("mute AudioClip");
		
		// Selected before its listener is added, so no item event fires. The system bell starts
		// muted.
		_selectsystembell.setSelected(true);

		_selectaudioclip.setFont(new Font("Lucida Sans", Font.PLAIN, 12));
		_selectsystembell.setFont(new Font("Lucida Sans", Font.PLAIN, 12));
		
		_selectaudioclip.addItemListener(this);
		_selectsystembell.addItemListener(this);
		
		
		_settingsmenue.add(_selectsoundbutton_menue);
		_settingsmenue.add(_testsoundbutton_menue);
		_settingsmenue.add(_selectsystembell);
		_settingsmenue.add(_selectaudioclip);


		_loadbutton_menue.setFont(new Font("Lucida Sans", Font.PLAIN, 12));
		_loadbutton_menue.addActionListener(this);
		_savebutton_menue = new JMenuItem("save");
		_savebutton_menue.setFont(new Font("Lucida Sans", Font.PLAIN, 12));
		_savebutton_menue.addActionListener(this);

		_quitbutton_menue = new JMenuItem("quit");
		_quitbutton_menue.setFont(new Font("Lucida Sans", Font.PLAIN, 12));
		_quitbutton_menue.addActionListener(this);

		_lsmenue.add(_loadbutton_menue);
		_lsmenue.add(_savebutton_menue);
		_lsmenue.add(_quitbutton_menue);

		_menuebar.add(_lsmenue);

		_vmenue_logwindow = new JCheckBoxMenuItem("display log window");
		_vmenue_logwindow.setFont(new Font("Lucida Sans", Font.PLAIN, 12));
		_vmenue_logwindow.addItemListener(this);
		_vmenue.add(_vmenue_logwindow);

		_vmenue_server_path = new JCheckBoxMenuItem("display server path data");
		_vmenue_server_path.setFont(new Font("Lucida Sans", Font.PLAIN, 12));
		_vmenue_server_path.addItemListener(this);
		_vmenue.add(_vmenue_server_path);

		_vmenue_server_login = new JCheckBoxMenuItem("display server login data");
		_vmenue_server_login.setFont(new Font("Lucida Sans", Font.PLAIN, 12));
		_vmenue_server_login.addItemListener(this);
		_vmenue.add(_vmenue_server_login);

		_vmenue_verbose = new JCheckBoxMenuItem("display log data verbose");
		_vmenue_verbose.setFont(new Font("Lucida Sans", Font.PLAIN, 12));
		_vmenue_verbose.addItemListener(this);
		_vmenue.add(_vmenue_verbose);

		// The item listener is already attached, so this call fires itemStateChanged and
		// updateWindow. Everything updateWindow touches must exist by this line.
		_vmenue_logwindow.setSelected(true);

		_menuebar.add(_vmenue);
		_menuebar.add(_settingsmenue);

		this.getContentPane().setLayout(_gbl);
		this.getContentPane().setFont(new Font("Lucida Sans", Font.PLAIN, 12));
		
		// The menu bar is a plain content-pane component, so GridBag places it in cell 0,0.
		this.getContentPane().add(_menuebar);

		displayTutosUserInfoField();

		updateWindow();

	}

	/**
	 * The log pane takes all of row 8.
	 */
	private void createLogWindowField() {

		_gbc.gridwidth = GridBagConstraints.REMAINDER;
		_gbc.gridx = 0;
		_gbc.gridy = 8;
		_gbc.fill = GridBagConstraints.BOTH;
		_gbl.setConstraints(_listscrollpane, _gbc);
	}

	/**
	 * Rows 5 and 6 hold the host and the path. Each label is in column 0 with width 1, and each
	 * field runs from column 1 to the end of the row.
	 */
	private void createWebServerInfoField() {

		_gbc.gridx = 0;
		_gbc.gridy = 5;
		_gbc.gridwidth = 1;
		_gbc.fill = GridBagConstraints.BOTH;
		_gbl.setConstraints(_jhostlb, _gbc);

		_gbc.gridx = 1;
		_gbc.gridy = 5;
		_gbc.fill = GridBagConstraints.BOTH;
		_gbc.gridwidth = GridBagConstraints.REMAINDER;
		_gbl.setConstraints(_tutoshostfield, _gbc);

		_gbc.gridx = 0;
		_gbc.gridy = 6;
		_gbc.gridwidth = 1;
		_gbc.fill = GridBagConstraints.BOTH;
		_gbl.setConstraints(_jpathlb, _gbc);

		_gbc.gridx = 1;
		_gbc.gridy = 6;
		_gbc.fill = GridBagConstraints.BOTH;
		_gbc.gridwidth = GridBagConstraints.REMAINDER;
		_gbl.setConstraints(_tutospathfield, _gbc);

	}

	private void displayWebServerInfoField() {

		getContentPane().add(_jhostlb);
		getContentPane().add(_tutoshostfield);

		getContentPane().add(_jpathlb);
		getContentPane().add(_tutospathfield);

	}

	private void removeWebServerInfoField() {

		getContentPane().remove(_jhostlb);
		getContentPane().remove(_tutoshostfield);

		getContentPane().remove(_jpathlb);
		getContentPane().remove(_tutospathfield);

	}

	/**
	 * Rows 3 and 4 hold the web user and the web password, with the same label and field split as
	 * the other sections.
	 */
	private void createWebUserInfoField() {

		_gbc.gridx = 0;
		_gbc.gridy = 3;
		_gbc.gridwidth = 1;
		_gbc.fill = GridBagConstraints.BOTH;
		_gbl.setConstraints(_jlwb2, _gbc);

		_gbc.gridx = 1;
		_gbc.gridy = 3;
		_gbc.fill = GridBagConstraints.BOTH;
		_gbc.gridwidth = GridBagConstraints.REMAINDER;
		_gbl.setConstraints(_webuserfield, _gbc);

		_gbc.gridx = 0;
		_gbc.gridy = 4;
		_gbc.gridwidth = 1;
		_gbc.fill = GridBagConstraints.BOTH;
		_gbl.setConstraints(_jlwb1, _gbc);

		_gbc.gridx = 1;
		_gbc.gridy = 4;
		_gbc.fill = GridBagConstraints.BOTH;
		_gbc.gridwidth = GridBagConstraints.REMAINDER;
		_gbl.setConstraints(_webpwdfield, _gbc);

	}

	private void displayWebUserInfoField() {

		getContentPane().add(_jlwb1);
		getContentPane().add(_webuserfield);

		getContentPane().add(_jlwb2);
		getContentPane().add(_webpwdfield);

	}

	private void removeWebUserInfoField() {

		getContentPane().remove(_jlwb1);
		getContentPane().remove(_webuserfield);

		getContentPane().remove(_jlwb2);
		getContentPane().remove(_webpwdfield);

	}

	/**
	 * Rows 1 and 2 hold the Tutos user and password, just below the menu in row 0.
	 */
	private void createTutosUserInfoField() {

		// GridBagConstraints.REMAINDER: end row
		_gbc.gridwidth = 1;
		_gbc.fill = GridBagConstraints.BOTH;

		_gbc.gridx = 0;
		_gbc.gridy = 1;
		_gbl.setConstraints(_jlb2, _gbc);

		_gbc.gridx = 1;
		_gbc.gridy = 1;
		_gbc.fill = GridBagConstraints.BOTH;
		_gbc.gridwidth = GridBagConstraints.REMAINDER;
		_gbl.setConstraints(_userfield, _gbc);

		_gbc.gridx = 0;
		_gbc.gridy = 2;
		_gbc.gridwidth = 1;
		_gbc.fill = GridBagConstraints.BOTH;
		_gbl.setConstraints(_jlb1, _gbc);

		_gbc.gridx = 1;
		_gbc.gridy = 2;
		_gbc.fill = GridBagConstraints.BOTH;
		_gbc.gridwidth = GridBagConstraints.REMAINDER;
		_gbl.setConstraints(_pwdfield, _gbc);

	}

	private void displayTutosUserInfoField() {

		getContentPane().add(_jlb1);
		getContentPane().add(_userfield);
		getContentPane().add(_jlb2);
		getContentPane().add(_pwdfield);

	}

	private void removeTutosUserInfoField() {

		getContentPane().remove(_jlb1);
		getContentPane().remove(_userfield);
		getContentPane().remove(_jlb2);
		getContentPane().remove(_pwdfield);

	}

	/**
	 * The menu bar goes in cell 0,0 with width 1.
	 */
	private void createMenue() {

		_gbc.fill = GridBagConstraints.BOTH;
		_gbc.gridx = 0;
		_gbc.gridy = 0;
		_gbc.gridwidth = 1;
		_gbl.setConstraints(_menuebar, _gbc);

	}

	/**
	 * tt must have at least 200 entries, because every slot of _termin_checkbox is checked against
	 * tt[i]. A shorter array throws ArrayIndexOutOfBoundsException.
	 */
	public void updateTerminList(TutosTermin[] tt) {

		// row is incremented before use, so appointments go in rows 14 and up, below the button,
		// and null entries leave no gaps. For example, if only tt[3] and tt[7] are set, they go in
		// rows 14 and 15.
		int row = 1;
		for (int i = 0; i < _termin_checkbox.length; i++) {
			if (_termin_checkbox[i] != null) {
				// Every old box is detached first. A slot whose appointment is now null keeps its
				// old box in the array, but that box is not shown.
				getContentPane().remove(_termin_checkbox[i]);
			}
			if (tt[i] != null) {
				row++;

				String label_string = tt[i]._zeit + " " + tt[i]._ort + " " + tt[i]._beschreibung;
				_termin_checkbox[i] = new IndexedJCheckBox();
				_termin_checkbox[i].setFont(new Font("Lucida Sans", Font.PLAIN, 12));

				_termin_checkbox[i].setLabel(label_string);

				_termin_checkbox[i].setSelected(tt[i]._selected);

				_termin_checkbox[i].addActionListener(this);
				_termin_checkbox[i].setIndex(i);

				// Only gridx and gridy are set here, so width and fill carry over from the create*
				// method that ran last.
				_gbc.gridx = 0;
				_gbc.gridy = 12 + row;
				_gbl.setConstraints(_termin_checkbox[i], _gbc);
				getContentPane().add(_termin_checkbox[i]);

			}

		}

		pack();

	}

	public void updateConnectionStatus(String s, int error) {

		// The non-short-circuit | evaluates both operands. The message is logged when verbose mode
		// is on or when error is 1.
		if ((_ta.is_verbose()) | (error == 1)) {
			updateEventList(s);
		}
	}

	public void updateConnectionStatus(int connectionstate) {

		if (_ta.is_verbose()) {
			// The numeric state is logged as text, and only in verbose mode.
			updateEventList(connectionstate + "");
		}
	}

	public void stopHiding() {
		this.show();
	}

	public void hideWindow() {
		this.hide();
	}

	static class exitCatch extends WindowAdapter {

		public void windowClosing(WindowEvent e) {

			System.exit(0);

		}
	}

	public void updateEventList(String event_message) {

		// The message is stored even when the log view is hidden, so it appears once the view is
		// turned back on.
		this._listModel.addElement(event_message);

		// The pane is detached and attached again only when the log view is enabled, which keeps
		// it consistent with the View menu.
		this.getContentPane().remove(_listscrollpane);

		if (this._vmenue_logwindow.isSelected()) {

			createLogWindowField();

			this.getContentPane().add(_listscrollpane);
		}

	}

	public void clearPassword() {
		_pwdfield.setText("");

	}

	public void clearWebPassword() {
		_webpwdfield.setText("");

	}


}
