/*
 * Gson-mapped chart area entry holding an id, a name and a version, where equality and hashing use
 * the id and version but not the name.
 */
package com.cydedor.common.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChartAreaInfo implements Serializable {
    @SerializedName("ChartAreaId")
    private long chartAreaId;

    @SerializedName("ChartAreaName")
    private String chartAreaName;

    @SerializedName("version")
    private String version;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChartAreaInfo that = (ChartAreaInfo) o;

        if (chartAreaId != that.chartAreaId) return false;
        return version != null ? version.equals(that.version) : that.version == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves, then mixes in the
        // version hash, or 0 when version is null.
        int result = (int) (chartAreaId ^ (chartAreaId >>> 32));
        result = 31 * result + (version != null ? version.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChartAreaInfo{" +
                "chartAreaId=" + chartAreaId +
                ", chartAreaName='" + chartAreaName + '\'' +
                '}';
    }
}
