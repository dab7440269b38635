/*
 * Retrofit declarations for certificate lookups. They cover crew checks by name or licence number,
 * type lists fetched with GET, and ship certificate and insurance queries that each post a single
 * String body. Every reply is wrapped in BaseResult, and list-valued data comes back as a Java
 * List.
 */
package com.cydedor.crewapproval.web;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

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
    /**
     * Posts several names at once, but the check callbacks shown read only data.get(0) and its
     * licenseNums.
     */
    @POST("Certificate/CheckCrewCertiData")
    Call<BaseResult<List<CrewCertiCheckData>>> getCrewCertiDataByName(@Body List<String> names);

    /**
     * Sets the JSON content type explicitly, unlike the other String-body posts in this interface.
     */
    @POST("Certificate/GetCrewCertificateByLicenseNum")
    @Headers("Content-Type: application/json;charset=utf-8")
    Call<BaseResult<CrewCompetenceCertificateData>> getCrewCertificateByLicenseNum(@Body String licenseNum);

    @GET("Certificate/GetCrewCertificateTypeList")
    Call<BaseResult<List<TypeData>>> getCrewCertificateTypeList();

    @GET("Certificate/GetCrewDutyTypeList")
    Call<BaseResult<List<TypeData>>> getCrewDutyTypeList();

    /**
     * Posts a list of licence numbers to GetCrewCertiDataList and receives
     * CrewCompetenceCertificateData records back.
     */
    @POST("Certificate/GetCrewCertiDataList")
    Call<BaseResult<List<CrewCompetenceCertificateData>>> getCrewLicenseDeadTime(@Body List<String> licenseNums);

    @POST("Certificate/GetInspectCertificateInfo")
    Call<BaseResult<InspectCertificateData>> getInspectCertificateInfo(@Body String body);

    @POST("Certificate/GetInsuranceInfo")
    Call<BaseResult<ShipInsuranceData>> getInsuranceInfo(@Body String body);

    /**
     * data is a boxed Boolean, so a reply without a Data key leaves it null rather than false.
     */
    @POST("Certificate/GetIsCertificateExpire")
    Call<BaseResult<Boolean>> getIsCertificateExpire(@Body String body);

    @POST("Certificate/GetMSMCInfo")
    Call<BaseResult<MinSafetyManningCertificateData>> getMSMCInfo(@Body String body);

    @POST("Certificate/GetOperatorCertificateInfo")
    Call<BaseResult<OperatorCertificateData>> getOperatorCertificateInfo(@Body String body);

    @POST("Certificate/GetOwnerCertificateInfo")
    Call<BaseResult<OwnerCertificateData>> getOwnerCertificateInfo(@Body String body);
}
