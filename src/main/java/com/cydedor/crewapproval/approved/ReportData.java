/*
 * Holds one ship's harbor in/out report and its approval result, with each annotated field mapped
 * by SerializedName to a key in the parsed data. The fragments read it directly: the list and
 * detail views match entries by id, and the detail view turns the three time fields from seconds
 * into dates and compares inoutType and approvalStatus with the InOutType and ApprovalType codes.
 * getPortName resolves the displayed port through the harbor manager, and toString writes out
 * every field.
 */
package com.cydedor.crewapproval.approved;

import com.google.gson.annotations.SerializedName;
import com.cydedor.crewapproval.db.BaseDbData;
import com.cydedor.crewapproval.unapprove.HarborManager;

public class ReportData extends BaseDbData {

    /**
     * Key used to find a report in the manager's list and to move to its neighbour in the detail
     * view.
     */
    @SerializedName ("Id")
    public int id;

    /**
     * String fields start as empty strings rather than null, so a text view shows blank text when
     * a value is never set.
     */
    @SerializedName ("ShipId")
    public String shipId = "";

    @SerializedName ("ShipName")
    public String shipName = "";

    @SerializedName ("InoutPortId")
    public int inoutPortId;

    /**
     * This id, not inoutPortId, is what getPortName resolves and the detail view displays.
     */
    @SerializedName ("NextOrLastPortId")
    public int nextOrLastPortId;

    @SerializedName ("TotalPersonNum")
    public int totalPersonNum;

    @SerializedName ("PassengerNum")
    public int passengerNum;

    @SerializedName ("CaptainCrewLicenseNum")
    public String captainCrewLicenseNum = "";

    @SerializedName ("CaptainCrewName")
    public String captainCrewName = "";

    @SerializedName ("ChieftEngineerCrewLicenseNum")
    public String chieftEngineerCrewLicenseNum = "";

    @SerializedName ("ChieftEngineerCrewName")
    public String chieftEngineerCrewName = "";

    @SerializedName ("DriverCrewLicenseNum")
    public String driverCrewLicenseNum = "";

    @SerializedName ("DriverCrewName")
    public String driverCrewName = "";

    @SerializedName ("EngineerCrewLicenseNum")
    public String engineerCrewLicenseNum = "";

    @SerializedName ("EngineerCrewName")
    public String engineerCrewName = "";

    @SerializedName ("Sailor1CrewLicenseNum")
    public String sailor1CrewLicenseNum = "";

    @SerializedName ("Sailor1CrewName")
    public String sailor1CrewName = "";

    @SerializedName ("Sailor2CrewLicenseNum")
    public String sailor2CrewLicenseNum = "";

    @SerializedName ("Sailor2CrewName")
    public String sailor2CrewName = "";

    @SerializedName ("Cargo")
    public String cargo = "";

    /**
     * Compared with InOutType codes: 1 means outbound, and the detail view treats every other
     * value as inbound.
     */
    @SerializedName ("InoutType")
    public byte inoutType;

    /**
     * Seconds since the epoch, like reportTime and approvalTime; the detail view multiplies by
     * 1000 before formatting.
     */
    @SerializedName ("InoutTime")
    public long inoutTime;

    @SerializedName ("Phonenum")
    public String phonenum = "";

    @SerializedName ("ReportTime")
    public long reportTime;

    @SerializedName ("ApprovalUserId")
    public int approvalUserId;

    /**
     * Compared with ApprovalType codes, where only 1 is shown as a pass.
     */
    @SerializedName ("ApprovalStatus")
    public byte approvalStatus;

    @SerializedName ("ApprovalTime")
    public long approvalTime;

    @SerializedName ("ApprovalTips")
    public String approvalTips = "";

    @SerializedName ("ParkingPlace")
    public String parkingPlace = "";

    @SerializedName ("RequestTips")
    public String requestTips = "";

    @SerializedName ("RequestPerson")
    public String requestPerson = "";

    /**
     * Has no SerializedName annotation and is read only by toString in this code.
     */
    private int reportNum;

    /**
     * Resolves the name through the HarborManager singleton on every call; nothing is cached here.
     */
    public final String getPortName() {
        return HarborManager.getInstance().getPortName(nextOrLastPortId);
    }

    /**
     * Labels use an m prefix and sometimes different words, e.g. id prints as mReportId, so
     * searching this output means using these labels rather than the field names.
     */
    @Override
    public String toString() {
        return "ReportData{" +
                "mReportId=" + id +
                ", mShipName='" + shipName + '\'' +
                ", mShipId='" + shipId + '\'' +
                ", mInoutPortId=" + inoutPortId +
                ", mNextOrLastPortId=" + nextOrLastPortId +
                ", mTotalPersonNum=" + totalPersonNum +
                ", mPassengerNum=" + passengerNum +
                ", mCaptainCrewLicenseNum='" + captainCrewLicenseNum + '\'' +
                ", mCaptainCrewName='" + captainCrewName + '\'' +
                ", mChieftEngineerCrewLicenseNum='" + chieftEngineerCrewLicenseNum + '\'' +
                ", mChieftEngineerCrewName='" + chieftEngineerCrewName + '\'' +
                ", mDriverCrewLicenseNum='" + driverCrewLicenseNum + '\'' +
                ", mDriverCrewName='" + driverCrewName + '\'' +
                ", mEngineerCrewLicenseNum='" + engineerCrewLicenseNum + '\'' +
                ", mEngineerCrewName='" + engineerCrewName + '\'' +
                ", mSailor1CrewLicenseNum='" + sailor1CrewLicenseNum + '\'' +
                ", mSailor1CrewName='" + sailor1CrewName + '\'' +
                ", mSailor2CrewLicenseNum='" + sailor2CrewLicenseNum + '\'' +
                ", mSailor2CrewName='" + sailor2CrewName + '\'' +
                ", mCargo='" + cargo + '\'' +
                ", mInoutType=" + inoutType +
                ", mInoutTime=" + inoutTime +
                ", mPhonenum='" + phonenum + '\'' +
                ", mReportTime=" + reportTime +
                ", mApprovalUserId=" + approvalUserId +
                ", mApprovalStatus=" + approvalStatus +
                ", mApprovalTime=" + approvalTime +
                ", mApprovalTips='" + approvalTips + '\'' +
                ", mParkingPlace='" + parkingPlace + '\'' +
                ", mRequestTips='" + requestTips + '\'' +
                ", mRequestPerson='" + requestPerson + '\'' +
                ", mReportNum=" + reportNum +
                '}';
    }
}
