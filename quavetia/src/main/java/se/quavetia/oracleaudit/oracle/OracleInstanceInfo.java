/*
 * Describes one instance for Unix execution: SID, Unix user and candidate Oracle homes.
 */
package se.quavetia.oracleaudit.oracle;

import java.util.List;

import se.quavetia.common.CaseInsensitiveString;

public interface OracleInstanceInfo {
    String getUnixUser();
    List<String> getPotentialOracleHomes();
    CaseInsensitiveString getInstanceSID();
}
