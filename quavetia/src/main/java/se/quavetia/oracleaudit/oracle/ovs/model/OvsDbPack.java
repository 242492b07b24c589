/*
 * Holds a pack's display label, abbreviation and two flags, all set through setters with no
 * constructor logic.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

public class OvsDbPack {

    private String packDisplayLabel;
    private String packAbbr;
    /**
     * Boolean rather than boolean, so a flag never set stays null; the is-getters return that
     * null, and unboxing it in a condition throws NullPointerException.
     */
    private Boolean packAccessGranted;
    private Boolean packAccessAgreed;

    //Getters and setters
    public String getPackDisplayLabel() {
        return packDisplayLabel;
    }

    public void setPackDisplayLabel(String packDisplayLabel) {
        this.packDisplayLabel = packDisplayLabel;
    }

    public String getPackAbbr() {
        return packAbbr;
    }

    public void setPackAbbr(String packAbbr) {
        this.packAbbr = packAbbr;
    }

    public Boolean isPackAccessGranted(){
        return packAccessGranted;
    }

    public void setPackAccessGranted(Boolean packAccessGranted) {
        this.packAccessGranted = packAccessGranted;
    }

    public Boolean isPackAccessAgreed() {
        return packAccessAgreed;
    }

    public void setPackAccessAgreed(Boolean packAccessAgreed) {
        this.packAccessAgreed = packAccessAgreed;
    }
}
