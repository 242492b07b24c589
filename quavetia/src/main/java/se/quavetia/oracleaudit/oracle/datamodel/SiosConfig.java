/*
 * JAXB binds this settings bean from XML through direct field access. Every element is optional,
 * so an absent element leaves the field at its initializer value. propOrder fixes the element
 * order as security module, OS group, mixed credentials and EBS scanning.
 */
package se.quavetia.oracleaudit.oracle.datamodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * SIOS configuration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Configuration", propOrder = { "fileSystemSecurityModule", "commonOsGroup", "useMixedCredentials",
        "enableEbsScanning" })
public class SiosConfig {
    // Defaults to DEFAULT when the element is absent; a null value here makes the module factory
    // throw SiosConfigNotInitializedException.
    @XmlElement(name = "FileSystemSecurityModule", required = false, nillable = false)
    private FileSystemSecurityModuleType fileSystemSecurityModule = FileSystemSecurityModuleType.DEFAULT;

    // Defaults to dba, which callers can pass as the group name for the temp folder's group
    // ownership.
    @XmlElement(name = "CommonOsGroup", required = false, nillable = false)
    private String commonOsGroup = "dba";

    // Primitive flags cannot be null; they hold false and true respectively unless the element is
    // present.
    @XmlElement(name = "UseMixedCredentials", required = false, nillable = false)
    private boolean useMixedCredentials = false;
    
    @XmlElement(name = "EnableEbsScanning", required = false, nillable = false)
    private boolean enableEbsScanning = true;

    public FileSystemSecurityModuleType getFileSystemSecurityModule() {
        return fileSystemSecurityModule;
    }

    public void setFileSystemSecurityModule(FileSystemSecurityModuleType fileSystemSecurityModule) {
        this.fileSystemSecurityModule = fileSystemSecurityModule;
    }

    public String getCommonOsGroup() {
        return commonOsGroup;
    }

    public void setCommonOsGroup(String commonOsGroup) {
        this.commonOsGroup = commonOsGroup;
    }

    public boolean isUseMixedCredentials() {
        return useMixedCredentials;
    }

    public void setUseMixedCredentials(boolean useMixedCredentials) {
        this.useMixedCredentials = useMixedCredentials;
    }

    public boolean isEnableEbsScanning() {
        return enableEbsScanning;
    }

    public void setEnableEbsScanning(boolean enableEbsScanning) {
        this.enableEbsScanning = enableEbsScanning;
    }
}
