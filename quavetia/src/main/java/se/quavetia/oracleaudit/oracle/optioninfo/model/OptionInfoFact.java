/*
 * Holds one named fact with its list of string values. Equality and hash use the name alone, so
 * facts with one name but different values count as the same key, and a map keyed by fact can
 * merge their values under that name.
 */
package se.quavetia.oracleaudit.oracle.optioninfo.model;

import java.util.List;

public class OptionInfoFact {
    String factName;
    List<String> factValues;

    public OptionInfoFact(String name, List<String> values) {
        factName = name;
        factValues = values;
    }
    
    public String getFactName() {
        return factName;
    }
    
    public void setFactName(String factName) {
        this.factName = factName;
    }

    public List<String> getFactValues() {
        return factValues;
    }

    public void setFactValues(List<String> factValues) {
        this.factValues = factValues;
    }

    @Override
    public boolean equals(Object obj) {
        // factName must be set before equals or hashCode runs, because both call methods on it
        // directly.
        if (!(obj instanceof OptionInfoFact)) {
            return false;
        } else {
            return this.factName.equals(((OptionInfoFact)obj).factName);
        }
    }
    
    @Override
    public int hashCode() {
        return this.factName.hashCode();
    }
    
    
}
