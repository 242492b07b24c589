/*
 * Runs one Oracle inventory scan from start to finish. It parses the command line, loads the agent
 * and SIOS configuration, and unpacks and decrypts packaged resources into a per-instance temp
 * directory. It then scans Oracle databases and packs the inventory XML, raw Oracle data, optional
 * debug text files and the log into an encrypted snowpack in the data directory. Handlers are
 * singletons reached through getHandler, so the order in main matters: each createHandler call
 * comes before the handler is used, and readCommandLine runs before the config file is read. Early
 * exits are signalled by exceptions, and failures are recorded in StatusInfo. The finally block
 * writes status JSON files, closes logging and calls System.exit only for a nonzero exit code.
 */
package se.quavetia.oracleaudit;

import cmdparser4j.CmdParser4J;
import cmdparser4j.IParseResult;
import cmdparser4j.SystemOutputParseResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.xml.datatype.XMLGregorianCalendar;

import se.quavetia.common.CaseInsensitiveString;
import se.quavetia.common.Constants;
import se.quavetia.common.EncryptionHelper;
import se.quavetia.common.FileHelper;
import se.quavetia.common.JavaHelper;
import se.quavetia.common.OSInfo;
import se.quavetia.common.PathUtil;
import se.quavetia.common.ShutDownThread;
import se.quavetia.common.SystemCmdLineUsageFormatter;
import se.quavetia.common.SystemHelper;
import se.quavetia.common.exceptions.ConfigurationException;
import se.quavetia.common.exceptions.DecryptionException;
import se.quavetia.common.exceptions.ExitException;
import se.quavetia.common.handlers.JarFileHandler;
import se.quavetia.common.handlers.PropertiesHandler;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.SnowpackOutputHandler;
import se.quavetia.common.handlers.TempFilesHandler;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.common.versioning.Version;
import se.quavetia.oracleaudit.oracle.OracleDbInfo;
import se.quavetia.oracleaudit.oracle.OracleXML;
import se.quavetia.oracleaudit.oracle.config.SiosConfigHandler;
import se.quavetia.oracleaudit.oracle.exceptions.ValidExitException;
import se.quavetia.oracleaudit.oracle.filesystemsecurity.FileSystemSecurityModule;
import se.quavetia.oracleaudit.oracle.filesystemsecurity.FileSystemSecurityModuleFactory;
import se.quavetia.oracleaudit.oracle.optioninfo.OptionInfo;
import se.quavetia.oracleaudit.oracle.ovs.EbsDataHandler;
import se.quavetia.oracleaudit.oracle.ovs.OvsDataHandler;
import se.quavetia.oracleaudit.oracle.ovs.statusinfo.StatusInfo;
import se.quavetia.packaging.AESKeyResolver;
import se.quavetia.xml.idp.IdpXmlHandler;
import se.quavetia.xml.idp.schemaobjects.Inventory;
import se.quavetia.xml.idp.schemaobjects.ObjectFactory;
import se.quavetia.xml.schemaobjects.snowsettings.SystemSettingKey;

/**
 * Main entry point of SIOS (Oracle Agent). Control mechanism for program,
 * logic and info extraction code resides here.
 */
public final class SnowOracleScanner {
	private static final String SIOS_SNOWPACK_NAME = "sios.snowpack";
	private static final String PROPERTIES_FILE_NAME = "sios.properties";
	private static final SnowLogger LOGGER = SnowLogger.getLogger(SnowOracleScanner.class.getName());
	/**
	 * Filled by readCommandLine with command-line overrides, currently only the data directory.
	 * main hands it to setCmdLineParam after the config file is read, so these values win over the
	 * file.
	 */
	private static final Map<SystemSettingKey, String> systemSettings = new HashMap<>();
	
	/**
	 * Replaced by a new parser on every readCommandLine call; only readCommandLine reads it.
	 */
	private static CmdParser4J cmdParser = null;

	private SnowOracleScanner() {}

	/*
	 * Add instances that didn't succeed
	 */
	private static void addMissingInstances() {
		ObjectFactory factory = new ObjectFactory();

		List<Inventory.OracleDbInstances>  scannedInstances = IdpXmlHandler.getHandler().getInventory().getOracleDbInstances();
	
		// CaseInsensitiveString keys make "ORCL" and "orcl" count as the same instance, and
		// duplicates collapse into one.
		Set<CaseInsensitiveString> scannedSids = new HashSet<>();
			
		for (Inventory.OracleDbInstances instance : scannedInstances) {
			scannedSids.add(new CaseInsensitiveString(instance.getInstanceName()));	
		}
			
		for (CaseInsensitiveString sid : OracleDbInfo.getSids()) {
			
			if (!scannedSids.contains(sid)) {
				Inventory.OracleDbInstances dbInstance = factory.createInventoryOracleDbInstances();
				
				dbInstance.setInstanceName(sid.toString());
				dbInstance.setInventoryError("Failed to scan instance");
				
				scannedInstances.add(dbInstance);
					
				StatusInfo.getInstance().addMessage("Failed to scan instance: " + sid.toString());
			}
		}						
	}	
	
	public static void readCommandLine (String version, String... args) throws ExitException, ConfigurationException, IOException, ValidExitException {
		IParseResult sysParseRes = new SystemOutputParseResult();
		
		cmdParser = new CmdParser4J(sysParseRes);
	
		cmdParser.accept("-c").asString(1).withAlias("--config").describedAs("Override the default configuration file location.");
		cmdParser.accept("-data-dir").asString(1).describedAs("Override the data directory location (regardless of configuration).");
		cmdParser.accept("-v").asSingleBoolean().withAlias("--verbose").describedAs("Verbose, bump all logging to max level (enable all tags).");
		cmdParser.accept("version").asSingleBoolean().blockedBy("copyright").describedAs("Dump the current version of the binary to stdout.");
		cmdParser.accept("copyright").asSingleBoolean().blockedBy("version").describedAs("Show copyright notice then exit (unconditionally, cannot be combined with any other global options or arguments).");
		cmdParser.accept("-?").asSingleBoolean().describedAs("Show help.");
		cmdParser.accept("-h").asSingleBoolean().describedAs("Show help.");
		
		// Submit cmd-line to parser
		boolean result = cmdParser.parse(args);
		
		if (result) {
			// Configuration file & data directory override
			SnowConfigHandler.getHandler().setConfigFileName(cmdParser.getString("-c"));
			String dataDirectory = cmdParser.getString("-data-dir");
			if (dataDirectory != null) {
				// The value is only stored here and is applied later in main.
				systemSettings.put(SystemSettingKey.ENV_DATA_DIR,dataDirectory);
			}
			
			// Verbose (all logging tags)
			LOGGER.setVerboseLogging(cmdParser.getBool("-v"));
			
			// Print version & exit nicely
			if (cmdParser.getBool("version")) {
				System.out.println(version);
				throw new ValidExitException("version printed.");
			}
			
			// Extract & print notice file(s) & exit nicely
			if (cmdParser.getBool("copyright")) {
				System.out.println();
				System.out.println("[Copyright notice]");
				// The notice files are extracted into the home path, then found there by the
				// notice* pattern. Each one is printed and then deleted.
				JarFileHandler.getHandler().extractFile("notice", SnowConfigHandler.getHandler().getHomePath());
				
				// The jar may contain multiple notice files
				List<File> noticeFiles = FileHelper.getFiles(SnowConfigHandler.getHandler().getHomePath(), "notice*");

				for (File noticeFile : noticeFiles) {
					// Print file(s) to stdout
					FileInputStream input = new FileInputStream(noticeFile);
					FileChannel channel = input.getChannel();
					// byteBuffer wraps this same array, so each channel read fills buffer and the
					// first length bytes can be written out directly. The buffer holds 256 KiB per
					// read.
					byte[] buffer = new byte[256 * 1024];
			        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
			        
			        // Print to stdout
			        try {
			        	int length = 0;
			        	// read returns -1 at end of file. clear() resets the position to 0 before
			        	// the next read; without it the buffer would stay full, read would keep
			        	// returning 0, and the loop would never end.
			        	while ((length = channel.read(byteBuffer)) != -1) {
			        		System.out.write(buffer, 0, length);
			        		byteBuffer.clear();
			        	}
			        }
			        finally {
			            // Closing the stream also closes the channel taken from it.
			            input.close();
			        }

			        System.out.println();
			        
			        // Delete file(s)
			        noticeFile.delete();
				}
				
				// Exit program
				throw new ValidExitException("copyright printed.");
			}
			
			// Help
			if (cmdParser.getBool("-?") || cmdParser.getBool("-h")) {
				// The header is three lines, each surrounded by blank lines through %n. getUsage
				// then appends the registered options and their descriptions.
				SystemCmdLineUsageFormatter usage = new SystemCmdLineUsageFormatter(String.format(
						"%n%s%n%n%s%n%n%s%n", 
						"Help for SIOS.",
						"SIOS is a component of Snow Inventory and should only be used separately for trouble shooting.",
						"Usage: java -jar sios.jar [options] [<command> [<args>]]"
				));
				
				cmdParser.getUsage(usage);
				System.out.println(usage);
				throw new ValidExitException("Help printed.");
			}
		}
		
		else {
			throw new ExitException("Can't parse the command line.");
		}
	}
	
	/**
	 * Main entry point, calling this method begins the execution of SIOS
	 * 
	 * @param args command-line parameters
	 * @throws Exception is thrown if an exception occurs
	 */
	public static void main(String... args) throws Exception {
		// Contexts form a stack. Each phase below pops the current context and pushes its own
		// name, so log lines are tagged with the active phase.
		SnowLogger.pushContext("Snow Oracle Inventory Scanner");
		SnowLogger.pushContext("Initializing");

		// Emulation
		String previousOs = null;
		String previousArch = null;
		boolean generateStatusJsonFile = true;
		// Stays 1 unless execution succeeds or exits normally
		int exitCode = 1;

		try {
			String homePath = PathUtil.getBasePath();
			
			// Handles all files & resources packaged in the jar (archive)
			JarFileHandler.createHandler(SnowOracleScanner.class);

			SnowConfigHandler configHandler = SnowConfigHandler.getHandler();

			Version v = JarFileHandler.getHandler().getVersion();

			// Read command-line input & check for valid syntax
			readCommandLine(v.toString(), args);

			// Read & parse config file
			configHandler.readXmlFileParseToHandler();

			// Create & update config file with default values
			SiosConfigHandler.getHandler().initOrDefault(homePath + "sios.config");

			// Set command line arguments that override config file settings.
			configHandler.setCmdLineParam(systemSettings);
			
			// Set the log level & prepare logging
			SnowLogger.logToFile(SnowLogger.LoggerFileType.SIOS, true);
			
			LOGGER.info("Starting " + Constants.APPLICATION_NAME.SIOS.value() + " " + v.toString());

			// The guard skips the parameter loop entirely when FINER messages would be dropped.
			if (LOGGER.isLoggable(Level.FINER)) {
				if (args.length > 0) {
					LOGGER.finer("Parameters");
					LOGGER.finer("-----");
					for (String arg : args) {
						LOGGER.finer(arg);
					}
					LOGGER.finer("-----");
				} else {
					LOGGER.finer("No Parameters");
				}
			}

			LOGGER.finer("Operating system: " + OSInfo.getOperatingSystem() + " - " + OSInfo.getOsVersion());
			LOGGER.finer("OS user: " + System.getProperty("user.name"));
			LOGGER.finer("Using config: " + configHandler.getConfigFileName());
			LOGGER.finer("Java version: " + JavaHelper.getVersion()
					+ " update: "
					+ JavaHelper.getUpdate() + " ("
					+ JavaHelper.getDetails() + ")");

			// Only Java 7 update 7 triggers this. The run only warns and adds a status message,
			// and the scan still goes ahead.
			if (JavaHelper.getVersion() == 7 && JavaHelper.getUpdate().equals("7")) {
				StatusInfo.getInstance().addMessage("Please update your JRE to a newer version");
				LOGGER.warning("----------------------------------------------");
				LOGGER.warning("Java version: " + JavaHelper.getVersion()
						+ " update: " + JavaHelper.getUpdate() + " ("
						+ JavaHelper.getDetails() + ")");
				LOGGER.warning("This version of the Java Runtime Environment (JRE) has a bug that makes the Oracle scanner (SIOS), unusable.");
				LOGGER.warning("Please update your JRE to a newer version.");
				LOGGER.warning("----------------------------------------------");
			}

			// Syslog section
			if (SnowConfigHandler.getHandler().isSyslog()) {
				LOGGER.finer("SysLog is active");
				LOGGER.finer("Level: " + SnowConfigHandler.getHandler().getSyslogLevel().name());

				if (SnowConfigHandler.getHandler().getSysLogTags().size() > 0) {
					LOGGER.finer("Tags");
					LOGGER.finer("-----");
					for (String tag : SnowConfigHandler.getHandler().getSysLogTags()) {
						LOGGER.finer(tag);
					}
					LOGGER.finer("-----");
				}
			} else {
				LOGGER.finer("No SysLog");
			}

			FileSystemSecurityModuleFactory fileSystemSecurityModuleFactory = new FileSystemSecurityModuleFactory();
			// The factory picks the module from the SIOS config. The same module later sets the
			// temp folder's group owner and is passed to OracleDbInfo for the scan.
			FileSystemSecurityModule fileSystemSecurityModule = fileSystemSecurityModuleFactory.getFileSystemSecurityModule(SiosConfigHandler.getHandler().getSiosConfig());
			
			// Manage shell command objects
			configHandler.getUnixShellHandler().validateShell();
			
			// Handle temporary files
			TempFilesHandler.createHandler("sios");
			ShutDownThread sdt = new ShutDownThread(configHandler.isKeepFiles()); // keepfile
																			  // = true
																			  // aka
																			  // don't
																			  // delete
			Runtime.getRuntime().addShutdownHook(sdt);

			// Mockup section
			if (configHandler.isMockup()) {
				LOGGER.finer("----- Running in mockup mode. -----");
				// System.setProperty returns the old value, which is kept for the restore step.
				// The sparc test is case-sensitive, so an emulated OS name containing "sparc" also
				// sets os.arch to sparc.
				previousOs = System.setProperty("os.name", configHandler.getEmulatedOS());
				LOGGER.finer("Emulating os: " + configHandler.getEmulatedOS() + " from: " + previousOs);

				if (configHandler.getEmulatedOS().contains("sparc")) {
					previousArch = System.setProperty("os.arch", "sparc");
					LOGGER.finer("Emulating sparc as architecture.");
				}
			}

			configHandler.checkForSiteName();
			configHandler.checkForConfigName();

			// ----- Error checking & handling section -----
			JarFileHandler jarFileHandler = JarFileHandler.getHandler();

			// If sios.jar is not found
			if (!jarFileHandler.isJarFileFound()) {
				throw new Exception("The file: " + jarFileHandler.getFileAndPath() + " could not be found.");
			}

			// Extract sios.jar to temp dir
			jarFileHandler.extractFiles(TempFilesHandler.getHandler().getInstanceSpecificTempDirectory());

			// --- Add extracted files for deletion ---
			TempFilesHandler tempFilesHandler = TempFilesHandler.getHandler();
			tempFilesHandler.addFilesForDeletion(jarFileHandler.getFilesExtracted());

			// --- Decrypt files ---
			List<File> filesToDecrypt = FileHelper.getFiles(tempFilesHandler.getInstanceSpecificTempDirectory(), "*.cry");
			tempFilesHandler.decryptFiles(filesToDecrypt, tempFilesHandler.getInstanceSpecificTempDirectory());

			// ----- Give the common OS group ownership of the temp folder -----
			fileSystemSecurityModule.changeTempFolderGroupOwner(SiosConfigHandler.getHandler().getSiosConfig().getCommonOsGroup());

			// Created before the properties handler, which reads the inventory's last update time
			// from it.
			IdpXmlHandler.createHandler();

			IdpXmlHandler idpXmlHandler = IdpXmlHandler.getHandler();
			SystemHelper.checkForSuperuser();
			
			SnowLogger.popContext();
			SnowLogger.pushContext("Properties handling");
			
			// Load properties file & create instance
			final PropertiesHandler propertiesHandler = PropertiesHandler.createHandlerReturnObject(
					configHandler.getDataDirectory() + PROPERTIES_FILE_NAME,
					Constants.APPLICATION_NAME.SIOS.value(),
					idpXmlHandler.getInventory().getClient().getLastUpdate(),
					v.toString()
			);
	
			XMLGregorianCalendar installDate = propertiesHandler.getInstallDate();
			
			// If install date exists add it to inventory xml, else add install date in inventory xml to properties
			if (installDate != null) {
				idpXmlHandler.getInventory().getClient().setInstallDate(installDate);
			}
			else {
				propertiesHandler.setInstallDate(idpXmlHandler.getInventory().getClient().getInstallDate());
			}

			// IOException and DecryptionException are caught here rather than by the outer
			// handlers. As a result, properties are still stored and mockup properties restored,
			// while exitCode stays 1.
			try {

				SnowLogger.popContext();
				SnowLogger.pushContext("Scanning for Oracle data");

				String tempPath = TempFilesHandler.getHandler().getInstanceSpecificTempDirectory();
				
				// Get Oracle database information (xml & raw)
				if (OracleDbInfo.getOracleDbInfo(tempPath, fileSystemSecurityModule)) {
					SnowLogger.popContext();
					SnowLogger.pushContext("XML-creation");
					
					OracleXML.createOracleXML(tempPath);

					// Add instances where scan was attempted but not completed
					addMissingInstances();
				}

				// The data and manifest writes each have their own try, so a failed data file does
				// not prevent the manifest. Either failure is logged and added as a status
				// message, and the run continues.
				try {
					OptionInfo.getOptionInfo().writeB64EncodedDataToFile();
				}
				catch (IOException e) {
					StatusInfo.getInstance().addMessage("Could not write JSON file to output directory");
					LOGGER.severe("IOException while writing output-file: " + OptionInfo.getOptionInfo().getOutputPath() + File.separator + OptionInfo.getOptionInfo().getOutputName());
				}
				
				try {
					OptionInfo.getOptionInfo().writeB64EncodedManifestToFile();
				}
				catch (IOException e) {
					StatusInfo.getInstance().addMessage("Could not write JSON file to output directory");
					LOGGER.severe("IOException while writing output-file: " + OptionInfo.getOptionInfo().getOutputPath() + File.separator + OptionInfo.getOptionInfoManifest().getOutputName());
				}
				
				// Generate OVS data
				
				OvsDataHandler.getHandler().generateOvsData(IdpXmlHandler.getHandler().getInventory(), 
						TempFilesHandler.getHandler().getInstanceSpecificTempDirectory(), OvsDataHandler.getHandler().getOutputPath());
				
				// EBS data is generated only when enableEbsScanning is set in the SIOS config. The
				// finally block checks the same flag before writing EBS status files.
				if (SiosConfigHandler.getHandler().getSiosConfig().isEnableEbsScanning()) {
					LOGGER.info("EBS scanning is enabled");
					EbsDataHandler.getHandler().generateEbsData(TempFilesHandler.getHandler().getInstanceSpecificTempDirectory());
				}
				
				SnowLogger.popContext();
				SnowLogger.pushContext("Packing data");
				
				AESKeyResolver keyResolver = new AESKeyResolver();
				// Entries written through this handler are encrypted as they are added. Nothing
				// reaches disk until writePackToFile is called below.
				SnowpackOutputHandler snowpackHandler = new SnowpackOutputHandler(EncryptionHelper.KEY_LENGTH.WEAK, "sios".getBytes(), keyResolver);
				
				if (configHandler.isOracleDebug()) {
					// With Oracle debug on, every .txt file in the temp directory is packed under
					// /debug/ with its own name.
					for (File oracleText : FileHelper.getFiles(tempPath, "*.txt")) {
						LOGGER.finest("Adding intermediate file '" + oracleText.getAbsolutePath() + "'");
						snowpackHandler.writeFileEncrypted(oracleText, "/debug/" + oracleText.getName());
					}
				}

				// An XML failure is only logged, so the raw Oracle data and the log file are still
				// packed.
				try {
					idpXmlHandler.writeXmlToSnowpack(snowpackHandler);
				}
				catch (Exception e) {
					StatusInfo.getInstance().addMessage("Couldn't generate xml file");
					LOGGER.severe("Couldn't generate xml file. ", e);
				}

				SnowLogger.popContext();
				SnowLogger.pushContext("Generating Oracle RAW data.");
				
				OracleDbInfo.saveOracleRawData(snowpackHandler);
				// Logging is closed here, before the rotation0 log file below is added to the
				// snowpack.
				SnowLogger.close();
				
				// The path is the log directory, then the SIOS logger file type value, then
				// ".rotation0.log". The file is attached as /sios.log only if it exists.
				File logFile = new File(SnowConfigHandler.getHandler().getLogDirectory() + SnowLogger.LoggerFileType.SIOS.getValue() + ".rotation0.log");
				if (logFile.isFile()) {
					LOGGER.finest("Attaching logfile: " + logFile.getAbsolutePath());
					snowpackHandler.writeFileEncrypted(logFile, "/sios.log");
				}
				
				SnowLogger.popContext();
				SnowLogger.pushContext("Saving snowpack file.");
				
				// Write to file.
				File snowpack = snowpackHandler.writePackToFile(configHandler.getDataDirectory() + SIOS_SNOWPACK_NAME);

				propertiesHandler.setSnowpackFileName(snowpack.getName());
				
				SnowLogger.logToFilePossiblyDeleteLog(SnowLogger.LoggerFileType.SIOS);
				
				//Setting exit code to 0 as execution did not result in any exceptions
				exitCode = 0;
			}
			catch (IOException ioe) {
				LOGGER.finer("IOException: "
						+ ioe.getMessage());
				LOGGER.finest(Arrays.toString(ioe.getStackTrace()));
				LOGGER.severe("Could not get Oracle information.");
				StatusInfo.getInstance().addMessage("Could not get Oracle information");
			}
			catch (DecryptionException de) {
				LOGGER.severe("Could not decrypt password from config.");
				LOGGER.severe(de.getMessage());
				StatusInfo.getInstance().addMessage("Could not decrypt password from config");
			}
			
			SnowLogger.popContext();
			SnowLogger.pushContext("Finalizing");
			
			// Runs whether or not the scan succeeded, as long as main got past creating the
			// properties handler.
			propertiesHandler.storeProperties();

			// Reverses the mockup changes. os.arch is restored only if sparc emulation replaced
			// it.
			if (configHandler.isMockup()) {
				System.setProperty("os.name", previousOs);
				LOGGER.finer("OS back to: " + previousOs);

				if (previousArch != null) {
					System.setProperty("os.arch", previousArch);
					LOGGER.finer("Arch back to: " + previousArch);
				}
			}
		}
		catch (ConfigurationException ce) {
			SnowLogger.popContext();
			SnowLogger.pushContext("Finalizing");
			
			// If -c was given, only that path is listed; otherwise the default name and its
			// home-path location are listed. exitCode 1 makes the finally block call
			// System.exit(1).
			System.err.println("Cannot find configuration file 'snowagent.config' in any of the following locations:");
			if (SnowConfigHandler.getHandler().getConfigFileName() != null) {
				System.err.println("  " + SnowConfigHandler.getHandler().getConfigFileName());
			}
			else {
				System.err.println("  snowagent.config");
				System.err.println("  " + SnowConfigHandler.getHandler().getHomePath() + "snowagent.config");
			}
			StatusInfo.getInstance().addMessage("Cannot find configuration file");
			exitCode = 1;
		}
		catch (ValidExitException vee) {
			generateStatusJsonFile = false;
			exitCode = 0;
		}
		catch (ExitException exitExc) {
			// Records the message in StatusInfo and ends with code 0. No System.exit call is made,
			// and the status JSON is still written.
			exitCode = 0;
			LOGGER.finer(exitExc.getMessage());
			LOGGER.finest(Arrays.toString(exitExc.getStackTrace()));
			StatusInfo.getInstance().addMessage("Exit exception: " + exitExc.getMessage());
		}
		catch (Exception e) {
			// Pops the current context without pushing "Finalizing". exitCode is still 1 here, so
			// the finally block exits with 1.
			SnowLogger.popContext();
			
			// Write to system.err before we shut down (write to log).
			System.err.println("Exit cause: " + e.getMessage());
			LOGGER.finer("Exit cause: " + e.getMessage());
			LOGGER.finest(Arrays.toString(e.getStackTrace()));
			
			StatusInfo.getInstance().addMessage("Exit cause: " + e.getMessage());
		}
		finally {
			// Once information is gathered, write it to output file.
			if (generateStatusJsonFile) {
				// OVS status files are written on every path except a ValidExitException. EBS
				// status files are written only when the SIOS config was loaded and EBS scanning
				// is enabled.
				OvsDataHandler.getHandler().createStatusJsonFiles(OvsDataHandler.getHandler().getOutputPath());
				if (SiosConfigHandler.getHandler().getSiosConfig() != null && SiosConfigHandler.getHandler().getSiosConfig().isEnableEbsScanning()) {
					EbsDataHandler.getHandler().createStatusJsonFiles(EbsDataHandler.getHandler().getOutputPathForScript("EbsStatus"));
				}
			}
			
			// File logging may never have started if main failed before logToFile, so the stop
			// message is logged only when it did.
			if (SnowLogger.isLoggingToFileStarted()) {
				LOGGER.info("Stopping Snow Inventory Oracle Scanner");
			}
			
			SnowLogger.close();
			
			// Only exit explicitly on failure
			if (exitCode != 0) {
				// With code 0 main simply returns. With any other code System.exit runs, which
				// also starts the shutdown hook registered above.
				System.exit(exitCode);
			}
		}
	}
}
