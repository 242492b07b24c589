package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Javaklass för oracledbpackssummary complex type.
 * 
 * <p>
 * Följande fragment anger vilket schemainnehåll som behövs i klassen.
 * 
 * <pre>
 * &lt;complexType name="oracledbpackssummary">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="snowdbid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="dbid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="oemreposprior10g" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="oemprogprior10g" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="oemrepos10gandhigher" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="dbcontrol10gpackgrant" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="dbcontrol10gpackagree" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="oempackgrant" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="oempackagree" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="managementpackaccess11g" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="oemmanagedtargets" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="sqlprofilesused" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="inventoryerror" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="enable_ddl_logging" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="sql_tuningsets" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="sql_tuning_advisor" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="sql_access_advisor" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "oracledbpackssummary", propOrder = {

})
public class Oracledbpackssummary {

    // Required element; the setter accepts null and only schema validation catches it.
    @XmlElement(required = true)
    protected String snowdbid;
    @XmlElement(required = true)
    protected String dbid;
    // Explicit name keeps the lower-case "g" in XML while the Java field ends in upper-case "G";
    // renaming either side breaks the mapping.
    @XmlElement(name = "oemreposprior10g")
    protected Boolean oemreposprior10G;
    // Same lower-case element name mapping as oemreposprior10g.
    @XmlElement(name = "oemprogprior10g")
    protected Boolean oemprogprior10G;
    // Explicit element name preserves "10g" in XML; removing it would bind to a differently cased
    // name.
    @XmlElement(name = "oemrepos10gandhigher")
    protected Boolean oemrepos10Gandhigher;
    // Explicit name mapping for the lower-case XML spelling.
    @XmlElement(name = "dbcontrol10gpackgrant")
    protected Boolean dbcontrol10Gpackgrant;
    // Explicit name mapping for the lower-case XML spelling.
    @XmlElement(name = "dbcontrol10gpackagree")
    protected Boolean dbcontrol10Gpackagree;
    // Optional boolean; null marks an absent element.
    protected Boolean oempackgrant;
    protected Boolean oempackagree;
    // A string, not a boolean, unlike the other pack flags; the element name keeps the lower-case
    // "g".
    @XmlElement(name = "managementpackaccess11g")
    protected String managementpackaccess11G;
    // Integer wrapper so an absent element reads as null rather than zero.
    protected Integer oemmanagedtargets;
    protected Boolean sqlprofilesused;
    // Optional; null when no error element is present.
    protected String inventoryerror;
    // Primitive boolean because the element is required; absent input leaves the default false,
    // indistinguishable from an explicit false.
    @XmlElement(name = "enable_ddl_logging")
    protected boolean enableDdlLogging;
    // Required element mapped to a primitive; missing input reads as false.
    @XmlElement(name = "sql_tuningsets")
    protected boolean sqlTuningsets;
    // Required, primitive; defaults to false when absent.
    @XmlElement(name = "sql_tuning_advisor")
    protected boolean sqlTuningAdvisor;
    // Required, primitive; defaults to false when absent.
    @XmlElement(name = "sql_access_advisor")
    protected boolean sqlAccessAdvisor;

    /**
     * Hämtar värdet på snowdbid-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSnowdbid() {
        return snowdbid;
    }

    /**
     * Anger värdet för snowdbid-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSnowdbid(String value) {
        this.snowdbid = value;
    }

    /**
     * Hämtar värdet på dbid-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDbid() {
        return dbid;
    }

    /**
     * Anger värdet för dbid-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDbid(String value) {
        this.dbid = value;
    }

    /**
     * Hämtar värdet på oemreposprior10G-egenskapen.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isOemreposprior10G() {
        // May be null; unboxing without a check throws NullPointerException.
        return oemreposprior10G;
    }

    /**
     * Anger värdet för oemreposprior10G-egenskapen.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setOemreposprior10G(Boolean value) {
        this.oemreposprior10G = value;
    }

    /**
     * Hämtar värdet på oemprogprior10G-egenskapen.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isOemprogprior10G() {
        return oemprogprior10G;
    }

    /**
     * Anger värdet för oemprogprior10G-egenskapen.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setOemprogprior10G(Boolean value) {
        this.oemprogprior10G = value;
    }

    /**
     * Hämtar värdet på oemrepos10Gandhigher-egenskapen.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isOemrepos10Gandhigher() {
        return oemrepos10Gandhigher;
    }

    /**
     * Anger värdet för oemrepos10Gandhigher-egenskapen.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setOemrepos10Gandhigher(Boolean value) {
        this.oemrepos10Gandhigher = value;
    }

    /**
     * Hämtar värdet på dbcontrol10Gpackgrant-egenskapen.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isDbcontrol10Gpackgrant() {
        return dbcontrol10Gpackgrant;
    }

    /**
     * Anger värdet för dbcontrol10Gpackgrant-egenskapen.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setDbcontrol10Gpackgrant(Boolean value) {
        this.dbcontrol10Gpackgrant = value;
    }

    /**
     * Hämtar värdet på dbcontrol10Gpackagree-egenskapen.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isDbcontrol10Gpackagree() {
        return dbcontrol10Gpackagree;
    }

    /**
     * Anger värdet för dbcontrol10Gpackagree-egenskapen.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setDbcontrol10Gpackagree(Boolean value) {
        this.dbcontrol10Gpackagree = value;
    }

    /**
     * Hämtar värdet på oempackgrant-egenskapen.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isOempackgrant() {
        return oempackgrant;
    }

    /**
     * Anger värdet för oempackgrant-egenskapen.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setOempackgrant(Boolean value) {
        this.oempackgrant = value;
    }

    /**
     * Hämtar värdet på oempackagree-egenskapen.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isOempackagree() {
        return oempackagree;
    }

    /**
     * Anger värdet för oempackagree-egenskapen.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setOempackagree(Boolean value) {
        this.oempackagree = value;
    }

    /**
     * Hämtar värdet på managementpackaccess11G-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getManagementpackaccess11G() {
        // Free-form string; this class does not parse or validate its contents.
        return managementpackaccess11G;
    }

    /**
     * Anger värdet för managementpackaccess11G-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setManagementpackaccess11G(String value) {
        this.managementpackaccess11G = value;
    }

    /**
     * Hämtar värdet på oemmanagedtargets-egenskapen.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getOemmanagedtargets() {
        // Null when absent; check before unboxing.
        return oemmanagedtargets;
    }

    /**
     * Anger värdet för oemmanagedtargets-egenskapen.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setOemmanagedtargets(Integer value) {
        this.oemmanagedtargets = value;
    }

    /**
     * Hämtar värdet på sqlprofilesused-egenskapen.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isSqlprofilesused() {
        return sqlprofilesused;
    }

    /**
     * Anger värdet för sqlprofilesused-egenskapen.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setSqlprofilesused(Boolean value) {
        this.sqlprofilesused = value;
    }

    /**
     * Hämtar värdet på inventoryerror-egenskapen.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInventoryerror() {
        return inventoryerror;
    }

    /**
     * Anger värdet för inventoryerror-egenskapen.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setInventoryerror(String value) {
        this.inventoryerror = value;
    }

    /**
     * Hämtar värdet på enableDdlLogging-egenskapen.
     * 
     */
    public boolean isEnableDdlLogging() {
        // Never null; false is returned both for an explicit false and a missing element.
        return enableDdlLogging;
    }

    /**
     * Anger värdet för enableDdlLogging-egenskapen.
     * 
     */
    public void setEnableDdlLogging(boolean value) {
        this.enableDdlLogging = value;
    }

    /**
     * Hämtar värdet på sqlTuningsets-egenskapen.
     * 
     */
    public boolean isSqlTuningsets() {
        return sqlTuningsets;
    }

    /**
     * Anger värdet för sqlTuningsets-egenskapen.
     * 
     */
    public void setSqlTuningsets(boolean value) {
        this.sqlTuningsets = value;
    }

    /**
     * Hämtar värdet på sqlTuningAdvisor-egenskapen.
     * 
     */
    public boolean isSqlTuningAdvisor() {
        return sqlTuningAdvisor;
    }

    /**
     * Anger värdet för sqlTuningAdvisor-egenskapen.
     * 
     */
    public void setSqlTuningAdvisor(boolean value) {
        this.sqlTuningAdvisor = value;
    }

    /**
     * Hämtar värdet på sqlAccessAdvisor-egenskapen.
     * 
     */
    public boolean isSqlAccessAdvisor() {
        return sqlAccessAdvisor;
    }

    /**
     * Anger värdet för sqlAccessAdvisor-egenskapen.
     * 
     */
    public void setSqlAccessAdvisor(boolean value) {
        this.sqlAccessAdvisor = value;
    }

}
