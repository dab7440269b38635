/*
 * Gson model of a vessel summary. It holds expiry dates for the operator, annual operator,
 * insurance, inspection and MSMC certificates, plus the owner's issue date, the passenger count
 * and whether the operator is stopped.
 */
package com.cydedor.crewapproval.unapprove;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VesselInfoData implements Serializable {
    @SerializedName("OperatorExpiryDate")
    public long operatorExpiryDate;
    @SerializedName("InsuranceExpiryDate")
    public long insuranceExpiryDate;
    @SerializedName("InspectionExpiryDate")
    public long inspectionExpiryDate;
    @SerializedName("OperatorAnnualExpiryDate")
    public long operatorAnnualExpiryDate;
    @SerializedName("MSMCExpiryDate")
    public long msmcExpiryDate;
    @SerializedName("PassengerCount")
    public int passengerCount;
    @SerializedName("OwnerIssueDate")
    public long ownerIssueDate;
    @SerializedName("OperatorIsStop")
    public boolean operatorIsStop;
}
