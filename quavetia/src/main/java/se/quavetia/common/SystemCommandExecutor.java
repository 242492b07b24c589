package se.quavetia.common;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.quavetia.common.exceptions.CommandNotFoundException;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.impl.SystemProcessorImpl;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.platformspecific.unix.commands.UnixCommand;

/**
 * Runs an external command through a SystemProcessor. In mockup mode it reads the command's output
 * from a mock file instead of starting a process.
 */
public class SystemCommandExecutor {

    private List<String> commandInformation;
    private SystemProcessor systemProcess;
    private BufferedReader inputStream = null;
    private BufferedWriter outputStream = null;
    private File outputFile = null;
    private File errorFile = null;
    private static final SnowLogger LOGGER = SnowLogger.getLogger(SystemCommandExecutor.class.getName());
    private static List<String> elevateCmd = null;

    /**
     * Constructor.
     *
     * @param commandList the command to execute.
     */
    public SystemCommandExecutor(List<String> commandList) {

        if (commandList == null || commandList.size() == 0) {
            // A null or empty command is reported as NullPointerException, not
            // IllegalArgumentException. The tests expect both this type and this message.
            throw new NullPointerException("The commandInformation is required.");
        }

        this.commandInformation = commandList;

    }

    /**
     * Leaves commandInformation unset. setCommandInformation must be called before executeCommand,
     * or it throws IllegalArgumentException.
     */
    public SystemCommandExecutor() {
    }
    
    /**
     * Constructor.
     *
     * @param command the command to execute.
     */
    public SystemCommandExecutor(String command) {

        if (command == null || command.length() == 0) {
            throw new NullPointerException("The commandInformation is required.");
        }

        this.commandInformation = Collections.singletonList(command);
        
    }

    /**
     * Close used resources.
     *
     * @throws IOException if IOException
     */
    public final void close() throws IOException {

        if (this.inputStream != null) {
            this.inputStream.close();
        }

        if (systemProcess != null) {
            // The process is destroyed after its stdout reader is closed and before its stdin
            // writer is closed.
            systemProcess.destroy();
        }

        if (this.outputStream != null) {
            this.outputStream.close();
        }
    }

    /**
     * Execute the command that was given to this class during creation.
     *
     * @throws IOException if an IO error occurs while creating the command.
     */
    public final void executeCommand() throws IOException {
        HashMap<String, String> noExtra = new HashMap<String, String>();
        executeCommand(noExtra);
    }

    /**
     * Execute the command that was given to this class during creation.
     *
     * @param extraEnvironment additional environment variables for the process.
     * @throws IOException if an IO error occurs while creating the command.
     */
    public final void executeCommand(Map<String, String> extraEnvironment) throws IOException {

        if (this.commandInformation == null || this.commandInformation.size() == 0) {
            throw new IllegalArgumentException("The commandInformation is required.");
        }

        // In mockup mode no process is created. This means getExitValue reports 0 and
        // getErrorInformation reports "Command not present." unless a processor was set.
        if (!SnowConfigHandler.getHandler().isMockup()) {

            // An injected processor, such as a test mock, is kept. The default implementation is
            // created only when none was set.
            if (systemProcess == null) {
                systemProcess = new SystemProcessorImpl();
            }

            if (outputFile != null) {
                systemProcess.redirectOutput(outputFile);
            }

            if (errorFile != null) {
                systemProcess.redirectError(errorFile);
            }

            // The elevation prefix replaces commandInformation itself. Calling executeCommand
            // again would test the prefix's first element and could stack another prefix.
            if (UnixCommand.canElevate(this.commandInformation.get(0))) {

                List<String> elevatedCommandInfo = new ArrayList<String>();
                elevatedCommandInfo.addAll(getElevateCmd());
                elevatedCommandInfo.addAll(this.commandInformation);
                this.commandInformation = elevatedCommandInfo;

            }

            LOGGER.finest("Starting command " + this.commandInformation);
            systemProcess.start(this.commandInformation, extraEnvironment);

            this.inputStream = systemProcess.getInputStream();

            this.outputStream = systemProcess.getOutputStream();

        } else {
            // The mock file name is derived from the whole command list's toString, so the same
            // list order and content are needed to find the same file.
            String filename = SystemHelper.getMockupFileName(this.commandInformation.toString());
            File mockFile = new File(filename);
            LOGGER.finer("Mock filename: '" + mockFile.getCanonicalPath() + "'");
            this.inputStream = new BufferedReader(new FileReader(mockFile));
        }
    }

    /**
     * The prefix is resolved once and cached for all instances. If sudo cannot be found, the
     * cached value is an empty list, so commands run without elevation from then on. The lazy
     * check is not synchronized.
     */
    private static List<String> getElevateCmd() {
        if (elevateCmd == null) {
            try {
                // The "-n" flag makes sudo fail rather than prompt for a password, since nothing
                // answers on stdin.
                elevateCmd = Arrays.asList(UnixCommand.getCommand("sudo"), "-n");
            } catch (CommandNotFoundException e) {
                LOGGER.warning("Tried to elevate privileges but sudo was not found, running without sudo");
                elevateCmd = Collections.emptyList();
            }
        }

        return elevateCmd;
    }

    /**
     *
     * @return int the exit Value of the system command.
     * @throws InterruptedException if interrupted.
     */
    public final int getExitValue() throws InterruptedException {

        int exitValue = 0;

        if (!SnowConfigHandler.getHandler().isMockup()) {
            exitValue = systemProcess.waitFor();
        }

        return exitValue;

    }

    /**
     *
     * @return String the text information from the command.
     * @throws IOException if IO error.
     */
    public final String readLine() throws IOException {

        return this.inputStream.readLine();
    }

    /**
     *
     * @return String
     * @throws java.io.IOException if an IO error occurs
     */
    public final String readAllInfo() throws IOException {

        StringBuilder allInfo = new StringBuilder();
        String output = this.readLine();

        while (output != null) {

            // Every line, including the last, is followed by "\n", whatever the original line
            // endings were. An empty stream gives "".
            allInfo.append(output).append("\n");
            output = this.readLine();

        }

        return allInfo.toString();
    }

    /**
     * Gets the error information. Returns "Command not present." if no
     * system process is set.
     *
     * @return the error
     */
    public final String getErrorInformation() {

        StringBuilder errorMessage = new StringBuilder();

        if (this.systemProcess == null) {
            return "Command not present.";

        }

        BufferedReader errorReader = this.systemProcess.getErrorStream();
        try {
            String error;
            while ((error = errorReader.readLine()) != null) {
                // Error lines are joined with no separator between them.
                errorMessage.append(error);
            }
            errorReader.close();
        } catch (IOException e) {
            errorMessage.append(e);
        }

        return errorMessage.toString();
    }

    /**
     * Writes a string line to the system output/output stream.
     * @param userInput the line to write.
     * @throws IOException if an IO error occurs.
     */
    public void writeToOutput(String userInput) throws IOException {

        this.outputStream.write(userInput);
        this.outputStream.newLine();
        // The writer is closed after one line, which ends the process's stdin. A second call fails
        // on the closed stream.
        this.outputStream.close();

    }

    /**
     * 
     * Sets the system processor, mainly used for testing purposes.
     * @param sp to be set as system processor.
     */
    public void setSystemProcessor(SystemProcessor sp) {
        this.systemProcess = sp;
    }

    /**
     * Sets the command information to execute.
     * @param cmd to set.
     */
    public void setCommandInformation(List<String> cmd) {
        this.commandInformation = cmd;
    }
    
    /**
     * Sets the file the process output is redirected to.
     * @param output the output file.
     */
    public void redirectOutput(File output) {
        this.outputFile = output;
    }
    
    /**
     * Sets the file the process error output is redirected to.
     * @param error the error file.
     */
    public void redirectError(File error) {
        this.errorFile = error;
    }
}
