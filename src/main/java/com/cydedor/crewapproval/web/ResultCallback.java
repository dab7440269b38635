/*
 * Result hook for API calls: onSuccess receives the parsed envelope, and onFailure receives the
 * error.
 */
package com.cydedor.crewapproval.web;

public interface ResultCallback<T> {
    void onFailure(Throwable e);

    void onSuccess(BaseResult<T> baseResult);
}
