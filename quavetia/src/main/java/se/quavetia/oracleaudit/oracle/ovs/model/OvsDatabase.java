/*
 * Holds identifying and count data for one database and builds its display name dbName in the
 * constructor from instanceName and the CDB and PDB flags. Most values are fixed at construction
 * and only read afterwards. dbaUsersCount and sessionsCount start at 0 and, like installDate, can
 * be replaced through their setters.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

public class OvsDatabase {

    private String dbId;
    private String snowDbId;
    private String dbName;
    private String instanceName;
    private String databaseName;
    private String hostName;
    private String sessionsHighwater;
    private int dbaUsersCount;
    private String installDate;
    private int sessionsCount;
    private String pdbName;

 
    /**
     * isCdb is checked first, and when it is true isPdb is never read. Both flags are unboxed, so
     * a null in any flag that is read throws NullPointerException. The dbName argument is used
     * only in the PDB branch.
     */
    public OvsDatabase(String dbId, String snowDbId, String instanceName, String databaseName, String dbName, String hostName, String sessionsHighwater, Boolean isCdb, Boolean isPdb, String installDate){
            
        this.dbId = dbId;
        this.snowDbId = snowDbId;

        //db_name: If CDB == TRUE then <instance>~CDB_ROOT, if CDB == FALSE then <instance>, for a PDB <instance>~<pdb name>
        if ( isCdb ){
            //If CDB == TRUE
            this.dbName = instanceName + "~CDB_ROOT";
        }
        else{
            if (! isPdb ){
                //If CDB == FALSE
                this.dbName = instanceName;
            }
            else{
                //This is a PDB
                this.dbName = instanceName +"~"+ dbName.replaceAll("\\$","_"); // replace the $ char in the PDB name as _
                // Set only for a PDB and keeps the original $; in the other two branches pdbName
                // stays null.
                this.pdbName = dbName;
            }
        }

        this.instanceName = instanceName;
        this.databaseName = databaseName;
        this.hostName = hostName;
        this.sessionsHighwater = sessionsHighwater;
        this.installDate = installDate;
        //setting the default to 0. should be updated later
        this.dbaUsersCount = 0;
        this.sessionsCount = 0;
    }

    //getters and setters

    public String getDbId() {
        return dbId;
    }

    public String getSnowDbId() {
        return snowDbId;
    }

    public String getDbName() {
        return dbName;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public String getHostName() {
        return hostName;
    }

    public String getSessionsHighwater() {
        return sessionsHighwater;
    }

    public int getDbaUsersCount(){
        return this.dbaUsersCount;
    }

    public void setDbaUsersCount(int dbaUsersCount){
        this.dbaUsersCount = dbaUsersCount;
    }

    public String getInstallDate(){
        return this.installDate;
    }

    public void setInstallDate(String installDate){
        this.installDate = installDate;
    }

    public int getSessionsCount(){
        return this.sessionsCount;
    }

    public void setSessionsCount(int sessionsCount){
        this.sessionsCount = sessionsCount;
    }

    public String getPdbName(){
        return this.pdbName;
    }


    
}
