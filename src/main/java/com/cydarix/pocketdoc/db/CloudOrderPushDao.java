/*
 * Static helpers that fetch the ORMLite DAO for CloudOrderPush from the DbManager singleton's
 * helper and run a delete or a query on it; each call looks the DAO up anew through getDao. SQL
 * errors are printed and swallowed: the delete simply stops, while both queries return null, so
 * callers must check for null as well as for an empty list.
 */
package com.cydarix.pocketdoc.db;

import com.cydarix.pocketdoc.enums.OrderState;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class CloudOrderPushDao {
	public static Dao<CloudOrderPush, String> getDao() throws SQLException {
		DbManager dbHelper = DbManager.getInstance();
		OrmDBHelper pcDBHelper = dbHelper.getHelper();

		Dao<CloudOrderPush, String> dao2 = pcDBHelper
				.getDao(CloudOrderPush.class);
		return dao2;
	}

	public static void deleteByOrderId(Long orderid) {
		try {
			DeleteBuilder<CloudOrderPush, String> deleteBuilder = CloudOrderPushDao
					.getDao().deleteBuilder();
			// Deletes every row whose OrderID column equals the given value; an ID with no row
			// deletes nothing and raises no error.
			deleteBuilder.where().eq(CloudOrderPush.OrderID, orderid);
			CloudOrderPushDao.getDao().delete(deleteBuilder.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static List<CloudOrderPush> queryAll() {
		List<CloudOrderPush> list = null;
		try {
			list = CloudOrderPushDao.getDao().queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
		return list;
	}

	public static List<CloudOrderPush> queryByOrderStates() {
		List<CloudOrderPush> list = null;
		try {
			QueryBuilder<CloudOrderPush, String> queryBuilder = CloudOrderPushDao
					.getDao().queryBuilder();
			// Keeps only rows whose state is one of these three values; rows in any other state
			// are left out of the result.
			queryBuilder.where().in(CloudOrderPush.OrderState,
					OrderState.PatientAppointments, OrderState.LeaSubmit,
					OrderState.LeadAccept);

			list = CloudOrderPushDao.getDao().query(queryBuilder.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
		return list;
	}
}
