package se.quavetia.common;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * This is an interface that separate how the software is running processes on the server.
 * This interface shall work like the ProcessBuilder and Process objects in Java.
 */
public interface SystemProcessor {
	
	/**
	 * This is responsible for setting up the command that shall be executed.  
	 * @param commands		-	A List of commands.
	 * @throws IOException
	 */
	void start(List<String> commands) throws IOException;
	
	/**
	 * This is responsible for setting up the command that shall be executed.  
	 * @param commands			-	A List of commands.
	 * @param envProperties		-	A Map of properties
	 * @throws IOException
	 */
	void start(List<String> commands, Map<String, String> envProperties) throws IOException;

	/**
	 * This is responsible for the execution of the command, but can be split in two putting some code in between and then call waitFor() after that.
	 * @return					-	The result value of the command (if successful or not).
	 * @throws InterruptedException
	 */
	int waitFor() throws InterruptedException;
	
	/**
	 * This is responsible for getting the result of the executed command.
	 * @return					-	The result of the executed command.
	 */
	BufferedReader getInputStream();

	/**
	 * This is responsible for getting the error result of the executed command.
	 * @return					-	The result of the executed command.
	 */
	BufferedReader getErrorStream();
	
	/**
	 * This is responsible for getting the OutputStream if specific information/command output is needed.
	 * @return					-	The result of the executed command.
	 */
	BufferedWriter getOutputStream();
	
	/**
	 * This is responsible for destroying the process.
	 */
	void destroy();
	
	/**
	 * This is to set the error file of the SystemProcessor.
	 * @param file		The file to where the SystemProcessor should print errors.
	 */
	void redirectError(File file);
	
	/**
	 * This is to set the output file of the SystemProcessor.
	 * @param file		The file to where the SystemProcessor should send the output.
	 */
	void redirectOutput(File file);
}
