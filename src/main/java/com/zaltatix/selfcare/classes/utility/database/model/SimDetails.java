/*
 * Holds one SIM card's identifiers, PIN and PUK codes, account number and msisdn, plus an int id.
 * The ten-argument constructor copies its arguments into the fields in declaration order. The JSON
 * constructor fills every string field from a reply object, using "" for absent keys. No getter
 * maps null to "", so each value comes back exactly as stored.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;

import org.json.JSONException;
import org.json.JSONObject;

public class SimDetails {
    /**
     * Set only by the ten-argument constructor or by setId; the JSON constructor leaves it at 0.
     */
    public int id;
    public String iccid;
    public String imsi;
    public String imsi2;
    public String pin1;
    public String pin2;
    public String puk1;
    public String puk2;
    public String accountNo;
    public String msisdn;

    public SimDetails() {
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getIccid() {
        return iccid;
    }

    public int getId() {
        return id;
    }

    public String getImsi() {
        return imsi;
    }

    public String getImsi2() {
        return imsi2;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getPin1() {
        return pin1;
    }

    public String getPin2() {
        return pin2;
    }

    public String getPuk1() {
        return puk1;
    }

    public String getPuk2() {
        return puk2;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setImsi2(String imsi2) {
        this.imsi2 = imsi2;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPin1(String pin1) {
        this.pin1 = pin1;
    }

    public void setPin2(String pin2) {
        this.pin2 = pin2;
    }

    public void setPuk1(String puk1) {
        this.puk1 = puk1;
    }

    public void setPuk2(String puk2) {
        this.puk2 = puk2;
    }

    /**
     * Arguments follow field declaration order, and all but id are Strings, so two swapped codes
     * at a call site still compile.
     */
    public SimDetails(int id, String iccid, String imsi, String imsi2, String pin1, String pin2, String puk1, String puk2, String accountNo, String msisdn) {
        this.id = id;
        this.iccid = iccid;
        this.imsi = imsi;
        this.imsi2 = imsi2;
        this.pin1 = pin1;
        this.pin2 = pin2;
        this.puk1 = puk1;
        this.puk2 = puk2;
        this.accountNo = accountNo;
        this.msisdn = msisdn;
    }

    /**
     * Reads keys directly from the given object, with no "response" unwrapping. The object must be
     * non-null, since only JSONException is caught.
     */
    public SimDetails(JSONObject jsonObject) {
        try {
            iccid = jsonObject.has("iccid") ? jsonObject.getString("iccid") : "";
            imsi = jsonObject.has("imsi") ? jsonObject.getString("imsi") : "";
            imsi2 = jsonObject.has("imsi2") ? jsonObject.getString("imsi2") : "";
            pin1 = jsonObject.has("pin1") ? jsonObject.getString("pin1") : "";
            pin2 = jsonObject.has("pin2") ? jsonObject.getString("pin2") : "";
            puk1 = jsonObject.has("puk1") ? jsonObject.getString("puk1") : "";
            puk2 = jsonObject.has("puk2") ? jsonObject.getString("puk2") : "";
            accountNo = jsonObject.has("accountNo") ? jsonObject.getString("accountNo") : "";
            msisdn = jsonObject.has("msisdn") ? jsonObject.getString("msisdn") : "";
        } catch (JSONException e) {
            // Fields assigned before a failed read keep their values, and the rest stay null.
            Global.errorLogger("SimDetails", e.toString());
        }
    }
}
