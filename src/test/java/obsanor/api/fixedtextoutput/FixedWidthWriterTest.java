/*
 * Writes one '|'-delimited record through FixedWidthWriter and compares the whole file text, then
 * checks that a number too wide for its field is refused with FixedWidthException in both the
 * space-padded and zero-padded forms.
 */
package obsanor.api.fixedtextoutput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FixedWidthWriterTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesRecordsAsFormatted() throws Exception {
		File file = new File(tmp.getRoot(), "out.txt");
		FixedWidthWriter writer = new FixedWidthWriter();
		writer.openFile(file);

		FixedWidthRecord record = writer.getNewRecord();
		// The delimiter follows every field, the last one included, which is why the expected line
		// ends "-0042|".
		record.setDelimChar("|");
		FixedWidthField field = record.getNewField();
		field.formatString("Smith", 8, FixedWidthField.JUSTFIY_LEFT);
		record.addFieldToRecord(field);
		// "Jonathan" in width 4 is cut to "Jona"; strings are truncated while numbers are refused.
		field.formatString("Jonathan", 4, FixedWidthField.JUSTFIY_LEFT);
		record.addFieldToRecord(field);
		field.formatNumber(7, 3, FixedWidthField.JUSTFIY_RIGHT);
		record.addFieldToRecord(field);
		field.formatNumberLeadingZero(42, 5);
		record.addFieldToRecord(field);
		// -42 in width 5 gives "-0042": the sign takes one position and zeros fill the rest.
		field.formatNumberLeadingZero(-42, 5);
		record.addFieldToRecord(field);
		record.addCRLFToRecord();
		writer.writeRecord(record);
		writer.closeFile();

		assertEquals(file.getCanonicalPath(), writer.getFileName());
		assertEquals("Smith   |Jona|  7|00042|-0042|\r\n", Files.readString(file.toPath()));
	}

	@Test
	public void aNumberWiderThanItsFieldIsRefused() {
		FixedWidthField field = new FixedWidthRecord().getNewField();
		// 12345 has five digits, one more than width 4 allows.
		assertThrows(FixedWidthException.class, () -> field.formatNumber(12345, 4, FixedWidthField.JUSTFIY_RIGHT));
		assertThrows(FixedWidthException.class, () -> field.formatNumberLeadingZero(12345, 4));
	}
}
