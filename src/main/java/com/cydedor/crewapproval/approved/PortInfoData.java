/*
 * Serializable port record whose fields are filled from data keyed by the names in each
 * SerializedName annotation; the points list starts out empty rather than null.
 */
package com.cydedor.crewapproval.approved;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PortInfoData implements Serializable {
    @SerializedName ("Id")
    public int id;

    @SerializedName ("ChnName")
    public String chnName;

    @SerializedName ("Points")
    private List<PortPoint> points = new ArrayList<PortPoint>();

    @SerializedName ("EngName")
    public String engName;
}
