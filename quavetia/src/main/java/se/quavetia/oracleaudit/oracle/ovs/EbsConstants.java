/*
 * Gathers the scanner's fixed names: group identifier strings, an enum that gives each group a
 * numeric id, a relative output directory, output file names and script names. All members are
 * static and set once at class load. The string groups, enum ranges and file names line up by
 * family, but not every enum entry has a string partner.
 */
package se.quavetia.oracleaudit.oracle.ovs;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

// Constants used by the ebsinventoryscanner
public class EbsConstants {
    /**
     * The only constructor is private and empty, so the class serves only as a holder of static
     * members.
     */
    private EbsConstants() {
    }

    public static final String SCANNER_NAME = "Snow Inventory Oracle Scanner";

    /**
     * SimpleDateFormat is not thread-safe, but it is used only once, during static initialization,
     * so no concurrent calls reach it. It uses the default time zone, with an underscore between
     * date and time.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
    /**
     * Computed once at class initialization, not on each read, so every use during one run sees
     * the same moment even if the run is long.
     */
    public static final String TIMESTAMP = dateFormat.format(new Date());


    // ovs groups
    public static final String EBS_R_FND_APPLICATION = "ebs-r_fnd-application";
    /**
     * These names follow the pattern of the one above: "ebs-", a one-letter tag (r, u or o) with
     * an underscore, then a name in lower case joined by hyphens. The 25 r strings appear in the
     * same order as enum ids 1 to 25.
     */
    public static final String EBS_R_FND_APPLICATION_TL = "ebs-r_fnd-application-tl";
    public static final String EBS_R_FND_FORM_FUNCTIONS = "ebs-r_fnd-form-functions";
    public static final String EBS_R_FND_FORM_FUNCTIONS_TL = "ebs-r_fnd-form-functions-tl";
    public static final String EBS_R_FND_LOGIN_RESPONSIBILITIES = "ebs-r_fnd-login-responsibilities";
    public static final String EBS_R_FND_LOGINS = "ebs-r_fnd-logins";
    public static final String EBS_R_FND_MENU_ENTRIES = "ebs-r_fnd-menu-entries";
    public static final String EBS_R_FND_MENU_ENTRIES_TL = "ebs-r_fnd-menu-entries-tl";
    public static final String EBS_R_FND_MENUS = "ebs-r_fnd-menus";
    public static final String EBS_R_FND_MENUS_TL = "ebs-r_fnd-menus-tl";
    public static final String EBS_R_FND_PRODUCT_INSTALLATIONS = "ebs-r_fnd-product-installations";
    public static final String EBS_R_FND_RESP_FUNCTIONS = "ebs-r_fnd-resp-functions";
    public static final String EBS_R_FND_RESPONSIBILITY = "ebs-r_fnd-responsibility";
    public static final String EBS_R_FND_RESPONSIBILITY_TL = "ebs-r_fnd-responsibility-tl";
    public static final String EBS_R_FND_SECURITY_GROUPS = "ebs-r_fnd-security-groups";
    public static final String EBS_R_FND_USER = "ebs-r_fnd-user";
    public static final String EBS_R_FND_USER_RESP_GROUPS = "ebs-r_fnd-user-resp-groups";
    public static final String EBS_R_FND_USER_RESP_GROUPS_ALL = "ebs-r_fnd-user-resp-groups-all";
    public static final String EBS_R_FND_USER_RESPONSIBILITY = "ebs-r_fnd-user-responsibility";
    public static final String EBS_R_ICX_SESSIONS = "ebs-r_icx-sessions";
    public static final String EBS_R_OE_ORDER_HEADERS_ALL = "ebs-r_oe-order-headers-all";
    public static final String EBS_R_OE_ORDER_LINES_ALL = "ebs-r_oe-order-lines-all";
    public static final String EBS_R_OE_ORDER_SOURCES = "ebs-r_oe-order-sources";
    public static final String EBS_R_WF_USER_ROLE_ASSIGNMENTS = "ebs-r_wf-user-role-assignments";
    public static final String EBS_R_WF_LOCAL_USER_ROLES = "ebs-r_wf-local-user-roles";

    /**
     * The u strings follow the enum's order from 101, except that the enum inserts EBS_U_CT_V at
     * 104, which has no string here. Position alone therefore does not map a u string to its id
     * after the third entry.
     */
    public static final String EBS_U_EBS_VERSION = "ebs-u_ebs-version";
    public static final String EBS_U_EBS_APPLICATION_SERVERS = "ebs-u_ebs-application-servers";
    public static final String EBS_U_DATABASE_VERSION = "ebs-u_database-version";

    public static final String EBS_U_ADVANCED_PRICING = "ebs-u_advanced-pricing";
    public static final String EBS_U_INCENTIVE_COMPENSATION = "ebs-u_incentive-compensation";
    public static final String EBS_U_EXPENSE_REPORTS = "ebs-u_expense-reports";
    public static final String EBS_U_IPROCUREMENT = "ebs-u_iprocurement";
    public static final String EBS_U_PURCHINT_11i = "ebs-u_purchint-11i";
    public static final String EBS_U_OTL = "ebs-u_otl";
    public static final String EBS_U_OTA = "ebs-u_ota";
    public static final String EBS_U_HR_E_107 = "ebs-u_hr-e-107";
    public static final String EBS_U_HR_E_11_AND_11i = "ebs-u_hr-e-11-and-11i";
    public static final String EBS_U_HR_E_1157_INCLUDING_R12 = "ebs-u_hr-e-1157-including-r12";
    public static final String EBS_U_HR_P_11_11i_AND_12 = "ebs-u_hr-p-11-11i-and-12";
    public static final String EBS_U_HR_TYPES_11i_TO_12 = "ebs-u_hr-types-11i-to-12";
    public static final String EBS_U_DATETRACK_CNT = "ebs-u_datetrack-cnt";
    public static final String EBS_U_LEGISLATIVE_CNT = "ebs-u_legislative-cnt";
    public static final String EBS_U_HR_STATUS = "ebs-u_hr-status";
    public static final String EBS_U_USER_PERSON_APP_SUPPORTED = "ebs-u_user-person-app-supported";
    public static final String EBS_U_SISTEM_PERSON_APP_SUPPORTED = "ebs-u_sistem-person-app-supported";
    public static final String EBS_U_LAYOUT_CHECKS = "ebs-u_layout-checks";
    public static final String EBS_U_DATETRACK_PROFILE = "ebs-u_datetrack-profile";
    public static final String EBS_U_DATETRACK_LEG = "ebs-u_datetrack-leg";

    /**
     * The only o string; it pairs with enum id 201 and with EBS_ORAPRODUCTS_FILENAME.
     */
    public static final String EBS_O_ORAPRODUCTS = "ebs-o_oraproducts";

    /**
     * Ids fall in three ranges that mirror the string tags: 1 to 25 for r, 101 to 124 for u, and
     * 201 for o. The r entries drop the R_ segment, so EBS_R_FND_USER pairs with EBS_FND_USER.
     * Because of the gaps, ordinal() never equals id, and code must read id to get the number.
     */
    public enum EbsGroup {
        EBS_FND_APPLICATION(1),
        EBS_FND_APPLICATION_TL(2),
        EBS_FND_FORM_FUNCTIONS(3),
        EBS_FND_FORM_FUNCTIONS_TL(4),
        EBS_FND_LOGIN_RESPONSIBILITIES(5),
        EBS_FND_LOGINS(6),
        EBS_FND_MENU_ENTRIES(7),
        EBS_FND_MENU_ENTRIES_TL(8),
        EBS_FND_MENUS(9),
        EBS_FND_MENUS_TL(10),
        EBS_FND_PRODUCT_INSTALLATIONS(11),
        EBS_FND_RESP_FUNCTIONS(12),
        EBS_FND_RESPONSIBILITY(13),
        EBS_FND_RESPONSIBILITY_TL(14),
        EBS_FND_SECURITY_GROUPS(15),
        EBS_FND_USER(16),
        EBS_FND_USER_RESP_GROUPS(17),
        EBS_FND_USER_RESP_GROUPS_ALL(18),
        EBS_FND_USER_RESPONSIBILITY(19),
        EBS_ICX_SESSIONS(20),
        EBS_OE_ORDER_HEADERS_ALL(21),
        EBS_OE_ORDER_LINES_ALL(22),
        EBS_OE_ORDER_SOURCES(23),
        EBS_WF_USER_ROLE_ASSIGNMENTS(24),
        EBS_WF_LOCAL_USER_ROLES(25),

        EBS_U_EBS_VERSION(101),
        EBS_U_EBS_APPLICATION_SERVERS(102),
        EBS_U_DATABASE_VERSION(103),
        EBS_U_CT_V(104),
        EBS_U_ADVANCED_PRICING(105),
        EBS_U_INCENTIVE_COMPENSATION(106),
        EBS_U_EXPENSE_REPORTS(107),
        EBS_U_IPROCUREMENT(108),
        EBS_U_PURCHINT_11i(109),
        EBS_U_OTL(110),
        EBS_U_OTA(111),
        EBS_U_HR_E_107(112),
        EBS_U_HR_E_11_AND_11i(113),
        EBS_U_HR_E_1157_INCLUDING_R12(114),
        EBS_U_HR_P_11_11i_AND_12(115),
        EBS_U_HR_TYPES_11i_TO_12(116),
        EBS_U_DATETRACK_CNT(117),
        EBS_U_LEGISLATIVE_CNT(118),
        EBS_U_HR_STATUS(119),
        EBS_U_USER_PERSON_APP_SUPPORTED(120),
        EBS_U_SISTEM_PERSON_APP_SUPPORTED(121),
        EBS_U_LAYOUT_CHECKS(122),
        EBS_U_DATETRACK_PROFILE(123),
        EBS_U_DATETRACK_LEG(124),

        EBS_ORAPRODUCTS(201);

        /**
         * id is a boxed Integer, and autoboxing reuses cached objects only from -128 to 127.
         * Comparing ids with == therefore depends on that cache, and 201 falls outside it; equals
         * compares by value in every case.
         */
        public final Integer id;

        private EbsGroup(Integer id) {
            this.id = id;
        }
    }

    /**
     * A relative path of four folder names joined with the platform separator. It ends in a
     * separator, so a file name can be appended directly, and it has no root, so callers must put
     * a base directory in front.
     */
    public static final String OUTPUT_PATH = new StringBuilder()
            .append("SnowSoftware").append(File.separator)
            .append("Inventory").append(File.separator)
            .append("Agent").append(File.separator)
            .append("script-output").append(File.separator)
            .toString();

    /**
     * Fixed name for the run's status output, kept apart from the per-group data files below.
     */
    public static final String EBS_STATUS_FILENAME = "status.json";

    /**
     * Per-table names follow "ebs-orcl-", then the table part of the matching r group string, then
     * ".json". There is one name for each r group, in the order of enum ids 1 to 25.
     */
    public static final String EBS_FND_APPLICATION_FILENAME = "ebs-orcl-fnd-application.json";
    public static final String EBS_FND_APPLICATION_TL_FILENAME = "ebs-orcl-fnd-application-tl.json";
    public static final String EBS_FND_FORM_FUNCTIONS_FILENAME = "ebs-orcl-fnd-form-functions.json";
    public static final String EBS_FND_FORM_FUNCTIONS_TL_FILENAME = "ebs-orcl-fnd-form-functions-tl.json";
    public static final String EBS_FND_LOGIN_RESPONSIBILITIES_FILENAME = "ebs-orcl-fnd-login-responsibilities.json";
    public static final String EBS_FND_LOGINS_FILENAME = "ebs-orcl-fnd-logins.json";
    public static final String EBS_FND_MENU_ENTRIES_FILENAME = "ebs-orcl-fnd-menu-entries.json";
    public static final String EBS_FND_MENU_ENTRIES_TL_FILENAME = "ebs-orcl-fnd-menu-entries-tl.json";
    public static final String EBS_FND_MENUS_FILENAME = "ebs-orcl-fnd-menus.json";
    public static final String EBS_FND_MENUS_TL_FILENAME = "ebs-orcl-fnd-menus-tl.json";
    public static final String EBS_FND_PRODUCT_INSTALLATIONS_FILENAME = "ebs-orcl-fnd-product-installations.json";
    public static final String EBS_FND_RESP_FUNCTIONS_FILENAME = "ebs-orcl-fnd-resp-functions.json";
    public static final String EBS_FND_RESPONSIBILITY_FILENAME = "ebs-orcl-fnd-responsibility.json";
    public static final String EBS_FND_RESPONSIBILITY_TL_FILENAME = "ebs-orcl-fnd-responsibility-tl.json";
    public static final String EBS_FND_SECURITY_GROUPS_FILENAME = "ebs-orcl-fnd-security-groups.json";
    public static final String EBS_FND_USER_FILENAME = "ebs-orcl-fnd-user.json";
    public static final String EBS_FND_USER_RESP_GROUPS_FILENAME = "ebs-orcl-fnd-user-resp-groups.json";
    public static final String EBS_FND_USER_RESP_GROUPS_ALL_FILENAME = "ebs-orcl-fnd-user-resp-groups-all.json";
    public static final String EBS_FND_USER_RESPONSIBILITY_FILENAME = "ebs-orcl-fnd-user-responsibility.json";
    public static final String EBS_ICX_SESSIONS_FILENAME = "ebs-orcl-icx-sessions.json";
    public static final String EBS_OE_ORDER_HEADERS_ALL_FILENAME = "ebs-orcl-oe-order-headers-all.json";
    public static final String EBS_OE_ORDER_LINES_ALL_FILENAME = "ebs-orcl-oe-order-lines-all.json";
    public static final String EBS_OE_ORDER_SOURCES_FILENAME = "ebs-orcl-oe-order-sources.json";
    public static final String EBS_WF_USER_ROLE_ASSIGNMENTS_FILENAME = "ebs-orcl-wf-user-role-assignments.json";
    public static final String EBS_WF_LOCAL_USER_ROLES_FILENAME = "ebs-orcl-wf-local-user-roles.json";
    /**
     * These three names do not follow the per-table pattern. usage-based and export-log have no
     * group string of their own, while oraproducts matches the single o group.
     */
    public static final String EBS_USAGE_BASED_FILENAME = "ebs-orcl-usage-based.json";
    public static final String EBS_EXPORT_LOG_FILENAME = "ebs-orcl-export-log.json";
    public static final String EBS_ORAPRODUCTS_FILENAME = "ebs-orcl-oraproducts.json";

    /**
     * EbsFnd, EbsIcx, EbsOe and EbsWf match the fnd, icx, oe and wf family segments in the r group
     * strings. EbsStatus and EbsSummary have no matching group string here.
     */
    public static final String EBS_STATUS_SCRIPT_NAME = "EbsStatus";
    public static final String EBS_FND_SCRIPT_NAME = "EbsFnd";
    public static final String EBS_ICX_SCRIPT_NAME = "EbsIcx";
    public static final String EBS_OE_SCRIPT_NAME = "EbsOe";
    public static final String EBS_WF_SCRIPT_NAME = "EbsWf";
    public static final String EBS_SUMMARY_SCRIPT_NAME = "EbsSummary";
}
