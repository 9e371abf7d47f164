/*
 * Enumerates the possible account states, each declared with a lowercase label.
 */
package com.zaltatix.selfcare.classes.utility;

public enum AccountStatus {

    ACTIVE("active"),
    PROCESSING("processing"),
    INACTIVE("inactive"),
    SUSPENDED("suspended"),
    TERMINATED("terminated");

    AccountStatus(String status) {
    }
}
