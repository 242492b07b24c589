package se.quavetia.xml.schemaobjects;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for client complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "client", propOrder = {"biosreleasedate", "biosmanufacturer", "biosserialnumber", "biosversion", "hostname", "isportable", "lastupdate"
        , "numberofprocessors", "manufacturer", "model", "username", "installdate", "sitename", "clientidentifier", "clienttype", "isvirtual", "hypervisorname"
        , "hostmachine", "dccname", "memory", "logicaldisk", "networkadapter", "operatingsystem", "physicaldisk", "processor", "oracledbtechnology"
        , "oracledbinstances", "oracledboptions", "oracledboptionsext", "oracledbpackssummary", "oracledbpacks", "oracledbnamedusers", "oraclefeatureusagestatistics"
        , "oraclesessions", "software", "lparinfo", "wparinfo", "processorextended"})
public class Client {

    // Mapped as xs:dateTime; the value keeps whatever time zone the XML carried, which may be
    // none.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar biosreleasedate;
    protected String biosmanufacturer;
    protected String biosserialnumber;
    protected String biosversion;
    // Required element: the XML must contain hostname, but this class does not reject a null value
    // itself.
    @XmlElement(required = true)
    protected String hostname;
    // Boxed Boolean, so null means the element was absent, unlike isvirtual, which defaults to
    // false.
    protected Boolean isportable;
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastupdate;
    // Primitive int, so an absent element reads as 0 and cannot be told apart from an explicit
    // zero.
    protected int numberofprocessors;
    protected String manufacturer;
    protected String model;
    protected String username;
    // Required like lastupdate, so both date fields need values when writing a client.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar installdate;
    protected String sitename;
    protected String clientidentifier;
    // Required; the shown code places no limit on which strings are accepted here.
    @XmlElement(required = true)
    protected String clienttype;
    // Primitive boolean, so it defaults to false when the element is missing.
    protected boolean isvirtual;
    protected String hypervisorname;
    protected String hostmachine;
    protected String dccname;
    protected Memory memory;
    // List fields stay null until their getter is first called; the getters below create them on
    // demand.
    protected List<Logicaldisk> logicaldisk;
    protected List<Networkadapter> networkadapter;
    protected Operatingsystem operatingsystem;
    protected List<Physicaldisk> physicaldisk;
    protected Processor processor;
    protected List<Oracledbtechnology> oracledbtechnology;
    protected List<Oracledbinstances> oracledbinstances;
    protected List<Oracledboptions> oracledboptions;
    protected List<Oracledboptionsext> oracledboptionsext;
    protected List<Oracledbpackssummary> oracledbpackssummary;
    protected List<Oracledbpacks> oracledbpacks;
    protected List<Oracledbnamedusers> oracledbnamedusers;
    protected List<Oraclefeatureusagestatistics> oraclefeatureusagestatistics;
    protected List<Oraclesessions> oraclesessions;
    protected List<Software> software;
    protected Lparinfo lparinfo;
    protected List<Wparinfo> wparinfo;
    protected List<Processorextended> processorextended;
    // Mapped as an XML attribute rather than an element, so it is not part of propOrder.
    @XmlAttribute(name = "schemaversion")
    protected String schemaversion;

    /**
     * Gets the value of the biosreleasedate property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getBiosreleasedate() {
        return biosreleasedate;
    }

    /**
     * Sets the value of the biosreleasedate property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     */
    public void setBiosreleasedate(XMLGregorianCalendar value) {
        this.biosreleasedate = value;
    }

    /**
     * Gets the value of the biosmanufacturer property.
     *
     * @return possible object is {@link String }
     */
    public String getBiosmanufacturer() {
        return biosmanufacturer;
    }

    /**
     * Sets the value of the biosmanufacturer property.
     *
     * @param value allowed object is {@link String }
     */
    public void setBiosmanufacturer(String value) {
        this.biosmanufacturer = value;
    }

    /**
     * Gets the value of the biosserialnumber property.
     *
     * @return possible object is {@link String }
     */
    public String getBiosserialnumber() {
        return biosserialnumber;
    }

    /**
     * Sets the value of the biosserialnumber property.
     *
     * @param value allowed object is {@link String }
     */
    public void setBiosserialnumber(String value) {
        this.biosserialnumber = value;
    }

    /**
     * Gets the value of the biosversion property.
     *
     * @return possible object is {@link String }
     */
    public String getBiosversion() {
        return biosversion;
    }

    /**
     * Sets the value of the biosversion property.
     *
     * @param value allowed object is {@link String }
     */
    public void setBiosversion(String value) {
        this.biosversion = value;
    }

    /**
     * Gets the value of the hostname property.
     *
     * @return possible object is {@link String }
     */
    public String getHostname() {
        return hostname;
    }

    /**
     * Sets the value of the hostname property.
     *
     * @param value allowed object is {@link String }
     */
    public void setHostname(String value) {
        this.hostname = value;
    }

    /**
     * Gets the value of the isportable property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isIsportable() {
        return isportable;
    }

    /**
     * Sets the value of the isportable property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setIsportable(Boolean value) {
        this.isportable = value;
    }

    /**
     * Gets the value of the lastupdate property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getLastupdate() {
        return lastupdate;
    }

    /**
     * Sets the value of the lastupdate property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     */
    public void setLastupdate(XMLGregorianCalendar value) {
        this.lastupdate = value;
    }

    /**
     * Gets the value of the numberofprocessors property.
     */
    public int getNumberofprocessors() {
        return numberofprocessors;
    }

    /**
     * Sets the value of the numberofprocessors property.
     */
    public void setNumberofprocessors(int value) {
        this.numberofprocessors = value;
    }

    /**
     * Gets the value of the manufacturer property.
     *
     * @return possible object is {@link String }
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * Sets the value of the manufacturer property.
     *
     * @param value allowed object is {@link String }
     */
    public void setManufacturer(String value) {
        this.manufacturer = value;
    }

    /**
     * Gets the value of the model property.
     *
     * @return possible object is {@link String }
     */
    public String getModel() {
        return model;
    }

    /**
     * Sets the value of the model property.
     *
     * @param value allowed object is {@link String }
     */
    public void setModel(String value) {
        this.model = value;
    }

    /**
     * Gets the value of the username property.
     *
     * @return possible object is {@link String }
     */
    public String getUsername() {
        return username;
    }

    /**
     * Sets the value of the username property.
     *
     * @param value allowed object is {@link String }
     */
    public void setUsername(String value) {
        this.username = value;
    }

    /**
     * Gets the value of the installdate property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getInstalldate() {
        return installdate;
    }

    /**
     * Sets the value of the installdate property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     */
    public void setInstalldate(XMLGregorianCalendar value) {
        this.installdate = value;
    }

    /**
     * Gets the value of the sitename property.
     *
     * @return possible object is {@link String }
     */
    public String getSitename() {
        return sitename;
    }

    /**
     * Sets the value of the sitename property.
     *
     * @param value allowed object is {@link String }
     */
    public void setSitename(String value) {
        this.sitename = value;
    }

    /**
     * Gets the value of the clientidentifier property.
     *
     * @return possible object is {@link String }
     */
    public String getClientidentifier() {
        return clientidentifier;
    }

    /**
     * Sets the value of the clientidentifier property.
     *
     * @param value allowed object is {@link String }
     */
    public void setClientidentifier(String value) {
        this.clientidentifier = value;
    }

    /**
     * Gets the value of the clienttype property.
     *
     * @return possible object is {@link String }
     */
    public String getClienttype() {
        return clienttype;
    }

    /**
     * Sets the value of the clienttype property.
     *
     * @param value allowed object is {@link String }
     */
    public void setClienttype(String value) {
        this.clienttype = value;
    }

    /**
     * Gets the value of the isvirtual property.
     */
    public boolean isIsvirtual() {
        return isvirtual;
    }

    /**
     * Sets the value of the isvirtual property.
     */
    public void setIsvirtual(boolean value) {
        this.isvirtual = value;
    }

    /**
     * Gets the value of the hypervisorname property.
     *
     * @return possible object is {@link String }
     */
    public String getHypervisorname() {
        return hypervisorname;
    }

    /**
     * Sets the value of the hypervisorname property.
     *
     * @param value allowed object is {@link String }
     */
    public void setHypervisorname(String value) {
        this.hypervisorname = value;
    }

    /**
     * Gets the value of the hostmachine property.
     *
     * @return possible object is {@link String }
     */
    public String getHostmachine() {
        return hostmachine;
    }

    /**
     * Sets the value of the hostmachine property.
     *
     * @param value allowed object is {@link String }
     */
    public void setHostmachine(String value) {
        this.hostmachine = value;
    }

    /**
     * Gets the value of the dccname property.
     *
     * @return possible object is {@link String }
     */
    public String getDccname() {
        return dccname;
    }

    /**
     * Sets the value of the dccname property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDccname(String value) {
        this.dccname = value;
    }

    /**
     * Gets the value of the memory property.
     *
     * @return possible object is {@link Memory }
     */
    public Memory getMemory() {
        return memory;
    }

    /**
     * Sets the value of the memory property.
     *
     * @param value allowed object is {@link Memory }
     */
    public void setMemory(Memory value) {
        this.memory = value;
    }

    /**
     * Gets the value of the logicaldisk property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the logicaldisk property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getLogicaldisk().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Logicaldisk }
     */
    public List<Logicaldisk> getLogicaldisk() {
        // Lazily creates the list, so callers never get null and can add items directly; an
        // untouched list stays null and no element is written.
        if (logicaldisk == null) {
            logicaldisk = new ArrayList<Logicaldisk>();
        }
        return this.logicaldisk;
    }

    /**
     * Gets the value of the networkadapter property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the networkadapter property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getNetworkadapter().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Networkadapter }
     */
    public List<Networkadapter> getNetworkadapter() {
        if (networkadapter == null) {
            networkadapter = new ArrayList<Networkadapter>();
        }
        return this.networkadapter;
    }

    /**
     * Gets the value of the operatingsystem property.
     *
     * @return possible object is {@link Operatingsystem }
     */
    public Operatingsystem getOperatingsystem() {
        return operatingsystem;
    }

    /**
     * Sets the value of the operatingsystem property.
     *
     * @param value allowed object is {@link Operatingsystem }
     */
    public void setOperatingsystem(Operatingsystem value) {
        this.operatingsystem = value;
    }

    /**
     * Gets the value of the physicaldisk property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the physicaldisk property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getPhysicaldisk().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Physicaldisk }
     */
    public List<Physicaldisk> getPhysicaldisk() {
        if (physicaldisk == null) {
            physicaldisk = new ArrayList<Physicaldisk>();
        }
        return this.physicaldisk;
    }

    /**
     * Gets the value of the processor property.
     *
     * @return possible object is {@link Processor }
     */
    public Processor getProcessor() {
        return processor;
    }

    /**
     * Sets the value of the processor property.
     *
     * @param value allowed object is {@link Processor }
     */
    public void setProcessor(Processor value) {
        this.processor = value;
    }

    /**
     * Gets the value of the oracledbtechnology property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the oracledbtechnology property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOracledbtechnology().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Oracledbtechnology }
     */
    public List<Oracledbtechnology> getOracledbtechnology() {
        if (oracledbtechnology == null) {
            oracledbtechnology = new ArrayList<Oracledbtechnology>();
        }
        return this.oracledbtechnology;
    }

    /**
     * Gets the value of the oracledbinstances property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the oracledbinstances property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOracledbinstances().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Oracledbinstances }
     */
    public List<Oracledbinstances> getOracledbinstances() {
        if (oracledbinstances == null) {
            oracledbinstances = new ArrayList<Oracledbinstances>();
        }
        return this.oracledbinstances;
    }

    /**
     * Gets the value of the oracledboptions property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the oracledboptions property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOracledboptions().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Oracledboptions }
     */
    public List<Oracledboptions> getOracledboptions() {
        if (oracledboptions == null) {
            oracledboptions = new ArrayList<Oracledboptions>();
        }
        return this.oracledboptions;
    }

    /**
     * Gets the value of the oracledboptionsext property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the oracledboptionsext property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOracledboptionsext().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Oracledboptionsext }
     */
    public List<Oracledboptionsext> getOracledboptionsext() {
        if (oracledboptionsext == null) {
            oracledboptionsext = new ArrayList<Oracledboptionsext>();
        }
        return this.oracledboptionsext;
    }

    /**
     * Gets the value of the oracledbpackssummary property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the oracledbpackssummary property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOracledbpackssummary().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Oracledbpackssummary }
     */
    public List<Oracledbpackssummary> getOracledbpackssummary() {
        if (oracledbpackssummary == null) {
            oracledbpackssummary = new ArrayList<Oracledbpackssummary>();
        }
        return this.oracledbpackssummary;
    }

    /**
     * Gets the value of the oracledbpacks property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the oracledbpacks property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOracledbpacks().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Oracledbpacks }
     */
    public List<Oracledbpacks> getOracledbpacks() {
        if (oracledbpacks == null) {
            oracledbpacks = new ArrayList<Oracledbpacks>();
        }
        return this.oracledbpacks;
    }

    /**
     * Gets the value of the oracledbnamedusers property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the oracledbnamedusers property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOracledbnamedusers().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Oracledbnamedusers }
     */
    public List<Oracledbnamedusers> getOracledbnamedusers() {
        if (oracledbnamedusers == null) {
            oracledbnamedusers = new ArrayList<Oracledbnamedusers>();
        }
        return this.oracledbnamedusers;
    }

    /**
     * Gets the value of the oraclefeatureusagestatistics property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the oraclefeatureusagestatistics property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOraclefeatureusagestatistics().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Oraclefeatureusagestatistics
     * }
     */
    public List<Oraclefeatureusagestatistics> getOraclefeatureusagestatistics() {
        if (oraclefeatureusagestatistics == null) {
            oraclefeatureusagestatistics = new ArrayList<Oraclefeatureusagestatistics>();
        }
        return this.oraclefeatureusagestatistics;
    }

    /**
     * Gets the value of the oraclesessions property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the oraclesessions property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOraclesessions().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Oraclesessions }
     */
    public List<Oraclesessions> getOraclesessions() {
        if (oraclesessions == null) {
            oraclesessions = new ArrayList<Oraclesessions>();
        }
        return this.oraclesessions;
    }

    /**
     * Gets the value of the software property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the software property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSoftware().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Software }
     */
    public List<Software> getSoftware() {
        if (software == null) {
            software = new ArrayList<Software>();
        }
        return this.software;
    }

    /**
     * Gets the value of the lparinfo property.
     *
     * @return possible object is {@link Lparinfo }
     */
    public Lparinfo getLparinfo() {
        return lparinfo;
    }

    /**
     * Sets the value of the lparinfo property.
     *
     * @param value allowed object is {@link Lparinfo }
     */
    public void setLparinfo(Lparinfo value) {
        this.lparinfo = value;
    }

    /**
     * Gets the value of the wparinfo property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the wparinfo property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getWparinfo().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Wparinfo }
     */
    public List<Wparinfo> getWparinfo() {
        if (wparinfo == null) {
            wparinfo = new ArrayList<Wparinfo>();
        }
        return this.wparinfo;
    }

    /**
     * Gets the value of the processorextended property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the processorextended property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getProcessorextended().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Processorextended }
     */
    public List<Processorextended> getProcessorextended() {
        if (processorextended == null) {
            processorextended = new ArrayList<Processorextended>();
        }
        return this.processorextended;
    }

    /**
     * Gets the value of the schemaversion property.
     *
     * @return possible object is {@link String }
     */
    public String getSchemaversion() {
        // A missing attribute reads as "2.0" here, while the field itself stays null, so an unset
        // value is still not written out.
        if (schemaversion == null) {
            return "2.0";
        } else {
            return schemaversion;
        }
    }

    /**
     * Sets the value of the schemaversion property.
     *
     * @param value allowed object is {@link String }
     */
    public void setSchemaversion(String value) {
        // Setting null brings back the "2.0" default on read.
        this.schemaversion = value;
    }
}
