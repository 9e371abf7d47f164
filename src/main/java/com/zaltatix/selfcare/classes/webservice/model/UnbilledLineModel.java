/*
 * Reads unbilled usage for an account by passing each call to MasterAPIModel.
 */
package com.zaltatix.selfcare.classes.webservice.model;

import com.zaltatix.selfcare.classes.utility.database.model.UnbilledLine;

import java.util.List;

public class UnbilledLineModel {
    public static String getTotalUnbilledUsageAmt(String accountNumber){
        return MasterAPIModel.getTotalUnbilledUsageAmt(accountNumber);
    }

    public static List<UnbilledLine> getUnbilledLines(String accountNumber){
        return MasterAPIModel.unbilledLines(accountNumber);
    }

}
