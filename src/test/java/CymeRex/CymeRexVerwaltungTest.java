/*
 * Exercises the login and alarm windows through CymeRexVerwaltung without a server: each test
 * creates one instance in _ta, reaches private Swing parts through the reflective field() helper,
 * also used by CalendarServerJobsTest, and clicks menu items or feeds calendar HTML straight into
 * extractAppointmentData. The settings file tualus in the working directory is written on startup
 * and by the save menu, so tests share it. closeWindow disposes the login window after every test.
 */
package CymeRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.Permission;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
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
		// Null when a test failed before creating the instance.
		if (_ta != null) _ta.get_tavw().dispose();
	}

	/** Reads a private field of the program, where the test has to reach a window's part. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) throws Exception {
		// getDeclaredField searches only the runtime class itself, not its superclasses, so the
		// field must be declared there.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		// Unchecked cast: a wrong type shows up as a ClassCastException where the caller uses the
		// result.
		return (T) f.get(o);
	}

	@Test
	public void startOpensLoginWindowAndCreatesSettingsFile() throws Exception {
		File tualus = new File("tualus");
		// Deleting first makes the exists() check prove that the constructor wrote the file.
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
		// The sound file path is saved along with the text fields.
		_ta._alarmsoundfile = "/sounds/alarm.wav";
		((JMenuItem) field(w, "_savebutton_menue")).doClick();

		// Overwriting every value means only the load can make the later assertions pass.
		for (String name : names) ((JTextField) field(w, name)).setText("changed");
		_ta._alarmsoundfile = "changed";
		((JMenuItem) field(w, "_loadbutton_menue")).doClick();

		for (int i = 0; i < names.length; i++) assertEquals(values[i], ((JTextField) field(w, names[i])).getText());
		assertEquals("/sounds/alarm.wav", _ta._alarmsoundfile);
		String saved = new String(Files.readAllBytes(new File("tualus").toPath()));
		// Neither password may appear in the saved file.
		assertFalse(saved.contains("Secret"));
	}

	@Test
	public void alarmWindowShowsAppointmentOnlyWhenSelected() throws Exception {
		LocalTime start = LocalTime.now().plusMinutes(12);
		assumeTrue("the appointment would lie after midnight", start.isAfter(LocalTime.now()));
		String zeit = start.format(DateTimeFormatter.ofPattern("HH:mm"));
		// Shaped like one appointment table from the calendar page: time link, place cell,
		// description cell and one participant link.
		String html = "<table><tr><td><a href=\"/tutos/php/app_show.php?id=1\" title=\"see or change\">" + zeit
				+ " - 23:59</a></td><td class=\"apploc0\">Raum 1</td><td>Team meeting</td>"
				+ "<td><a href=\"/tutos/php/address_show.php?id=2\" title=\"Anna Muster\">Anna Muster</a></td></tr></table>";
		_ta = new CymeRexVerwaltung();
		_ta._alarmsoundfile = "C:\\Sounds\\alarm.wav"; // a Windows path, not a file URL when "file://" is put in front

		TutosTermin termin = _ta.extractAppointmentData(new PerlCharList(html));
		// A freshly extracted appointment counts as selected, so check() shows its window.
		termin.check();
		assertTrue(termin._tw.isVisible());
		assertEquals("Raum 1", termin._tw._ort);
		assertEquals(zeit, termin._tw._zeit);
		assertEquals("Anna Muster\n", termin._tw._teilnehmer);
		assertEquals("Team meeting", termin._tw._description);
		// Start lies 12 minutes ahead but seconds are dropped, so 11 or 12 remaining minutes are
		// accepted.
		assertTrue(termin._tw._minutenBis.matches("1[12]"));
		termin._tw.dispose();

		TutosTermin unselected = _ta.extractAppointmentData(new PerlCharList(html));
		// Clearing the flag must keep check() from showing the window.
		unselected._selected = false;
		unselected.check();
		assertFalse(unselected._tw.isVisible());
	}

	@Test
	public void newAppointmentFollowsMuteSettings() throws Exception {
		_ta = new CymeRexVerwaltung();
		// Opposite values, so mixing up the two flags would fail.
		_ta.set_muteAudioClip(true);
		_ta.set_muteSystembell(false);

		// HTML with only a description cell still yields an appointment and its window.
		TutosTermin termin = _ta.extractAppointmentData(new PerlCharList("<table><tr><td>Team meeting</td></tr></table>"));
		assertTrue(termin._tw.is_muteAudioClip());
		assertFalse(termin._tw.is_muteSystembell());
	}

	@Test
	public void testAlarmsoundPlaysChosenFileWithoutSoundDevice() throws Exception {
		byte[] tone = new byte[8000];
		// 8000 signed 8-bit samples at 8000 Hz make one second of tone; an amplitude of 60 stays
		// inside the byte range.
		for (int i = 0; i < tone.length; i++) tone[i] = (byte) (Math.sin(i / 4.0) * 60);
		File wav = new File("alarm.wav");
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(tone), new AudioFormat(8000f, 8, 1, true, false), tone.length),
				AudioFileFormat.Type.WAVE, wav);
		_ta = new CymeRexVerwaltung();
		_ta._alarmsoundfile = wav.getAbsolutePath();
		_ta.set_muteSystembell(false);

		((JMenuItem) field(_ta.get_tavw(), "_testsoundbutton_menue")).doClick();
		// A second click with a sound file that does not exist here; the test passes if neither
		// click throws.
		_ta._alarmsoundfile = "C:\\Sounds\\alarm.wav";
		((JMenuItem) field(_ta.get_tavw(), "_testsoundbutton_menue")).doClick();
	}

	@Test
	public void quitAndClosingLoginWindowEndProgramButAlarmWindowStaysOpen() throws Exception {
		_ta = new CymeRexVerwaltung();
		TutosTermin termin = _ta.extractAppointmentData(new PerlCharList("<table><tr><td>Team meeting</td></tr></table>"));
		termin._tw.stopHiding();
		// Closing the alarm window must leave it visible.
		termin._tw.dispatchEvent(new WindowEvent(termin._tw, WindowEvent.WINDOW_CLOSING));
		assertTrue(termin._tw.isVisible());
		termin._tw.dispose();

		// The empty checkPermission allows everything else; checkExit turns System.exit into an
		// exception carrying the status.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			assertEquals("exit 0", exitMessage(() -> ((JMenuItem) field(_ta.get_tavw(), "_quitbutton_menue")).doClick()));
			assertEquals("exit 0", exitMessage(() -> _ta.get_tavw().dispatchEvent(new WindowEvent(_ta.get_tavw(), WindowEvent.WINDOW_CLOSING))));
		} finally {
			// Restores the default so later tests can exit normally.
			System.setSecurityManager(null);
		}
	}

	private interface Action {
		void run() throws Exception;
	}

	private static String exitMessage(Action action) throws Exception {
		try {
			action.run();
		} catch (SecurityException e) {
			return e.getMessage();
		}
		// Reached only when the action returned without calling System.exit, making the assertion
		// name the difference.
		return "no exit";
	}

	@Test
	public void viewMenuShowsAndHidesServerPathFields() throws Exception {
		_ta = new CymeRexVerwaltung();
		CymeRexLoginWindow w = _ta.get_tavw();
		JCheckBoxMenuItem serverPath = field(w, "_vmenue_server_path");
		JTextField host = field(w, "_tutoshostfield");
		JTextField path = field(w, "_tutospathfield");
		// The host field starts off the content pane.
		assertFalse(host.isShowing());

		serverPath.doClick();
		assertSame(w.getContentPane(), host.getParent());
		assertSame(w.getContentPane(), path.getParent());

		serverPath.doClick();
		// A second click takes both fields out of the content pane again.
		assertFalse(host.getParent() == w.getContentPane());
		assertFalse(path.getParent() == w.getContentPane());
	}
}
