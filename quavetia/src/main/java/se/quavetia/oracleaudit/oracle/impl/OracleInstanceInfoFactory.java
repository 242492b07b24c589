/*
 * Creates the instance-info object for a running Oracle instance; every call returns a new
 * UnixOracleInstanceInfo built from the given SID and process id.
 */
package se.quavetia.oracleaudit.oracle.impl;

import se.quavetia.common.CaseInsensitiveString;
import se.quavetia.oracleaudit.oracle.OracleInstanceInfo;

/**
 * Factory for getting {@link OracleInstanceInfo} implementation objects.
 */
public final class OracleInstanceInfoFactory {

    /**
     * Private so the class serves only its static method.
     */
    private OracleInstanceInfoFactory() {
    }

    public static OracleInstanceInfo getInstanceInfo(final CaseInsensitiveString instanceSID, final String pid) throws Exception {
        return new UnixOracleInstanceInfo(instanceSID, pid);
    }
}
