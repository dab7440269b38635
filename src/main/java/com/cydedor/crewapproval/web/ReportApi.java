/*
 * Retrofit declarations for creating, approving, reading, listing and revoking reports, each keyed
 * by a ReportData body or an id in the path.
 */
package com.cydedor.crewapproval.web;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.cydedor.crewapproval.approved.ReportData;

import java.util.List;

public interface ReportApi {
    /**
     * The report is posted as the body, and data comes back as an Integer.
     */
    @POST("Report/AgentImportExportReport")
    Call<BaseResult<Integer>> agentImportExportReport(@Body ReportData reportData);

    @POST("Report/ApprovalReport")
    Call<BaseResult<Object>> approvalReport(@Body ReportData reportData);

    @GET("Report/GetReportById/{reportId}")
    Call<BaseResult<ReportData>> getReportById(@Path("reportId") int reportId);

    /**
     * userId, beginPos, requestNum and reportType are all path segments, so the list is selected
     * entirely by the URL.
     */
    @GET("Report/GetReportOfApprovalList/{userId}/{beginPos}/{requestNum}/{reportType}")
    @Headers("Content-Type: application/json;charset=utf-8")
    Call<BaseResult<List<ReportData>>> getReportOfApprovalList(@Path("userId") int userId, @Path("beginPos") int beginPos, @Path("requestNum") int requestNum, @Path("reportType") int reportType);

    /**
     * A POST with no body, where only reportId in the path identifies the report.
     */
    @POST("Report/RevokeReport/{reportId}")
    Call<BaseResult<Object>> revokeReport(@Path("reportId") int reportId);
}
