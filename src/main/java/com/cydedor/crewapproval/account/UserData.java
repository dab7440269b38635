/*
 * A Gson-mapped account record, used both as the login request and as the user data returned on
 * success.
 */
package com.cydedor.crewapproval.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 登录用传参数包装类
 */
public class UserData implements Serializable{
    @SerializedName("UserName")
    public String userName;

    @SerializedName("Password")
    public String password;

    @SerializedName("GroupName")
    public String groupName;

    @SerializedName("UserId")
    public int userId;

    @SerializedName("ServerTime")
    public long serverTime;

    /**
     * Starts empty, so hasMultiplePorts sees size 0 rather than null when no PortIdList was
     * supplied.
     */
    @SerializedName("PortIdList")
    public List<Integer> portIdList = new ArrayList<Integer>();
}
