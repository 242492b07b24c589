package se.quavetia.platformspecific.unix.commands;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import se.quavetia.common.SystemCommandExecutor;
import se.quavetia.common.SystemHelper;
import se.quavetia.common.exceptions.CommandNotFoundException;
import se.quavetia.common.handlers.SnowConfigHandler;
import se.quavetia.common.logging.SnowLogger;

/**
 * Finds and caches the paths of unix commands and keeps track of which of them can be elevated.
 *
 **/
public final class UnixCommand {

    /**
    * Stores the found path to see what commands we can run and where to find them.
    * key is command
    * value is path
    */
    private static Map<String, String> commandsWithPath = new HashMap<>();
    /**
     * Stores privileged commands that we can elevate when being used
     */
    private static Set<String> commandsCanElevate = new HashSet<>();
    
    /**
     * Log messages appear under the SystemCommandExecutor logger name, not this class.
     */
    private final static SnowLogger LOGGER = SnowLogger.getLogger(SystemCommandExecutor.class.getName());
   
    private UnixCommand() {
    }
    
    public static String getCommand(String command) throws CommandNotFoundException {
        return getCommand(command, null);
    }
    
    public static String getCommand(String command, String[] extraDirectories) 
    throws CommandNotFoundException {
        // Lookups are cached per name, so later calls never search again; the static maps are not
        // synchronized.
        if (commandsWithPath.get(command) == null) {
            commandsWithPath.put(command, 
                    SystemHelper.findCommandOnSystem(command, extraDirectories));
        }
        return commandsWithPath.get(command);
    }
    
    /**
     * Prepares the use of elevated commands by telling what commands needed
     */
    public static void prepareElevatedCommands(List<String> defaultCommands) {
        if (!SystemHelper.isSuperuser()) {
            addElevatedCommands(defaultCommands);
            for (String path : SnowConfigHandler.getHandler().getCommandsToElevate()) {
                File f = new File(path);
                if (f.exists() && f.isFile()) {
                    LOGGER.fine("The command " + f.getName() + " will be elevated using sudo");
                    String existingCmd = commandsWithPath.get(f.getName());
                    if (existingCmd != null) {
                        // The previous path for that name loses elevation so only the configured
                        // path is elevated.
                        commandsCanElevate.remove(existingCmd);
                    }
                    commandsWithPath.put(f.getName(), path);
                    commandsCanElevate.add(path);
                } else {
                    LOGGER.warning("The command " + f.getName() + 
                            " is configured to run with sudo but can't be found on this system.");
                }
            }
        }
    }
    
    /**
     * Adds commands to set elevated for
     * @param commands to set elevated for
     */
    private static void addElevatedCommands(List<String> commands) {
        if (commands != null) {
            for (String cmd : commands) {
                try {
                    commandsCanElevate.add(getCommand(cmd));
                } catch (CommandNotFoundException e) {
                    LOGGER.warning("Required command " + cmd + " can't be found on this system");
                }
            }
        }
    }
    
    /**
     * Tells if command can be elevated
     * @param command to check
     * @return if command can be elevated
     */
    public static boolean canElevate(String command) {
        // Expects the full resolved path, since the set stores paths from getCommand or the
        // configuration.
        return commandsCanElevate.contains(command);
    }
}
