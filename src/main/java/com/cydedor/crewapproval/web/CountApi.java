package com.cydedor.crewapproval.web;

import a.b.f;
import a.b.k;
import a.b.s;
import a.h;

import com.cydedor.crewapproval.count.StatisticData;

import java.util.List;

public interface CountApi {
    @f(a = "Report/GetReportStatistics/{userId}/{beginTime}/{endTime}/{statisticsType}")
    @k(a = "Content-Type: application/json;charset=utf-8")
    h<BaseResult<List<StatisticData>>> getReportStatistics(@s(a = "userId") int userId, @s(a = "beginTime") long beginTime, @s(a = "endTime") long endTime, @s(a = "statisticsType") int statisticsType);
}
