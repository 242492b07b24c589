package se.quavetia.common.oracle;

import java.util.ArrayList;
import java.util.List;

/**
 * The paths of the files found by a FileSystemScanner.
 */
public class FileSystemScanResult {
    private final List<String> filePaths = new ArrayList<>();

    /**
     * @return the list of file paths, which callers add to
     */
    public List<String> getFilePaths() {
        // This returns the field itself, not a copy, so every holder shares its changes.
        return filePaths;
    }
}
