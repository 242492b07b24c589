/*
 * Tests constructor validation, command start and exit value through a Mockito-mocked
 * SystemProcessor, the propagation of exceptions thrown by start and waitFor, and the reading of
 * canned output in mockup mode. Before each test, startup registers the jar and temp-file handlers
 * and file logging; afterwards, shutdown removes the log file and the temporary files. The mocked
 * tests inject the processor before executeCommand and depend on the configuration not being in
 * mockup mode, because in mockup mode executeCommand reads a file and never calls the processor.
 */
package se.quavetia.common;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;
import org.mockito.Matchers;
import org.mockito.Mockito;

import se.quavetia.common.handlers.JarFileHandler;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.TempFilesHandler;
import se.quavetia.common.logging.SnowLogger;

public class SystemCommandExecutorTest {
    
    /**
     * The rule lets a test declare the expected exception type and message before the statement
     * that throws; statements after that throw do not run.
     */
    @Rule
    public ExpectedException thrown = ExpectedException.none();
    
    /**
     * Startup before each test case.
     */
    @Before
    public void startup() {
        try {
            // Any setup failure stops the JVM with status -5, so no test runs without the handlers
            // in place.
            JarFileHandler.createHandlerForTest("mockfiles" + File.separator + "snowagent.jar");
            TempFilesHandler.createHandler("SystemCommandExecutorTest");
            SnowLogger.logToFile();
        } catch(Exception e) {
            e.printStackTrace();
            System.exit(-5);
        }        
    }    
    
    @After
    public void shutdown() throws IOException {
        
        SnowLogger.close();
        
        // The path joins the configured log directory, the logger's file-type value and a ".0"
        // suffix; the file is deleted only after the logger is closed.
        File file = new File(SnowConfigHandler.getHandler().getLogDirectory() 
                + SnowLogger.LoggerFileType.SNOWAGENT.getValue() + ".0");
        
        file.delete();
        TempFilesHandler.getHandler().deleteFiles(false);
        
    }
    
    /**
     * Test of constructor, of class SystemCommandExecutor.
     */
    @Test
    public void testConstructsWithCommandNull() {

        thrown.expect(NullPointerException.class);
        thrown.expectMessage("The commandInformation is required.");

        // A typed local selects the String constructor; a bare null literal would be ambiguous
        // between the two one-argument constructors.
        String command = null;
        new SystemCommandExecutor(command);

    }

    /**
     * Test of constructor, of class SystemCommandExecutor.
     */
    @Test
    public void testConstructsWithCommandBlank() {

        // A blank string is rejected with the same NullPointerException and message as null.
        thrown.expect(NullPointerException.class);
        thrown.expectMessage("The commandInformation is required.");

        String command = "";
        new SystemCommandExecutor(command);

    }

    /**
     * Test of constructor, of class SystemCommandExecutor.
     */
    @Test
    public void testConstructsWithCommandListNull() {

        thrown.expect(NullPointerException.class);
        thrown.expectMessage("The commandInformation is required.");

        // A typed local selects the List constructor for the same reason as the String null test.
        List<String> commandList = null;
        new SystemCommandExecutor(commandList);

    }

    /**
     * Test of constructor, of class SystemCommandExecutor.
     */
    @Test
    public void testConstructsWithCommandListBlank() {

        thrown.expect(NullPointerException.class);
        thrown.expectMessage("The commandInformation is required.");

        List<String> commandList = new ArrayList<String>();
        new SystemCommandExecutor(commandList);

    }

    /**
     * Test of executeCommand method, of class SystemCommandExecutor.
     */
    @Test
    public void testExecuteCommand() throws IOException, InterruptedException {

        List<String> commands = new ArrayList<String>();
        commands.add("a_command");

        SystemCommandExecutor executor = new SystemCommandExecutor(commands);

        // The mock takes the place of SystemProcessorImpl, because executeCommand creates the real
        // processor only when none is set.
        SystemProcessor sp = Mockito.mock(SystemProcessor.class);
        Mockito.when(sp.waitFor()).thenReturn(0);

        executor.setSystemProcessor(sp);

        // The no-argument overload passes an empty environment map, which the anyMapOf matcher
        // accepts.
        executor.executeCommand();

        int i = executor.getExitValue();

        Assert.assertEquals(0L, i);

        // anyListOf matches the command list whether or not elevation entries were prepended to
        // it.
        Mockito.verify(sp).start(Matchers.anyListOf(String.class), Matchers.anyMapOf(String.class, String.class));
        Mockito.verify(sp).waitFor();
        Mockito.verify(sp).getInputStream();

    }

    /**
     * Test of executeCommand method, of class SystemCommandExecutor.
     */
    @Test
    public void testExecuteCommandIOError() throws IOException, InterruptedException {

        List<String> commands = new ArrayList<String>();
        commands.add("a_command");

        SystemCommandExecutor executor = new SystemCommandExecutor(commands);

        SystemProcessor sp = Mockito.mock(SystemProcessor.class);

        // start returns void, so doThrow is used; the IOException propagates out of
        // executeCommand, and getExitValue is never reached.
        Mockito.doThrow(new IOException()).when(sp).start(Matchers.anyListOf(String.class), Matchers.anyMapOf(String.class, String.class));

        thrown.expect(Exception.class);

        executor.setSystemProcessor(sp);
        executor.executeCommand();
        executor.getExitValue();

    }

    /**
     * Test of executeCommand method, of class SystemCommandExecutor.
     */
    @Test
    public void testExecuteCommandInterruptedException() throws IOException, InterruptedException {

        List<String> commands = new ArrayList<String>();
        commands.add("a_command");

        SystemCommandExecutor executor = new SystemCommandExecutor(commands);

        SystemProcessor sp = Mockito.mock(SystemProcessor.class);

        // waitFor throws only when getExitValue calls it, so executeCommand completes and the
        // exception surfaces from the following call.
        Mockito.doThrow(new InterruptedException()).when(sp).waitFor();

        thrown.expect(InterruptedException.class);

        executor.setSystemProcessor(sp);
        executor.executeCommand();

        executor.getExitValue();

    }

    @Test
    public void testSystemCommand(){

        // In mockup mode, executeCommand opens a file whose name SystemHelper derives from the
        // command list's string form, instead of starting a process; the previous os.name is
        // restored in finally.
        String previousOs = System.setProperty("os.name", "sunos1111x86vb");
        SnowConfigHandler.getHandler().setMockup(true);

        try {
            List<String> commands = new ArrayList<String>();
            commands.add("/usr/sbin/swap");
            commands.add("-l");

            SystemCommandExecutor executor = new SystemCommandExecutor(commands);
            executor.executeCommand();
            String returnValue = executor.readAllInfo();

            // readAllInfo appends "\n" after every line it reads, so the expected text ends with a
            // newline after the last row.
            StringBuilder returnString = new StringBuilder();
            
            // Header of command.
            returnString.append("swapfile             dev    swaplo   blocks     free");
            returnString.append("\n");
            
            // The first row of swap data
            returnString.append("/dev/zvol/dsk/rpool/swap 195,2         8  2097144  2097144");
            returnString.append("\n");
            
            Assert.assertEquals(returnString.toString(), returnValue);
            executor.close();

        } catch(Exception e) {
            // Any exception, including a missing mock file, fails the test with a fixed message.
            Assert.fail("Exception occured.");
            
        } finally {
            System.setProperty("os.name", previousOs);
        }
        
    }
}
