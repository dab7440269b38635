/*
 * Serializable base for database records; the row id is transient, so serialization drops it.
 */
package com.cydedor.crewapproval.db;

import java.io.Serializable;

public abstract class BaseDbData implements Serializable
{
    protected transient long rowId;
    
    protected BaseDbData()
    {
    }
    
    public final void setRowId(long rowId)
    {
        this.rowId = rowId;
    }
}
