/*
 * Declares one parameterless GET that fetches the port list.
 */
package com.cydedor.crewapproval.web;

import retrofit2.Call;
import retrofit2.http.GET;

import com.cydedor.crewapproval.approved.PortInfoData;

import java.util.List;

public interface PortApi {
    @GET("Port/GetPortInfoList")
    Call<BaseResult<List<PortInfoData>>> getPortList();
}
