/*
 * Collects named facts for one query and merges the value lists of facts that share a name.
 * Queries compare and hash by queryName alone, so a group keeps one query per name. triggerUsage
 * is a boxed Boolean and stays null until set.
 */
package se.quavetia.oracleaudit.oracle.optioninfo.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionInfoQuery {

    private String queryName;

    private Boolean triggerUsage;

    private Map<OptionInfoFact, OptionInfoFact> optionInfoFacts = new HashMap<>();
    
    public String getQueryName() {
        return queryName;
    }
    
    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }
    
    public Boolean isTriggerUsage() {
        return triggerUsage;
    }
    
    public void setTriggerUsage(Boolean triggerUsage) {
        this.triggerUsage = triggerUsage;
    }

    public List<OptionInfoFact> getOptionInfoFacts() {
        List<OptionInfoFact> result = new ArrayList<>();
        for (OptionInfoFact key : optionInfoFacts.keySet()) {
            result.add(optionInfoFacts.get(key));
        }
        return result;
    }

    /**
     * A repeated name appends the incoming values to the stored fact's list, so that list must be
     * mutable. Example: fact "F" with [a], then "F" with [b], leaves a single fact "F" holding [a,
     * b]. The stored instance is returned in both branches.
     */
    public OptionInfoFact addOptionInfoFact(OptionInfoFact optionInfoFact) {
        if (optionInfoFacts.containsKey(optionInfoFact)) {
            optionInfoFacts.get(optionInfoFact).getFactValues().addAll(optionInfoFact.getFactValues());
        } else {
            optionInfoFacts.put(optionInfoFact, optionInfoFact);
        }
        return optionInfoFacts.get(optionInfoFact);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof OptionInfoQuery)) {
            return false;
        } else {
            return this.queryName.equals(((OptionInfoQuery)obj).queryName);
        }
    }
    
    @Override
    public int hashCode() {
        return this.queryName.hashCode();
    }
}
