/*
 * Retrofit declarations for account actions; each method returns an unexecuted Call whose JSON
 * reply is wrapped in BaseResult.
 */
package com.cydedor.crewapproval.web;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.cydedor.crewapproval.account.UserData;

public interface AccountApi {
    /**
     * isCrew and clientCode are written into the URL path, while userData travels as the request
     * body.
     */
    @POST("User/Login/{isCrew}/{clientCode}")
    @Headers("Content-Type: application/json;charset=utf-8")
    Call<BaseResult<UserData>> login(@Path("isCrew") boolean isCrew, @Path("clientCode") int clientCode, @Body UserData userData);

    @POST("User/ModifyUserPassword/{userId}")
    Call<BaseResult<Object>> modifyUserPassword(@Path("userId") int userId, @Body String password);

    /**
     * Only userId goes in the path; the reply's data field is read as a String.
     */
    @POST("User/RefreshToken/{userId}")
    Call<BaseResult<String>> refreshToken(@Path("userId") int userId, @Body String body);
}
