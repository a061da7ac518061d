/*
 * Settings are loaded into the shared ApplicationProperties before either log starts, because the
 * log starters read their keys from that same object. A FixedWidthWriter then builds a single
 * record from one reused field, writes it, and closes the file before the success log entry and
 * the file path are printed.
 */
import java.io.File;
import java.io.FileReader;
import java.io.Reader;

import obsanor.api.common.ApplicationProperties;
import obsanor.api.common.ConfigAppLogger;
import obsanor.api.common.ConfigSuccessLogger;
import obsanor.api.fixedtextoutput.FixedWidthField;
import obsanor.api.fixedtextoutput.FixedWidthRecord;
import obsanor.api.fixedtextoutput.FixedWidthWriter;

/**
 * Run from the project folder: loads example/application.properties, starts both logs and writes
 * one fixed-width record to target/example-order.txt.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		ApplicationProperties appProps = ApplicationProperties.getApplicationProperties();
		// The path is relative, so it resolves against the working directory, and
		// try-with-resources closes the reader once loading ends.
		try (Reader settings = new FileReader("example/application.properties")) {
			appProps.load(settings);
		}
		new ConfigAppLogger().startApplicationLog();
		new ConfigSuccessLogger().startApplicationLog();
		appProps.getApplicationLogger().info("Example started");

		FixedWidthWriter writer = new FixedWidthWriter();
		writer.openFile(new File("target/example-order.txt"));
		FixedWidthRecord record = writer.getNewRecord();
		// This one field object is reused, and each addFieldToRecord takes its current formatted
		// text, so formatting it again afterwards leaves the earlier field as written.
		FixedWidthField field = record.getNewField();
		// "Smith" is padded on the right to 10 characters, "Smith     ".
		field.formatString("Smith", 10, FixedWidthField.JUSTFIY_LEFT);
		record.addFieldToRecord(field);
		// 42 in width 6 becomes "000042".
		field.formatNumberLeadingZero(42, 6);
		record.addFieldToRecord(field);
		record.addCRLFToRecord();
		writer.writeRecord(record);
		writer.closeFile();

		appProps.getSuccessLogger().info("Order record written");
		// getFileName gives the canonical path of the file.
		System.out.println(writer.getFileName());
	}
}
