/*
 * A thread whose run deletes the files held by the temp-files handler fetched at construction,
 * passing keepFiles, which setKeepfiles may change at any time before run executes.
 */
package se.quavetia.common;

import se.quavetia.common.handlers.TempFilesHandler;

public class ShutDownThread extends Thread
{

    private final TempFilesHandler tempFiles = TempFilesHandler
            .getHandler();
    private boolean keepFiles;

    public ShutDownThread(final boolean newKeepFiles)
    {
        keepFiles = newKeepFiles;
    }

    @Override
    public final void run()
    {
        tempFiles.deleteFiles(keepFiles);
    }

    /**
     * Shutdown keepfiles.
     *
     * @param keep set to true to not delete tempfiles
     */
    public final void setKeepfiles(boolean keep)
    {
        keepFiles = keep;
    }
}
