/*
 * Turns the text output of an Oracle audit script, kept as one set of files per database instance
 * in a temporary folder, into inventory records held by the IdpXmlHandler inventory, plus OVS,
 * EBS, status and option-info side data. createOracleXML first drops instances whose first-type
 * file reports ORA-01034, then, for each remaining instance, runs processOracleFile over every
 * file type in the order of SiosConstants.ORACLE_TEXT_FILES. processOracleFile groups lines into
 * records closed by an end key and passes each record to the parser picked by the file name
 * prefix. The technology record fills the static current* fields, which every other parser reads
 * to stamp its records, so a technology file has to be processed before the files whose records
 * should carry its ids.
 */
package se.quavetia.oracleaudit.oracle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import javax.xml.datatype.XMLGregorianCalendar;

import se.quavetia.common.Constants;
import se.quavetia.common.FileHelper;
import se.quavetia.common.MatchedValue;
import se.quavetia.common.OracleFileHelper;
import se.quavetia.common.SystemHelper;
import se.quavetia.common.handlers.ExcludeRules;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.handlers.TempFilesHandler;
import se.quavetia.common.logging.SnowLogger;
import se.quavetia.oracleaudit.SiosConstants;
import se.quavetia.oracleaudit.oracle.config.SiosConfigHandler;
import se.quavetia.oracleaudit.oracle.exceptions.DatabaseNoMountException;
import se.quavetia.oracleaudit.oracle.optioninfo.OptionInfo;
import se.quavetia.oracleaudit.oracle.optioninfo.model.OptionInfoFact;
import se.quavetia.oracleaudit.oracle.optioninfo.model.OptionInfoGroup;
import se.quavetia.oracleaudit.oracle.optioninfo.model.OptionInfoOption;
import se.quavetia.oracleaudit.oracle.optioninfo.model.OptionInfoQuery;
import se.quavetia.oracleaudit.oracle.ovs.EbsDataHandler;
import se.quavetia.oracleaudit.oracle.ovs.OvsDataHandler;
import se.quavetia.oracleaudit.oracle.ovs.model.OvsDatabase;
import se.quavetia.oracleaudit.oracle.ovs.statusinfo.StatusInfo;
import se.quavetia.xml.XmlHelper;
import se.quavetia.xml.idp.IdpXmlHandler;
import se.quavetia.xml.idp.schemaobjects.Inventory;
import se.quavetia.xml.idp.schemaobjects.ObjectFactory;

public final class OracleXML {
    /**
     * Marks the end of one record: any line whose lowercased key contains this text closes the
     * record collected so far, but only once at least one key has been gathered.
     */
    private static final String END_KEY = "end";

    private static final SnowLogger LOGGER = SnowLogger.getLogger(OracleXML.class.getName());

    /**
     * Dbid from the technology record parsed last; every other parser copies it onto its records,
     * and it keeps its value across files and instances until the next technology record replaces
     * it.
     */
    private static String currentDbId;
    /**
     * Composite id built as dbid_uniqueName or dbid_uniqueName_domain; it is written to every
     * parsed record and keys all StatusInfo database messages.
     */
    private static String currentSnowDbId;
    /**
     * Instance part of the current file names, set in createOracleXML before an instance's files
     * are read; processOracleFile only uses it to label error warnings, and it is null before the
     * first instance.
     */
    private static String currentInstanceName;

    /**
     * Boxed flags and the name from the last technology record; they stay null until one is parsed
     * and are passed into OvsDatabase by parseInstances.
     */
    private static Boolean currentIsCdb;
    private static Boolean currentIsPdb;
    private static String currentDbName;

    /**
     * Shared factory for every Inventory element the parsers create.
     */
    static final ObjectFactory FACTORY = new ObjectFactory();

    /**
     * Everything in the class is static, so no instances should be created.
     */
    private OracleXML() {
    }

    /**
     * Used to process the text file from Oracle system and create the inventory model.
     */
    private static boolean processOracleFile(File oracleTextFile) throws DatabaseNoMountException {
        // Reads the file as UTF-8 and collects key/value pairs from non-empty lines into
        // allLinesMap until an end key arrives. It then parses that batch with the parser chosen
        // by the file name prefix and clears the map for the next record. Returns true only if at
        // least one record was closed this way, so a missing file, an empty file or a file without
        // any end line yields false. A line whose value holds ORA-01507 aborts the whole file with
        // DatabaseNoMountException.
        boolean successfully_parsed = false;

        String fileName = oracleTextFile.getName();
        BufferedReader bufferedReader = null;
        LOGGER.finer("Processing file: " + fileName);
        try {
            Map<String, Inventory.OracleDbOptions> optionsMap = new HashMap<String, Inventory.OracleDbOptions>();

            Map.Entry<String, String> lineMapping = null;
            Map<String, String> allLinesMap = new HashMap<String, String>();

            // Go through all lines in the file
            FileInputStream fis = new FileInputStream(oracleTextFile);
            InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
            bufferedReader = new BufferedReader(isr);
            String lineString;
            while ((lineString = bufferedReader.readLine()) != null) {
                // Blank lines are skipped entirely; they neither add a key nor close a record.
                if (lineString.length() > 0) {
                    // Each remaining line becomes one key/value entry, and its key drives both the
                    // error check and the end check below.
                    lineMapping = OracleFileHelper.createOracleMap(lineString);
                    // Check for and handle any errors
                    if (lineMapping.getKey().toLowerCase().contains("error")) {
                        // Keys containing error are only logged here, with the instance name when
                        // one is known; the line still goes through the end check, so unless it
                        // also ends a record it is stored in allLinesMap like any other pair.
                        StringBuilder idInfo = new StringBuilder("");
                        if (currentInstanceName != null) {
                            idInfo.append(" - Instance=");
                            idInfo.append(currentInstanceName);
                        }
                        LOGGER.warning(lineMapping.getKey() + idInfo.toString());
                        // Only the ORA-01507 value is fatal; other error values let parsing
                        // continue.
                        if (lineMapping.getValue().contains("ORA-01507")) {
                            throw new DatabaseNoMountException("Nothing to put in XML file. Database is NOMOUNT. ORA-01507");
                        }
                    }
                    // Handle the end of record statement and parse the data
                    if (lineMapping.getKey().toLowerCase().contains(END_KEY) && (allLinesMap.size() > 0)) {
                        // Find what file type we are currently handling
                        if (fileName.startsWith("oracledbtechnology")) {
                            // The technology record sets the shared current* ids before it gets
                            // its snow id, so every record parsed after it, in this file or later
                            // ones, is stamped with this database.
                            Inventory.OracleDbTechnology oracleDbTechnology = parseTechnology(allLinesMap);
                            IdpXmlHandler.getHandler().getInventory().getOracleDbTechnology().add(oracleDbTechnology);
                            currentDbId = oracleDbTechnology.getDbId();
                            currentIsCdb = oracleDbTechnology.isCdb();
                            currentIsPdb = oracleDbTechnology.isPdb();
                            currentDbName = oracleDbTechnology.getDbName();
                            // Example: dbid 123, unique name ORCL and domain corp give
                            // 123_ORCL_corp; with a null or empty domain the id is just 123_ORCL.
                            StringBuilder snowDbId = new StringBuilder(currentDbId);
                            snowDbId.append("_");
                            snowDbId.append(oracleDbTechnology.getDbUniqueName());
                            if (oracleDbTechnology.getDbDomain() != null && oracleDbTechnology.getDbDomain().length() > 0) {
                                snowDbId.append("_");
                                snowDbId.append(oracleDbTechnology.getDbDomain());
                            }
                            currentSnowDbId = snowDbId.toString();
                            // Writes the composite id back onto the record object that was already
                            // added to the inventory list above.
                            oracleDbTechnology.setSnowDbId(currentSnowDbId);
                        } else if (fileName.startsWith("oracledboptions")) {
                            // Each options row is kept as it is in the extended list, including
                            // rows that isIgnoredOption later skips. It is also merged by option
                            // name into optionsMap for the summary list written after the loop.
                            Inventory.OracleDbOptionsExt oracleDbOptionsExt = parseOptions(allLinesMap);
                            IdpXmlHandler.getHandler().getInventory().getOracleDbOptionsExt().add(oracleDbOptionsExt);
                            aggregateOracleDbOptions(oracleDbOptionsExt, optionsMap);
                        } else if (fileName.startsWith("oracledbnamedusers")) {
                            IdpXmlHandler.getHandler().getInventory().getOracleDbNamedUsers().add(parseNamedUsers(allLinesMap));
                        } else if (fileName.startsWith("oracledbinstances")) {
                            IdpXmlHandler.getHandler().getInventory().getOracleDbInstances().add(parseInstances(allLinesMap));
                        } else if (fileName.startsWith("oracledbpacks_summary")) {
                            // Must be tested before the plain oracledbpacks prefix, because that
                            // prefix also matches oracledbpacks_summary file names and would send
                            // summary rows to parsePacks.
                            IdpXmlHandler.getHandler().getInventory().getOracleDbPacksSummary().add(parsePacksSummary(allLinesMap));
                        } else if (fileName.startsWith("oracledbpacks")) {
                            IdpXmlHandler.getHandler().getInventory().getOracleDbPacks().add(parsePacks(allLinesMap));
                        } else if (fileName.startsWith("oracledbfeature_usage_statistics")) {
                            IdpXmlHandler.getHandler().getInventory().getOracleFeatureUsageStatistics().add(parseStatistics(allLinesMap));
                        } else if (fileName.startsWith("oracledbsessions")) {
                            IdpXmlHandler.getHandler().getInventory().getOracleDbSessions().add(parseSessions(allLinesMap));
                        } else if (fileName.startsWith("oracledboptioninfo")) {
                            // Option-info rows are not added to the inventory here;
                            // parseOptionInfo hands them to the OptionInfo store instead.
                            parseOptionInfo(allLinesMap);
                        } else {
                            // An unrecognised prefix still counts as a parsed record, so the
                            // method returns true and the batch is discarded.
                            LOGGER.warning("Unknown file type: " + fileName);
                        }
                        // The map is cleared after every record, so a key missing from the next
                        // record cannot carry over a value from the previous one.
                        allLinesMap.clear();
                        // Set for each closed record, so one record that reaches the prefix
                        // dispatch is enough for a true result.
                        successfully_parsed = true;
                    } else {
                        // A repeated key within one record overwrites the earlier value; an end
                        // line seen while the map is still empty also lands here as an ordinary
                        // pair.
                        allLinesMap.put(lineMapping.getKey(), lineMapping.getValue());
                    }
                }
            }
            // Iterate through OracleDbOptions and add them into XML
            if (optionsMap.entrySet() != null) {
                // Merged options go into the inventory only after the whole file is read, one
                // entry per option name, in HashMap iteration order; for other file types
                // optionsMap is empty and nothing is added.
                for (Map.Entry<String, Inventory.OracleDbOptions> entry : optionsMap.entrySet()) {
                    IdpXmlHandler.getHandler().getInventory().getOracleDbOptions().add(entry.getValue());
                }
            }
        } catch (FileNotFoundException fe) {
            LOGGER.severe("Could not find file: " + fileName + " - " + fe.getMessage());
            // Both read failures are reported against whatever snow id the shared state holds at
            // this point, and the method then returns false.
            StatusInfo.getInstance().addDatabaseMessage(currentSnowDbId, "Failed to parse Oracle script output");
        } catch (IOException ie) {
            ie.printStackTrace();
            StatusInfo.getInstance().addDatabaseMessage(currentSnowDbId, "Failed to parse Oracle script output");
        } finally {
            if (bufferedReader != null) {
                try {
                    // Closing the reader also closes the wrapped stream and the file handle; a
                    // failure while closing is only logged at finer level.
                    bufferedReader.close();
                } catch (IOException e) {
                    LOGGER.finer(e.getMessage());
                }
            }
        }
        // Reached after normal parsing or a handled read failure, so the file is queued for
        // deletion in both cases; a DatabaseNoMountException leaves the method before this line.
        TempFilesHandler.getHandler().addFileForDeletion(oracleTextFile.getAbsolutePath());
        // createOracleXML acts on a false result only when it comes from the technology file.
        return successfully_parsed;
    }

    /**
     * Merges OracleDbOptions rows that share the same option name into one entry.
     * @param oracleDbOptionsExt extended OracleDbOptions
     * @param optionsMap hashed key/value list of oracle DB options
     */
    private static void aggregateOracleDbOptions(Inventory.OracleDbOptionsExt oracleDbOptionsExt, Map<String, Inventory.OracleDbOptions> optionsMap) {
        // Converts the row to the plain options type, keyed by its option name. The row is either
        // stored as the first one for that name or folded into the stored one: installed and used
        // are ORed, detected usages summed, the earliest first use and the latest last use kept,
        // and a null incoming value never replaces a known one. Example: rows with usages 3 and 4,
        // installed false and true, give 7 and true. Ignored rows are dropped only here.
        Inventory.OracleDbOptions options = copyOptions(oracleDbOptionsExt);
        // The lookup uses the option name that copyOptions put into the name field, so rows with
        // different sub-names under the same option name merge into one entry.
        Inventory.OracleDbOptions previousOption = optionsMap.get(options.getName());

        if (isIgnoredOption(oracleDbOptionsExt)) {
            LOGGER.fine("Ignoring Oracle option: " + oracleDbOptionsExt.getName() + " / " + oracleDbOptionsExt.getOptionName());
        } else {
            if (previousOption == null) {
                optionsMap.put(options.getName(), options);
            } else {
                if (options.isInstalled() != null) {
                    if (previousOption.isInstalled() == null) {
                        previousOption.setInstalled(options.isInstalled());
                    } else {
                        // Plain OR on unboxed values; both sides are known to be non-null on this
                        // branch.
                        previousOption.setInstalled(previousOption.isInstalled() || options.isInstalled());
                    }
                }
                if (options.isUsed() != null) {
                    if (previousOption.isUsed() == null) {
                        previousOption.setUsed(options.isUsed());
                    } else {
                        previousOption.setUsed(previousOption.isUsed() || options.isUsed());
                    }
                }
                // When the stored count is null the incoming one is taken, even if it is also
                // null; otherwise a null incoming count leaves the total unchanged.
                if (previousOption.getDetectedUsages() == null) {
                    previousOption.setDetectedUsages(options.getDetectedUsages());
                } else if (options.getDetectedUsages() != null) {
                    previousOption.setDetectedUsages(previousOption.getDetectedUsages() + options.getDetectedUsages());
                }
                if (options.getFirstUsed() != null) {
                    if (previousOption.getFirstUsed() == null) {
                        previousOption.setFirstUsed(options.getFirstUsed());
                    } else if (previousOption.getFirstUsed().toGregorianCalendar().after(options.getFirstUsed().toGregorianCalendar())) {
                        previousOption.setFirstUsed(options.getFirstUsed());
                    }
                }
                if (options.getLastUsed() != null) {
                    if (previousOption.getLastUsed() == null) {
                        previousOption.setLastUsed(options.getLastUsed());
                    } else if (previousOption.getLastUsed().toGregorianCalendar().before(options.getLastUsed().toGregorianCalendar())) {
                        previousOption.setLastUsed(options.getLastUsed());
                    }
                }
            }
        }
    }

    /**
     * The row with name "LOCATOR" under the OPTION_NAME "SPATIAL AND GRAPH" is ignored.
     * @param oracleDbOptionsExt extended OracleDbOptions
     * @return true if the option is one of the ones that should be ignored
     */
    private static boolean isIgnoredOption(Inventory.OracleDbOptionsExt oracleDbOptionsExt) {
        // Matching is exact and case-sensitive on both fields; a LOCATOR row under any other
        // option name is kept.
        boolean ignore = false;

        if (oracleDbOptionsExt.getName().equals("LOCATOR") && oracleDbOptionsExt.getOptionName().equals("SPATIAL AND GRAPH")) {
            ignore = true;
        }

        return ignore;
    }

    /**
     * Used to parse Oracle database technology data into an OracleDbTechnology.
     * @param lineMapping - keys and value pairs used for parsing.
     */
    private static Inventory.OracleDbTechnology parseTechnology(Map<String, String> lineMapping) {
        // Builds one technology element from the record's keys and stamps it with the current time
        // as the check date. Boolean fields here use the false-default value type, unlike the
        // plain boolean type the other parsers use. The snow id is filled in later by
        // processOracleFile.
        Inventory.OracleDbTechnology technology = FACTORY.createInventoryOracleDbTechnology();
        XMLGregorianCalendar now = XmlHelper.nowAsXMLGregorianCalendar();
        technology.setLastDateCheck(now);
        technology.setCdb((Boolean) OracleFileHelper.getValue(lineMapping, "cdb", Constants.VALUE_TYPE.RETURN_BOOLEAN_FALSE_DEFAULT));
        technology.setCdbDbId((String) OracleFileHelper.getValue(lineMapping, "cdb_dbid", Constants.VALUE_TYPE.RETURN_STRING));
        technology.setCreated((XMLGregorianCalendar) OracleFileHelper.getValue(lineMapping, "created", Constants.VALUE_TYPE.RETURN_XMLGREGORIANCALENDAR));
        technology.setDatabaseProduct((String) OracleFileHelper.getValue(lineMapping, "databaseproduct", Constants.VALUE_TYPE.RETURN_STRING));
        technology.setDatabaseRole((String) OracleFileHelper.getValue(lineMapping, "database_role", Constants.VALUE_TYPE.RETURN_STRING));
        technology.setDatabaseVersion((String) OracleFileHelper.getValue(lineMapping, "databaseversion", Constants.VALUE_TYPE.RETURN_STRING));
        technology.setDataGuard((Boolean) OracleFileHelper.getValue(lineMapping, "data_guard", Constants.VALUE_TYPE.RETURN_BOOLEAN_FALSE_DEFAULT));
        technology.setDbDomain((String) OracleFileHelper.getValue(lineMapping, "db_domain", Constants.VALUE_TYPE.RETURN_STRING));
        technology.setDbId((String) OracleFileHelper.getValue(lineMapping, "dbid", Constants.VALUE_TYPE.RETURN_STRING));
        technology.setDbName((String) OracleFileHelper.getValue(lineMapping, "dbname", Constants.VALUE_TYPE.RETURN_STRING));
        technology.setDbUniqueName((String) OracleFileHelper.getValue(lineMapping, "db_unique_name", Constants.VALUE_TYPE.RETURN_STRING));
        technology.setFailoverClient((String) OracleFileHelper.getValue(lineMapping, "fal_client", Constants.VALUE_TYPE.RETURN_STRING));
        technology.setFailoverServer((String) OracleFileHelper.getValue(lineMapping, "fal_server", Constants.VALUE_TYPE.RETURN_STRING));
        technology.setGlobalName((String) OracleFileHelper.getValue(lineMapping, "global_name", Constants.VALUE_TYPE.RETURN_STRING));
        technology.setGoldenGate((Boolean) OracleFileHelper.getValue(lineMapping, "oggrepl", Constants.VALUE_TYPE.RETURN_BOOLEAN_FALSE_DEFAULT));
        technology.setLogArchiveConfig((String) OracleFileHelper.getValue(lineMapping, "log_archive_config", Constants.VALUE_TYPE.RETURN_STRING));
        technology.setNumberOfInstances((Integer) OracleFileHelper.getValue(lineMapping, "number_of_instances", Constants.VALUE_TYPE.RETURN_INTEGER_WITH_DEFAULT));
        technology.setOemdb((Boolean) OracleFileHelper.getValue(lineMapping, "oemdb", Constants.VALUE_TYPE.RETURN_BOOLEAN_FALSE_DEFAULT));
        technology.setOpenMode((String) OracleFileHelper.getValue(lineMapping, "open_mode", Constants.VALUE_TYPE.RETURN_STRING));
        technology.setPdb((Boolean) OracleFileHelper.getValue(lineMapping, "pdb", Constants.VALUE_TYPE.RETURN_BOOLEAN_FALSE_DEFAULT));
        technology.setProtectionMode((String) OracleFileHelper.getValue(lineMapping, "protection_mode", Constants.VALUE_TYPE.RETURN_STRING));
        technology.setRac((Boolean) OracleFileHelper.getValue(lineMapping, "rac", Constants.VALUE_TYPE.RETURN_BOOLEAN_FALSE_DEFAULT));
        technology.setRmandb((Boolean) OracleFileHelper.getValue(lineMapping, "rmandb", Constants.VALUE_TYPE.RETURN_BOOLEAN_FALSE_DEFAULT));
        technology.setSwitchoverStatus((String) OracleFileHelper.getValue(lineMapping, "switchover_status", Constants.VALUE_TYPE.RETURN_STRING));
        technology.setEdition12C((String) OracleFileHelper.getValue(lineMapping, "edition_12c", Constants.VALUE_TYPE.RETURN_STRING));
        technology.setEbsrel((String) OracleFileHelper.getValue(lineMapping, "ebsrel", Constants.VALUE_TYPE.RETURN_STRING));
        // The error label is built from the dbid and name already set above, for example
        // 123:ORCL:oracledbtechnology, so those setters must run first.
        technology.setInventoryError(OracleFileHelper.getErrorValue(lineMapping, technology.getDbId() + ":" +
                technology.getDbName() + ":" + "oracledbtechnology"));
        return technology;
    }

    /**
     * Used to parse Oracle database options data into an OracleDbOptionsExt.
     * @param lineMapping - keys and value pairs used for parsing.
     */
    private static Inventory.OracleDbOptionsExt parseOptions(Map<String, String> lineMapping) {
        // Takes its database ids from the shared state set by the last technology record, so
        // options read before any technology record carry null ids.
        Inventory.OracleDbOptionsExt optionsExt = FACTORY.createInventoryOracleDbOptionsExt();
        optionsExt.setSnowDbId(currentSnowDbId);
        optionsExt.setDbId(currentDbId);
        optionsExt.setOptionName((String) OracleFileHelper.getValue(lineMapping, "option_name", Constants.VALUE_TYPE.RETURN_STRING));
        optionsExt.setName((String) OracleFileHelper.getValue(lineMapping, "name", Constants.VALUE_TYPE.RETURN_STRING));
        optionsExt.setOwner((String) OracleFileHelper.getValue(lineMapping, "owner", Constants.VALUE_TYPE.RETURN_STRING));
        optionsExt.setInstalled((Boolean) OracleFileHelper.getValue(lineMapping, "lms_installed", Constants.VALUE_TYPE.RETURN_BOOLEAN));
        optionsExt.setUsed((Boolean) OracleFileHelper.getValue(lineMapping, "lms_used", Constants.VALUE_TYPE.RETURN_BOOLEAN));
        optionsExt.setDetectedUsages((Integer) OracleFileHelper.getValue(lineMapping, "detected_usages", Constants.VALUE_TYPE.RETURN_INTEGER));
        optionsExt.setFirstUsed((XMLGregorianCalendar) OracleFileHelper.getValue(lineMapping, "first_usage", Constants.VALUE_TYPE.RETURN_XMLGREGORIANCALENDAR));
        optionsExt.setLastUsed((XMLGregorianCalendar) OracleFileHelper.getValue(lineMapping, "last_usage", Constants.VALUE_TYPE.RETURN_XMLGREGORIANCALENDAR));
        // The label uses the name read a few steps earlier, so this call has to stay after
        // setName.
        optionsExt.setInventoryError(OracleFileHelper.getErrorValue(lineMapping, "oracledboptions:" + optionsExt.getName()));
        return optionsExt;
    }

    /**
     * Used to copy data from OracleDbOptionsExt to OracleDbOptions.
     */
    private static Inventory.OracleDbOptions copyOptions(Inventory.OracleDbOptionsExt optionsExt) {
        // The option name becomes the plain entry's name, which is what aggregateOracleDbOptions
        // keys on; the Ext row's own name is not copied.
        Inventory.OracleDbOptions options = FACTORY.createInventoryOracleDbOptions();
        options.setSnowDbId(optionsExt.getSnowDbId());
        options.setDbId(optionsExt.getDbId());
        options.setDbName(optionsExt.getDbName());
        options.setName(optionsExt.getOptionName());
        options.setOwner(optionsExt.getOwner());
        options.setInstalled(optionsExt.isInstalled());
        options.setUsed(optionsExt.isUsed());
        options.setDetectedUsages(optionsExt.getDetectedUsages());
        options.setFirstUsed(optionsExt.getFirstUsed());
        options.setLastUsed(optionsExt.getLastUsed());
        options.setInventoryError(optionsExt.getInventoryError());
        return options;
    }

    /**
     * Used to parse Oracle named users data into an OracleDbNamedUsers.
     * @param lineMapping - keys and value pairs used for parsing.
     */
    private static Inventory.OracleDbNamedUsers parseNamedUsers(Map<String, String> lineMapping) {
        // Unlike the other parsers, this one sets no inventory error; all other fields come
        // straight from the record's keys next to the shared ids.
        Inventory.OracleDbNamedUsers namedUsers = FACTORY.createInventoryOracleDbNamedUsers();
        namedUsers.setSnowDbId(currentSnowDbId);
        namedUsers.setDbId(currentDbId);
        namedUsers.setOracleNamedUser((String) OracleFileHelper.getValue(lineMapping, "user", Constants.VALUE_TYPE.RETURN_STRING));
        namedUsers.setOracleNamedUserCreated((XMLGregorianCalendar) OracleFileHelper.getValue(lineMapping, "created", Constants.VALUE_TYPE.RETURN_XMLGREGORIANCALENDAR));
        namedUsers.setAccountStatus((String) OracleFileHelper.getValue(lineMapping, "account_status", Constants.VALUE_TYPE.RETURN_STRING));
        namedUsers.setOracleExpiryDate((XMLGregorianCalendar) OracleFileHelper.getValue(lineMapping, "expiry_date", Constants.VALUE_TYPE.RETURN_XMLGREGORIANCALENDAR));
        namedUsers.setLockDate((XMLGregorianCalendar) OracleFileHelper.getValue(lineMapping, "lock_date", Constants.VALUE_TYPE.RETURN_XMLGREGORIANCALENDAR));
        namedUsers.setLastLogin((XMLGregorianCalendar) OracleFileHelper.getValue(lineMapping, "last_login", Constants.VALUE_TYPE.RETURN_XMLGREGORIANCALENDAR));
        namedUsers.setCommonUser((String) OracleFileHelper.getValue(lineMapping, "common_user", Constants.VALUE_TYPE.RETURN_STRING));
        return namedUsers;
    }

    /**
     * Used to parse Oracle database instances data into an OracleDbInstances.
     * @param lineMapping - keys and value pairs used for parsing.
     */
    private static Inventory.OracleDbInstances parseInstances(Map<String, String> lineMapping) {
        // Besides returning the instance element, this registers non-RAC instances with the OVS
        // handler, optionally with the EBS handler, and with StatusInfo. It mixes values from this
        // record with the database name and CDB and PDB flags of the last technology record.
        Inventory.OracleDbInstances instances = FACTORY.createInventoryOracleDbInstances();
        instances.setSnowDbId(currentSnowDbId);
        instances.setDbId(currentDbId);
        String instanceName = (String) OracleFileHelper.getValue(lineMapping, "instance_name", Constants.VALUE_TYPE.RETURN_STRING);
        instances.setInstanceName(instanceName);
        String hostName = (String) OracleFileHelper.getValue(lineMapping, "host_name", Constants.VALUE_TYPE.RETURN_STRING);
        instances.setHostName(hostName);
        instances.setNumberOfProcessorsAssigned((Integer) OracleFileHelper.getValue(lineMapping, "numberofprocessorsassigned", Constants.VALUE_TYPE.RETURN_INTEGER));
        instances.setOracleCoreCount((Integer) OracleFileHelper.getValue(lineMapping, "corecount", Constants.VALUE_TYPE.RETURN_INTEGER));
        instances.setOracleSocketCount((Integer) OracleFileHelper.getValue(lineMapping, "socketcount", Constants.VALUE_TYPE.RETURN_INTEGER));
        instances.setOracleCpuHighwater((Integer) OracleFileHelper.getValue(lineMapping,"cpuhighwater", Constants.VALUE_TYPE.RETURN_INTEGER));
        instances.setOracleCoreHighwater((Integer) OracleFileHelper.getValue(lineMapping, "corehighwater", Constants.VALUE_TYPE.RETURN_INTEGER));
        instances.setOracleCpuSocketHighwater((Integer) OracleFileHelper.getValue(lineMapping, "cpusockethighwater", Constants.VALUE_TYPE.RETURN_INTEGER));

        // Get INSTANCE details from the oracle script output
        Boolean isRacInstance = (Boolean) OracleFileHelper.getValue(lineMapping, "rac_instance", Constants.VALUE_TYPE.RETURN_BOOLEAN);
        String databaseName = (String) OracleFileHelper.getValue(lineMapping, "database_name", Constants.VALUE_TYPE.RETURN_STRING);
        String sessionsHighwater = (String) OracleFileHelper.getValue(lineMapping, "sessionshighwater", Constants.VALUE_TYPE.RETURN_STRING);
        String installDate = (String) OracleFileHelper.getValue(lineMapping, "install_date", Constants.VALUE_TYPE.RETURN_STRING);

        // Add info needed for oracle VM scanning if the instance is not RAC
        if (!Boolean.TRUE.equals(isRacInstance)) {
            // Argument order matters: this record's instance, database and host names, sessions
            // high-water value and install date are combined with the dbid, snow id, database name
            // and CDB and PDB flags from the shared state.
            OvsDatabase ovsDatabase = new OvsDatabase(currentDbId, currentSnowDbId, instanceName, databaseName, currentDbName,
                    hostName, sessionsHighwater, currentIsCdb, currentIsPdb, installDate);
            OvsDataHandler.getHandler().getOvsDatabases().add(ovsDatabase);
            // When EBS scanning is enabled in the configuration, both handlers receive the same
            // OvsDatabase object.
            if (SiosConfigHandler.getHandler().getSiosConfig().isEnableEbsScanning()) {
                EbsDataHandler.getHandler().getOvsDatabases().add(ovsDatabase);
            }
            // Make a note that the script produced some output for this database.
            StatusInfo.getInstance().initializeDatabaseStatus(currentSnowDbId, ovsDatabase.getDbName());
            StatusInfo.getInstance().addDatabaseMessage(currentSnowDbId, null);
        }

        // Add run inventory error
        instances.setInventoryError(OracleFileHelper.getErrorValue(lineMapping, "oracledbinstances"
                + ":" + instances.getInstanceName()));
        return instances;
    }

    /**
     * Used to parse Oracle packs summary data into an OracleDbPacksSummary.
     * @param lineMapping - keys and value pairs used for parsing.
     */
    private static Inventory.OracleDbPacksSummary parsePacksSummary(Map<String, String> lineMapping) {
        // Each field maps one key to one setter; the error label is only the prefix with a
        // trailing colon, because no row name is read here.
        Inventory.OracleDbPacksSummary summary = FACTORY.createInventoryOracleDbPacksSummary();
        summary.setSnowDbId(currentSnowDbId);
        summary.setDbId(currentDbId);
        summary.setOemReposPrior10G((Boolean) OracleFileHelper.getValue(lineMapping, "oem_repos_prior_10g", Constants.VALUE_TYPE.RETURN_BOOLEAN));
        summary.setOemProgPrior10G((Boolean) OracleFileHelper.getValue(lineMapping, "oem_prog_prior_10g", Constants.VALUE_TYPE.RETURN_BOOLEAN));
        summary.setOemRepos10GAndHigher((Boolean) OracleFileHelper.getValue(lineMapping, "oem_repos_10g_and_higher", Constants.VALUE_TYPE.RETURN_BOOLEAN));
        summary.setDbControl10GPackGrant((Boolean) OracleFileHelper.getValue(lineMapping, "dbcontrol_10g_pack_grant", Constants.VALUE_TYPE.RETURN_BOOLEAN));
        summary.setDbControl10GPackAgree((Boolean) OracleFileHelper.getValue(lineMapping, "dbcontrol_10g_pack_agree", Constants.VALUE_TYPE.RETURN_BOOLEAN));
        summary.setOemPackGrant((Boolean) OracleFileHelper.getValue(lineMapping, "oem_pack_grant", Constants.VALUE_TYPE.RETURN_BOOLEAN));
        summary.setOemPackAgree((Boolean) OracleFileHelper.getValue(lineMapping, "oem_pack_agree", Constants.VALUE_TYPE.RETURN_BOOLEAN));
        summary.setManagementPackAccess11G((String) OracleFileHelper.getValue(lineMapping, "management_pack_access_11g", Constants.VALUE_TYPE.RETURN_STRING));
        summary.setOemManagedTargets((Integer) OracleFileHelper.getValue(lineMapping, "oem_managed_targets", Constants.VALUE_TYPE.RETURN_INTEGER));
        summary.setSqlProfilesUsed((Boolean) OracleFileHelper.getValue(lineMapping, "sql_profiles_used", Constants.VALUE_TYPE.RETURN_BOOLEAN));
        summary.setEnableDDLLogging((Boolean) OracleFileHelper.getValue(lineMapping, "enable_ddl_logging", Constants.VALUE_TYPE.RETURN_BOOLEAN));
        summary.setSqlTuningSets((Boolean) OracleFileHelper.getValue(lineMapping, "sql_tuningsets", Constants.VALUE_TYPE.RETURN_BOOLEAN));
        summary.setSqlTuningAdvisor((Boolean) OracleFileHelper.getValue(lineMapping, "sql_tuning_advisor", Constants.VALUE_TYPE.RETURN_BOOLEAN));
        summary.setSqlAccessAdvisor((Boolean) OracleFileHelper.getValue(lineMapping, "sql_access_advisor", Constants.VALUE_TYPE.RETURN_BOOLEAN));
        summary.setInventoryError(OracleFileHelper.getErrorValue(lineMapping, "oracledbpacks_summary:"));
        return summary;
    }

    /**
     * Used to parse Oracle packs data into an OracleDbPacks.
     * @param lineMapping - keys and value pairs used for parsing.
     */
    private static Inventory.OracleDbPacks parsePacks(Map<String, String> lineMapping) {
        // The error label appends the pack name read above, so setName must run before it.
        Inventory.OracleDbPacks packs = FACTORY.createInventoryOracleDbPacks();
        packs.setSnowDbId(currentSnowDbId);
        packs.setDbId(currentDbId);
        packs.setName((String) OracleFileHelper.getValue(lineMapping, "name", Constants.VALUE_TYPE.RETURN_STRING));
        packs.setPackAccessGranted((Boolean) OracleFileHelper.getValue(lineMapping, "pack_access_granted", Constants.VALUE_TYPE.RETURN_BOOLEAN));
        packs.setPackAccessAgreed((Boolean) OracleFileHelper.getValue(lineMapping, "pack_access_agreed", Constants.VALUE_TYPE.RETURN_BOOLEAN));
        packs.setPackAccessAgreedDate((XMLGregorianCalendar) OracleFileHelper.getValue(lineMapping, "pack_access_agreed_date", Constants.VALUE_TYPE.RETURN_XMLGREGORIANCALENDAR));
        packs.setPackAccessAgreedBy((String) OracleFileHelper.getValue(lineMapping, "pack_access_agreed_by", Constants.VALUE_TYPE.RETURN_STRING));
        packs.setInventoryError(OracleFileHelper.getErrorValue(lineMapping, "oracledbpacks:" + packs.getName()));
        return packs;
    }

    /**
     * Used to parse Oracle feature usage statistics data into an OracleFeatureUsageStatistics.
     * @param lineMapping - keys and value pairs used for parsing.
     */
    private static Inventory.OracleFeatureUsageStatistics parseStatistics(Map<String, String> lineMapping) {
        // Statistics rows are labelled in their error value by feature name, so the name has to be
        // set before the label is built.
        Inventory.OracleFeatureUsageStatistics statistics = FACTORY.createInventoryOracleFeatureUsageStatistics();
        statistics.setSnowDbId(currentSnowDbId);
        statistics.setDbId(currentDbId);
        statistics.setName((String) OracleFileHelper.getValue(lineMapping, "name", Constants.VALUE_TYPE.RETURN_STRING));
        statistics.setUsed((Boolean) OracleFileHelper.getValue(lineMapping, "used", Constants.VALUE_TYPE.RETURN_BOOLEAN));
        statistics.setFirstUsed((XMLGregorianCalendar) OracleFileHelper.getValue(lineMapping, "first_used", Constants.VALUE_TYPE.RETURN_XMLGREGORIANCALENDAR));
        statistics.setLastUsed((XMLGregorianCalendar) OracleFileHelper.getValue(lineMapping, "last_used", Constants.VALUE_TYPE.RETURN_XMLGREGORIANCALENDAR));
        statistics.setDetectedUsages((Integer) OracleFileHelper.getValue(lineMapping, "detected_usages", Constants.VALUE_TYPE.RETURN_INTEGER));
        statistics.setDescription((String) OracleFileHelper.getValue(lineMapping, "description", Constants.VALUE_TYPE.RETURN_STRING));
        statistics.setInventoryError(OracleFileHelper.getErrorValue(lineMapping, "oracledbfeature_usage_statistics:" + statistics.getName()));
        return statistics;
    }

    /**
     * Used to parse Oracle sessions data into an OracleDbSessions.
     * @param lineMapping - keys and value pairs used for parsing.
     */
    private static Inventory.OracleDbSessions parseSessions(Map<String, String> lineMapping) {
        // Control characters in the OS user are filtered with ? as the replacement argument before
        // the value is stored. A warning shows both values whenever the filtered text differs from
        // the original. The client program read afterwards forms the error label.
        Inventory.OracleDbSessions sessions = FACTORY.createInventoryOracleDbSessions();
        sessions.setSnowDbId(currentSnowDbId);
        sessions.setDbId(currentDbId);
        String osUser = (String) OracleFileHelper.getValue(lineMapping, "osuser", Constants.VALUE_TYPE.RETURN_STRING);
        String processedOsuser = SystemHelper.filterControlCharacters(osUser, "?");
        // A null filtered value skips the warning, so a missing osuser is stored as null without a
        // log line.
        if ((processedOsuser != null) && (!processedOsuser.equals(osUser))) {
            LOGGER.warning("Some characters where replaced in osuser. From: '" + osUser + "' - to: '" + processedOsuser + "'");
        }
        sessions.setOsUser(processedOsuser);
        sessions.setClientProgram((String) OracleFileHelper.getValue(lineMapping, "program", Constants.VALUE_TYPE.RETURN_STRING));
        sessions.setOracleUser((String) OracleFileHelper.getValue(lineMapping, "username", Constants.VALUE_TYPE.RETURN_STRING));
        sessions.setLogonTime((XMLGregorianCalendar) OracleFileHelper.getValue(lineMapping, "logon_time", Constants.VALUE_TYPE.RETURN_XMLGREGORIANCALENDAR));
        sessions.setStatus((String) OracleFileHelper.getValue(lineMapping, "status", Constants.VALUE_TYPE.RETURN_STRING));
        sessions.setBackgroundSession((Boolean) OracleFileHelper.getValue(lineMapping, "background", Constants.VALUE_TYPE.RETURN_BOOLEAN));
        sessions.setMachine((String) OracleFileHelper.getValue(lineMapping, "machine", Constants.VALUE_TYPE.RETURN_STRING));
        sessions.setInventoryError(OracleFileHelper.getErrorValue(lineMapping, "oracledbsessions:" + sessions.getClientProgram()));
        return sessions;
    }

    /**
     * Used to save Option_Info results to an ordered data structure in the OptionInfo class.
     * @param lineMapping - keys and value pairs used for parsing.
     */
    private static void parseOptionInfo(Map<String, String> lineMapping) {
        // Builds one option, group, query and fact from a record and adds them to the OptionInfo
        // store as a chain. A record missing any of the checked fields, or any exception while
        // building, only produces a warning that includes the raw map, and nothing is added.
        try {
            // Create new OptionInfoOption
            OptionInfoOption optionInfoOption = new OptionInfoOption();
            optionInfoOption.setDbId(currentDbId);
            optionInfoOption.setSnowDbId(currentSnowDbId);
            optionInfoOption.setOptionName((String) OracleFileHelper.getValue(lineMapping, "option_name",
                    Constants.VALUE_TYPE.RETURN_STRING));

            // Create OptionInfoGroup
            OptionInfoGroup optionInfoGroup = new OptionInfoGroup();
            optionInfoGroup.setGroupName((String) OracleFileHelper.getValue(lineMapping, "group_name",
                    Constants.VALUE_TYPE.RETURN_STRING));
            // The group is always marked as triggering usage; only the query's flag comes from the
            // data.
            optionInfoGroup.setTriggerUsage(true);

            // Create OptionInfoQuery
            OptionInfoQuery optionInfoQuery = new OptionInfoQuery();
            optionInfoQuery.setQueryName((String) OracleFileHelper.getValue(lineMapping, "query_name",
                    Constants.VALUE_TYPE.RETURN_STRING));
            // A null query_usage makes the record fail the completeness check below.
            optionInfoQuery.setTriggerUsage((Boolean) OracleFileHelper.getValue(lineMapping, "query_usage",
                    Constants.VALUE_TYPE.RETURN_BOOLEAN));

            // Create OptionInfoFact
            OptionInfoFact optionInfoFact = new OptionInfoFact((String) OracleFileHelper.getValue(lineMapping, "fact_name",
                    Constants.VALUE_TYPE.RETURN_STRING),
                    new ArrayList<String>(Arrays.asList((String) OracleFileHelper.getValue(lineMapping, "fact_value",
                            Constants.VALUE_TYPE.RETURN_STRING))));

            // Ensure all values have been set
            if ((optionInfoOption.getOptionName() != null) &&
                    (optionInfoGroup.getGroupName() != null) &&
                    (optionInfoQuery.getQueryName() != null) &&
                    (optionInfoQuery.isTriggerUsage() != null) &&
                    (optionInfoFact.getFactName() != null)) {
                // Hands the four levels over in option, group, query, fact order through the
                // chained calls. The fact value is wrapped in a one-element list and is not
                // checked above, so an absent fact_value arrives here as a list holding null.
                OptionInfo.getOptionInfo()
                        .addOptionInfoOption(optionInfoOption)
                        .addOptionInfoGroup(optionInfoGroup)
                        .addOptionInfoQuery(optionInfoQuery)
                        .addOptionInfoFact(optionInfoFact);

            } else {
                LOGGER.warning("Option Info - Incomplete data: " + lineMapping);
            }
        } catch (Exception e) {
            // Any exception drops the whole record; the message shows the raw map, not the cause.
            LOGGER.warning("Option Info - Could not parse raw data: " + lineMapping);
        }
    }

    /**
     * Loops through each of the databases and generates OracleDBXML.
     * @param tempPath - Temporary Folder
     */
    public static void createOracleXML(String tempPath) {
        // Works in two passes over tempPath. First, every file of the first listed type is scanned
        // for ORA-01034 to decide which instance suffixes are usable. Then each usable suffix has
        // all its file types parsed in list order. A NOMOUNT error ends only the current instance.
        try {
            // Copy over any mockup files into the temp folder
            if (SnowConfigHandler.getHandler().isMockup()) {
                // In mockup mode the sample files are copied in first, so the same file scan picks
                // them up as if they were real output.
                copyMockupOracleFiles(tempPath);
            }

            // Get all available files ignoring what instance it is
            List<File> extensionFiles = FileHelper.getFiles(tempPath, SiosConstants.ORACLE_TEXT_FILES[0] + "_*");
            List<String> fileExtensions = new ArrayList<String>();

            // Search through each of the files for error ORA-01034
            for (File file : extensionFiles) {
                // An instance counts as started unless ORA-01034 appears anywhere in the file, in
                // any letter case; the whole file is read rather than stopping at the first match.
                boolean isStarted = true;

                // Scan through all of the lines in the file
                Scanner scanner = new Scanner(file);
                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine();
                    if (line.toUpperCase().contains("ORA-01034")) {
                        isStarted = false;
                    }
                }
                scanner.close();

                // Extract the extension of the file name
                int splitPoint = file.getName().indexOf("_");
                String extension = file.getName().substring(splitPoint + 1);

                if (isStarted) {
                    fileExtensions.add(extension);
                } else {
                    // Delete all of the invalid instance files
                    for (String oracleFileName : SiosConstants.ORACLE_TEXT_FILES) {
                        // Files of every type for the stopped instance are queued for deletion,
                        // whether or not each one exists, and the suffix is never parsed.
                        File oracleFile = new File(tempPath + File.separator + oracleFileName + "_" + extension);
                        TempFilesHandler.getHandler().addFileForDeletion(oracleFile.getAbsolutePath());
                    }
                    // The log shows the suffix without .txt, for example ORCL.srv1.
                    String instance = extension.replace(".txt", "");
                    LOGGER.warning("ORA-01034 - Database isn't started for instance: " + instance);
                }
            }

            // Process all the new files for each of the instances
            for (String fileExtension : fileExtensions) {
                String fileName = null;

                // For ORCL.srv1.txt the pattern's first group captures ORCL; the value taken from
                // the match becomes the instance name.
                MatchedValue matchedValue = SystemHelper.extractMatchedValue(fileExtension, "(.*)\\..*.txt");
                // Set before any of the instance's files is read, so the error warnings in
                // processOracleFile name this instance.
                currentInstanceName = matchedValue.getValue();

                try {
                    // The order of ORACLE_TEXT_FILES matters, because parsers read the ids left by
                    // the technology record; a false result for any other type is ignored and the
                    // loop moves on.
                    for (String oracleFileName : SiosConstants.ORACLE_TEXT_FILES) {
                        fileName = oracleFileName + "_" + fileExtension;
                        File oracleFile = new File(tempPath + File.separator + fileName);
                        // A failed technology file is reported and the instance's remaining files
                        // are skipped, so none of them carries another instance's ids.
                        if (!processOracleFile(oracleFile)) {
                            if (oracleFileName.equals("oracledbtechnology")) {
                                LOGGER.warning("Failed to process oracledbtechnology file [" + fileName + "] ignoring instance [" + currentInstanceName + "]");
                                StatusInfo.getInstance().addMessage("Failed to process oracledbtechnology" +
                                        " file for instance: " + currentInstanceName);
                                break;
                            }
                        }
                    }
                } catch (DatabaseNoMountException e) {
                    // A NOMOUNT error stops the rest of this instance's files, but the outer loop
                    // continues with the next instance; fileName holds the file that raised it.
                    LOGGER.warning(e.getMessage());
                    LOGGER.finer("Something is wrong in the file: " + fileName);
                }
            }
        } catch (Exception e) {
            // Catches everything, including a file the Scanner cannot open, so such a failure ends
            // processing of all remaining instances and is only printed, not logged.
            e.printStackTrace();
        }
    }

    /**
     * Copies the mockup Oracle files into the given directory.
     *
     * @param tempDirectory - used to indicate location where the files will be stored.
     */
    private static void copyMockupOracleFiles(String tempDirectory) {
        // Copies every file found under mockfiles/oracle_db_files into tempDirectory under its
        // bare name, which flattens any subfolders. A FileNotFoundException or IOException is
        // logged at severe level and ends the copying early without reaching the caller.
        try {
            ExcludeRules rules = new ExcludeRules();
            List<File> mockupFiles = FileHelper.getFileListingsRecursively("mockfiles/oracle_db_files", "*", rules, true);
            for (File file : mockupFiles) {
                FileHelper.fileCopy(file.getAbsolutePath(), tempDirectory + File.separator + file.getName());
            }
        } catch (FileNotFoundException e) {
            LOGGER.severe("Couldn't find any mockup files. " + e.getMessage());
        } catch (IOException e) {
            LOGGER.severe("Couldn't copy a file. " + e.getMessage());
        }

    }
}
