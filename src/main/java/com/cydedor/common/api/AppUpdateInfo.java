/*
 * Gson-mapped record of one application update package, with each field bound to a capitalised
 * JSON key through @SerializedName and Serializable so instances can be passed in serialized form.
 * Two records count as the same update when the product code and new version agree, whatever their
 * download URL, id, size or times.
 */
package com.cydedor.common.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppUpdateInfo implements Serializable {
    /**
     * Gson matches these key names case-sensitively, so each annotation string must stay exactly
     * as the server spells it.
     */
    @SerializedName("DownloadUrl")
    private String downloadUrl;

    @SerializedName("ID")
    private long id;

    @SerializedName("SoftwareProductCode")
    private int softwareProductCode; // 软件在服务器上的身份

    @SerializedName("OldVersion")
    private String oldVersion; // 旧版本版式

    @SerializedName("NewVersion")
    private String newVersion; // 新版本版式

    @SerializedName("FileSize")
    private long fileSize; // 文件大小

    @SerializedName("UpdateDesc")
    private String updateDesc; // 升级包说明等

    @SerializedName("UpdateTime")
    private long updateTime; // 升级包上传时间

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppUpdateInfo that = (AppUpdateInfo) o;

        // Only softwareProductCode and newVersion decide equality; two null versions count as
        // equal.
        if (softwareProductCode != that.softwareProductCode) return false;
        return newVersion != null ? newVersion.equals(that.newVersion) : that.newVersion == null;

    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares, so equal records hash alike; a null
        // newVersion contributes 0.
        int result = softwareProductCode;
        result = 31 * result + (newVersion != null ? newVersion.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AppUpdateInfo{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", id=" + id +
                ", productCode=" + softwareProductCode +
                ", oldVersion='" + oldVersion + '\'' +
                ", newVersion='" + newVersion + '\'' +
                ", fileSize=" + fileSize +
                ", updateDesc='" + updateDesc + '\'' +
                ", updateTime=" + updateTime +
                '}';
    }

}
