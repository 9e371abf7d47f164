/*
 * Holds one subscriber line's details as text, filled either through the setters or from a JSON
 * object whose keys match the field names. Getters turn a null field into an empty string, so
 * callers can concatenate or compare without null checks. getMsisdn is the one getter that returns
 * the field as stored. Defaults come from the JSON constructor: a missing key becomes an empty
 * string, and a missing unbilled amount becomes "0.00".
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;

import org.json.JSONException;
import org.json.JSONObject;

public class UnbilledLine {

    public String activationDate;
    public String iccid;
    public String imsi;
    public String mnpFlag;
    public String msisdn;
    public String preRegistrationDate;
    public String prodCode;
    public String productType;
    public String registrationDate;
    public String simAssignDate;
    public String subsStatus;
    public String subsStatusDesc;
    public String unbilledAmount;

    /**
     * Leaves every field null, so the getters report empty strings, and the unbilled amount comes
     * back empty rather than "0.00".
     */
    public UnbilledLine () {}

    public String getActivationDate () { return activationDate == null ? "" : activationDate; }

    public String getIccid () { return iccid == null ? "" : iccid; }

    public String getImsi () { return imsi == null ? "" : imsi; }

    public String getMnpFlag () { return mnpFlag == null ? "" : mnpFlag; }

    /**
     * Returns the field unchanged, so it is null on an object built with the no-argument
     * constructor or from an empty JSON object.
     */
    public String getMsisdn () { return msisdn; }

    public String getPreRegistrationDate () { return preRegistrationDate == null ? "" : preRegistrationDate; }

    public String getProdCode () { return prodCode == null ? "" : prodCode; }

    public String getProductType () { return productType == null ? "" : productType; }
    public String getRegistrationDate () { return registrationDate == null ? "" : registrationDate; }

    public String getSimAssignDate () { return simAssignDate == null ? "" : simAssignDate; }

    public String getSubsStatus () { return subsStatus == null ? "" : subsStatus; }
    public String getSubsStatusDesc () { return subsStatusDesc == null ? "" : subsStatusDesc; }

    /**
     * Only replaces null with an empty string; the "0.00" default applies only to objects parsed
     * from JSON that lacked the key.
     */
    public String getUnbilledAmount () { return unbilledAmount == null ? "" : unbilledAmount; }

    public void setActivationDate (String activationDate) { this.activationDate = activationDate; }

    public void setIccid (String iccid) { this.iccid = iccid; }

    public void setImsi (String imsi) { this.imsi = imsi; }

    public void setMnpFlag (String mnpFlag) { this.mnpFlag = mnpFlag; }

    public void setMsisdn (String msisdn) { this.msisdn = msisdn; }

    public void setPreRegistrationDate (String preRegistrationDate) { this.preRegistrationDate = preRegistrationDate; }

    public void setProdCode (String prodCode) { this.prodCode = prodCode; }

    public void setProductType (String productType) { this.productType = productType; }

    public void setRegistrationDate (String registrationDate) { this.registrationDate = registrationDate; }

    public void setSimAssignDate (String simAssignDate) { this.simAssignDate = simAssignDate; }

    public void setSubsStatus (String subsStatus) { this.subsStatus = subsStatus; }

    public void setSubsStatusDesc(String subsStatusDesc) { this.subsStatusDesc = subsStatusDesc; }

    public void setUnbilledAmount (String unbilledAmount) { this.unbilledAmount = unbilledAmount; }

    public UnbilledLine(JSONObject jobj) {
        // A null or key-less object skips parsing entirely and logs nothing, leaving every field
        // null.
        if (jobj != null && jobj.length() > 0) {
            try {
                // Each key is checked with has() first, so an absent key gets a default instead of
                // reaching getString.
                this.msisdn = jobj.has("msisdn") ? jobj.getString("msisdn") : "";
                this.imsi = jobj.has("imsi") ? jobj.getString("imsi") : "";
                this.iccid = jobj.has("iccid") ? jobj.getString("iccid") : "";
                this.mnpFlag = jobj.has("mnpFlag") ? jobj.getString("mnpFlag") : "";
                this.registrationDate = jobj.has("registrationDate") ? jobj.getString("registrationDate") : "";
                this.simAssignDate = jobj.has("simAssignDate") ? jobj.getString("simAssignDate") : "";
                this.activationDate = jobj.has("activationDate") ? jobj.getString("activationDate") : "";
                this.prodCode = jobj.has("prodCode") ? jobj.getString("prodCode") : "";
                this.subsStatus = jobj.has("subsStatus") ? jobj.getString("subsStatus") : "";
                this.subsStatusDesc = jobj.has("subsStatusDesc") ? jobj.getString("subsStatusDesc") : "";
                this.productType = jobj.has("productType") ? jobj.getString("productType") : "";
                this.preRegistrationDate = jobj.has("preRegistrationDate") ? jobj.getString("preRegistrationDate") : "";
                // Example: {"msisdn":"60123"} gives msisdn "60123", every other text field "", and
                // unbilledAmount "0.00".
                this.unbilledAmount = jobj.has("unbilledAmount") ? jobj.getString("unbilledAmount") : "0.00";

            } catch (JSONException e) {
                // Fields assigned before the failing key keep their parsed values and the rest
                // stay null; the exception is logged, not rethrown, so construction still
                // completes.
                Global.errorLogger("UnbilledLine", e.toString());
            }
        }
    }
}
