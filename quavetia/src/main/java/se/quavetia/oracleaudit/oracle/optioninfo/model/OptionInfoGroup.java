/*
 * Collects named queries in a map where each query is both key and value, so looking a query up by
 * name returns the stored instance. Groups compare and hash by groupName alone. Each group also
 * keeps a triggerUsage flag that adding queries can clear.
 */
package se.quavetia.oracleaudit.oracle.optioninfo.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionInfoGroup {

    private String groupName;
    private boolean triggerUsage;

    private Map<OptionInfoQuery, OptionInfoQuery> optionInfoQueries = new HashMap<>();

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Builds a fresh list on every call. The list follows HashMap iteration order, not insertion
     * order, and editing it does not change the group.
     */
    public List<OptionInfoQuery> getOptionInfoQueries() {
        List<OptionInfoQuery> result = new ArrayList<>();
        for (OptionInfoQuery key : optionInfoQueries.keySet()) {
            result.add(optionInfoQueries.get(key));
        }
        return result;
    }

    public boolean isTriggerUsage() {
        return triggerUsage;
    }

    public void setTriggerUsage(boolean triggerUsage) {
        this.triggerUsage = triggerUsage;
    }

    /**
     * If a query with the same queryName is already present, the argument is ignored and the
     * stored one is returned. A new query whose isTriggerUsage is false clears the group flag;
     * nothing in this method sets the flag to true.
     */
    public OptionInfoQuery addOptionInfoQuery(OptionInfoQuery optionInfoQuery) {
        if (!optionInfoQueries.containsKey(optionInfoQuery)) {
            optionInfoQueries.put(optionInfoQuery, optionInfoQuery);
            if (!optionInfoQuery.isTriggerUsage()) {
                this.triggerUsage = false;
            }
        }
        return optionInfoQueries.get(optionInfoQuery);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof OptionInfoGroup)) {
            return false;
        } else {
            return this.groupName.equals(((OptionInfoGroup)obj).groupName);
        }
    }
    
    @Override
    public int hashCode() {
        return this.groupName.hashCode();
    }

}
