/*
 * Sends one plain-text mail message built from values set through the setters. dispatchMessage
 * either sends through the session host with Transport.send, or opens an authenticated SMTP
 * connection with the stored user name and password. Any setter left uncalled keeps its default,
 * such as the subject Order or the body No Message.
 */
package obsanor.api.common;

import java.util.Calendar;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class SendMessage {
	String mailHost = "";

	String smtpUserName = "";
	String smtpPWD = "";
	boolean useSMTPAuthentication = false;
	
	String msg = "No Message";
	String subject = "Order";

	/**
	 * Parsed by InternetAddress.parse, so one comma-separated string can hold several TO
	 * recipients.
	 */
	String addressList = "support@mailer.example";
	String fromAddress = "support@mailer.example";
	
	public SendMessage() {	
	}
	
	public void setMessage(String msg) {
		this.msg = msg;
	}
	
	public void setSubject(String subject) {
		this.subject = subject;
	}
	
	public void setMailHost(String mailHost) {
		this.mailHost = mailHost;
	}
	
	public void setAddressList(String addressList) {
		this.addressList = addressList;
	}
	
	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}
	
	public void setSMTPUserName(String smtpUserName) {
		this.smtpUserName = smtpUserName;
	}
	
	public void setSMTPPWD(String smtpPWD) {
		this.smtpPWD = smtpPWD;
	}
	
	public void setUseSMTPAuthentication(boolean useSMTPAuthentication) {
		this.useSMTPAuthentication = useSMTPAuthentication;
	}
	
	public void dispatchMessage() throws Exception {

		// Without authentication the host is the only session property, and Transport.send
		// connects, sends and closes by itself.
		if (!useSMTPAuthentication) {
			Properties props = new Properties();
			props.put("mail.smtp.host", mailHost);
			Session session = Session.getInstance(props);
			Message message = new MimeMessage(session);
			message.setFrom(new InternetAddress(fromAddress));
			// A malformed address list throws AddressException, and any mail exception reaches the
			// caller through the throws clause.
			InternetAddress[] iAddress = InternetAddress.parse(addressList);
			message.addRecipients(Message.RecipientType.TO, iAddress);
			message.setSubject(subject);
			message.setText(msg);
			message.setSentDate(Calendar.getInstance().getTime());
			Transport.send(message);
		} 
		else {
			Properties props = new Properties();
			
			props.put("mail.smtp.host", mailHost);
			// Marks the session as using SMTP login; the credentials themselves are supplied by
			// tr.connect below.
			props.put("mail.smtp.auth", "true");
			
			Session session = Session.getInstance(props);
			
			Message message = new MimeMessage(session);
			message.setFrom(new InternetAddress(fromAddress));
			
			InternetAddress[] iAddress = InternetAddress.parse(addressList);
			message.addRecipients(Message.RecipientType.TO, iAddress);
			
			message.setSubject(subject);
			message.setText(msg);
			message.setSentDate(Calendar.getInstance().getTime());

			Transport tr = session.getTransport("smtp");
			try {
				tr.connect(mailHost, smtpUserName, smtpPWD);	
				
				// Transport.sendMessage, unlike Transport.send, does not call saveChanges, so
				// headers must be updated here before sending.
				message.saveChanges();
				
				tr.sendMessage(message, message.getAllRecipients());
			} finally {
				// The transport is closed even when connect or send throws.
				tr.close();				
			}
		}
	} 
}
