/*
 * Writes ReportData records into the REPORT table and checks by server id whether a record is
 * already stored; createTable builds the schema when DbHelper first creates the database. insert
 * and existsByServerId get the database through the helper, while createTable works on the
 * database handed to it. insert appends a row with a fresh local _id and does not look up
 * SERVER_ID first.
 */
package com.cydedor.crewapproval.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cydedor.crewapproval.approved.ReportData;

/**
 * Maps ReportData to the REPORT table. Column names in insert must match those in createTable.
 */
public final class ReportTable extends BaseTable<ReportData>
{
    /**
     * Sets tableName so that log entries from the BaseTable helpers carry this class's tag.
     */
    public ReportTable(SQLiteOpenHelper helper)
    {
        super(helper);
        tableName = "ReportTable";
    }
    
    /**
     * Copies each ReportData field into ContentValues keyed by REPORT column name and inserts on
     * the writable database; returns the new _id, or -1 when SQLiteDatabase.insert fails.
     */
    public final long insert(ReportData reportData)
    {
        ContentValues values = new ContentValues();
        
        // The server-side id goes into SERVER_ID, kept apart from the local _id key; SERVER_ID,
        // INOUT_PORT_ID, NOL_PORT_ID and TOTAL_PERSON_NUM are NOT NULL, so the insert fails if any
        // of them ends up null.
        values.put("SERVER_ID", reportData.id);
        values.put("SHIP_NAME", reportData.shipName);
        values.put("SHIP_ID", reportData.shipId);
        values.put("INOUT_PORT_ID", reportData.inoutPortId);
        values.put("NOL_PORT_ID", reportData.nextOrLastPortId);
        values.put("TOTAL_PERSON_NUM", reportData.totalPersonNum);
        values.put("PASSENGER_NUM", reportData.passengerNum);
        values.put("CAPTAIN_ID", reportData.captainCrewLicenseNum);
        values.put("CAPTAIN_NAME", reportData.captainCrewName);
        values.put("CHIEF_ID", reportData.chieftEngineerCrewLicenseNum);
        values.put("CHIEF_NAME", reportData.chieftEngineerCrewName);
        values.put("DRIVER_ID", reportData.driverCrewLicenseNum);
        values.put("DRIVER_NAME", reportData.driverCrewName);
        values.put("ENGINEER_ID", reportData.engineerCrewLicenseNum);
        values.put("ENGINEER_NAME", reportData.engineerCrewName);
        values.put("SAILOR1_ID", reportData.sailor1CrewLicenseNum);
        values.put("SAILOR1_NAME", reportData.sailor1CrewName);
        values.put("SAILOR2_ID", reportData.sailor2CrewLicenseNum);
        values.put("SAILOR2_NAME", reportData.sailor2CrewName);
        values.put("CARGO", reportData.cargo);
        values.put("INOUT_TYPE", reportData.inoutType);
        values.put("INOUT_TIME", reportData.inoutTime);
        values.put("PHONE_NUM", reportData.phonenum);
        values.put("REPORT_TIME", reportData.reportTime);
        values.put("APPROVAL_USER_ID", reportData.approvalUserId);
        values.put("APPROVAL_STATUS", reportData.approvalStatus);
        values.put("APPROVAL_TIME", reportData.approvalTime);
        values.put("APPROVAL_TIPS", reportData.approvalTips);
        values.put("PARK_PLACE", reportData.parkingPlace);
        values.put("REQUEST_TIPS", reportData.requestTips);
        values.put("REQUEST_PERSON", reportData.requestPerson);
        
        SQLiteDatabase db = helper.getWritableDatabase();
        // SERVER_ID is the nullColumnHack, which SQLite uses only when values is empty; here
        // values always holds all thirty-one keys.
        return db.insert("REPORT", "SERVER_ID", values);
    }
    
    /**
     * Counts REPORT rows with this SERVER_ID, and any count above zero means true; a failed query
     * counts as 0 and so returns false.
     */
    public final boolean existsByServerId(int serverId)
    {
        String sql = "select count(*) from REPORT where SERVER_ID=" + serverId;
        return queryCount(sql) == 0 ? false : true;
    }
    
    /**
     * Runs CREATE TABLE on the database passed in by DbHelper.onCreate and returns whether the
     * statement succeeded.
     */
    public final boolean createTable(SQLiteDatabase db)
    {
        Log.d("ReportTable", "createReportTable");
        
        // Only _id, SERVER_ID, the two port ids and TOTAL_PERSON_NUM are constrained; every other
        // column accepts null. With no IF NOT EXISTS, running this where REPORT already exists
        // fails and returns false.
        String createTableSql =
                "CREATE TABLE REPORT ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "SERVER_ID INTEGER NOT NULL,"
                        + "SHIP_NAME TEXT,"
                        + "SHIP_ID TEXT,"
                        + "INOUT_PORT_ID INTEGER NOT NULL,"
                        + "NOL_PORT_ID INTEGER NOT NULL,"
                        + "TOTAL_PERSON_NUM INTEGER NOT NULL,"
                        + "PASSENGER_NUM INTEGER,"
                        + "CAPTAIN_ID TEXT,"
                        + "CAPTAIN_NAME TEXT, "
                        + "CHIEF_ID TEXT, "
                        + "CHIEF_NAME TEXT, "
                        + "DRIVER_ID TEXT, "
                        + "DRIVER_NAME TEXT, "
                        + "ENGINEER_ID TEXT, "
                        + "ENGINEER_NAME TEXT, "
                        + "SAILOR1_ID TEXT, "
                        + "SAILOR1_NAME TEXT,"
                        + "SAILOR2_ID TEXT, "
                        + "SAILOR2_NAME TEXT,"
                        + "CARGO TEXT, "
                        + "INOUT_TYPE INTEGER,"
                        + "INOUT_TIME INTEGER,"
                        + "PHONE_NUM TEXT, "
                        + "REPORT_TIME INTEGER,"
                        + "APPROVAL_USER_ID INTEGER, "
                        + "APPROVAL_STATUS INTEGER,"
                        + "APPROVAL_TIME INTEGER, "
                        + "APPROVAL_TIPS TEXT,"
                        + "PARK_PLACE TEXT, "
                        + "REQUEST_TIPS TEXT,"
                        + "REQUEST_PERSON TEXT " + ")";
        return execSql(db, createTableSql);
    }
}
