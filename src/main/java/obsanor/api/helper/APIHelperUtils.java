/*
 * Static helpers that strip separators from phone numbers, zip codes and social security numbers,
 * split or trim the stripped values, and flatten line breaks in free text. getPhonePrefix and
 * getPhoneNumber split a ten-character string of the kind formatPhone returns. The zip and SSN
 * methods return an empty string for input they can't use. No state is shared between calls.
 */
package obsanor.api.helper;

import com.webi.util.GeneralUtils;

import java.text.ParseException;

import javax.swing.text.MaskFormatter;

public class APIHelperUtils
{
    public static String formatPhone(String phoneNumber)
    {
        if(phoneNumber == null)
        {
            return "";
        }
        
        // Each token is paired by index with the empty entry in replace, so dashes, spaces,
        // parentheses and periods are removed; "(555) 123-4567" becomes "5551234567".
        String[] tokens = {"-", " ", "\\(", "\\)", "\\."};
        String[] replace = {"","","","",""};
        String sPhone = GeneralUtils.replaceTokens(phoneNumber, tokens, replace);
        sPhone = sPhone.trim();             
        return sPhone;
    }
    
    /**
     * The input must not be null. Only a ten-character input is split; anything else returns three
     * spaces.
     */
    public static String getPhonePrefix(String phoneNumber)
    {
        String prefix = "   ";
        if(phoneNumber.length() == 10)
        {
            // For "5551234567" this gives the area code "555", and getPhoneNumber below gives
            // "1234567".
            prefix = phoneNumber.substring(0, 3);
        }       
        return prefix;
    }
    
    public static String getPhoneNumber(String phoneNumber)
    {
        String number = "   ";
        if(phoneNumber.length() == 10)
        {           
            number = phoneNumber.substring(3, 10);
        }
        return number;
    }       
    
    public static String formatZipCode(String zipCode)
    {
        if(zipCode == null)
        {
            return "";
        }
        
        String[] tokens = {"-", " ", "\\(", "\\)", "\\."};
        String[] replace = {"","","","",""};
        String sZipCode = GeneralUtils.replaceTokens(zipCode, tokens, replace);
        sZipCode = sZipCode.trim();                                 
        return sZipCode;
    }
    
    public static String formatZip5(String zip)
    {
        // noNulls turns null into "" so the length switch below can't fail.
        zip = noNulls(zip);
        // Hyphens are removed before measuring, so "12345-6789" becomes "123456789" and is cut to
        // "12345".
        zip = zip.replaceAll("-", "");
        zip = zip.trim();
        String fZip = "";
        
        switch(zip.length())
        {
            case 0:
                fZip ="";
                break;
            case 1:
                fZip ="";
                break;
            case 2:
                fZip ="";
                break;
            case 3: 
                fZip ="";
                break;
            case 4: 
                fZip ="";
                break;
            case 5: 
                fZip = zip;
                break;
            default:
                fZip = zip.substring(0,5);
                break;
        } 
        return fZip;
    }
    
    /**
     * Five to eight characters yield the five-digit zip; nine or more go through the mask, and zero
     * to four give an empty string.
     */
    public static String formatZip9(String zip)
    {
        zip = noNulls(zip);
        zip = zip.replaceAll("-", "");
        zip = zip.trim();
        String fZip = "";
        
        switch(zip.length())
        {
            case 0:
                fZip ="";
                break;
            case 1:
                fZip ="";
                break;
            case 2:
                fZip ="";
                break;
            case 3: 
                fZip ="";
                break;
            case 4: 
                fZip ="";
                break;
            case 5: 
                fZip = zip;
                break;
            case 6: 
                fZip = zip.substring(0, 5);
                break;
            case 7: 
                fZip = zip.substring(0, 5);
                break;
            case 8: 
                fZip = zip.substring(0, 5);
                break;
            // Only nine or more characters reach the mask.
            default:    // longer than 8
                try
                {
                    // With setValueContainsLiteralCharacters(false) the value is taken without the
                    // hyphen and the mask inserts it, so "123456789" becomes "12345-6789".
                    MaskFormatter formatter = new MaskFormatter("#####-####");
                    formatter.setValueContainsLiteralCharacters(false);
                    fZip = formatter.valueToString(zip);
                    // An all-zero extension is dropped: "123450000" becomes "12345-0000" and then
                    // "12345".
                    if(fZip.contains("-0000"))  // no +4
                    {
                        fZip = fZip.replaceAll("-0000", "");
                    }
                }
                catch(ParseException ex)
                {
                    // If the mask rejects the value, the hyphen-free input is returned unchanged.
                    fZip = zip;
                }
                break;
        } 
        return fZip;
    }
    
    public static String formatSSNum(String ssNumber)
    {
        
        if(ssNumber == null)
        {
            return "";
        }
        String[] tokens = {"-", " ", "\\(", "\\)", "\\."};
        String[] replace = {"","","","",""};
        String sSSNUM = GeneralUtils.replaceTokens(ssNumber, tokens, replace);
        sSSNUM = sSSNUM.trim();

        // Only input that GeneralUtils.isNumber accepts and that is exactly nine characters long
        // survives; "123-45-6789" gives "123456789", and "12345678" gives "".
        if(!GeneralUtils.isNumber(sSSNUM))
        {
            sSSNUM = "";
        }
        
        if(sSSNUM.length() != 9)
        {
            sSSNUM = "";
        }
        
        return sSSNUM;
    }   
    
    /**
     * Returns "" for null or empty input and otherwise the input unchanged, untrimmed.
     */
    public static String noNulls(String value)
    {
        if(GeneralUtils.nullOrEmpty(value))
        {
            return "";
        }
        else
        {
            return value;
        }
    }
    
    public static String cleanReturns(String text)
    {
        // replaces all carriage returns with line feeds
        // this should keep all the line feeds
        // the user should delete all the line feeds if they do not want them
        // now the carriage return starts a new line instead of the adding whitespace

        return text.replace('\r', '\n');
    }
    
    public static String cleanLineFeeds(String text)
    {
        // take out all line feeds in the text.
        return text.replace("\n", "");
    }
    
    public static String normalizeText(String text)
    {
        // CRLF pairs are replaced first, so each pair becomes one space instead of two.
        text = text.replaceAll("\r\n", " ");
        text = text.replaceAll("\r", " ");  
        text = text.replaceAll("\n", " ");
        text = text.replaceAll("\t", " ");
        return text;
    }
}
