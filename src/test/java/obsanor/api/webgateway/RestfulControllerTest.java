/*
 * Runs a JDK HttpServer on a free local port with an echo context and a context that always
 * answers 500. RestfulController is initialised with a URL, then executeAPI posts the form-encoded
 * pairs and returns an APIResponse. An error status is kept inside the response, while a refused
 * connection is thrown.
 */
package obsanor.api.webgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class RestfulControllerTest {
	private HttpServer server;
	private String url;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port, which is read back into the URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The echo reply lists method, Content-Type, Accept and body, so headers and encoding are
		// checked in one string.
		server.createContext("/echo", exchange -> reply(exchange, 200, exchange.getRequestMethod() + " "
				+ exchange.getRequestHeaders().getFirst("Content-Type") + " "
				+ exchange.getRequestHeaders().getFirst("Accept") + " "
				+ new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		server.createContext("/fail", exchange -> reply(exchange, 500, "broken"));
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void postsThePairsAndReadsTheReply() throws Exception {
		RestfulController controller = new RestfulController();
		// Read and connect timeouts are 5000 milliseconds; the other test uses the two-argument
		// init.
		controller.init(url + "/echo", "text/plain", 5000, 5000);
		NameValuePairs pairs = new NameValuePairs();
		pairs.put("name", "Anne Marie");
		pairs.put("city", "a&b=c");

		APIResponse response = controller.executeAPI(pairs);

		assertEquals(200, response.getStatusCode());
		assertEquals("OK", response.getResponseMessage());
		// The space is encoded as '+', '&' as %26 and '=' as %3D, with pairs in the order put.
		assertEquals("POST application/x-www-form-urlencoded text/plain name=Anne+Marie&city=a%26b%3Dc",
				response.getData());
	}

	@Test
	public void anErrorStatusIsHeldInTheResponse() throws Exception {
		RestfulController controller = new RestfulController();
		controller.init(url + "/fail", "text/plain");

		APIResponse response = controller.executeAPI(new NameValuePairs());

		assertEquals(500, response.getStatusCode());
		assertEquals("Internal Server Error", response.getResponseMessage());
		// On a 500 the body can't be read, so getData throws APIException instead of returning
		// text.
		assertThrows(APIException.class, response::getData);

		server.stop(0);
		// With the server stopped the connection is refused, and that IOException is thrown by
		// executeAPI rather than held in a response.
		assertThrows(IOException.class, () -> controller.executeAPI(new NameValuePairs()));
	}

	private static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		// The length sent must match the bytes written, and close ends the exchange.
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
