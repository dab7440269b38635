/*
 * Shared helpers for table classes: one reads a single count through the helper's readable
 * database, the other runs a statement on a database handed to it. Both log SQL failures under the
 * subclass's tableName.
 */
package com.cydedor.crewapproval.db;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class BaseTable<T extends BaseDbData>
{
    protected String tableName = "AbstractTable";
    protected SQLiteOpenHelper helper;
    
    public BaseTable(SQLiteOpenHelper helper)
    {
        this.helper = helper;
    }
    
    /**
     * Returns the long in the first column of the first row; an SQLException is logged and yields
     * 0, and the cursor is closed in finally either way.
     */
    protected final long queryCount(String sql)
    {
        long count = 0;
        Cursor cursor = null;
        SQLiteDatabase db = helper.getReadableDatabase();
        
        try
        {
            cursor = db.rawQuery(sql, null);
            cursor.moveToFirst();
            count = cursor.getLong(0);
        }
        catch (SQLException e)
        {
            Log.e(tableName, "getCountBySql", e);
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        
        return count;
    }
    
    /**
     * Works on the passed database rather than the helper's, which lets ReportTable.createTable
     * call it from DbHelper.onCreate; returns false after logging an SQLException.
     */
    protected final boolean execSql(SQLiteDatabase db, String sql)
    {
        try
        {
            db.execSQL(sql);
        }
        catch (SQLException e)
        {
            Log.e(tableName, "execSQL", e);
            return false;
        }
        
        return true;
    }
}
