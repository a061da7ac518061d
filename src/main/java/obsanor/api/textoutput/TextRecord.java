/*
 * Builds one output record by appending fields, delimiters and line endings to a StringBuilder in
 * the order they are called. getFormattedRecord returns everything appended so far.
 */
package obsanor.api.textoutput;

public class TextRecord
{

    private StringBuilder record = new StringBuilder();

    TextRecord()
    {
    } 
  
    public TextField getNewField()
    {
    	return new TextField();
    }
    
    public void addFieldToRecord(TextField field)
    {
        // The field's text is copied at this moment, so changing the field afterwards doesn't
        // alter the record.
        record.append(field.getFormattedField());      
    }
    
    public void addDelimiter(String delimChar)
    {
        record.append(delimChar);
    }
    
    public void addCRToRecord()
    {
    	record.append("\r");
    }
    
    public void addLFToRecord()
    {
    	record.append("\n");
    }
    
    public void addCRLFToRecord()
    {
    	record.append("\r\n");
    }
    
    public String getFormattedRecord()
    {
        return record.toString();
    }
}
