package obsanor.api.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class APIHelperUtilsTest {
	@Test
	public void phoneIsCleanedAndSplit() {
		// Every non-digit is dropped: (555) 123-45.67 gives 5551234567.
		String phone = APIHelperUtils.formatPhone("(555) 123-45.67");
		assertEquals("5551234567", phone);
		assertEquals("555", APIHelperUtils.getPhonePrefix(phone));
		assertEquals("1234567", APIHelperUtils.getPhoneNumber(phone));
		// A seven-digit number has no prefix; the result is three spaces, not an empty string.
		assertEquals("   ", APIHelperUtils.getPhonePrefix("1234567"));
		assertEquals("", APIHelperUtils.formatPhone(null));
	}

	@Test
	public void zipCodes() {
		assertEquals("12345", APIHelperUtils.formatZipCode(" 12345 "));
		assertEquals("12345", APIHelperUtils.formatZip5("12345-6789"));
		// Fewer than five digits give an empty string rather than a short zip.
		assertEquals("", APIHelperUtils.formatZip5("1234"));
		assertEquals("12345-6789", APIHelperUtils.formatZip9("12345-6789"));
		// A -0000 extension is dropped, and six digits without a dash keep only the first five.
		assertEquals("12345", APIHelperUtils.formatZip9("12345-0000"));
		assertEquals("12345", APIHelperUtils.formatZip9("123456"));
		assertEquals("", APIHelperUtils.formatZip9("1234"));
		assertEquals("", APIHelperUtils.formatZip9(""));
	}

	@Test
	public void ssnIsNineDigitsOrNothing() {
		assertEquals("123456789", APIHelperUtils.formatSSNum("123-45-6789"));
		assertEquals("", APIHelperUtils.formatSSNum("123-45-678"));
		assertEquals("", APIHelperUtils.formatSSNum("123-45-678X"));
	}

	@Test
	public void textLineEndings() {
		// Each \r becomes \n, so \r\n gives two line feeds.
		assertEquals("a\n\nb", APIHelperUtils.cleanReturns("a\r\nb"));
		assertEquals("ab", APIHelperUtils.cleanLineFeeds("a\nb"));
		// Each \r\n, tab or \n becomes one space.
		assertEquals("a b c d", APIHelperUtils.normalizeText("a\r\nb\tc\nd"));
	}
}
