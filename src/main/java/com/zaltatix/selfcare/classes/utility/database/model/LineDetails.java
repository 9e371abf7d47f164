/*
 * Holds one subscriber line's product, identity, status and contract fields as strings, filled
 * either through setters or from a JSON object by the constructor at the end. The JSON constructor
 * maps each key to a field and stores "" when a key is absent. Every getter except the tax-code
 * one turns a null field into "", so callers reading through getters see empty text rather than
 * null. The contract dates come from the keys contractStartDate and contractEndDate, not from keys
 * matching the field names.
 */
package com.zaltatix.selfcare.classes.utility.database.model;

import com.zaltatix.selfcare.classes.utility.Global;

import org.json.JSONException;
import org.json.JSONObject;

public class LineDetails {
    public String productName;
    public String lineAlias;
    public String msisdn;
    public String productTaxCode;
    public String imsi;
    public String iccid;
    public String subStatus;
    public String productType;
    public String description;
    public String contractStart;
    public String contractEnd;
    public String contractTenure;

    /**
     * Leaves every field null; the getters still return "" for them, except getProductTaxCode.
     */
    public LineDetails() {
    }

    public String getContractEnd() {
        return contractEnd == null ? "" : contractEnd;
    }

    public String getContractStart() {
        return contractStart == null ? "" : contractStart;
    }

    public String getContractTenure() {
        return contractTenure == null ? "" : contractTenure;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getIccid() {
        return iccid == null ? "" : iccid;
    }

    public String getImsi() {
        return imsi == null ? "" : imsi;
    }

    public String getLineAlias() {
        return lineAlias == null ? "" : lineAlias;
    }

    public String getMsisdn() {
        return msisdn == null ? "" : msisdn;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    /**
     * Unlike the other getters, this returns the field as is, so a line built with the no-arg
     * constructor gives null here.
     */
    public String getProductTaxCode() {
        return productTaxCode;
    }

    public String getProductType() {
        return productType == null ? "" : productType;
    }

    public String getSubStatus() {
        return subStatus == null ? "" : subStatus;
    }

    public void setContractEnd(String contractEnd) {
        this.contractEnd = contractEnd;
    }

    public void setContractStart(String contractStart) {
        this.contractStart = contractStart;
    }

    public void setContractTenure(String contractTenure) {
        this.contractTenure = contractTenure;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setLineAlias(String lineAlias) {
        this.lineAlias = lineAlias;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductTaxCode(String productTaxCode) {
        this.productTaxCode = productTaxCode;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSubStatus(String subStatus) {
        this.subStatus = subStatus;
    }

    /**
     * Each key is read only when present, so a reply without, for example, "imsi" gives imsi = ""
     * instead of an exception. The object must be non-null, since only JSONException is caught.
     */
    public LineDetails(JSONObject jsonObject) {
        try {
            productName = jsonObject.has("productName") ? jsonObject.getString("productName") : "";
            lineAlias = jsonObject.has("lineAlias") ? jsonObject.getString("lineAlias") : "";
            msisdn = jsonObject.has("msisdn") ? jsonObject.getString("msisdn") : "";
            productTaxCode = jsonObject.has("productTaxCode") ? jsonObject.getString("productTaxCode") : "";
            imsi = jsonObject.has("imsi") ? jsonObject.getString("imsi") : "";
            iccid = jsonObject.has("iccid") ? jsonObject.getString("iccid") : "";
            subStatus = jsonObject.has("subStatus") ? jsonObject.getString("subStatus") : "";
            productType = jsonObject.has("productType") ? jsonObject.getString("productType") : "";
            description = jsonObject.has("description") ? jsonObject.getString("description") : "";
            // The JSON key contractStartDate fills the field contractStart, and the end date below
            // is renamed the same way.
            contractStart = jsonObject.has("contractStartDate") ? jsonObject.getString("contractStartDate") : "";
            contractEnd = jsonObject.has("contractEndDate") ? jsonObject.getString("contractEndDate") : "";
            contractTenure = jsonObject.has("contractTenure") ? jsonObject.getString("contractTenure") : "";

        } catch (JSONException e) {
            // If a read throws, fields assigned before it keep their values and later ones stay
            // null; the error goes to Global.errorLogger under this class name and the object is
            // still built.
            Global.errorLogger("LineDetails", e.toString());
        }
    }
}
