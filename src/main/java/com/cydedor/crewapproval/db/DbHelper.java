/*
 * Opens a per-user SQLite database at version 1, whose file name starts with the badge number, and
 * creates the REPORT table through ReportTable when the file is first made. A failed create is
 * logged and shown as a toast; upgrades only log both version numbers.
 */
package com.cydedor.crewapproval.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

public final class DbHelper extends SQLiteOpenHelper
{
    
    private Context context;
    
    public ReportTable table;
    
    public DbHelper(Context context, int badgeNumber)
    {
        // Badge 1024 gives the file "1024_LJX_pad.db", so each badge number gets its own database.
        super(context, badgeNumber + "_LJX_pad.db", null, 1);
        this.context = context;
        table = new ReportTable(this);
    }
    
    @Override
    public final void onCreate(SQLiteDatabase db)
    {
        if (!table.createTable(db))
        {
            Log.d("DBService", "fail to create ReportTable");
            Toast.makeText(context, "fail to create ReportTable", Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        Log.d("ReportTable", "upgradeUserInfoTable oldVersion=" + oldVersion + ",newVersion=" + newVersion);
    }
}
