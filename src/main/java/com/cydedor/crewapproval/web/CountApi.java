/*
 * Declares the single report-statistics query. The user id, both time bounds and the statistics
 * type are all written into the URL path, so the request is a plain GET with no body.
 */
package com.cydedor.crewapproval.web;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import com.cydedor.crewapproval.count.StatisticData;

import java.util.List;

public interface CountApi {
    @GET("Report/GetReportStatistics/{userId}/{beginTime}/{endTime}/{statisticsType}")
    @Headers("Content-Type: application/json;charset=utf-8")
    Call<BaseResult<List<StatisticData>>> getReportStatistics(@Path("userId") int userId, @Path("beginTime") long beginTime, @Path("endTime") long endTime, @Path("statisticsType") int statisticsType);
}
