/*
 * Opens the SQLite database named by DATABASE_name at version 1 through ORMLite's open helper, and
 * creates the CloudOrderPush table when the database file is first created.
 */
package com.cydarix.pocketdoc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class OrmDBHelper extends OrmLiteSqliteOpenHelper {
	// 数据库名
	private static final String DATABASE_name = "iue";

	private static final int DATABASE_Version = 1;

	public OrmDBHelper(Context context) {
		super(context, DATABASE_name, null, DATABASE_Version);
	}

	@Override
	public void onCreate(SQLiteDatabase database,
			ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, CloudOrderPush.class);
		} catch (SQLException e) {
			// A failed create is only printed, so the app goes on without the table and later DAO
			// calls fail.
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			// Drops the table, with errors ignored if it is absent, then rebuilds it, so every
			// stored row is lost whenever the version number rises.
			TableUtils.dropTable(connectionSource, CloudOrderPush.class, true);
			onCreate(database, connectionSource);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
}
