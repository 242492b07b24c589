/*
 * Holds the fixed names and lookup data for the OVS collection: base names for each query's
 * output, arrays that group those names by category, JSON output file names, a relative output
 * directory, a run timestamp and a map from option names to short codes. All members are static
 * and are set once when the class is initialized. Static initializers run top to bottom, so the
 * date formatter is built before the timestamp, and the shortcut map is filled by the block at the
 * end before any other class can read it.
 */
package se.quavetia.oracleaudit.oracle.ovs;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Constants for ORACLE OVS.
 *
 */
public class OvsConstants
{
    /**
     * The private constructor blocks instantiation, so every member is reached through the class
     * name.
     */
    private OvsConstants()
    {
    }

    /**
     * Declared above TIMESTAMP because static field initializers run in textual order; if the two
     * lines were swapped, TIMESTAMP would call format on a still-null formatter and class
     * initialization would fail. The pattern gives a four-digit year, month and day joined by
     * dashes, an underscore, then hours, minutes and seconds joined by colons.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
    /**
     * Computed once at class initialization in the JVM default time zone, so every use within one
     * run sees the same value rather than the time of each use.
     */
    public static final String TIMESTAMP = dateFormat.format(new Date());

    /**
     * A plain string; nothing in this class compares or parses it.
     */
    public static final String RL_SCRIPT_VERSION = "23.2.1";

    /**
     * The base names share one shape: "ovs-", a category letter, an underscore, then group and
     * query parts. The letter "o" marks these option queries, and "u", "s", "l" and "p" below mark
     * the users, session, license and packs categories.
     */
    public static final String OVS_O_ADG_11GR1 = "ovs-o_adg_11gr1";
    public static final String OVS_O_ADG_V_BLOCK_CH_TRACK = "ovs-o_adg_v-block-ch-track";
    public static final String OVS_O_ADG_V_DATABASE = "ovs-o_adg_v-database";
    public static final String OVS_O_ADV_COMP_DBA_FB_ARCH_TAB = "ovs-o_adv-comp_dba-fb-arch-tab";
    public static final String OVS_O_ADV_COMP_DBA_FB_ARCH = "ovs-o_adv-comp_dba-fb-arch";
    public static final String OVS_O_ADV_COMP_DBA_IND_COMP = "ovs-o_adv-comp_dba-ind-comp";
    public static final String OVS_O_ADV_COMP_SECUREFILES_COMP = "ovs-o_adv-comp_securefiles-comp";
    public static final String OVS_O_ADV_COMP_TABLE_COMP = "ovs-o_adv-comp_table-comp";
    public static final String OVS_O_ADV_SEC_COLUMN_ENC = "ovs-o_adv-sec_column-enc";
    public static final String OVS_O_ADV_SEC_REDACTION_POL = "ovs-o_adv-sec_redaction-pol";
    public static final String OVS_O_ADV_SEC_SECUREFILES_ENC = "ovs-o_adv-sec_securefiles-enc";
    public static final String OVS_O_ADV_SEC_TABLESPACE_ENC = "ovs-o_adv-sec_tablespace-enc";
    public static final String OVS_O_AUDIT_VAULT_AVSYS = "ovs-o_audit-vault_avsys";
    public static final String OVS_O_CONTENT_AND_RECORDS = "ovs-o_content-and-records";
    public static final String OVS_O_CONTENT_DATABASE = "ovs-o_content-database";
    public static final String OVS_O_CPU_CORES_SOCKETS = "ovs-o_cpu-cores-sockets";
    public static final String OVS_O_DATA_MINING_09I = "ovs-o_data-mining_09i";
    public static final String OVS_O_DATA_MINING_10GV1_DM_MOD = "ovs-o_data-mining_10gv1-dm-mod";
    public static final String OVS_O_DATA_MINING_10GV1_DM_OBJ = "ovs-o_data-mining_10gv1-dm-obj";
    public static final String OVS_O_DATA_MINING_10GV2 = "ovs-o_data-mining_10gv2";
    public static final String OVS_O_DATA_MINING_11G_PLUS = "ovs-o_data-mining_11g-plus";
    public static final String OVS_O_DATA_MINING_11G = "ovs-o_data-mining_11g";
    public static final String OVS_O_DATABASE_VAULT_DVSYS = "ovs-o_database-vault_dvsys";
    public static final String OVS_O_DB_IN_MEM_GV_IM_SEG = "ovs-o_db-in-mem_gv-im-seg";
    public static final String OVS_O_DB_IN_MEM_INMEM_TABLES = "ovs-o_db-in-mem_inmem-tables";
    public static final String OVS_O_DBA_CPU_USAGE_STATISTICS = "ovs-o_dba-cpu-usage-statistics";
    public static final String OVS_O_DBA_FUS_10G = "ovs-o_dba-fus_10g";
    public static final String OVS_O_DBA_FUS_FEATURE_INFO = "ovs-o_dba-fus_feature-info";
    public static final String OVS_O_DBA_REGISTRY_9I_R2 = "ovs-o_dba-registry_9i-r2";
    public static final String OVS_O_EBS_EBS_SCHEMAS = "ovs-o_ebs_ebs-schemas";
    public static final String OVS_O_EBS_SYSTEM = "ovs-o_ebs_system";
    public static final String OVS_O_EXTRA_INFO_V_LICENSE = "ovs-o_extra-info_v-license";
    public static final String OVS_O_EXTRA_INFO_V_SESSION = "ovs-o_extra-info_v-session";
    public static final String OVS_O_GV_PARAMETER = "ovs-o_gv-parameter";
    public static final String OVS_O_LABEL_SEC_LBAC_POLT = "ovs-o_label-sec_lbac-polt";
    public static final String OVS_O_LABEL_SEC_OLS_POLT = "ovs-o_label-sec_ols-polt";
    public static final String OVS_O_MULTITENANT_V_CONTAINERS = "ovs-o_multitenant_v-containers";
    public static final String OVS_O_OEM_DBA_ADVISOR_TASKS = "ovs-o_oem_dba-advisor-tasks";
    public static final String OVS_O_OEM_DBA_SQLSET_REF = "ovs-o_oem_dba-sqlset-ref";
    public static final String OVS_O_OEM_DBA_SQLSET = "ovs-o_oem_dba-sqlset";
    public static final String OVS_O_OEM_GRID_CONTROL_11G = "ovs-o_oem_grid-control-11g";
    public static final String OVS_O_OEM_MGMT_ADMIN_LIC = "ovs-o_oem_mgmt-admin-lic";
    public static final String OVS_O_OEM_MGMT_INV_COMP = "ovs-o_oem_mgmt-inv-comp";
    public static final String OVS_O_OEM_MGMT_LIC_CONF = "ovs-o_oem_mgmt-lic-conf";
    public static final String OVS_O_OEM_MGMT_LICENSES = "ovs-o_oem_mgmt-licenses";
    public static final String OVS_O_OEM_MGMT_TARGET = "ovs-o_oem_mgmt-target";
    public static final String OVS_O_OEM_MGMT_TARGETS = "ovs-o_oem_mgmt-targets";
    public static final String OVS_O_OEM_MGMT_VERSIONS = "ovs-o_oem_mgmt-versions";
    public static final String OVS_O_OEM_PACK_FEATURE_USAGE = "ovs-o_oem_pack-feature-usage";
    public static final String OVS_O_OEM_PACK_USAGE = "ovs-o_oem_pack-usage";
    public static final String OVS_O_OEM_REPOSITORY1 = "ovs-o_oem_repository1";
    public static final String OVS_O_OEM_RUNNING_PROGRAMS = "ovs-o_oem_running-programs";
    public static final String OVS_O_OEM_SQL_PROFILES = "ovs-o_oem_sql-profiles";
    public static final String OVS_O_OLAP_ANALYTIC_WORK = "ovs-o_olap_analytic-work";
    public static final String OVS_O_OLAP_DBA_CUBES = "ovs-o_olap_dba-cubes";
    public static final String OVS_O_OLAP_OLAPSYS_DBA_OLAP = "ovs-o_olap_olapsys-dba-olap";
    public static final String OVS_O_OWB_REPOSITORY = "ovs-o_owb_repository";
    public static final String OVS_O_PART_ALL_CH_SETS = "ovs-o_part_all-ch-sets";
    public static final String OVS_O_PART_ALL_CH_TAB_IND_LOB = "ovs-o_part_all-ch-tab-ind-lob";
    public static final String OVS_O_PART_ALL_CH_TAB = "ovs-o_part_all-ch-tab";
    public static final String OVS_O_PART_DBA_FB_ARCH = "ovs-o_part_dba-fb-arch";
    public static final String OVS_O_PART_DBA_USERS_IMP = "ovs-o_part_dba-users-imp";
    public static final String OVS_O_PART_DBA_USERS_ORA = "ovs-o_part_dba-users-ora";
    public static final String OVS_O_PART_OLAP_AWS_SEG = "ovs-o_part_olap-aws-seg";
    public static final String OVS_O_PART_PART_OBJ_REC = "ovs-o_part_part-obj-rec";
    public static final String OVS_O_PART_PART_SEG = "ovs-o_part_part-seg";
    public static final String OVS_O_PART_SCH_VER_REG = "ovs-o_part_sch-ver-reg";
    public static final String OVS_O_PART_TEQ = "ovs-o_part_teq";
    public static final String OVS_O_PATCHES_SYS_REG_HIS = "ovs-o_patches_sys-reg-his";
    public static final String OVS_O_RAC_GV_INSTANCE = "ovs-o_rac_gv-instance";
    public static final String OVS_O_RECORDS_DATABASE = "ovs-o_records-database";
    public static final String OVS_O_SPATIAL_ALL_SDO_GEOM_META = "ovs-o_spatial_all-sdo-geom-meta";
    public static final String OVS_O_SPATIAL_SDO_FEAT_USAGE = "ovs-o_spatial_sdo-feat-usage";
    public static final String OVS_O_STANDBY_CONFIG_V_ARCHIVE = "ovs-o_standby-config_v-archive";
    public static final String OVS_O_STANDBY_CONFIG_V_DATAGUARD = "ovs-o_standby-config_v-dataguard";
    public static final String OVS_O_V_OPTION = "ovs-o_v-option";
    public static final String OVS_O_V_VERSION = "ovs-o_v-version";
    public static final String OVS_O_V_VERSION_BANNER_FULL = "ovs-o_v-version_banner-full";
    /**
     * Declared last and also placed last in OVS_OPTIONS_FILES, after the alphabetical run of the
     * others.
     */
    public static final String OVS_O_EXTRA_INFO_RCAT =  "ovs-o_extra-info_rcat";


    /**
     * Lists each of the 79 option constants above exactly once, in their declaration order. A new
     * OVS_O_ constant is left out of this list unless it is also added here by hand.
     */
    public static final String[] OVS_OPTIONS_FILES = {OVS_O_ADG_11GR1,
            OVS_O_ADG_V_BLOCK_CH_TRACK,
            OVS_O_ADG_V_DATABASE,
            OVS_O_ADV_COMP_DBA_FB_ARCH_TAB,
            OVS_O_ADV_COMP_DBA_FB_ARCH,
            OVS_O_ADV_COMP_DBA_IND_COMP,
            OVS_O_ADV_COMP_SECUREFILES_COMP,
            OVS_O_ADV_COMP_TABLE_COMP,
            OVS_O_ADV_SEC_COLUMN_ENC,
            OVS_O_ADV_SEC_REDACTION_POL,
            OVS_O_ADV_SEC_SECUREFILES_ENC,
            OVS_O_ADV_SEC_TABLESPACE_ENC,
            OVS_O_AUDIT_VAULT_AVSYS,
            OVS_O_CONTENT_AND_RECORDS,
            OVS_O_CONTENT_DATABASE,
            OVS_O_CPU_CORES_SOCKETS,
            OVS_O_DATA_MINING_09I,
            OVS_O_DATA_MINING_10GV1_DM_MOD,
            OVS_O_DATA_MINING_10GV1_DM_OBJ,
            OVS_O_DATA_MINING_10GV2,
            OVS_O_DATA_MINING_11G_PLUS,
            OVS_O_DATA_MINING_11G,
            OVS_O_DATABASE_VAULT_DVSYS,
            OVS_O_DB_IN_MEM_GV_IM_SEG,
            OVS_O_DB_IN_MEM_INMEM_TABLES,
            OVS_O_DBA_CPU_USAGE_STATISTICS,
            OVS_O_DBA_FUS_10G,
            OVS_O_DBA_FUS_FEATURE_INFO,
            OVS_O_DBA_REGISTRY_9I_R2,
            OVS_O_EBS_EBS_SCHEMAS,
            OVS_O_EBS_SYSTEM,
            OVS_O_EXTRA_INFO_V_LICENSE,
            OVS_O_EXTRA_INFO_V_SESSION,
            OVS_O_GV_PARAMETER,
            OVS_O_LABEL_SEC_LBAC_POLT,
            OVS_O_LABEL_SEC_OLS_POLT,
            OVS_O_MULTITENANT_V_CONTAINERS,
            OVS_O_OEM_DBA_ADVISOR_TASKS,
            OVS_O_OEM_DBA_SQLSET_REF,
            OVS_O_OEM_DBA_SQLSET,
            OVS_O_OEM_GRID_CONTROL_11G,
            OVS_O_OEM_MGMT_ADMIN_LIC,
            OVS_O_OEM_MGMT_INV_COMP,
            OVS_O_OEM_MGMT_LIC_CONF,
            OVS_O_OEM_MGMT_LICENSES,
            OVS_O_OEM_MGMT_TARGET,
            OVS_O_OEM_MGMT_TARGETS,
            OVS_O_OEM_MGMT_VERSIONS,
            OVS_O_OEM_PACK_FEATURE_USAGE,
            OVS_O_OEM_PACK_USAGE,
            OVS_O_OEM_REPOSITORY1,
            OVS_O_OEM_RUNNING_PROGRAMS,
            OVS_O_OEM_SQL_PROFILES,
            OVS_O_OLAP_ANALYTIC_WORK,
            OVS_O_OLAP_DBA_CUBES,
            OVS_O_OLAP_OLAPSYS_DBA_OLAP,
            OVS_O_OWB_REPOSITORY,
            OVS_O_PART_ALL_CH_SETS,
            OVS_O_PART_ALL_CH_TAB_IND_LOB,
            OVS_O_PART_ALL_CH_TAB,
            OVS_O_PART_DBA_FB_ARCH,
            OVS_O_PART_DBA_USERS_IMP,
            OVS_O_PART_DBA_USERS_ORA,
            OVS_O_PART_OLAP_AWS_SEG,
            OVS_O_PART_PART_OBJ_REC,
            OVS_O_PART_PART_SEG,
            OVS_O_PART_SCH_VER_REG,
            OVS_O_PART_TEQ,
            OVS_O_PATCHES_SYS_REG_HIS,
            OVS_O_RAC_GV_INSTANCE,
            OVS_O_RECORDS_DATABASE,
            OVS_O_SPATIAL_ALL_SDO_GEOM_META,
            OVS_O_SPATIAL_SDO_FEAT_USAGE,
            OVS_O_STANDBY_CONFIG_V_ARCHIVE,
            OVS_O_STANDBY_CONFIG_V_DATAGUARD,
            OVS_O_V_OPTION,
            OVS_O_V_VERSION,
            OVS_O_V_VERSION_BANNER_FULL,
            OVS_O_EXTRA_INFO_RCAT};

    /**
     * The map is empty when created and is filled only by the static block at the end of the
     * class. As a HashMap, it does not iterate in insertion order.
     */
    public static final Map<String, String> OPTION_SHORTCUT_MAP = new HashMap<>();

    /**
     * Each category with a single query still gets a one-element array, so it has the same array
     * shape as OVS_OPTIONS_FILES.
     */
    public static final String OVS_U_DBA_USERS = "ovs-u_dba-users";
    public static final String[] OVS_DBA_USERS_FILES = {OVS_U_DBA_USERS};

    /**
     * Session category: one base name with the "s" letter, wrapped in its own array.
     */
    public static final String OVS_S_VSESSION = "ovs-s_vsession";
    public static final String[] OVS_VSESSION_FILES = {OVS_S_VSESSION};

    /**
     * License category: one base name with the "l" letter, wrapped in its own array.
     */
    public static final String OVS_L_VLICENSE = "ovs-l_vlicense";
    public static final String[] OVS_VLICENSE_FILES = {OVS_L_VLICENSE};

    /**
     * Packs category: one base name with the "p" letter, wrapped in its own array.
     */
    public static final String OVS_P_DB_PACKS = "ovs-p_db-packs";
    public static final String[] OVS_DB_PACKS_FILES = {OVS_P_DB_PACKS};

    /**
     * Joined with File.separator, so the separator is a backslash on Windows and a slash on other
     * systems. The path has five segments and no leading separator, so it is relative and resolves
     * against whatever base it is combined with. Its last segment spells the same text as
     * PROGRAM_NAME but as a separate literal, so changing one does not change the other.
     */
    public static final String OUTPUT_PATH = "SnowSoftware" + File.separator + "Inventory" + File.separator + "Agent"
            + File.separator + "script-output" + File.separator + "SiosOvs";

    /**
     * There is one status file plus one JSON file per output kind. The options, DBA users,
     * vsession and vlicense names line up with the arrays above, while detail and overview have no
     * array in this class.
     */
    public static final String OVS_STATUS_FILENAME = "ovs_status.json";
    public static final String OVS_OPTIONS_FILENAME = "ovs_orcl_options.json";
    public static final String OVS_DBA_USERS_FILENAME = "ovs_orcl_dba_users.json";
    public static final String OVS_VSESSION_FILENAME = "ovs_orcl_vsession.json";
    public static final String OVS_VLICENSE_FILENAME = "ovs_orcl_vlicense.json";
    public static final String OVS_DETAIL_FILENAME = "ovs_orcl_detail.json";
    public static final String OVS_OVERVIEW_FILENAME = "ovs_orcl_overview.json";

    /**
     * Matches the last segment of OUTPUT_PATH only by identical text, not by reference.
     */
    public static final String PROGRAM_NAME = "SiosOvs";

    static {
        // Keys are upper-case option names with spaces. HashMap lookups are exact and
        // case-sensitive, so "Advanced Security" or a name with extra spaces returns null from
        // get. Each put on a new key adds an entry, and a repeated key would overwrite the earlier
        // value.
        OPTION_SHORTCUT_MAP.put("ADVANCED SECURITY", "AS");
        OPTION_SHORTCUT_MAP.put("ACTIVE DATA GUARD", "ADG");
        OPTION_SHORTCUT_MAP.put("OLAP", "OL");
        OPTION_SHORTCUT_MAP.put("LABEL SECURITY", "LS");
        OPTION_SHORTCUT_MAP.put("MULTITENANT", "MT");
        OPTION_SHORTCUT_MAP.put("RECORDS DATABASE", "RDB");
        // This key and "REAL APPLICATION CLUSTERS" below both map to "RAC", so the map is not
        // one-to-one. Turning a code back into a single option name would be ambiguous for "RAC".
        OPTION_SHORTCUT_MAP.put("REAL APPLICATION CLUSTERS ONE NODE", "RAC");
        OPTION_SHORTCUT_MAP.put("DATABASE VAULT", "DV");
        OPTION_SHORTCUT_MAP.put("ADVANCED ANALYTICS", "AA");
        OPTION_SHORTCUT_MAP.put("SPATIAL AND GRAPH", "SP");
        OPTION_SHORTCUT_MAP.put("CONTENT DATABASE", "CDS");
        // "P" is the only one-letter code. A caller that builds codes by concatenation would need
        // a separator to keep "P" distinct from the start of other codes.
        OPTION_SHORTCUT_MAP.put("PARTITIONING", "P");
        OPTION_SHORTCUT_MAP.put("REAL APPLICATION CLUSTERS", "RAC");
        OPTION_SHORTCUT_MAP.put("ADVANCED COMPRESSION", "AC");
        OPTION_SHORTCUT_MAP.put("DATABASE IN-MEMORY", "IMD");
        OPTION_SHORTCUT_MAP.put("AUDIT VAULT AND DATABASE FIREWALL", "AV");
        OPTION_SHORTCUT_MAP.put("REAL APPLICATION TESTING", "RAT");
        // The last entry. All 18 puts use distinct keys, so the map ends up with 18 entries and 17
        // distinct codes.
        OPTION_SHORTCUT_MAP.put("TIMESTEN APPLICATION-TIER DATABASE CACHE", "TT");

    }
}
