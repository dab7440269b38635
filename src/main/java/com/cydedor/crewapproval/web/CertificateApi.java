package com.cydedor.crewapproval.web;

import a.b.f;
import a.b.k;
import a.b.o;
import a.h;

import com.cydedor.crewapproval.unapprove.CrewCertiCheckData;
import com.cydedor.crewapproval.unapprove.CrewCompetenceCertificateData;
import com.cydedor.crewapproval.unapprove.InspectCertificateData;
import com.cydedor.crewapproval.unapprove.MinSafetyManningCertificateData;
import com.cydedor.crewapproval.unapprove.OperatorCertificateData;
import com.cydedor.crewapproval.unapprove.OwnerCertificateData;
import com.cydedor.crewapproval.unapprove.ShipInsuranceData;
import com.cydedor.crewapproval.unapprove.TypeData;

import java.util.List;

public interface CertificateApi {
    @o(a = "Certificate/CheckCrewCertiData")
    h<BaseResult<List<CrewCertiCheckData>>> getCrewCertiDataByName(@a.b.a_2 List<String> names);

    @o(a = "Certificate/GetCrewCertificateByLicenseNum")
    @k(a = "Content-Type: application/json;charset=utf-8")
    h<BaseResult<CrewCompetenceCertificateData>> getCrewCertificateByLicenseNum(@a.b.a_2 String licenseNum);

    @f(a = "Certificate/GetCrewCertificateTypeList")
    h<BaseResult<List<TypeData>>> getCrewCertificateTypeList();

    @f(a = "Certificate/GetCrewDutyTypeList")
    h<BaseResult<List<TypeData>>> getCrewDutyTypeList();

    @o(a = "Certificate/GetCrewCertiDataList")
    h<BaseResult<List<CrewCompetenceCertificateData>>> getCrewLicenseDeadTime(@a.b.a_2 List<String> licenseNums);

    @o(a = "Certificate/GetInspectCertificateInfo")
    h<BaseResult<InspectCertificateData>> getInspectCertificateInfo(@a.b.a_2 String body);

    @o(a = "Certificate/GetInsuranceInfo")
    h<BaseResult<ShipInsuranceData>> getInsuranceInfo(@a.b.a_2 String body);

    @o(a = "Certificate/GetIsCertificateExpire")
    h<BaseResult<Boolean>> getIsCertificateExpire(@a.b.a_2 String body);

    @o(a = "Certificate/GetMSMCInfo")
    h<BaseResult<MinSafetyManningCertificateData>> getMSMCInfo(@a.b.a_2 String body);

    @o(a = "Certificate/GetOperatorCertificateInfo")
    h<BaseResult<OperatorCertificateData>> getOperatorCertificateInfo(@a.b.a_2 String body);

    @o(a = "Certificate/GetOwnerCertificateInfo")
    h<BaseResult<OwnerCertificateData>> getOwnerCertificateInfo(@a.b.a_2 String body);
}
