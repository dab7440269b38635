package com.cydedor.crewapproval.web;

import a.b.f;
import a.b.k;
import a.b.o;
import a.b.s;
import a.h;

import com.cydedor.crewapproval.approved.ReportData;

import java.util.List;

public interface ReportApi {
    @o(a = "Report/AgentImportExportReport")
    h<BaseResult<Integer>> agentImportExportReport(@a.b.a_2 ReportData reportData);

    @o(a = "Report/ApprovalReport")
    h<BaseResult<Object>> approvalReport(@a.b.a_2 ReportData reportData);

    @f(a = "Report/GetReportById/{reportId}")
    h<BaseResult<ReportData>> getReportById(@s(a = "reportId") int reportId);

    @f(a = "Report/GetReportOfApprovalList/{userId}/{beginPos}/{requestNum}/{reportType}")
    @k(a = "Content-Type: application/json;charset=utf-8")
    h<BaseResult<List<ReportData>>> getReportOfApprovalList(@s(a = "userId") int userId, @s(a = "beginPos") int beginPos, @s(a = "requestNum") int requestNum, @s(a = "reportType") int reportType);

    @o(a = "Report/RevokeReport/{reportId}")
    h<BaseResult<Object>> revokeReport(@s(a = "reportId") int reportId);
}
