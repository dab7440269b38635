/*
 * Gson model of a minimum safety manning certificate: its number, issuer, issue and expiry dates
 * as longs, a tips text, and a nested list of ManningRequirement rows under the lower-case key
 * manningList.
 */
package com.cydedor.crewapproval.unapprove;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MinSafetyManningCertificateData implements Serializable
{
    @SerializedName("ShipId")
    String shipId;
    @SerializedName("CertificateNum")
    String certificateNum;
    @SerializedName("IssueUnit")
    String issueUnit;
    @SerializedName("IssueDate")
    long issueDate;
    @SerializedName("ExpiryDate")
    long expiryDate;
    @SerializedName("Tips")
    String tips;
    @SerializedName("manningList")
    List<ManningRequirement> manningList;
}
