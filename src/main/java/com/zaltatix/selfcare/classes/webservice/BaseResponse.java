/*
 * Callback type whose one method receives the hasError and requestsBlocked flags.
 */
package com.zaltatix.selfcare.classes.webservice;

public interface BaseResponse<T> {
    void onResult(Boolean hasError, Boolean requestsBlocked);
}
