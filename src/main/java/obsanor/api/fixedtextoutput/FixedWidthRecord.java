/*
 * Builds one output line. Each added field's formatted text is appended, followed by the delimiter
 * when one is set. Line endings are added only by the explicit CR, LF or CRLF calls.
 */
package obsanor.api.fixedtextoutput;

import com.webi.util.GeneralUtils;

public class FixedWidthRecord {
	private StringBuilder record = new StringBuilder();
	/**
	 * The default empty value joins fields with nothing between them. A set delimiter also follows
	 * the last field, so fields ab and cd with "|" give ab|cd|.
	 */
	private String delimChar = "";
	
	FixedWidthRecord() {
	}
	
	public void setDelimChar(String delimChar) {
		this.delimChar = delimChar;
	}
	
	public FixedWidthField getNewField() {
		return new FixedWidthField();
	}
	
	public void addFieldToRecord(FixedWidthField field) {
		record.append(field.getFormattedField());
		if (!GeneralUtils.nullOrEmpty(delimChar)) {
			record.append(delimChar);
		}
	}
	public void addCRToRecord() {
		record.append("\r");
	}
	
	public void addLFToRecord() {
		record.append("\n");
	}
	
	public void addCRLFToRecord() {
		record.append("\r\n");
	}
	
	public String getFormattedRecord() {
		return record.toString();
	}
}
