/*
 * Gson-mapped holder for a list of licence numbers read from the JSON key LicenseNum; the list
 * starts empty, not null.
 */
package com.cydedor.crewapproval.unapprove;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CrewCertiCheckData implements Serializable {

    @SerializedName("LicenseNum")
    List<String> licenseNums = new ArrayList<>();


}
