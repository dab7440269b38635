/*
 * Gson model of a ship ownership certificate: licence numbers, issuer and date, owner, legal
 * representative, contact details and joint owner.
 */
package com.cydedor.crewapproval.unapprove;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OwnerCertificateData implements Serializable
{
    @SerializedName("ShipId")
    String shipId;
    @SerializedName("LicenseNum")
    String licenseNum;
    @SerializedName("InitialLicenseNum")
    String initialLicenseNum;
    @SerializedName("IssueUnit")
    String issueUnit;
    @SerializedName("IssueDate")
    long issueDate;
    @SerializedName("ShipOwner")
    String shipOwner;
    /**
     * The annotation values must match the server keys exactly as written, such as
     * LegalRespresentative and RegiseterDate, even where the field names differ.
     */
    @SerializedName("LegalRespresentative")
    String legalRepresentative;
    @SerializedName("OwnerAddress")
    String ownerAddress;
    @SerializedName("OwnerPhone")
    String ownerPhone;
    @SerializedName("ShipJointOwner")
    String shipJointOwner;

    @SerializedName("RegiseterDate")
    long registerDate;
}
