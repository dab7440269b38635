/*
 * Gson model of a ship operator certificate that maps server JSON keys onto package-private
 * fields. It covers the certificate itself, its annual licence, the operator and manager with
 * their licence numbers, a trust contract expiry and a stop period.
 */
package com.cydedor.crewapproval.unapprove;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OperatorCertificateData implements Serializable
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
    /**
     * The Annual fields describe a separate yearly licence with its own number and dates.
     */
    @SerializedName("AnnualLicenseNum")
    String annualLicenseNum;
    @SerializedName("AnnualIssueDate")
    long annualIssueDate;
    @SerializedName("AnnualExpiryDate")
    long annualExpiryDate;
    @SerializedName("AnnualVerifyDate")
    long annualVerifyDate;
    @SerializedName("ShipOperatorBusinessScope")
    String shipOperatorBusinessScope;
    @SerializedName("ShipBusinessScope")
    String shipBusinessScope;
    @SerializedName("ShipOperator")
    String shipOperator;
    @SerializedName("ShipOperatorLicenseNum")
    String shipOperatorLicenseNum;
    @SerializedName("ShipManager")
    String shipManager;
    @SerializedName("ShipManagerLicenseNum")
    String shipManagerLicenseNum;

    @SerializedName("TrustContractExpiryDate")
    long trustContractExpiryDate;
    /**
     * Gson leaves a boolean false and a long 0 when the key is absent, so a missing StopStatus
     * reads as not stopped, with zero dates.
     */
    @SerializedName("StopStatus")
    boolean stopStatus;
    @SerializedName("StopStartDate")
    long stopStartDate;
    @SerializedName("StopEndDate")
    long stopEndDate;
    @SerializedName("StopTips")
    String stopTips;
}
