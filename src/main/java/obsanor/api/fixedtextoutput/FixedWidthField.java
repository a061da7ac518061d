package obsanor.api.fixedtextoutput;

import com.webi.util.GeneralUtils;

/**
 * One formatted field; formatting methods replace formatedText rather than append to it.
 */
public class FixedWidthField {
	/**
	 * Justify values become the flag in a %[flag]Ns pattern: "-" left-aligns, "" right-aligns.
	 */
	public static final String JUSTFIY_LEFT  = "-";
	public static final String JUSTFIY_RIGHT = "";
	
	public static final String PAD_NONE  = "";
	public static final String PAD_SPACE = "";
	public static final String PAD_ZERO  = "0";
	
	private String formatedText = "";

	//
	// Created through FixedWidthRecord
	//
	FixedWidthField() {
	}

	//
	// Explicit methods to Format the Fields in FixedWidthText Records
	// 
	public void emptyString() {
		formatedText = "";
	}
	
	public void blankPaddedString(int fieldSize, String justify) 
			throws FixedWidthException {
		formatString(" ", fieldSize, justify);
	}
	
	public void formatStringNone(String value) {
		value = noNulls(value);
		formatedText = value.trim();
	}
	
	/**
	 * Null or empty input becomes "" and the result is padded to fieldSize with spaces.
	 */
	public void formatString(String value, int fieldSize, String justify) {
		String val = noNulls(value);
		val = val.trim();
		
		if (fieldSize < val.length()) {
			//
			// Truncate String as field size is smaller than the
			// given text
			//
			val = val.substring(0, fieldSize);
		}
		
		//
		// Format the input String using this expression
		//
		String fmt = "%" + justify + fieldSize + "s";
		
		formatedText = doFormating(fmt, val);
	}
	
	/**
	 * A null value gives a field of fieldSize spaces; a value longer than the field throws instead
	 * of truncating.
	 */
	public void formatNumber(Number value, int fieldSize, String justify) 
			throws FixedWidthException {
		String val = "";
		
		if (value != null) {
			val = value.toString();
			val = val.trim();
		
			if (fieldSize < val.length()) {
				throw new FixedWidthException("Number length is larger than the field size allotted. ");
			}
		}
		
		String fmt = "%" + justify + fieldSize + "s";
		
		formatedText = doFormating(fmt, val);
	}

	// Right-justifies the number and pads it with leading zeros
	public void formatNumberLeadingZero(Number value, int fieldSize) 
			throws FixedWidthException {
		String val = "";
		
		if (value != null) {
			val = value.toString();
			val = val.trim();
		
			if (fieldSize < val.length()) {
				throw new FixedWidthException("Number length is larger than the field size allotted. ");
			}
		}
		
		String fmt = "%" + fieldSize + "s";
		
		formatedText = doFormating(fmt, val);
		
		// Every space is replaced, e.g. 42 in size 5 gives "   42" then "00042"; a null value
		// yields all zeros. A minus sign goes before the zeros, so -42 gives "-0042".
		formatedText = formatedText.replaceAll(" ", "0");	
		if (val.startsWith("-")) {
			formatedText = "-" + formatedText.replaceFirst("-", "");
		}
	}

	public String getFormattedField() {
		return formatedText;
	}
	
	private String doFormating(String formatter, String value) {
		return String.format(formatter, value);
	}
	
	private String noNulls(String value) {
		//
		// Replace if nulls exist on fields
		//		
		String retVal = value;
		
		if (GeneralUtils.nullOrEmpty(retVal)) {
			retVal = "";
		}
		
		return retVal;
	}
}
