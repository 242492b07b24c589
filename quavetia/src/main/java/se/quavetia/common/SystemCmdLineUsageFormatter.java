/*
 * Collects command-line arguments reported through the prepare calls into a map keyed by primary
 * name, then renders them as aligned usage text when toString is called. Each argument is
 * classified once, at registration, as a command or an option. toString prints the header, then a
 * Commands section that pairs commands with the entries they depend on, then an Options section.
 * Padding is computed from a running column count against fixed indent constants so that names,
 * parameters and descriptions line up. All prepare calls must come before toString, which reads
 * the map without changing it.
 */
package se.quavetia.common;

import cmdparser4j.IUsageFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class SystemCmdLineUsageFormatter implements IUsageFormatter {

    /**
     * Type markers stored in DataContainer.type; toString prints TYPE_CMD entries under Commands
     * and TYPE_OPT entries under Options.
     */
    private static final int TYPE_CMD = 1;
    private static final int TYPE_OPT = 2;
   

    /**
     * Holds one argument's pre-rendered alias and parameter text, its raw dependency list and the
     * section type chosen at construction.
     */
    private class DataContainer {

        private String primaryName;
        private String aliases;
        private String parameters;
        private String description;
        private int type;
        private List<String> dependencies = new ArrayList<String>();

        public DataContainer(String primaryName,
                String aliases,
                String parameters,
                String description,
                List<String> dependencies) {

            this.primaryName = primaryName;
            this.aliases = aliases;
            this.parameters = parameters;
            this.description = description;
            this.dependencies = dependencies;
            
            // An entry is an option only when its name starts with a dash, it has no dependencies
            // and it does not start with "-?"; so "-v" with no dependencies is an option, while
            // "-?" or a dash name that depends on another entry goes under Commands.
            if(primaryName.startsWith("-") && dependencies.size() <= 0 && !primaryName.startsWith("-?")) {
                this.type = TYPE_OPT;
            } else {
                this.type = TYPE_CMD;
            }
                
        }

        public String getName() {
            return primaryName;
        }

        public String getAliases() {
            return aliases;
        }

        public String getParameters() {
            return parameters;
        }

        public String getDescription() {
            return this.description;
        }

        public List<String> getDependencies() {
            return this.dependencies;
        }

        public int getType() {
            return this.type;
        }
    }

    /**
     * Keyed by primary name, so registering the same name twice keeps only the later entry.
     */
    private HashMap<String, DataContainer> args = new HashMap<String, DataContainer>();
    private String strHeader;

    /**
     * Zero-based target columns: names start at 2, dependent names at 6, parameters at 19, and
     * descriptions at 45, or at 50 on a dependent line.
     */
    private static final int commandIndent = 2;
    private static final int descriptionIndent = 45;
    private static final int descriptionDepIndent = 50;
    private static final int dependentIndent = 6;
    private static final int paramIndent = 19;

    public SystemCmdLineUsageFormatter(String header) {
        // The platform line separator after the header makes the Commands heading start on its own
        // line.
        strHeader = String.format("%s%n", header);
    }
    
    /**
     * Builds n NUL characters and replaces each one with c; an n of zero gives an empty string.
     */
    private String repeat(char c, int n){
        return new String(new char[n]).replace('\0', c);
    }
    
    @Override
    public void prepareMandatory(String primaryName, boolean hasVariableParameterCount, int maxArgumentCount, List<String> aliases, List<String> dependencies, String description) {
        // Mandatory and non-mandatory arguments share the same formatting, so the rendered text
        // does not distinguish them.
        FormatArgument(primaryName, hasVariableParameterCount, maxArgumentCount, aliases, dependencies, description);
    }

    private void FormatArgument(String primaryName, boolean hasVariableParameterCount, int maxArgumentCount, List<String> aliases, List<String> dependencies, String description) {

        boolean hasAlias = false;
        boolean firstAlias = true;
        StringBuilder strBuild;

        String paramStr;
        String aliasStr = "";

        strBuild = new StringBuilder();

        // Aliases render as " (a, b)" after the name in the Options section; with none, aliasStr
        // stays empty and nothing extra is printed.
        if (aliases.size() > 0) {
            strBuild.setLength(0);
            strBuild.append(" (");
        }
        for (String alias: aliases) {

            hasAlias = true;

            if (!firstAlias) {
                strBuild.append(", ");
            }

            firstAlias = false;

            strBuild.append(alias);

        }
        if (hasAlias) {
            strBuild.append(")");
            aliasStr = strBuild.toString();
        }

        // Integer.MAX_VALUE marks an unbounded count and takes precedence over the variable flag;
        // a variable count with a maximum of 3 renders " <arg1> [... <arg3>]".
        if (maxArgumentCount == Integer.MAX_VALUE) {
            paramStr = " <arg1> ... <argN>";
        } else if (hasVariableParameterCount) {
            paramStr = String.format(" <arg1> [... <arg%d>]", maxArgumentCount);
        } else {

            strBuild.setLength(0);
            // For a fixed count, the first pass appends nothing and each later pass appends two
            // spaces and a numbered placeholder: a count of 3 gives "  <arg2>  <arg3>", and a
            // count of 0 or 1 gives an empty string, which the renderers treat as having no
            // parameters.
            for (int i = 0; i < maxArgumentCount; i++) {
                strBuild.append(i == 0 ? "" : "  <arg" + (i + 1) + ">");
            }

            paramStr = strBuild.toString();

        }

        DataContainer dataContainer = new DataContainer(primaryName, aliasStr, paramStr, description, dependencies);
        args.put(primaryName, dataContainer);

    }    
    
    @Override
    public void prepareNonMandatory(String primaryName, boolean hasVariableParameterCount, int maxArgumentCount, List<String> aliases, List<String> dependencies, String description) {
        
        FormatArgument(primaryName, hasVariableParameterCount, maxArgumentCount, aliases, dependencies, description);
        
    }
 
    /**
     * Appends one line for dc1 and, when dc2 is given, a second, further-indented line for dc2
     * beneath it; it returns the builder it was given.
     */
    private StringBuilder setupString(DataContainer dc1, DataContainer dc2, StringBuilder strBuild) {
        
        int charCounter;
        int tmpIndent = 0;
        
        strBuild.append(String.format("%s%s", repeat(' ', commandIndent), dc1.getName()));
        // charCounter tracks the current column for the padding loops; when text already reaches
        // or passes a target column, the loop runs zero times and the next text follows with no
        // space.
        charCounter = commandIndent + dc1.getName().length();
        
        if(!dc1.getParameters().isEmpty() && dc1.getParameters() != null) {
            
            // Example: the name "start" ends at column 7, so 12 spaces move its parameters to
            // column 19.
            for(int i = charCounter; i < paramIndent; i++) {
                tmpIndent++;
            }
            strBuild.append(String.format("%s%s", repeat(' ', tmpIndent), dc1.getParameters()));
            charCounter += dc1.getParameters().length() + tmpIndent;
            
        }
        
        tmpIndent = 0;
        // Example: parameters "  <arg2>" placed at column 19 end at 27, so 18 spaces move the
        // description to column 45.
        for(int i = charCounter; i < descriptionIndent; i++) {
            tmpIndent++;
        }
        
        strBuild.append(String.format("%s%s%n", repeat(' ', tmpIndent), dc1.getDescription()));
        
        
        // dc2 is the dependent entry; its name at column 6 and its description at column 50 make
        // it read as nested under dc1.
        if(dc2 != null) {

            strBuild.append(String.format("%s%s", repeat(' ', dependentIndent), dc2.getName()));
            charCounter = dependentIndent + dc2.getName().length();

            tmpIndent = 0;
            
            if(!dc2.getParameters().isEmpty() && dc2.getParameters() != null) {
                for(int i = charCounter; i < paramIndent; i++) {
                    tmpIndent++;
                }

                strBuild.append(String.format("%s%s", repeat(' ', tmpIndent), dc2.getParameters()));
                charCounter += dc2.getParameters().length() + tmpIndent;
            } 
            
            tmpIndent = 0;
            for(int i = charCounter; i < descriptionDepIndent; i++) {
                tmpIndent++;
            }

            strBuild.append(String.format("%s%s%n", repeat(' ', tmpIndent), dc2.getDescription()));
        
        }
        
        return strBuild;
        
    }
    
    
    @Override
    public String toString() {
        
        StringBuilder strBuild = new StringBuilder();
        DataContainer dc_tmp;
        List<String> consumedKeys = new ArrayList<String>();
        boolean unused;
        int i = 0;
        int tmpIndent = 0;
        boolean nextKey;
        
        strBuild.append(strHeader);

        // Reverse natural order puts "stop" before "start" and names that begin with a letter
        // before names that begin with a dash.
        SortedSet<String> keys = new TreeSet<String>(Collections.<String>reverseOrder());
        keys.addAll(args.keySet());
        
        strBuild.append(String.format("Commands:%n"));
        
        for (String key : keys) {
  
            DataContainer dc = args.get(key);

            if(dc.getType() != TYPE_CMD) {
                continue;
            } 
            
            nextKey = false;
            
            // Skips a command already printed as part of a parent and dependent pair earlier in
            // this loop.
            for(String consumedKey : consumedKeys) {
   
                if(consumedKey.equals(dc.getName())) {
                    nextKey = true;
                    break;
                }
                
            }
            
            if(nextKey) {
               continue;
            }
            
            // Only the first dependency is used. The entry with that name is printed as the parent
            // line and this command goes beneath it; if no entry has that name, nothing is printed
            // for this command.
            if(dc.getDependencies().size() > 0) {
         
                String dep = dc.getDependencies().get(0);
                
                for(String key_tmp : keys) {
                    
                    dc_tmp = args.get(key_tmp);

                    if(dc_tmp.getName().equals(dep)) {
                        consumedKeys.add(dc_tmp.getName());
                        consumedKeys.add(dc.getName());
                        strBuild = setupString(dc_tmp, dc, strBuild);
                    }
                    
                }

                
            } else {  
                
                // A command with no dependencies is printed once for each entry whose first
                // dependency names it, repeating its own line above each such dependent; if no
                // entry points to it, it is printed alone.
                unused = true;
                
                for(String key_tmp : keys) {
                    
                    dc_tmp = args.get(key_tmp);
                        
                    if(dc_tmp.getDependencies().size() > 0) {
                        
                        if(dc.getName().equals(dc_tmp.getDependencies().get(0))) {
                            consumedKeys.add(dc_tmp.getName());
                            consumedKeys.add(dc.getName());
                            strBuild = setupString(dc, dc_tmp, strBuild);
                            unused = false;
                        } 
                    }
                    
                }

                if(unused) {
                   strBuild = setupString(dc, null, strBuild);
                }
                
            }
            

        }
        
        // A blank line separates the Commands and Options sections.
        strBuild.append(String.format("%n"));
        strBuild.append(String.format("Options:%n"));

        // Each option takes one line, in the same reverse key order; dependencies never appear
        // here, because an entry with dependencies is classified as a command.
        for (String key : keys) {
  
            DataContainer dc = args.get(key);

            if(dc.getType() != TYPE_OPT) {
                continue;
            } 
            
            tmpIndent = 0;
            strBuild.append(String.format("%s%s", repeat(' ', commandIndent), dc.getName()));
            
            int charCounter = commandIndent + dc.getName().length();
            
            // Aliases add one separating space plus their length to the column count, which pushes
            // the parameters to the right when the name and aliases pass column 19.
            if(!dc.getAliases().isEmpty() && dc.getAliases() != null) {
                strBuild.append(String.format(" %s", dc.getAliases()));
                charCounter += 1 + dc.getAliases().length();
            }            
            
            if(!dc.getParameters().isEmpty() && dc.getParameters() != null) {
            
                for(i = charCounter; i < paramIndent; i++) {
                    tmpIndent++;
                }

                strBuild.append(String.format("%s%s", repeat(' ', tmpIndent), dc.getParameters()));
                charCounter += dc.getParameters().length() + tmpIndent;
            }

            tmpIndent = 0;
            for(i = charCounter; i < descriptionIndent; i++) {
                tmpIndent++;
            }
            
            strBuild.append(String.format("%s%s%n", repeat(' ', tmpIndent), dc.getDescription()));

        }
        
        return strBuild.toString();
        
    }

}
