package se.quavetia.platformspecific.unix.commands;

import se.quavetia.common.exceptions.CommandNotFoundException;

/***
 * UnixCommand with ways to alter functionality during tests.
 *
*/
public final class UnixCommandTest {

    public static String testCommandWithPath = null;
    
    private UnixCommandTest() {
    }
    
    /**
     * Fills in a fixed command value on first use; tests may overwrite the public field
     * beforehand.
     */
    public static String getCommand() throws CommandNotFoundException {
        if (testCommandWithPath == null) {
            testCommandWithPath = "test"; // setup test command
        }
        return testCommandWithPath;
    }
}
