/*
 * Keeps one shared DbHelper that callers assign and read through the public database field.
 * getInstance creates the holder on first call without any locking.
 */
package com.cydedor.crewapproval.util;

import com.cydedor.crewapproval.db.DbHelper;

public final class DatabaseHolder {

	private static DatabaseHolder instance; // 唯一单实例
	public DbHelper database; // 持有数据库实例
	
	/** 取得实例. */
	public static DatabaseHolder getInstance() {
		if (instance == null) {
			instance = new DatabaseHolder();
		}
		return instance;
	}

}
