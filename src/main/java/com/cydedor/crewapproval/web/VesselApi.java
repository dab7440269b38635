package com.cydedor.crewapproval.web;

import a.b.k;
import a.b.o;
import a.h;

import com.cydedor.crewapproval.unapprove.VesselInfoData;

public interface VesselApi {
    @o(a = "Vessel/GetShipIdByName")
    @k(a = "Content-Type: application/json;charset=utf-8")
    h<BaseResult<String>> getShipIdByName();

    @o(a = "Vessel/GetVesselExamineDataByShipId")
    h<BaseResult<VesselInfoData>> getVesselExamineDataByShipId();
}
