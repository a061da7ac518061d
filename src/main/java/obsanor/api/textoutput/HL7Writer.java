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
     * Must follow a successful open; the file is closed even when flush fails, and an IOException
     * from flush or close is thrown.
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
    
    /**
     * Writes the text as is with no separator added.
     */
    public void writeMessage(String hl7Message)
    	throws IOException
    {
    			bwriter.write(hl7Message);
    }
}
