/*
 * Gson model for one manning requirement, with its fields read from the CrewDuty, CrewCount and
 * CertificateType keys.
 */
package com.cydedor.crewapproval.unapprove;

import com.google.gson.annotations.SerializedName;

public final class ManningRequirement {
    @SerializedName("CrewDuty")
    String crewDuty;
    @SerializedName("CrewCount")
    int crewCount;
    @SerializedName("CertificateType")
    String certificateType;
}
