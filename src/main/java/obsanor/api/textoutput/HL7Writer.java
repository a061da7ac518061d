package obsanor.api.textoutput;

import com.webi.util.GeneralUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

// this class writes HL7 messages to a file

public class HL7Writer 
{
	
	private BufferedWriter bwriter;

	private String fileName;
  
    public HL7Writer() 
    {
    	super(); 	
    }	

    public void openFile(File file)
        throws IOException
    {
    	// The canonical path can fail with an IOException before the file is opened.
    	String path = file.getCanonicalFile().getParent();
    	String name = file.getName();

    	fileName = GeneralUtils.normalizePath(path, name);
    	bwriter = new BufferedWriter(new FileWriter(file));
    }  
    
     /**
      * Unlike the File overload, an open failure is only printed, leaving the writer unset so
      * later writes throw NullPointerException.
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
       }
    }       

    /**
     * Must follow a successful open; close errors are swallowed.
     */
    public void closeFile()
    {
       try
       {
            bwriter.flush();
            bwriter.close();
       }
       catch(IOException e)
       {

       }
    }
    
    public String getFileName()
    {
    	return fileName;
    }    
    
    /**
     * Writes the text as is with no separator added.
     */
    public void writeMessage(String hl7Message)
    	throws IOException
    {
    			bwriter.write(hl7Message);
    }
}
