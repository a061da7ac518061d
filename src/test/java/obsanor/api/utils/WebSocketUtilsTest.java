/*
 * Checks WebSocketUtils.parseRequest. A query string becomes name/value pairs, and a blank query
 * or one without a 'do' name is refused with an IllegalArgumentException whose message ends with
 * the session id.
 */
package obsanor.api.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Map;

import javax.websocket.Session;

import org.junit.Test;

public class WebSocketUtilsTest {
	// The websocket container hands the session in; only its id is read.
	private final Session session = (Session) Proxy.newProxyInstance(Session.class.getClassLoader(),
			new Class<?>[] { Session.class }, (proxy, method, args) -> "s-7");

	@Test
	public void parsesTheQueryIntoPairs() {
		// "flag" has no '=', so it maps to an empty value.
		Map<String, String> map = WebSocketUtils.parseRequest("do=order&id=42&flag", session);
		assertEquals(Map.of("do", "order", "id", "42", "flag", ""), map);
	}

	@Test
	public void blankOrNoDoIsRefusedNamingTheSession() {
		IllegalArgumentException blank = assertThrows(IllegalArgumentException.class,
				() -> WebSocketUtils.parseRequest("", session));
		assertTrue(blank.getMessage().endsWith("Session ID: s-7"));
		IllegalArgumentException noDo = assertThrows(IllegalArgumentException.class,
				() -> WebSocketUtils.parseRequest("id=42", session));
		// The missing-'do' case gets its own message ahead of the session id.
		assertTrue(noDo.getMessage().contains("'do' parameter. Session ID: s-7"));
	}
}
