package obsanor.api.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import javax.mail.AuthenticationFailedException;
import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

public class SendMessageTest {
	// SendMessage sets no port, so the SMTP server listens on port 25 of this machine.
	private final GreenMail greenMail = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

	@Before
	public void startServer() {
		greenMail.start();
		// This account is what the authenticated send logs in with: user "sender", password
		// "secret".
		greenMail.setUser("sender@mailer.example", "sender", "secret");
	}

	@After
	public void stopServer() {
		// Stopping frees port 25 so the next test's server can bind it again.
		greenMail.stop();
	}

	@Test
	public void sendsWithoutAuthenticationToEveryAddress() throws Exception {
		SendMessage mail = mail("Order 1", "two lines\nof text");
		mail.setAddressList("ann@shop.example, bob@shop.example");
		mail.dispatchMessage();

		MimeMessage[] received = greenMail.getReceivedMessages();
		// GreenMail stores a copy for each recipient, so two addresses give two received messages.
		assertEquals(2, received.length);
		assertEquals("Order 1", received[0].getSubject());
		// The "\n" in the text arrives as SMTP's CRLF line ending.
		assertEquals("two lines\r\nof text", GreenMailUtil.getBody(received[0]));
		assertArrayEquals(new String[] { "ann@shop.example", "bob@shop.example" },
				Arrays.stream(received[0].getRecipients(Message.RecipientType.TO)).map(Object::toString).toArray());
	}

	@Test
	public void sendsWithAuthenticationAndRefusesAWrongPassword() throws Exception {
		SendMessage mail = mail("Order 2", "paid");
		mail.setAddressList("ann@shop.example");
		mail.setUseSMTPAuthentication(true);
		mail.setSMTPUserName("sender");
		mail.setSMTPPWD("secret");
		mail.dispatchMessage();

		MimeMessage[] received = greenMail.getReceivedMessages();
		assertEquals(1, received.length);
		assertEquals("Order 2", received[0].getSubject());
		assertEquals("paid", GreenMailUtil.getBody(received[0]));

		// The same object is reused with only the password changed, so a refused login proves the
		// password is sent on each dispatch.
		mail.setSMTPPWD("wrong");
		assertThrows(AuthenticationFailedException.class, mail::dispatchMessage);
		assertEquals(1, greenMail.getReceivedMessages().length);
	}

	/**
	 * Sets host, sender, subject and text only; each test adds addresses and any authentication
	 * itself.
	 */
	private static SendMessage mail(String subject, String text) {
		SendMessage mail = new SendMessage();
		mail.setMailHost("localhost");
		mail.setFromAddress("sender@mailer.example");
		mail.setSubject(subject);
		mail.setMessage(text);
		return mail;
	}
}
