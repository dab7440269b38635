/*
 * Gson-mapped description of one chart update package for a chart area, with its download URL,
 * ids, size, upload time, version and description. Two records count as equal when the area id and
 * version agree.
 */
package com.cydedor.common.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChartUpdateInfo implements Serializable {
    @SerializedName("DownloadUrl")
    private String downloadUrl;

    @SerializedName("Id")
    private long id;

    @SerializedName("UserId")
    private long userId;

    /**
     * Gson matches keys case-sensitively, so mixed spellings such as Filesize and Updatedesc must
     * stay as written.
     */
    @SerializedName("Filesize")
    private long fileSize;

    @SerializedName("UploadTime")
    private long uploadTime;

    @SerializedName("ChartAreaId")
    private int chartAreaId;

    @SerializedName("Version")
    private String version;

    @SerializedName("Updatedesc")
    private String updateDesc;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChartUpdateInfo that = (ChartUpdateInfo) o;

        // Equality ignores id, userId, URL, size, time and description.
        if (chartAreaId != that.chartAreaId) return false;
        return version != null ? version.equals(that.version) : that.version == null;

    }

    @Override
    public int hashCode() {
        // Starts from the version hash and then adds the area id, so a null version with area 5
        // hashes to 31 * 0 + 5 = 5.
        int result = version != null ? version.hashCode() : 0;
        result = 31 * result + chartAreaId;
        return result;
    }

    @Override
    public String toString() {
        return "ChartUpdateInfo{" +
                "chartAreaId=" + chartAreaId +
                ", id=" + id +
                ", version='" + version + '\'' +
                ", fileSize=" + fileSize +
                ", updateDesc='" + updateDesc + '\'' +
                ", uploadTime=" + uploadTime +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", userId=" + userId +
                '}';
    }
}
