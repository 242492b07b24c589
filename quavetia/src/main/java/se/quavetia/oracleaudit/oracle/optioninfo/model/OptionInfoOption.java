/*
 * Records one option on one database, identified by dbId, snowDbId and optionName together. Its
 * groups sit in a map where each group is both key and value. Callers add a group through
 * addOptionInfoGroup and use the returned instance, so later queries attach to whichever group
 * object is already stored rather than to a duplicate.
 */
package se.quavetia.oracleaudit.oracle.optioninfo.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionInfoOption {

    private String dbId;
    
    private String snowDbId;
    
    private String optionName;
    
    private Map<OptionInfoGroup, OptionInfoGroup> optionInfoGroups = new HashMap<>();
    
    public String getDbId() {
        return dbId;
    }
    
    public void setDbId(String dbId) {
        this.dbId = dbId;
    }
    
    public String getSnowDbId() {
        return snowDbId;
    }
    
    public void setSnowDbId(String snowDbId) {
        this.snowDbId = snowDbId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public List<OptionInfoGroup> getOptionInfoGroups() {
        List<OptionInfoGroup> result = new ArrayList<>();
        for (OptionInfoGroup key : optionInfoGroups.keySet()) {
            result.add(optionInfoGroups.get(key));
        }
        return result;
    }

    /**
     * Groups match by groupName only. Example: add group "A" holding query q1, then a second group
     * "A" holding q2. The second call returns the first "A", and q2 is not kept, because the
     * second object is dropped.
     */
    public OptionInfoGroup addOptionInfoGroup(OptionInfoGroup optionInfoGroup) {
        if (!optionInfoGroups.containsKey(optionInfoGroup)) {
            optionInfoGroups.put(optionInfoGroup, optionInfoGroup);
        }
        return optionInfoGroups.get(optionInfoGroup);
    }

    /**
     * equals calls equals on all three fields of this object, so they must be non-null here.
     * hashCode treats a null field as 0 and needs no such precondition.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof OptionInfoOption)) {
            return false;
        } else {
            OptionInfoOption that = (OptionInfoOption)obj;
            return this.dbId.equals(that.dbId) && this.snowDbId.equals(that.snowDbId) && this.optionName.equals(that.optionName);
        }
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((dbId == null) ? 0 : dbId.hashCode());
        result = prime * result + ((snowDbId == null) ? 0 : snowDbId.hashCode());
        result = prime * result + ((optionName == null) ? 0 : optionName.hashCode());
        return result;
    }
}
