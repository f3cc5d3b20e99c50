package CymeRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/**
 * The jobs of the login window and the alarm window, through CymeRexVerwaltung as CymeRex_2
 * creates it. Runs under a display (Xvfb) in target/test-run, where tualus is written.
 */
public class CymeRexVerwaltungTest {

	private CymeRexVerwaltung _ta;

	@After
	public void closeWindow() {
		if (_ta != null) _ta.get_tavw().dispose();
	}

	/** Reads a private field of the program, where the test has to reach a window's part. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	@Test
	public void startOpensLoginWindowAndCreatesSettingsFile() throws Exception {
		File tualus = new File("tualus");
		tualus.delete();
		_ta = new CymeRexVerwaltung();
		assertEquals("CymeRexAnmeldung 0.1.8h", _ta.get_tavw().getTitle());
		assertTrue(_ta.get_tavw().isVisible());
		assertTrue(tualus.exists());
	}

	@Test
	public void saveAndLoadSettingsWithoutPasswords() throws Exception {
		_ta = new CymeRexVerwaltung();
		CymeRexLoginWindow w = _ta.get_tavw();
		String[] names = { "_userfield", "_webuserfield", "_tutospathfield", "_tutoshostfield" };
		String[] values = { "anna", "webuser", "/tutos/php/mytutos.php", "localhost" };
		for (int i = 0; i < names.length; i++) ((JTextField) field(w, names[i])).setText(values[i]);
		((JPasswordField) field(w, "_pwdfield")).setText("tutosSecret");
		((JPasswordField) field(w, "_webpwdfield")).setText("webSecret");
		_ta._alarmsoundfile = "/sounds/alarm.wav";
		((JMenuItem) field(w, "_savebutton_menue")).doClick();

		for (String name : names) ((JTextField) field(w, name)).setText("changed");
		_ta._alarmsoundfile = "changed";
		((JMenuItem) field(w, "_loadbutton_menue")).doClick();

		for (int i = 0; i < names.length; i++) assertEquals(values[i], ((JTextField) field(w, names[i])).getText());
		assertEquals("/sounds/alarm.wav", _ta._alarmsoundfile);
		String saved = new String(Files.readAllBytes(new File("tualus").toPath()));
		assertFalse(saved.contains("Secret"));
	}

	@Test
	public void alarmWindowShowsAppointmentOnlyWhenSelected() throws Exception {
		LocalTime start = LocalTime.now().plusMinutes(12);
		assumeTrue("the appointment would lie after midnight", start.isAfter(LocalTime.now()));
		String zeit = start.format(DateTimeFormatter.ofPattern("HH:mm"));
		String html = "<table><tr><td><a href=\"/tutos/php/app_show.php?id=1\" title=\"see or change\">" + zeit
				+ " - 23:59</a></td><td class=\"apploc0\">Raum 1</td><td>Team meeting</td>"
				+ "<td><a href=\"/tutos/php/address_show.php?id=2\" title=\"Anna Muster\">Anna Muster</a></td></tr></table>";
		_ta = new CymeRexVerwaltung();

		TutosTermin termin = _ta.extractAppointmentData(new PerlCharList(html));
		termin.check();
		assertTrue(termin._tw.isVisible());
		assertEquals("Raum 1", termin._tw._ort);
		assertEquals(zeit, termin._tw._zeit);
		assertEquals("Anna Muster\n", termin._tw._teilnehmer);
		assertEquals("Team meeting", termin._tw._description);
		assertTrue(termin._tw._minutenBis.matches("1[12]"));
		termin._tw.dispose();

		TutosTermin unselected = _ta.extractAppointmentData(new PerlCharList(html));
		unselected._selected = false;
		unselected.check();
		assertFalse(unselected._tw.isVisible());
	}

	@Test
	public void newAppointmentFollowsMuteSettings() throws Exception {
		_ta = new CymeRexVerwaltung();
		_ta.set_muteAudioClip(true);
		_ta.set_muteSystembell(false);

		TutosTermin termin = _ta.extractAppointmentData(new PerlCharList("<table><tr><td>Team meeting</td></tr></table>"));
		assertTrue(termin._tw.is_muteAudioClip());
		assertFalse(termin._tw.is_muteSystembell());
	}

	@Test
	public void viewMenuShowsAndHidesServerPathFields() throws Exception {
		_ta = new CymeRexVerwaltung();
		CymeRexLoginWindow w = _ta.get_tavw();
		JCheckBoxMenuItem serverPath = field(w, "_vmenue_server_path");
		JTextField host = field(w, "_tutoshostfield");
		JTextField path = field(w, "_tutospathfield");
		assertFalse(host.isShowing());

		serverPath.doClick();
		assertSame(w.getContentPane(), host.getParent());
		assertSame(w.getContentPane(), path.getParent());

		serverPath.doClick();
		assertFalse(host.getParent() == w.getContentPane());
		assertFalse(path.getParent() == w.getContentPane());
	}
}
