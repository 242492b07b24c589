package se.quavetia.common;

import java.io.File;
import java.net.URLDecoder;
import java.util.Arrays;

import se.quavetia.common.exceptions.ExitException;

public class PathUtil
{
    private static String myActualBasePath = null;
    private static String mySetBasePath = null;

    static
    {
        // Url decode to handle spaces etc
        try
        {
            // The location of the code source is URL encoded, so spaces appear as %20 until
            // decoded.
            String s = URLDecoder.decode(PathUtil.class
                    .getProtectionDomain().getCodeSource().getLocation()
                    .getPath(), "UTF-8");
            final File f = new File(s);
            // When run from a jar the location is the jar file, so its parent folder becomes the
            // base path; a class directory is used as is.
            if (f.isFile())
            {
                File parent = f.getParentFile();
                if (parent != null)
                {
                    myActualBasePath = parent.getCanonicalPath();
                }
            }
            else if (f.isDirectory())
            {
                myActualBasePath = f.getCanonicalPath();
            }
            else
            {
                // An unresolvable location falls back to the working directory.
                myActualBasePath = ".";
            }
            // Every stored base path ends in a separator so combine can append directly.
            myActualBasePath = addEndingSeparator(myActualBasePath);
        }
        catch (Exception e)
        {
            // Failures are only printed; the base path then stays null until overridden.
            System.out.println(e.getMessage());
            System.out.println(Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Gets the base path.
     *
     * @return the base path
     */
    public static String getBasePath()
    {
        // An override always wins over the detected location.
        return (mySetBasePath == null) ? myActualBasePath : mySetBasePath;
    }

    /**
     * Sets the base path.
     *
     * @param newPath the new base path
     */
    public static void overrideBasePath(String newPath)
    {
        mySetBasePath = addEndingSeparator(newPath);
    }

    /**
     * Combine.
     *
     * @param path1 the path1
     * @param path2 the path2
     * @return the string
     */
    public static String combine(String path1, String path2)
    {
        // Exactly one separator joins the parts, e.g. "foo" and "/bar" give "foo/bar" on Unix;
        // only one leading separator is removed.
        return String.format("%s%s", addEndingSeparator(path1),
                removeStartingSeparator(path2));
    }

    /**
     * Prefix.
     *
     * @param path the path
     * @return the string
     */
    public static String prefixWithBasePath(String path)
    {
        return combine(getBasePath(), path);
    }

    private static String removeStartingSeparator(String path)
    {
        return path.startsWith(File.separator) ? path.substring(1) : path;
    }

    private static String addEndingSeparator(String path)
    {
        return path.endsWith(File.separator) ? path : path + File.separator;
    }

    /**
     * Check directory permissions.
     *
     * @param directory the directory
     * @param errMsg the err msg
     * @throws ExitException the exit exception
     */
    public static void checkDirectoryPermissions(String directory,
            String errMsg) throws ExitException
    {
        File fileDirectory = new File(directory);

        String errorMsg = null;
        boolean error = false;

        // A file path is reported, but canWrite below may overwrite the message with errMsg.
        if (fileDirectory.isFile())
        {
            errorMsg = "You are testing write permissions for a directory on a file. " + directory;
            error = true;
        }
        // Also covers a directory that does not exist, since canWrite is then false.
        if (!fileDirectory.canWrite())
        {
            errorMsg = errMsg + " " + directory;
            error = true;
        }

        if (error)
        {
            System.err.println(errorMsg);
            throw new ExitException(errorMsg);
        }
    }

}
