package se.quavetia.xml.schemaobjects.snowsettings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The keys of the system settings that can be overridden
 * 
 * <p>Java class for SystemSettingKey.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="SystemSettingKey">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="env.emulate_os"/>
 *     &lt;enumeration value="env.shell"/>
 *     &lt;enumeration value="env.data_dir"/>
 *     &lt;enumeration value="env.log_dir"/>
 *     &lt;enumeration value="env.temp_dir"/>
 *     &lt;enumeration value="http.ssl_verify"/>
 *     &lt;enumeration value="http.timeout"/>
 *     &lt;enumeration value="log.append"/>
 *     &lt;enumeration value="software.scan.lpp"/>
 *     &lt;enumeration value="software.scan.svr4"/>
 *     &lt;enumeration value="software.scan.ips"/>
 *     &lt;enumeration value="software.scan.sd"/>
 *     &lt;enumeration value="software.scan.running_processes"/>
 *     &lt;enumeration value="software.scan.ignore_autofs_mounts"/>
 *     &lt;enumeration value="software.scan.ignore_bind_mounts"/>
 *     &lt;enumeration value="send.max_scan_result_backlog_count"/>
 *     &lt;enumeration value="snowpack.encryption.fingerprint"/>
 *     &lt;enumeration value="snowpack.encryption.path"/>
 *     &lt;enumeration value="disable.all_updates"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SystemSettingKey")
@XmlEnum
public enum SystemSettingKey {

    // The XML text of a key is its lower-case value. A Setting whose key matches none of these
    // unmarshals with a null key instead of failing.
    @XmlEnumValue("env.emulate_os")
    ENV_EMULATE_OS("env.emulate_os"),
    @XmlEnumValue("env.shell")
    ENV_SHELL("env.shell"),
    @XmlEnumValue("env.data_dir")
    ENV_DATA_DIR("env.data_dir"),
    @XmlEnumValue("env.log_dir")
    ENV_LOG_DIR("env.log_dir"),
    @XmlEnumValue("env.temp_dir")
    ENV_TEMP_DIR("env.temp_dir"),
    @XmlEnumValue("http.ssl_verify")
    HTTP_SSL_VERIFY("http.ssl_verify"),
    @XmlEnumValue("http.timeout")
    HTTP_TIMEOUT("http.timeout"),
    @XmlEnumValue("log.append")
    LOG_APPEND("log.append"),
    @XmlEnumValue("software.scan.lpp")
    SOFTWARE_SCAN_LPP("software.scan.lpp"),
    /**
     * valueOf cannot map the XML text to this constant, because upper-casing "software.scan.svr4"
     * gives SOFTWARE.SCAN.SVR4, not SOFTWARE_SCAN_SVR_4. Convert text with fromValue instead.
     */
    @XmlEnumValue("software.scan.svr4")
    SOFTWARE_SCAN_SVR_4("software.scan.svr4"),
    @XmlEnumValue("software.scan.ips")
    SOFTWARE_SCAN_IPS("software.scan.ips"),
    @XmlEnumValue("software.scan.sd")
    SOFTWARE_SCAN_SD("software.scan.sd"),
    @XmlEnumValue("software.scan.running_processes")
    SOFTWARE_SCAN_RUNNING_PROCESSES("software.scan.running_processes"),
    @XmlEnumValue("software.scan.ignore_autofs_mounts")
    SOFTWARE_SCAN_IGNORE_AUTOFS_MOUNTS("software.scan.ignore_autofs_mounts"),
    @XmlEnumValue("software.scan.ignore_bind_mounts")
    SOFTWARE_SCAN_IGNORE_BIND_MOUNTS("software.scan.ignore_bind_mounts"),
    @XmlEnumValue("send.max_scan_result_backlog_count")
    SEND_MAX_SCAN_RESULT_BACKLOG_COUNT("send.max_scan_result_backlog_count"),
    @XmlEnumValue("snowpack.encryption.fingerprint")
    SNOWPACK_ENCRYPTION_FINGERPRINT("snowpack.encryption.fingerprint"),
    @XmlEnumValue("snowpack.encryption.path")
    SNOWPACK_ENCRYPTION_PATH("snowpack.encryption.path"),
    @XmlEnumValue("disable.all_updates")
    DISABLE_ALL_UPDATES("disable.all_updates");

    private final String value;

    SystemSettingKey(final String v) {
        this.value = v;
    }

    /**
     * Returns the XML text, for example "http.timeout" for HTTP_TIMEOUT.
     */
    public String value() {
        return this.value;
    }

    /**
     * The match is exact and case-sensitive. An unknown or null value throws
     * IllegalArgumentException, which SnowConfigHandler.isSystemSettingValidKey relies on.
     */
    public static SystemSettingKey fromValue(final String v) {
        // values() returns a new array on each call, so every lookup copies and then scans all 19
        // constants in declaration order.
        for (SystemSettingKey c : SystemSettingKey.values()) {
            // Calling equals on the constant's value keeps a null v from throwing
            // NullPointerException here. A null v matches nothing and falls through to the throw.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // The exception message is the rejected text, or null when v was null.
        throw new IllegalArgumentException(v);
    }

}
