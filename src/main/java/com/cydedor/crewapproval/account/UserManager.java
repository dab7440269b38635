/*
 * Process-wide holder of the login state: LoginActivity sets clientCode, the login reply fills
 * userData, loggedIn and lastLoginTime, and logout resets them.
 */
package com.cydedor.crewapproval.account;

import com.cydedor.crewapproval.mqtt.MessageManager;
import com.cydedor.crewapproval.unapprove.UnApproveManager;
import com.cydedor.log.Logger;

/**
 * 用户数据管理类，用于保存当前登录的用户的信息。
 * 本类是单例类
 */
public final class UserManager {
    private static UserManager instance;
    /**
     * 随机分配的客户端代码
     */
    public int clientCode;
    /**
     * 用户登录信息
     */
    public UserData userData;
    /**
     * 是否已登录
     */
    public boolean loggedIn = false;

    /**
     * 上次登录的时间
     */
    public long lastLoginTime;

    private UserManager() {
        userData = new UserData();
    }

    /**
     * Created lazily on the first call and returned on every later call.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * 此用户是否有多个港口
     */
    public final boolean hasMultiplePorts() {
        // False for zero or one port, true from two upward.
        return userData.portIdList.size() > 1;
    }

    /**
     * 注销
     */
    public final void logout() {
        Logger.logDebug("用户注销 name=" + userData.userName);
        MessageManager.getInstance().stop();
        UnApproveManager.getInstance().notificationManager.cancelAll();
        // clientCode and lastLoginTime keep their values. userData becomes an empty record, so
        // userName is null until the next login.
        loggedIn = false;
        userData = new UserData();
    }
}
