/*
 * Two vessel lookups: getShipIdByName returns the id as a String, the same type
 * getVesselExamineDataByShipId takes as its body. Only the first declares a JSON content type.
 */
package com.cydedor.crewapproval.web;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import com.cydedor.crewapproval.unapprove.VesselInfoData;

public interface VesselApi {
    @POST("Vessel/GetShipIdByName")
    @Headers("Content-Type: application/json;charset=utf-8")
    Call<BaseResult<String>> getShipIdByName(@Body String shipName);

    @POST("Vessel/GetVesselExamineDataByShipId")
    Call<BaseResult<VesselInfoData>> getVesselExamineDataByShipId(@Body String shipId);
}
