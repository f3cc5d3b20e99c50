/*
 * Drives the program end to end through its login window against a local calendar server process,
 * which this class starts and stops and whose data file it rewrites between clicks. Tests build
 * windows through window() or login(), which fill text fields by reflection and press the single
 * button. Each window is recorded in _opened so that closeWindows() disposes it together with the
 * appointment windows it produced. Results are read back from the appointment array, the content
 * pane's IndexedJCheckBox components and the text of the private log list model. The server must
 * have printed its greeting before any click, and a test may stop and restart it mid-run.
 */
package CymeRex;

import static CymeRex.CymeRexVerwaltungTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Log in, today's appointments and the alarm, typed into the program's window and clicked,
 * against the calendar-server stand-in stubs/CalendarServer.java on port 80 of localhost.
 */
public class CalendarServerJobsTest {

	/**
	 * The same relative path is passed to the server, which rereads the file on each request, so
	 * rewriting it changes what the next click receives.
	 */
	private static final Path DATA = Path.of("calendar-test.txt");
	/**
	 * One web login and one TUTOS user whose passwords login() passes; every data write starts
	 * with these lines so logging in keeps working while appointments change.
	 */
	private static final String USERS = "web|webuser|webpass\nuser|anna|annapass\n";
	/**
	 * Static because one server serves the whole class, but reassigned when a test restarts it.
	 */
	private static Process _server;
	private final List<CymeRexVerwaltung> _opened = new ArrayList<>();

	@BeforeClass
	public static void startServer() throws Exception {
		Files.writeString(DATA, USERS);
		// Runs the server source with the test JVM; stderr is merged so a startup error becomes
		// the line read next and fails the greeting check.
		_server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "../../stubs/CalendarServer.java",
				DATA.toString(), "80").redirectErrorStream(true).start();
		// Blocks until the server prints its first line, which it does only after binding the
		// port, so no click can race the startup.
		String started = new BufferedReader(new InputStreamReader(_server.getInputStream())).readLine();
		assertEquals("CalendarServer listening on localhost:80", started);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		_server.destroy();
		// Waiting for the process to end frees port 80 before a following startServer() binds it
		// again.
		_server.waitFor();
	}

	@After
	public void closeWindows() {
		for (CymeRexVerwaltung ta : _opened) {
			ta.get_tavw().dispose();
			// Skips empty slots, because the appointment array can hold nulls.
			for (TutosTermin t : ta.get_termine()) if (t != null) t._tw.dispose();
		}
	}

	/** A program window with path and users typed in; the click updates at once (no thread). */
	private CymeRexVerwaltung window() throws Exception {
		CymeRexVerwaltung ta = new CymeRexVerwaltung();
		_opened.add(ta);
		ta.set_firstlogin(false);
		type(ta, "_tutospathfield", "/tutos/php/mytutos.php");
		type(ta, "_webuserfield", "webuser");
		type(ta, "_userfield", "anna");
		return ta;
	}

	private static void type(CymeRexVerwaltung ta, String field, String text) throws Exception {
		// The field name must match the private field of the login window, or the reflective
		// lookup throws NoSuchFieldException.
		CymeRexVerwaltungTest.<JTextComponent>field(ta.get_tavw(), field).setText(text);
	}

	private static void click(CymeRexVerwaltung ta) {
		// doClick runs the listener on this thread, so the update has finished when it returns.
		ta.get_tavw()._button1.doClick();
	}

	/** Types host and passwords into a new window and clicks "log in". */
	private CymeRexVerwaltung login(String tutosPassword, String webPassword) throws Exception {
		CymeRexVerwaltung ta = window();
		type(ta, "_tutoshostfield", "localhost");
		type(ta, "_pwdfield", tutosPassword);
		type(ta, "_webpwdfield", webPassword);
		click(ta);
		return ta;
	}

	private static List<TutosTermin> termine(CymeRexVerwaltung ta) {
		List<TutosTermin> list = new ArrayList<>();
		for (TutosTermin t : ta.get_termine()) if (t != null) list.add(t);
		return list;
	}

	private static List<IndexedJCheckBox> checkBoxes(CymeRexVerwaltung ta) {
		List<IndexedJCheckBox> boxes = new ArrayList<>();
		for (Component c : ta.get_tavw().getContentPane().getComponents()) {
			// Counts only direct children of the content pane, where one box is added per
			// appointment.
			if (c instanceof IndexedJCheckBox) boxes.add((IndexedJCheckBox) c);
		}
		return boxes;
	}

	private static String log(CymeRexVerwaltung ta) throws Exception {
		// The list model's toString joins all entries, so contains() searches the whole log.
		return field(ta.get_tavw(), "_listModel").toString();
	}

	@Test
	public void loginSucceedsOnlyWithBothPasswords() throws Exception {
		Files.writeString(DATA, USERS + "app|today|09:00|09:30|Raum 1|Standup|Anna Muster\n");
		CymeRexVerwaltung ta = login("annapass", "webpass");
		assertTrue(ta.is_logintutos());
		// A successful login relabels the button from log in to update.
		assertEquals("update", ta.get_tavw()._button1.getText());

		CymeRexVerwaltung wrongTutos = login("wrong", "webpass");
		assertTrue(log(wrongTutos).contains("FEHLER: TutosLogin fehlgeschlagen"));
		assertTrue(termine(wrongTutos).isEmpty());
		// The same window retries after a failed login and then lists the one appointment.
		type(wrongTutos, "_pwdfield", "annapass");
		click(wrongTutos);
		assertEquals(1, termine(wrongTutos).size());

		CymeRexVerwaltung wrongHost = window();
		// The .invalid top-level domain never resolves, so the failure happens before any TCP
		// connection.
		type(wrongHost, "_tutoshostfield", "nohost.invalid");
		type(wrongHost, "_pwdfield", "annapass");
		type(wrongHost, "_webpwdfield", "webpass");
		click(wrongHost);
		assertTrue(log(wrongHost).contains("FEHLER: kein TCP-Verbindungsaufbau moeglich. URL?"));
		type(wrongHost, "_tutoshostfield", "localhost");
		click(wrongHost);
		assertEquals(1, termine(wrongHost).size());

		CymeRexVerwaltung wrongWeb = login("annapass", "wrong");
		// A wrong web password gets a 401 from the server, so no TUTOS cookie is set.
		assertTrue(log(wrongWeb).contains("FEHLER: keine SessionID erhalten"));
		assertTrue(termine(wrongWeb).isEmpty());
	}

	@Test(timeout = 60000)
	public void listsTodaysAppointmentsAsTheyComeAndGo() throws Exception {
		// Tags in the description and two comma-separated names check that markup is stripped and
		// each participant gets its own line.
		String standup = "app|today|09:00|09:30|Raum 1|<b>Daily</b> standup|Anna Muster,Bernd Beispiel\n";
		// The tomorrow appointment sits in a separate day cell and must not be listed, leaving 2
		// of 3.
		Files.writeString(DATA, USERS + standup + "app|today|14:00|15:30|Raum 2|Project review -> <i>Raum 2</i>|Anna Muster\n"
				+ "app|tomorrow|10:00|11:00|Raum 1|Planning|Anna Muster\n");
		CymeRexVerwaltung ta = login("annapass", "webpass");

		List<TutosTermin> termine = termine(ta);
		assertEquals(2, termine.size());
		TutosTermin first = termine.get(0);
		assertEquals("09:00", first._zeit);
		assertEquals("Raum 1", first._ort);
		assertEquals("Anna Muster\nBernd Beispiel\n", first._teilnehmer);
		assertEquals("Daily standup", first._beschreibung);
		// The bare ">" of the arrow survives while the tags are removed.
		assertEquals("Project review -> Raum 2", termine.get(1)._beschreibung);
		assertEquals(2, checkBoxes(ta).size());

		// Drops the 14:00 appointment and adds 16:00; the update must replace the list and boxes,
		// giving 2 and 2, not 3 or 4.
		String retro = USERS + standup + "app|today|16:00|16:30|Raum 5|Retro|Anna Muster\n";
		Files.writeString(DATA, retro);
		click(ta);
		assertEquals(2, termine(ta).size());
		assertEquals("Daily standup", termine(ta).get(0)._beschreibung);
		assertEquals("Retro", termine(ta).get(1)._beschreibung);
		assertEquals(2, checkBoxes(ta).size());

		// The server restarts, so the session has expired, then it is down for an update: both
		// updates keep the list, and the next one logs in again.
		stopServer();
		startServer();
		// startServer() rewrote the file with USERS only, so the appointments must be written
		// again.
		Files.writeString(DATA, retro);
		click(ta);
		assertEquals(2, termine(ta).size());
		stopServer();
		click(ta);
		assertEquals(2, termine(ta).size());
		startServer();
		Files.writeString(DATA, USERS + standup);
		click(ta);
		assertEquals(1, termine(ta).size());
	}

	@Test
	public void alarmShowsForTickedAppointmentsOnly() throws Exception {
		LocalTime start = LocalTime.now().plusMinutes(12);
		// Near midnight plusMinutes wraps (23:55 plus 12 gives 00:07, before now), so the test is
		// skipped instead of failing.
		assumeTrue("the appointment would lie after midnight", start.isAfter(LocalTime.now()));
		// Formatting to HH:mm drops the seconds, so the remaining time reads 11 or 12 minutes, as
		// the last assertion allows.
		String zeit = start.format(DateTimeFormatter.ofPattern("HH:mm"));
		Files.writeString(DATA, USERS + "app|today|" + zeit + "|23:59|Raum 3|Alarm meeting|Anna Muster\n"
				+ "app|today|" + zeit + "|23:59|Raum 4|Unticked meeting|Anna Muster\n");
		CymeRexVerwaltung ta = login("annapass", "webpass");
		List<IndexedJCheckBox> boxes = checkBoxes(ta);
		assertEquals(2, boxes.size());
		// Boxes start ticked, so this click unticks the second appointment only.
		boxes.get(1).doClick();

		// Runs the alarm check at once instead of waiting for the program to do it.
		ta.manageTermine();

		TutosWindow alarm = termine(ta).get(0)._tw;
		assertTrue(alarm.isVisible());
		assertFalse(termine(ta).get(1)._tw.isVisible());
		assertEquals("Raum 3", alarm._ort);
		assertEquals(zeit, alarm._zeit);
		assertEquals("Anna Muster\n", alarm._teilnehmer);
		assertEquals("Alarm meeting", alarm._description);
		assertTrue(alarm._minutenBis.matches("1[12]"));
	}
}
