/*
 * Checks that UrlToStringArray sends its extra header line and returns every word of a long reply
 * after connect, openChannels and read. It then checks that connect to a port with nothing
 * listening returns without throwing.
 */
package CymeRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * UrlToStringArray against a one-shot local server that sends back the request's header lines
 * and then 1500 words.
 */
public class UrlToStringArrayTest {

	@Test
	public void readSendsAuthAndKeepsEveryWordAndARefusedConnectDoesNotFail() throws Exception {
		// Port 0 lets the system choose a free port.
		try (ServerSocket server = new ServerSocket(0)) {
			new Thread(() -> {
				try (Socket s = server.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
					StringBuilder reply = new StringBuilder();
					// Echoes header lines up to the blank line, so the Authorization token comes
					// back as a word.
					for (String line; (line = in.readLine()) != null && !line.isEmpty();) reply.append(line).append('\n');
					s.getOutputStream().write((reply + "x ".repeat(1500)).getBytes());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}).start();
			UrlToStringArray client = new UrlToStringArray("localhost", server.getLocalPort(), "/page", "Authorization: Basic YTpi");
			client.connect();
			client.openChannels();
			List<String> words = Arrays.asList(client.read());
			assertTrue(words.contains("YTpi"));
			assertEquals(1500, Collections.frequency(words, "x"));
		}

		int closedPort;
		try (ServerSocket closed = new ServerSocket(0)) {
			closedPort = closed.getLocalPort();
		}
		// The socket closed when its block ended, so this connect is refused.
		new UrlToStringArray("localhost", closedPort, "/page", "").connect();
	}
}
