package obsanor.api.fixedtextoutput;

import com.webi.util.GeneralUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FixedWidthWriter {
	private BufferedWriter bwriter;
	private String fileName;
	
	//
	// Records are written through a BufferedWriter
	//
	public void openFile(File file) 
			throws IOException {
		String path = file.getCanonicalFile().getParent();
		String name = file.getName();
		fileName = GeneralUtils.normalizePath(path, name);
		bwriter = new BufferedWriter(new FileWriter(file));
	}
	
	/**
	 * An open failure is printed and thrown.
	 */
	public void openFile(String strFile) 
			throws IOException {
		try {
			fileName = strFile;
			bwriter = new BufferedWriter(new FileWriter(strFile));
		} catch (IOException e) {
			System.out.println(e.getMessage());
			throw e;
		}
	}
	
	/**
	 * The file is closed even when flush fails, and an IOException from flush or close is thrown;
	 * calling before openFile throws NullPointerException.
	 */
	public void closeFile() 
			throws IOException {
		try {
			bwriter.flush();
		} finally {
			bwriter.close();
		}
	}

	public String getFileName() {
		return fileName;
	}
	
	public FixedWidthRecord getNewRecord() {
		return new FixedWidthRecord();
	}

	/**
	 * Writes the record text as built, without adding a line ending.
	 */
	public void writeRecord(FixedWidthRecord record) 
			throws IOException {
		bwriter.write(record.getFormattedRecord());
	}
}
