/*
 * Launches an external command through ProcessBuilder with extra environment variables, optionally
 * sending its stdout and stderr to files. redirectOutput and redirectError take effect only if
 * called before start. The stream, waitFor and destroy methods act on the most recently started
 * process, and all but destroy need start to have run first.
 */
package se.quavetia.common.impl;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.quavetia.common.SystemProcessor;

public class SystemProcessorImpl implements SystemProcessor {

	private File outputFile = null;
	private File errorFile = null;
	private Process systemProcess = null;

	@Override
	public void start(List<String> commandInformation)
			throws IOException {
		// An empty map leaves the child with the inherited environment of this JVM.
		this.start(commandInformation, new HashMap<String, String>());
	}
	
	@Override
	public void start(List<String> command,  Map<String, String> extraEnvironment)
			throws IOException {
		ProcessBuilder pb = new ProcessBuilder(command);

		Map<String, String> env = pb.environment();
		// Extra entries overwrite inherited variables of the same name.
		for (String key : extraEnvironment.keySet()) {
			env.put(key, extraEnvironment.get(key));
		}

		// Without a file, stdout stays a pipe that getInputStream reads.
		if (outputFile != null) {
			pb.redirectOutput(outputFile);
		}

		if (errorFile != null) {
			pb.redirectError(errorFile);
		}

		systemProcess = pb.start();
	}

	@Override
	public int waitFor() throws InterruptedException {
		return systemProcess.waitFor();
	}

	@Override
	public BufferedReader getInputStream() {
		// Each call wraps a new reader around the same stream, using the platform default charset.
		return new BufferedReader(new InputStreamReader(systemProcess.getInputStream()));
	}

	@Override
	public BufferedReader getErrorStream() {
		return new BufferedReader(new InputStreamReader(systemProcess.getErrorStream()));
	}
	
	@Override
	public void destroy () {
		// The null check lets destroy be called before start.
		if ( systemProcess != null ) {
			systemProcess.destroy();
		}
	}

	@Override
	public BufferedWriter getOutputStream() {
		return new BufferedWriter(new OutputStreamWriter(systemProcess.getOutputStream()));
	}	
	
	@Override
	public void redirectOutput (File output) {
		outputFile = output;
	}

	@Override
	public void redirectError (File error) {
		errorFile = error;
	}
	
}
