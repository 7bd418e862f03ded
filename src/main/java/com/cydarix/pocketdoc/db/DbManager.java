/*
 * Eager static singleton: the instance exists from class load, and every getHelper call asks
 * OpenHelperManager for the helper, passing the application object from
 * IUEApplication.getInstance() as the context.
 */
package com.cydarix.pocketdoc.db;

import com.cydarix.pocketdoc.global.IUEApplication;
import com.j256.ormlite.android.apptools.OpenHelperManager;

/**
 * Gives the one OrmDBHelper of the application (ORMLite's OpenHelperManager keeps it).
 */
public class DbManager {
	private static final DbManager instance = new DbManager();

	public static DbManager getInstance() {
		return instance;
	}

	public OrmDBHelper getHelper() {
		return OpenHelperManager.getHelper(IUEApplication.getInstance(), OrmDBHelper.class);
	}
}
