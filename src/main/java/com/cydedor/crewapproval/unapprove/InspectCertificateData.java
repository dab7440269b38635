/*
 * Gson model of a ship inspection certificate, with JSON keys mapped by SerializedName and its
 * dates held as long values.
 */
package com.cydedor.crewapproval.unapprove;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InspectCertificateData implements Serializable {

    @SerializedName("ShipId")
    String shipId;
    @SerializedName("InspectionNum")
    String inspectionNum;
    @SerializedName("IssueUnit")
    String issueUnit;
    @SerializedName("IssueDate")
    long issueDate;
    @SerializedName("ExpiryDate")
    long expiryDate;

}
