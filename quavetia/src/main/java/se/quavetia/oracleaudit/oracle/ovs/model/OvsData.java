/*
 * Single-method contract that lets any record type become a JSONObject.
 */
package se.quavetia.oracleaudit.oracle.ovs.model;

import org.json.JSONObject;

public interface OvsData {
    JSONObject toJSONObject();
}
