/*
 * Gson-mapped crew certificate record: each field takes the JSON key named in its SerializedName,
 * and the class is Serializable so instances can go through Java serialization. The date fields
 * issueDate, renewalDate and expiryDate are kept as raw long values.
 */
package com.cydedor.crewapproval.unapprove;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CrewCompetenceCertificateData implements Serializable {

    @SerializedName("Name")
    String name;
    @SerializedName("Sex")
    byte sex;
    @SerializedName("LicenseNum")
    String licenseNum;
    @SerializedName("CrewDutyId")
    int crewDutyId;
    @SerializedName("IdNum")
    String idNum;
    @SerializedName("BirthAddress")
    String birthAddress;
    /** 签发机构 */
    @SerializedName("IssueUnit")
    String issueUnit;
    @SerializedName("IssueDate")
    long issueDate;
    @SerializedName("ApprovedRoute")
    String approvedRoute;
    @SerializedName("RenewalDate")
    long renewalDate;
    @SerializedName("ExpiryDate")
    long expiryDate;
    @SerializedName("Phonenum")
    String phoneNum;
}
