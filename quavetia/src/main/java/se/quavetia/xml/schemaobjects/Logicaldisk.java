package se.quavetia.xml.schemaobjects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for logicaldisk complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "logicaldisk", propOrder = {})
public class Logicaldisk {

    // Every field is a boxed type, so each one can be null when its element is absent and callers
    // must check before unboxing.
    protected Boolean iscasesensitive;
    protected Boolean preservescase;
    protected String remotename;
    protected Boolean supportsdiskquotas;
    protected Boolean supportsencryption;
    protected Boolean supportsfilecompression;
    protected Boolean compressed;
    protected String filesystem;
    // Integer caps freespace at 2147483647, so any value must fit within that range; no unit is
    // declared here.
    protected Integer freespace;
    protected String name;
    // Same Integer range limit as freespace; the two values are presumably meant to be compared in
    // the same unit.
    protected Integer disksize;
    protected String volumename;
    // Kept as a raw Integer code; this class gives its values no meaning.
    protected Integer drivetype;
    protected String volumeserialnumber;

    /**
     * Gets the value of the iscasesensitive property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isIscasesensitive() {
        // Returns the boxed value, so assigning it to a primitive boolean throws
        // NullPointerException when the element was absent.
        return iscasesensitive;
    }

    /**
     * Sets the value of the iscasesensitive property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setIscasesensitive(Boolean value) {
        this.iscasesensitive = value;
    }

    /**
     * Gets the value of the preservescase property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isPreservescase() {
        return preservescase;
    }

    /**
     * Sets the value of the preservescase property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setPreservescase(Boolean value) {
        this.preservescase = value;
    }

    /**
     * Gets the value of the remotename property.
     *
     * @return possible object is {@link String }
     */
    public String getRemotename() {
        return remotename;
    }

    /**
     * Sets the value of the remotename property.
     *
     * @param value allowed object is {@link String }
     */
    public void setRemotename(String value) {
        this.remotename = value;
    }

    /**
     * Gets the value of the supportsdiskquotas property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isSupportsdiskquotas() {
        return supportsdiskquotas;
    }

    /**
     * Sets the value of the supportsdiskquotas property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setSupportsdiskquotas(Boolean value) {
        this.supportsdiskquotas = value;
    }

    /**
     * Gets the value of the supportsencryption property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isSupportsencryption() {
        return supportsencryption;
    }

    /**
     * Sets the value of the supportsencryption property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setSupportsencryption(Boolean value) {
        this.supportsencryption = value;
    }

    /**
     * Gets the value of the supportsfilecompression property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isSupportsfilecompression() {
        return supportsfilecompression;
    }

    /**
     * Sets the value of the supportsfilecompression property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setSupportsfilecompression(Boolean value) {
        this.supportsfilecompression = value;
    }

    /**
     * Gets the value of the compressed property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isCompressed() {
        return compressed;
    }

    /**
     * Sets the value of the compressed property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setCompressed(Boolean value) {
        this.compressed = value;
    }

    /**
     * Gets the value of the filesystem property.
     *
     * @return possible object is {@link String }
     */
    public String getFilesystem() {
        return filesystem;
    }

    /**
     * Sets the value of the filesystem property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFilesystem(String value) {
        this.filesystem = value;
    }

    /**
     * Gets the value of the freespace property.
     *
     * @return possible object is {@link Integer }
     */
    public Integer getFreespace() {
        // May return null; unboxing without a check throws NullPointerException.
        return freespace;
    }

    /**
     * Sets the value of the freespace property.
     *
     * @param value allowed object is {@link Integer }
     */
    public void setFreespace(Integer value) {
        this.freespace = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the disksize property.
     *
     * @return possible object is {@link Integer }
     */
    public Integer getDisksize() {
        return disksize;
    }

    /**
     * Sets the value of the disksize property.
     *
     * @param value allowed object is {@link Integer }
     */
    public void setDisksize(Integer value) {
        this.disksize = value;
    }

    /**
     * Gets the value of the volumename property.
     *
     * @return possible object is {@link String }
     */
    public String getVolumename() {
        return volumename;
    }

    /**
     * Sets the value of the volumename property.
     *
     * @param value allowed object is {@link String }
     */
    public void setVolumename(String value) {
        this.volumename = value;
    }

    /**
     * Gets the value of the drivetype property.
     *
     * @return possible object is {@link Integer }
     */
    public Integer getDrivetype() {
        return drivetype;
    }

    /**
     * Sets the value of the drivetype property.
     *
     * @param value allowed object is {@link Integer }
     */
    public void setDrivetype(Integer value) {
        this.drivetype = value;
    }

    /**
     * Gets the value of the volumeserialnumber property.
     *
     * @return possible object is {@link String }
     */
    public String getVolumeserialnumber() {
        return volumeserialnumber;
    }

    /**
     * Sets the value of the volumeserialnumber property.
     *
     * @param value allowed object is {@link String }
     */
    public void setVolumeserialnumber(String value) {
        this.volumeserialnumber = value;
    }
}
