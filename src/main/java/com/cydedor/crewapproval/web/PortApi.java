package com.cydedor.crewapproval.web;

import a.b.f;
import a.h;

import com.cydedor.crewapproval.approved.PortInfoData;

import java.util.List;

public interface PortApi {
    @f(a = "Port/GetPortInfoList")
    h<BaseResult<List<PortInfoData>>> getPortList();
}
