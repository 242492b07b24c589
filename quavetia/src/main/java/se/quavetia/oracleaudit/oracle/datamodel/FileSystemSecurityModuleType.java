/*
 * Lists the two module choices that the FileSystemSecurityModule configuration element can name.
 */
package se.quavetia.oracleaudit.oracle.datamodel;

public enum FileSystemSecurityModuleType {
    DEFAULT,
    CWD
}
