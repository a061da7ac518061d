/*
 * Builds a single formatted field of a text record. Each format method stores its result and
 * returns this, so calls can be chained, and getFormattedField reads the most recently stored
 * text. Width and alignment come from String.format with a pattern of the form %[-]Ns, where the
 * justify argument supplies the optional minus sign.
 */
package obsanor.api.textoutput;

import com.webi.util.GeneralUtils;

public class TextField
{

    public static final String PAD_SPACE = "";
    public static final String PAD_ZERO = "0";
    public static final String PAD_NONE = "";
    /**
     * An empty flag leaves String.format's default right alignment, while the minus flag
     * left-aligns.
     */
    public static final String JUSTFIY_RIGHT = "";
    public static final String JUSTFIY_LEFT = "-";
    
    private String formatedText = "";
    
    TextField()
    {
    }

    public TextField emptyString()
    {
        formatedText = "";
        return this;          
    }
    
    public TextField blankPaddedString(int fieldSize, String justify) throws TextException
    {

        // The single space is trimmed away inside formatString, so the result is fieldSize spaces.
        return formatString(" ", fieldSize, justify);
    }

    public TextField formatStringNone(String value)
    {
        value = noNulls(value);
        formatedText = value.trim();
        return this;
    }
    
    /**
     * A value longer than the field is cut to fieldSize characters, so "ABCDEF" in a width of 4
     * gives "ABCD".
     */
    public TextField formatString(String value, int fieldSize, String justify)
    {
        String val = noNulls(value);
        val = val.trim();
        
        if(fieldSize < val.length())    // too large, so chop it off
        {
            val = val.substring(0, fieldSize);
        }

        // For "AB" with width 5 and JUSTFIY_LEFT the pattern is "%-5s", which gives "AB   ".
        String fmt = "%" + justify + fieldSize + "s";
        formatedText = doFormating(fmt, val);
        return this;
    }

    public TextField formatNumber(Number value, int fieldSize, String justify)
            throws TextException
    {
        String val = "";
        
        if(value != null)
        {
            val = value.toString();
            val = val.trim();
            // A number that is too long throws instead of being cut, unlike formatString; a null
            // value gives an all-blank field.
            if(fieldSize < val.length())    // too large
            {
                throw new TextException("Number length is larger than the field size allotted. ");
            }            
        }
        
        String fmt = "%" + justify + fieldSize + "s";
        formatedText = doFormating(fmt, val);
        return this;
    }

    public TextField formatNumberLeadingZero(Number value, int fieldSize)
            throws TextException
    {
        String val = "";
        if(value != null)
        {
            val = value.toString();
            val = val.trim();
            if(fieldSize < val.length())    // too large
            {
                throw new TextException("Number length is larger than the field size allotted. ");
            }            
        }
        // A null value formats as all spaces, so with width 3 it becomes "000".
        String fmt =  "%"+fieldSize+"s";    
       formatedText = doFormating(fmt, val);       
       // Padding spaces become zeros, so 42 in a width of 5 gives "00042", and -42 gives "-0042".
       formatedText = formatedText.replaceAll(" ", "0");             
       if(val.startsWith("-"))
       {
           formatedText = "-" + formatedText.replaceFirst("-", "");
       }
       return this;
    }

    public String getFormattedField()
    {
        return formatedText;
    }

    private String doFormating(String formatter, String value)
    {
        return String.format(formatter, value);
    }
    
    private String noNulls(String value)
    {
        String retVal = value;
        if(GeneralUtils.nullOrEmpty(retVal))
        {
            retVal = "";
        }        
        return retVal;
    }        
}
