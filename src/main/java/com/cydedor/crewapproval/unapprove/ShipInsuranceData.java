/*
 * Gson model of a ship insurance record: ship id, policy number and expiry date as a long.
 */
package com.cydedor.crewapproval.unapprove;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShipInsuranceData implements Serializable{

    @SerializedName("ShipId")
    String shipId;
    @SerializedName("InsuranceNum")
    String insuranceNum;
    @SerializedName("ExpiryDate")
    long expiryDate;
}
