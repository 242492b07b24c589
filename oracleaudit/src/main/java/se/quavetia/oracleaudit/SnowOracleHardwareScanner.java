/*
 * Runs a platform-specific hardware scan as a command-line program and writes the results as
 * Base64-encoded JSON files. The main method parses the arguments, sets up the helper handlers,
 * chooses the subclass for the host OS, directs logging to a file in that subclass's output
 * directory, extracts and decrypts the bundled scripts, and then runs the scan. A successful scan
 * stores the command's result-file content in the output field, which printJson then wraps. Every
 * write goes through writeResult, which records failures in a static flag. After any run that got
 * past argument parsing, a manifest and the status info are written and the process exits with 0
 * or 1.
 */
package se.quavetia.oracleaudit;

import cmdparser4j.CmdParser4J;
import cmdparser4j.IParseResult;
import cmdparser4j.SystemOutputParseResult;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import net.iharder.Base64;

import org.json.JSONObject;

import se.quavetia.common.FileHelper;
import se.quavetia.common.JavaHelper;
import se.quavetia.common.OSInfo;
import se.quavetia.common.ShutDownThread;
import se.quavetia.common.SystemCmdLineUsageFormatter;
import se.quavetia.common.SystemHelper;
import se.quavetia.common.handlers.JarFileHandler;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.TempFilesHandler;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.common.versioning.Version;
import se.quavetia.oracleaudit.helper.CommandLineResponse;
import se.quavetia.oracleaudit.logger.LogFormatter;
import se.quavetia.oracleaudit.platformspecific.OracleHardwareScannerLinux;
import se.quavetia.oracleaudit.platformspecific.OracleHardwareScannerUnix;
import se.quavetia.oracleaudit.platformspecific.OracleHardwareScannerWindows;
import se.quavetia.oracleaudit.status.StatusInfo;
import se.quavetia.oracleaudit.util.OperatingSystem;

public abstract class SnowOracleHardwareScanner implements IHWScanner
{ 
    protected static final SnowLogger LOGGER = SnowLogger.getLogger(SnowOracleHardwareScanner.class.getName());
    
    // command line options
    protected static final String VERSION_OPT = "version";
    protected static final String VERBOSE_OPT = "-v";

    /**
     * Set by parseCommandLineArguments, so main can read the verbose flag only after parsing has
     * run.
     */
    private static CmdParser4J cmdParser;

    // Set when writing an output file fails.
    private static boolean writeFailed = false;
    
    /**
     * The directory must exist before setupFileLogging runs, since FileHandler cannot open a log
     * file in a missing directory and throws IOException.
     */
    private static void setupLogging(String workingDir, boolean verbose) throws IOException
    {

        createOutputDir(workingDir);
        setupFileLogging(workingDir, verbose);
    }
    
    /**
     * Creates the output directory
     * @param workingDir directory to create
     * @throws IOException if output directory could not be created 
     */
    private static void createOutputDir(String workingDir) throws IOException
    {
        File outputPath = new File(workingDir);
        if (!outputPath.exists() && !outputPath.mkdirs())
        {
            StatusInfo.getInstance().addMessage("Failed to create output directory");
            LOGGER.severe("Failed to create output directory: " + outputPath.getPath());
            throw new IOException("Failed to create output directory");
        }
    }

    
    private static void setupLoghandler(StreamHandler handler, boolean verbose) 
    {
        // The reset removes all installed handlers, including the default console handler, so
        // afterwards log records go only to the handler added below.
        LogManager.getLogManager().reset();
        Logger logger = LogManager.getLogManager().getLogger("");
        
        LogFormatter formatter = new LogFormatter();
        handler.setFormatter(formatter);
        // The root logger accepts everything, so this handler level alone filters output: without
        // -v, the finer-level OS, user and Java lines logged in main are dropped.
        handler.setLevel(verbose ? Level.ALL : Level.INFO);
        
        logger.setLevel(Level.ALL);
        logger.addHandler(handler);
    }
    
    private static void setupFileLogging(String workingDir, boolean verbose) throws IOException
    {
        // Rotates between two files of at most 256*256*256 = 16,777,216 bytes each, named
        // SnowOracleHardwareScanner.rotation0.log and rotation1.log, and with append set to false
        // it starts them fresh on each run.
        FileHandler fileHandler = new FileHandler(workingDir + File.separator + SiohwsConstants.PROGRAM_NAME + ".rotation%g.log", 256*256*256, 2, false);
        setupLoghandler(fileHandler, verbose);
    }
    
    
    
    public static void main(String... args)
    {
        // Exit code: it stays 0 when only help or the version was printed, and it becomes 0 after
        // a scan only if the scan and both of its writes succeed.
        int ret = 0;
        
        CommandLineResponse commandLineResponse = null;
        try
        {
            SnowOracleHardwareScanner scanner = null;
            // A help or version response skips all scanning; a thrown exception leaves
            // commandLineResponse null.
            commandLineResponse = parseCommandLineArguments(args);
            
            if (commandLineResponse.equals(CommandLineResponse.SUCCESS))
            {
                // Ready to initiate the handlers
                JarFileHandler.createHandler(SnowOracleHardwareScanner.class);
                SnowConfigHandler configHandler = SnowConfigHandler.getHandler();
                configHandler.getUnixShellHandler().validateShell();
                configHandler.readXmlFileParseToHandler();
                JarFileHandler.createHandler(SnowOracleHardwareScanner.class);
                
                Version v = JarFileHandler.getHandler().getVersion();
              
                // The temp handler must exist before extractScripts, which reads its
                // instance-specific directory.
                TempFilesHandler.createHandler("siohws");

                // Register ShutDownThread as a shutdown hook
                final ShutDownThread sdt = new ShutDownThread(false);
                Runtime.getRuntime().addShutdownHook(sdt);
                
                // The checks run in order and the first match picks the scanner; when none
                // matches, scanner stays null, file logging is never set up and the exit code
                // stays 1.
                if(OperatingSystem.isLinux())
                {
                    scanner = new OracleHardwareScannerLinux();
                }
                else if(OperatingSystem.isWindows())
                {
                    scanner = new OracleHardwareScannerWindows();
                }
                else if(OperatingSystem.isUnix() || OperatingSystem.isAix())
                {
                    scanner = new OracleHardwareScannerUnix();
                }
                else
                {
                    StatusInfo.getInstance().addMessage("Unsupported operating system");
                    LOGGER.severe("Unsupported operating system");
                }

                ret = 1;
                if(scanner != null)
                {
                    try
                    {
                        // Logging can only be configured after a scanner is chosen, because the
                        // log files go into its output path.
                        setupLogging(scanner.getOutputPath(), cmdParser.getBool(VERBOSE_OPT));
                        
                        LOGGER.info("Starting Snow Inventory Oracle Hardware Scanner " + v.toString());
                        
                        LOGGER.finer("Operating system: " + OSInfo.getOperatingSystem() + " - " + OSInfo.getOsVersion());
                        LOGGER.finer("OS user: " + System.getProperty("user.name"));
                        LOGGER.finer("Java version: " + JavaHelper.getVersion() + " update: " + JavaHelper.getUpdate() + " (" + JavaHelper.getDetails() + ")");
                        
                        // Extract the scripts from the jar file before running the scanner
                       
                        extractScripts();

                        if(scanner.runScanner())
                        {
                            writeResult(scanner);
                            writeResult(new DataChannelManifest(scanner.getOutputPath()));
                            // writeFailed is set by either of the two writes above, so one failed
                            // write yields exit code 1.
                            ret = writeFailed ? 1 : 0;
                        }
                        else
                        {
                            StatusInfo.getInstance().addMessage("Failed to run scanner script");
                            LOGGER.warning("Failed to run scanner script");
                        }
                    
                    }
                    catch(Exception ex)
                    {
                        // Any exception from logging setup, extraction or the scan lands here and
                        // leaves ret at 1.
                        StatusInfo.getInstance().addMessage("Failed to run scanner");
                        LOGGER.log(Level.SEVERE, "Exception caught in main", ex);
                    }
                }
            }
        }
        catch(Exception e)
        {
            StatusInfo.getInstance().addMessage("Failed to run scanner");
            LOGGER.log(Level.SEVERE, "Exception caught in main", e);
            ret = 1;
        }
        
        // This runs after a normal run and also when argument parsing threw, but not when help or
        // the version was printed.
        if (commandLineResponse == null || commandLineResponse.equals(CommandLineResponse.SUCCESS))
        {
            // StatusInfo supplies both the JSON and the directory, so these files are written even
            // when no scanner was chosen.
            writeResult(new DataChannelManifest(StatusInfo.getInstance().getOutputPath()));
            writeResult(StatusInfo.getInstance());
        }
        
        // System.exit also starts the registered shutdown hook before the JVM stops.
        System.exit(ret);
    }
    
    /**
     * Extract files from JAR- and decrypt into a temporary directory
     * @throws Exception if extraction fails
     */
    private static void extractScripts() throws Exception
    {
        JarFileHandler jarFileHandler = JarFileHandler.getHandler();
        if (!jarFileHandler.isJarFileFound()){
            // The inner catch in main handles this, so the scan is not run and the exit code stays
            // 1.
            throw new Exception("The file: " + jarFileHandler.getFileAndPath() + " could not be found.");
        }

        jarFileHandler.extractFiles(TempFilesHandler.getHandler().getInstanceSpecificTempDirectory());
        // Add extracted files to TempFilesHandler for future deletion
        TempFilesHandler tempFilesHandler = TempFilesHandler.getHandler();
        // Extracted files are registered for deletion before decryption, so they are tracked even
        // if decryption throws.
        tempFilesHandler.addFilesForDeletion(jarFileHandler.getFilesExtracted());
        //  Fetch list of all encrypted files (these have the .cry extension)
        List<File> filesToDecrypt = FileHelper.getFiles(tempFilesHandler.getInstanceSpecificTempDirectory(), "*.cry");
        //  Decrypt files
        tempFilesHandler.decryptFiles(filesToDecrypt, tempFilesHandler.getInstanceSpecificTempDirectory());
    }

    /**
     * Declares the two boolean options, parses argv, and maps the outcome to SUCCESS,
     * VERSION_PRINTED or HELP_PRINTED.
     */
    private static CommandLineResponse parseCommandLineArguments(String[] argv)
    {
        IParseResult parseResult = new SystemOutputParseResult();
        cmdParser = new CmdParser4J(parseResult);

        cmdParser.accept(VERBOSE_OPT).asSingleBoolean().describedAs("Verbose logging");
        cmdParser.accept(VERSION_OPT).asSingleBoolean().describedAs("Print current version to stdout");

        boolean parsed = cmdParser.parse(argv);

        CommandLineResponse result;
        if (parsed)
        {
            result = CommandLineResponse.SUCCESS;
            // The version flag overrides SUCCESS: the version is printed and main then skips the
            // scan.
            if (cmdParser.getBool(VERSION_OPT))
            {
                String version = getVersionFromManifest();
                System.out.println(version);
                result = CommandLineResponse.VERSION_PRINTED;
            }
        }
        else
        {
            // On a parse failure the parser's own messages are printed first, followed by the
            // usage text.
            System.out.printf("%n%s", parseResult.getParseResult());

            String help = String.format("%n%s%n%n%s%n", "Help for " + SiohwsConstants.PROGRAM_NAME + ".", "Usage: java -jar siohws.jar [options]");
            SystemCmdLineUsageFormatter usage = new SystemCmdLineUsageFormatter(help);
            cmdParser.getUsage(usage);
            System.out.println(usage);

            result = CommandLineResponse.HELP_PRINTED;
        }
        return result;
    }

    private static String getVersionFromManifest()
    {
        // Read from the jar manifest's Implementation-Version attribute; Package returns null when
        // that attribute is not available.
        String implementationVersion = SnowOracleHardwareScanner.class.getPackage().getImplementationVersion();

        Version version = new Version();
        version.parse(implementationVersion);

        return version.toString();
    }
    
    /**
     * Convenience-method writing an IHWScanner-object to a file using json+base64.
     * @param hws IHWScanner-object to write to file
     */
    private static void writeResult(IHWScanner hws)
    {
        try
        {
            // The directory is checked or created on every write, because different objects may
            // name different output paths.
            createOutputDir(hws.getOutputPath());
            String fileName = hws.getOutputPath() +File.separator + hws.getOutputName();
            // The JSON is written with an indent factor of 0, which is the compact form for the
            // manifest.
            writeB64EncodedDataToFile(fileName, hws.printJson(0));
        }
        catch(IOException e)
        {
            // Only IOException is caught here; the flag records the failure and the error is
            // logged.
            writeFailed = true;
            LOGGER.severe("IOException while writing output-file: " + hws.getOutputName());
        }
    }

    /**
     * Writes the data base64-encoded to the given file.
     * @param fileName file to write to
     * @param data data to encode and write
     * @throws IOException if the file could not be written
     */
    private static void writeB64EncodedDataToFile(String fileName, String data) throws IOException
    {
        // Encodes the JSON text's bytes in the platform default charset; for example, "{}" becomes
        // "e30=".
        String b64encoded = Base64.encodeBytes(data.getBytes());

        // FileWriter truncates any existing file, and the finally block closes the writer even if
        // write throws.
        BufferedWriter writer = new BufferedWriter(new FileWriter(fileName));
        try
        {
            writer.write(b64encoded);
        }
        finally
        {
            writer.close();
        }
    }
    
    // Attributes
    private String output;
    
    @Override
    public String getOutputName()
    {
        // Gives the result file name SnowOracleHardwareScanner.json, inside the subclass's output
        // path.
        return SiohwsConstants.PROGRAM_NAME + ".json";
    }
  
    /**
     * Returns the text two characters after the first colon on the first line that begins with the
     * marker. For example, "Please collect the output file: /tmp/r.txt" yields "/tmp/r.txt".
     * Returns null when no line matches.
     */
    public String getResultFileFromOutput(List<String> output)
    {
        for(String line : output)
        {
            if(line.startsWith(SiohwsConstants.OUTPUT_FILE_LINE))
            {
                return line.substring(line.indexOf(':')+2);
            }
        }
        return null;
    }

    public boolean runScanner()
    {
        boolean ret = false;
        
        try
        {
            // The subclass supplies the command, and its printed lines are scanned for the marker
            // line.
            List<String> cmd_output = SystemHelper.executeCommandReturnValues(getCommandToRun());
            String output_file = getResultFileFromOutput(cmd_output);
            if(output_file == null)
            {
                throw new Exception("No output file generated");
            }
            LOGGER.info("Collecting output file " + output_file);
            // The whole result file is kept in memory in output, which printJson serializes later.
            output = SystemHelper.getFileContent(output_file);
            
            File file = new File(output_file);
            // A failed delete is only logged as a warning and does not make the scan fail.
            if(file.delete())
            {
                LOGGER.info("Deleted output file: " + output_file);
            }
            else
            {
                LOGGER.warning("Failed to remove output file: " + output_file);
            }
            ret = true;
        }
        catch(Exception ex)
        {
            // Any failure, including a missing result file, is logged and makes the method return
            // false.
            LOGGER.warning("Failed to run scanner: " + ex);
        }

        return ret;
    }

    @Override
    public String printJson(int indentFactor)
    {
        JSONObject jsonData = new JSONObject();
        // org.json drops a key whose value is null, so before a successful runScanner this
        // produces "{}".
        jsonData.put(SiohwsConstants.JSON_DATA_KEY, output);
        // Serializes without indentation.
        return jsonData.toString();
    }

}
