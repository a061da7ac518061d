/*
 * Covers TextWriter records built from chained TextField calls. It checks a delimited line whose
 * comma is added explicitly, a fixed-length line, and the refusal of too-wide numbers. It also
 * checks that I/O failures surface on open and on close, and that HL7Writer writes messages
 * exactly as given.
 */
package obsanor.api.textoutput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextWriterTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesDelimitedAndFixedLengthRecords() throws Exception {
		File file = new File(tmp.getRoot(), "out.txt");
		TextWriter writer = new TextWriter();
		writer.openFile(file);

		TextRecord delimited = writer.getNewRecord();
		// formatStringNone trims " Smith " to "Smith" with no padding.
		delimited.addFieldToRecord(delimited.getNewField().formatStringNone(" Smith "));
		delimited.addDelimiter(",");
		delimited.addFieldToRecord(delimited.getNewField().formatNumberLeadingZero(42, 5));
		// This record ends in a bare LF while the fixed one ends in CRLF, and both appear in the
		// file as added.
		delimited.addLFToRecord();
		writer.writeRecord(delimited);

		TextRecord fixed = writer.getNewRecord();
		fixed.addFieldToRecord(fixed.getNewField().formatString("Jonathan", 4, TextField.JUSTFIY_LEFT));
		fixed.addFieldToRecord(fixed.getNewField().formatNumber(7, 3, TextField.JUSTFIY_RIGHT));
		// blankPaddedString(2) adds two spaces, the gap between "  7" and "-0042".
		fixed.addFieldToRecord(fixed.getNewField().blankPaddedString(2, TextField.JUSTFIY_LEFT));
		fixed.addFieldToRecord(fixed.getNewField().formatNumberLeadingZero(-42, 5));
		// emptyString clears the "x", so this field adds nothing to the line.
		fixed.addFieldToRecord(fixed.getNewField().formatStringNone("x").emptyString());
		fixed.addCRLFToRecord();
		writer.writeRecord(fixed);
		writer.closeFile();

		assertEquals(file.getCanonicalPath(), writer.getFileName());
		assertEquals("Smith,00042\nJona  7  -0042\r\n", Files.readString(file.toPath()));
	}

	@Test
	public void aNumberWiderThanItsFieldIsRefused() {
		TextField field = new TextRecord().getNewField();
		assertThrows(TextException.class, () -> field.formatNumber(12345, 4, TextField.JUSTFIY_RIGHT));
		assertThrows(TextException.class, () -> field.formatNumberLeadingZero(12345, 4));
	}

	@Test
	public void openAndCloseFailuresAreThrown() throws Exception {
		TextWriter writer = new TextWriter();
		// The "missing" folder doesn't exist, so opening fails at once with IOException.
		assertThrows(IOException.class, () -> writer.openFile(new File(tmp.getRoot(), "missing/out.txt").getPath()));

		// /dev/full opens, but every write to it fails for lack of space.
		writer.openFile("/dev/full");
		TextRecord record = writer.getNewRecord();
		record.addFieldToRecord(record.getNewField().formatStringNone("Smith"));
		// Nothing is thrown here, so the failed write appears only when closeFile flushes.
		writer.writeRecord(record);
		assertThrows(IOException.class, writer::closeFile);
	}

	@Test
	public void hl7WriterWritesTheMessagesAsGiven() throws Exception {
		File file = new File(tmp.getRoot(), "msgs.hl7");
		HL7Writer writer = new HL7Writer();
		writer.openFile(file);
		// Segments end in "\r", and the writer adds nothing between messages, so the file is the
		// two strings joined.
		writer.writeMessage("MSH|^~\\&|LAB|\rPID|1||123\r");
		writer.writeMessage("MSH|^~\\&|LAB|\r");
		writer.closeFile();

		assertEquals(file.getCanonicalPath(), writer.getFileName());
		assertEquals("MSH|^~\\&|LAB|\rPID|1||123\rMSH|^~\\&|LAB|\r", Files.readString(file.toPath()));
	}
}
