/*
 * Contract for an object written out as a file: its command, JSON body, file name and directory.
 */
package se.quavetia.oracleaudit;

import java.util.List;

public interface IHWScanner
{
    abstract  List<String> getCommandToRun();
    
    abstract String printJson(int indentFactor);

    abstract String getOutputName();
    
    abstract String getOutputPath();
}
