package obsanor.api.textoutput;

import com.webi.util.GeneralUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

// This class writes text records to a file.
// The format can either be fixed delimited or fixed length. It's left up to the user to use it correctly.
// TextWriter versus TextRecord: TextWriter is used for writing records, TextRecord is a record
//							and TextField is a field that can be added to several records.
//    A TextRecord is made of several textfields, a textWriter will write several textRecords to a file
 

public class TextWriter 
{
	
	private BufferedWriter bwriter;
	private String fileName;
  
    public TextWriter() 
    {
    	super(); 	
    }	

    /**
     * Records are buffered; closeFile must be called or trailing output may never reach disk.
     */
    public void openFile(File file)
        throws IOException
    {
    	String path = file.getCanonicalFile().getParent();
    	String name = file.getName();

    	fileName = GeneralUtils.normalizePath(path, name);
    	bwriter = new BufferedWriter(new FileWriter(file));
    }  
    
     /**
      * An open failure is printed and thrown.
      */
     public void openFile(String strFile)
        throws IOException
    {
       try
       {
            fileName = strFile;
            bwriter = new BufferedWriter(new FileWriter(strFile));
       }
       catch(IOException e)
       {
    	   System.out.println(e.getMessage());
    	   throw e;
       }
    }       

    /**
     * Throws NullPointerException if no file was opened; the file is closed even when flush fails,
     * and an IOException from flush or close is thrown.
     */
    public void closeFile()
        throws IOException
    {
       try
       {
            bwriter.flush();
       }
       finally
       {
            bwriter.close();
       }
    }
    
    public String getFileName()
    {
    	return fileName;
    }
    
    public TextRecord getNewRecord()
    {
    	return new TextRecord();
    }
    
    /**
     * Writes the record exactly as built; line endings must already be in the record.
     */
    public void writeRecord(TextRecord record)
    	throws IOException
    {
    		bwriter.write(record.getFormattedRecord());
    }
}
