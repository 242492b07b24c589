package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for lparinfo complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lparinfo", propOrder = {

})
public class Lparinfo {

    // With field access, JAXB reads and writes these fields directly rather than through the
    // getters and setters, so logic added to an accessor does not run during marshalling or
    // unmarshalling. Each field name is also its element name, so renaming a field changes the XML
    // it maps to.
    protected String nodename;
    protected String partitionname;
    // The numeric fields use wrapper types so that null can mean the element was absent. Null
    // wrappers are left out when marshalling, while a zero is written as a real value.
    protected Integer partitionnumber;
    protected String type;
    protected String mode;
    // Fractional capacities use Double, while the pool capacities further down are Integer. A
    // decimal value in an Integer element will not bind to it.
    protected Double entitledcapacity;
    protected String partitiongroupid;
    protected String sharedpoolid;
    protected Integer onlinevirtualcpus;
    protected Integer maximumvirtualcpus;
    protected Integer minimumvirtualcpus;
    // Memory sizes are Long because large byte or page counts can go past the Integer range. Keep
    // these fields Long if the unit changes.
    protected Long onlinememory;
    protected Long maximummemory;
    protected Long minimummemory;
    protected Integer variablecapacityweight;
    protected Double minimumcapacity;
    protected Double maximumcapacity;
    protected Double capacityincrement;
    protected Integer maximumphysicalcpusinsystem;
    protected Integer activephysicalcpusinsystem;
    protected Integer activecpusinpool;
    protected Integer sharedphysicalcpusinsystem;
    // Pool capacity is declared as a whole number here, unlike entitledcapacity above. Changing it
    // to Double changes the schema type.
    protected Integer maximumcapacityofpool;
    protected Integer entitledcapacityofpool;
    protected Double unallocatedcapacity;
    protected Double physicalcpupercentage;
    protected Integer unallocatedweight;
    // Mode-like values are kept as free-form strings, so no set of allowed values is checked
    // during binding.
    protected String memorymode;
    protected Long totaliomemoryentitlement;
    protected Integer variablememorycapacityweight;
    protected Integer memorypoolid;
    protected Long physicalmemoryinthepool;
    protected Long hypervisorpagesize;
    protected Integer unallocatedvariablememorycapacityweight;
    protected Long unallocatediomemoryentitlement;
    protected Integer memorygroupidoflpar;
    protected Integer desiredvirtualcpus;
    protected Long desiredmemory;
    protected Integer desiredvariablecapacityweight;
    protected Double desiredcapacity;
    // The expansion factor is fractional and the expansion size is a whole count, so the two
    // fields use different types.
    protected Double targetmemoryexpansionfactor;
    protected Long targetmemoryexpansionsize;
    protected String powersavingmode;
    protected String subprocessormode;

    /**
     * Gets the value of the nodename property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNodename() {
        // Returns null when the nodename element was absent. Callers must check for null before
        // using the value.
        return nodename;
    }

    /**
     * Sets the value of the nodename property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNodename(String value) {
        // Stores the value as given, with no validation. Passing null leaves the element out of
        // the marshalled output.
        this.nodename = value;
    }

    /**
     * Gets the value of the partitionname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPartitionname() {
        return partitionname;
    }

    /**
     * Sets the value of the partitionname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPartitionname(String value) {
        this.partitionname = value;
    }

    /**
     * Gets the value of the partitionnumber property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getPartitionnumber() {
        // Returns the boxed value. Unboxing it to int throws NullPointerException if the element
        // was missing.
        return partitionnumber;
    }

    /**
     * Sets the value of the partitionnumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPartitionnumber(Integer value) {
        this.partitionnumber = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the mode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMode(String value) {
        this.mode = value;
    }

    /**
     * Gets the value of the entitledcapacity property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getEntitledcapacity() {
        // Null means not reported, which is different from a capacity of 0.0. Unboxing a null
        // value throws.
        return entitledcapacity;
    }

    /**
     * Sets the value of the entitledcapacity property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setEntitledcapacity(Double value) {
        this.entitledcapacity = value;
    }

    /**
     * Gets the value of the partitiongroupid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPartitiongroupid() {
        return partitiongroupid;
    }

    /**
     * Sets the value of the partitiongroupid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPartitiongroupid(String value) {
        this.partitiongroupid = value;
    }

    /**
     * Gets the value of the sharedpoolid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSharedpoolid() {
        return sharedpoolid;
    }

    /**
     * Sets the value of the sharedpoolid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSharedpoolid(String value) {
        this.sharedpoolid = value;
    }

    /**
     * Gets the value of the onlinevirtualcpus property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getOnlinevirtualcpus() {
        return onlinevirtualcpus;
    }

    /**
     * Sets the value of the onlinevirtualcpus property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setOnlinevirtualcpus(Integer value) {
        this.onlinevirtualcpus = value;
    }

    /**
     * Gets the value of the maximumvirtualcpus property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMaximumvirtualcpus() {
        return maximumvirtualcpus;
    }

    /**
     * Sets the value of the maximumvirtualcpus property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMaximumvirtualcpus(Integer value) {
        this.maximumvirtualcpus = value;
    }

    /**
     * Gets the value of the minimumvirtualcpus property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMinimumvirtualcpus() {
        return minimumvirtualcpus;
    }

    /**
     * Sets the value of the minimumvirtualcpus property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMinimumvirtualcpus(Integer value) {
        this.minimumvirtualcpus = value;
    }

    /**
     * Gets the value of the onlinememory property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getOnlinememory() {
        // Returns null when the element was absent. Unboxing to long without a check throws
        // NullPointerException.
        return onlinememory;
    }

    /**
     * Sets the value of the onlinememory property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setOnlinememory(Long value) {
        this.onlinememory = value;
    }

    /**
     * Gets the value of the maximummemory property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMaximummemory() {
        return maximummemory;
    }

    /**
     * Sets the value of the maximummemory property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMaximummemory(Long value) {
        this.maximummemory = value;
    }

    /**
     * Gets the value of the minimummemory property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMinimummemory() {
        return minimummemory;
    }

    /**
     * Sets the value of the minimummemory property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMinimummemory(Long value) {
        this.minimummemory = value;
    }

    /**
     * Gets the value of the variablecapacityweight property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getVariablecapacityweight() {
        return variablecapacityweight;
    }

    /**
     * Sets the value of the variablecapacityweight property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setVariablecapacityweight(Integer value) {
        this.variablecapacityweight = value;
    }

    /**
     * Gets the value of the minimumcapacity property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getMinimumcapacity() {
        return minimumcapacity;
    }

    /**
     * Sets the value of the minimumcapacity property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setMinimumcapacity(Double value) {
        this.minimumcapacity = value;
    }

    /**
     * Gets the value of the maximumcapacity property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getMaximumcapacity() {
        return maximumcapacity;
    }

    /**
     * Sets the value of the maximumcapacity property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setMaximumcapacity(Double value) {
        this.maximumcapacity = value;
    }

    /**
     * Gets the value of the capacityincrement property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getCapacityincrement() {
        return capacityincrement;
    }

    /**
     * Sets the value of the capacityincrement property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setCapacityincrement(Double value) {
        this.capacityincrement = value;
    }

    /**
     * Gets the value of the maximumphysicalcpusinsystem property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMaximumphysicalcpusinsystem() {
        return maximumphysicalcpusinsystem;
    }

    /**
     * Sets the value of the maximumphysicalcpusinsystem property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMaximumphysicalcpusinsystem(Integer value) {
        this.maximumphysicalcpusinsystem = value;
    }

    /**
     * Gets the value of the activephysicalcpusinsystem property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getActivephysicalcpusinsystem() {
        return activephysicalcpusinsystem;
    }

    /**
     * Sets the value of the activephysicalcpusinsystem property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setActivephysicalcpusinsystem(Integer value) {
        this.activephysicalcpusinsystem = value;
    }

    /**
     * Gets the value of the activecpusinpool property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getActivecpusinpool() {
        return activecpusinpool;
    }

    /**
     * Sets the value of the activecpusinpool property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setActivecpusinpool(Integer value) {
        this.activecpusinpool = value;
    }

    /**
     * Gets the value of the sharedphysicalcpusinsystem property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSharedphysicalcpusinsystem() {
        return sharedphysicalcpusinsystem;
    }

    /**
     * Sets the value of the sharedphysicalcpusinsystem property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSharedphysicalcpusinsystem(Integer value) {
        this.sharedphysicalcpusinsystem = value;
    }

    /**
     * Gets the value of the maximumcapacityofpool property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMaximumcapacityofpool() {
        // Returns an Integer, so a pool capacity with a fractional part cannot be represented
        // here.
        return maximumcapacityofpool;
    }

    /**
     * Sets the value of the maximumcapacityofpool property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMaximumcapacityofpool(Integer value) {
        this.maximumcapacityofpool = value;
    }

    /**
     * Gets the value of the entitledcapacityofpool property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getEntitledcapacityofpool() {
        return entitledcapacityofpool;
    }

    /**
     * Sets the value of the entitledcapacityofpool property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setEntitledcapacityofpool(Integer value) {
        this.entitledcapacityofpool = value;
    }

    /**
     * Gets the value of the unallocatedcapacity property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getUnallocatedcapacity() {
        return unallocatedcapacity;
    }

    /**
     * Sets the value of the unallocatedcapacity property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setUnallocatedcapacity(Double value) {
        this.unallocatedcapacity = value;
    }

    /**
     * Gets the value of the physicalcpupercentage property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getPhysicalcpupercentage() {
        return physicalcpupercentage;
    }

    /**
     * Sets the value of the physicalcpupercentage property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setPhysicalcpupercentage(Double value) {
        this.physicalcpupercentage = value;
    }

    /**
     * Gets the value of the unallocatedweight property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getUnallocatedweight() {
        return unallocatedweight;
    }

    /**
     * Sets the value of the unallocatedweight property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setUnallocatedweight(Integer value) {
        this.unallocatedweight = value;
    }

    /**
     * Gets the value of the memorymode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMemorymode() {
        return memorymode;
    }

    /**
     * Sets the value of the memorymode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMemorymode(String value) {
        this.memorymode = value;
    }

    /**
     * Gets the value of the totaliomemoryentitlement property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTotaliomemoryentitlement() {
        return totaliomemoryentitlement;
    }

    /**
     * Sets the value of the totaliomemoryentitlement property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTotaliomemoryentitlement(Long value) {
        this.totaliomemoryentitlement = value;
    }

    /**
     * Gets the value of the variablememorycapacityweight property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getVariablememorycapacityweight() {
        return variablememorycapacityweight;
    }

    /**
     * Sets the value of the variablememorycapacityweight property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setVariablememorycapacityweight(Integer value) {
        this.variablememorycapacityweight = value;
    }

    /**
     * Gets the value of the memorypoolid property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMemorypoolid() {
        return memorypoolid;
    }

    /**
     * Sets the value of the memorypoolid property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMemorypoolid(Integer value) {
        this.memorypoolid = value;
    }

    /**
     * Gets the value of the physicalmemoryinthepool property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPhysicalmemoryinthepool() {
        return physicalmemoryinthepool;
    }

    /**
     * Sets the value of the physicalmemoryinthepool property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPhysicalmemoryinthepool(Long value) {
        this.physicalmemoryinthepool = value;
    }

    /**
     * Gets the value of the hypervisorpagesize property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getHypervisorpagesize() {
        return hypervisorpagesize;
    }

    /**
     * Sets the value of the hypervisorpagesize property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setHypervisorpagesize(Long value) {
        this.hypervisorpagesize = value;
    }

    /**
     * Gets the value of the unallocatedvariablememorycapacityweight property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getUnallocatedvariablememorycapacityweight() {
        return unallocatedvariablememorycapacityweight;
    }

    /**
     * Sets the value of the unallocatedvariablememorycapacityweight property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setUnallocatedvariablememorycapacityweight(Integer value) {
        this.unallocatedvariablememorycapacityweight = value;
    }

    /**
     * Gets the value of the unallocatediomemoryentitlement property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getUnallocatediomemoryentitlement() {
        return unallocatediomemoryentitlement;
    }

    /**
     * Sets the value of the unallocatediomemoryentitlement property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setUnallocatediomemoryentitlement(Long value) {
        this.unallocatediomemoryentitlement = value;
    }

    /**
     * Gets the value of the memorygroupidoflpar property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMemorygroupidoflpar() {
        return memorygroupidoflpar;
    }

    /**
     * Sets the value of the memorygroupidoflpar property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMemorygroupidoflpar(Integer value) {
        this.memorygroupidoflpar = value;
    }

    /**
     * Gets the value of the desiredvirtualcpus property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDesiredvirtualcpus() {
        return desiredvirtualcpus;
    }

    /**
     * Sets the value of the desiredvirtualcpus property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDesiredvirtualcpus(Integer value) {
        this.desiredvirtualcpus = value;
    }

    /**
     * Gets the value of the desiredmemory property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getDesiredmemory() {
        return desiredmemory;
    }

    /**
     * Sets the value of the desiredmemory property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setDesiredmemory(Long value) {
        this.desiredmemory = value;
    }

    /**
     * Gets the value of the desiredvariablecapacityweight property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDesiredvariablecapacityweight() {
        return desiredvariablecapacityweight;
    }

    /**
     * Sets the value of the desiredvariablecapacityweight property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDesiredvariablecapacityweight(Integer value) {
        this.desiredvariablecapacityweight = value;
    }

    /**
     * Gets the value of the desiredcapacity property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getDesiredcapacity() {
        return desiredcapacity;
    }

    /**
     * Sets the value of the desiredcapacity property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setDesiredcapacity(Double value) {
        this.desiredcapacity = value;
    }

    /**
     * Gets the value of the targetmemoryexpansionfactor property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getTargetmemoryexpansionfactor() {
        // Null means no expansion factor was supplied. Do not treat null as a factor of 1.
        return targetmemoryexpansionfactor;
    }

    /**
     * Sets the value of the targetmemoryexpansionfactor property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setTargetmemoryexpansionfactor(Double value) {
        this.targetmemoryexpansionfactor = value;
    }

    /**
     * Gets the value of the targetmemoryexpansionsize property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTargetmemoryexpansionsize() {
        return targetmemoryexpansionsize;
    }

    /**
     * Sets the value of the targetmemoryexpansionsize property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTargetmemoryexpansionsize(Long value) {
        this.targetmemoryexpansionsize = value;
    }

    /**
     * Gets the value of the powersavingmode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPowersavingmode() {
        return powersavingmode;
    }

    /**
     * Sets the value of the powersavingmode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPowersavingmode(String value) {
        this.powersavingmode = value;
    }

    /**
     * Gets the value of the subprocessormode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubprocessormode() {
        return subprocessormode;
    }

    /**
     * Sets the value of the subprocessormode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubprocessormode(String value) {
        this.subprocessormode = value;
    }

}
