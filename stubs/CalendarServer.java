/*
 * Stand-in for a TUTOS calendar web server behind HTTP Basic auth, so that CymeRex has something
 * to log in to and read appointments from. It is not part of the program. It answers only what
 * CymeRex sends: the web server login, the TUTOS login (mytutos.php) and the calendar page
 * (calendar.php). It is a plain ServerSocket, because the client ends its lines with a bare \n.
 *
 * Start: java stubs/CalendarServer.java <data file> [port]   (port 80 unless given)
 *
 * The data file is read anew for each request, one record a line, fields split by '|':
 *   web|<user>|<password>                     the web server's Basic auth login
 *   user|<name>|<password>                    a TUTOS user
 *   app|<date>|<begin>|<end>|<place>|<description>|<participant>,<participant>...
 * <date> is yyyy-mm-dd, today or tomorrow; <begin> and <end> are hh:mm. Other lines are ignored.
 */

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CalendarServer {

	private static final String LOGIN_PAGE = "<form method=\"post\" action=\"mytutos.php\">\n"
			+ "<input type=\"text\" name=\"uname\">\n"
			+ "<input type=\"password\" name=\"pw\">\n"
			+ "<input type=\"hidden\" name=\"dbnr\" value=\"0\">\n"
			+ "<input type=\"submit\" name=\"login\" value=\"Login\">\n"
			+ "</form>";

	private final Path _data;
	private final Set<String> _sessions = new HashSet<>();

	CalendarServer(Path data) {
		_data = data;
	}

	public static void main(String[] args) throws IOException {
		CalendarServer server = new CalendarServer(Path.of(args[0]));
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
		try (ServerSocket ss = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
			System.out.println("CalendarServer listening on localhost:" + port);
			while (true) {
				try (Socket s = ss.accept()) {
					server.serve(s);
				} catch (IOException | RuntimeException e) {
					System.err.println("CalendarServer: " + e.getMessage());
				}
			}
		}
	}

	private void serve(Socket s) throws IOException {
		s.setSoTimeout(5000);
		BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
		String requestLine = in.readLine();
		if (requestLine == null) return;
		String[] request = requestLine.split(" ");
		Map<String, String> headers = new HashMap<>();
		String line;
		while ((line = in.readLine()) != null && !line.isEmpty()) {
			int colon = line.indexOf(':');
			if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
		}
		char[] body = new char[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
		for (int read = 0, n; read < body.length && (n = in.read(body, read, body.length - read)) > 0; read += n);

		String target = request.length > 1 ? request[1] : "/";
		int query = target.indexOf('?');
		String path = query < 0 ? target : target.substring(0, query);
		Map<String, String> form = parseForm(query < 0 ? "" : target.substring(query + 1));
		form.putAll(parseForm(new String(body)));

		String answer = answer(request[0], path, headers.get("authorization"), form, readData());
		OutputStream out = s.getOutputStream();
		out.write(answer.getBytes(StandardCharsets.ISO_8859_1));
		out.flush();
		// Let the client read to the end and close first, so that no unread input resets the line.
		s.shutdownOutput();
		try {
			while (in.read() >= 0);
		} catch (IOException e) {
			// the client did not close in time
		}
	}

	private String answer(String method, String path, String authorization, Map<String, String> form, List<String[]> data) {
		String[] web = find(data, "web", null);
		String credentials = web == null ? null : web[1] + ":" + web[2];
		if (authorization == null || !authorization.startsWith("Basic ") || credentials == null
				|| !credentials.equals(new String(Base64.getDecoder().decode(authorization.substring(6).trim())))) {
			return "HTTP/1.1 401 Unauthorized\nWWW-Authenticate: Basic realm=\"TUTOS\"\n" + page("<h1>401 Authorization Required</h1>");
		}
		if (path.endsWith("mytutos.php")) {
			String[] user = find(data, "user", form.get("uname"));
			if (method.equals("POST") && form.containsKey("login") && user != null && user[2].equals(form.get("pw"))) {
				String id = UUID.randomUUID().toString().replace("-", "");
				_sessions.add(id);
				return "HTTP/1.1 200 OK\nSet-Cookie: TUTOS=" + id + "; path=/\n" + page("<h1>My TUTOS: " + user[1] + "</h1>");
			}
			return "HTTP/1.1 200 OK\n" + page(LOGIN_PAGE);
		}
		if (path.endsWith("calendar.php")) {
			if (!_sessions.contains(form.get("TUTOS"))) return "HTTP/1.1 200 OK\n" + page(LOGIN_PAGE);
			LocalDate today = LocalDate.now();
			return "HTTP/1.1 200 OK\n" + page("<h1>Calendar</h1>\n<table class=\"week\"><tr>\n"
					+ dayCell("today", today, data, path) + dayCell("appday", today.plusDays(1), data, path) + "</tr></table>");
		}
		return "HTTP/1.1 404 Not Found\n" + page("<h1>404 Not Found</h1>");
	}

	/** One day of the calendar: its appointments in time order, each a table of its own. */
	private String dayCell(String cssClass, LocalDate day, List<String[]> data, String path) {
		String php = path.substring(0, path.lastIndexOf('/') + 1);
		StringBuilder cell = new StringBuilder("<td class=\"" + cssClass + "\">" + day.getDayOfMonth() + "\n");
		List<String[]> apps = new ArrayList<>();
		for (String[] record : data) {
			if (record[0].equals("app") && record.length > 6 && date(record[1]).equals(day)) apps.add(record);
		}
		apps.sort((a, b) -> a[2].compareTo(b[2]));
		for (String[] app : apps) {
			cell.append("<table><tr>\n<td><a href=\"").append(php).append("app_show.php?id=").append(data.indexOf(app))
					.append("\" title=\"see or change\">").append(app[2]).append(" - ").append(app[3]).append("</a></td>\n")
					.append("<td class=\"apploc0\">").append(app[4]).append("</td>\n")
					.append("<td>").append(app[5]).append("</td>\n");
			String[] names = app[6].split(",");
			for (int i = 0; i < names.length; i++) {
				if (names[i].isBlank()) continue;
				cell.append("<td><a href=\"").append(php).append("address_show.php?id=").append(i + 1)
						.append("\" title=\"").append(names[i].trim()).append("\">").append(names[i].trim()).append("</a></td>\n");
			}
			cell.append("</tr></table>\n");
		}
		return cell.append("</td>\n").toString();
	}

	private static String page(String html) {
		return "Content-Type: text/html; charset=iso-8859-1\nConnection: close\n\n<html><body>\n" + html + "\n</body></html>\n";
	}

	private static LocalDate date(String s) {
		if (s.equals("today")) return LocalDate.now();
		if (s.equals("tomorrow")) return LocalDate.now().plusDays(1);
		return LocalDate.parse(s);
	}

	/** The first record of this kind, and with this name in its second field where a name is given. */
	private static String[] find(List<String[]> data, String kind, String name) {
		for (String[] record : data) {
			if (record[0].equals(kind) && record.length > 2 && (name == null || record[1].equals(name))) return record;
		}
		return null;
	}

	private List<String[]> readData() throws IOException {
		List<String[]> data = new ArrayList<>();
		for (String line : Files.readAllLines(_data, StandardCharsets.UTF_8)) {
			if (!line.isBlank()) data.add(line.trim().split("\\|", -1));
		}
		return data;
	}

	private static Map<String, String> parseForm(String s) {
		Map<String, String> form = new HashMap<>();
		for (String pair : s.trim().split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.ISO_8859_1),
					URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.ISO_8859_1));
		}
		return form;
	}
}
