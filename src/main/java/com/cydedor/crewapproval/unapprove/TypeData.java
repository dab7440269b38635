/*
 * Gson model of one duty type entry, an id paired with its display name.
 */
package com.cydedor.crewapproval.unapprove;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TypeData implements Serializable {
    @SerializedName("Id")
    int typeId;
    @SerializedName("Name")
    String name;
}
