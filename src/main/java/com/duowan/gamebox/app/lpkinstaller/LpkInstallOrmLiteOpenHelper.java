/*
 * Opens the SQLite database lpk_installer through OrmLite and keeps DAOs for GameItem and
 * DownloadGameEntity rows. The constructor builds both DAOs up front, and every database call
 * wraps SQLException in RuntimeException, so callers only see unchecked errors. A change of schema
 * version drops both tables and creates them again.
 */
package com.duowan.gamebox.app.lpkinstaller;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.duowan.gamebox.app.model.DownloadGameEntity;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

public class LpkInstallOrmLiteOpenHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * Raising this number makes existing databases go through onUpgrade, which wipes all stored
	 * rows; its value is read when the helper is constructed.
	 */
	public static int DATABASE_VERSION = 2;

	protected Dao<GameItem, Long> gameItemDao;

	protected Dao<DownloadGameEntity, Long> downloadGameEntities;

	public LpkInstallOrmLiteOpenHelper(Context context) {
		// Passing the application context keeps the helper from holding on to the caller's own
		// context.
		super(context.getApplicationContext(), "lpk_installer", null, DATABASE_VERSION);
		try {
			gameItemDao = getDao(GameItem.class);
			downloadGameEntities = getDao(DownloadGameEntity.class);

		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public List<GameItem> getAllGameItem() {
		try {
			return gameItemDao.queryForAll();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the number of rows deleted, which is 0 when no row has that id.
	 */
	public long deltGameItemById(long id) {
		try {
			return gameItemDao.deleteById(id);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public long deltGameItem(GameItem en) {
		try {
			return gameItemDao.delete(en);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, GameItem.class);
			TableUtils.createTable(connectionSource, DownloadGameEntity.class);

		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public static void addGameItem(Dao<GameItem, Long> gameItemDao, int version) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			// ignoreErrors is true, so a missing table does not stop the upgrade; no rows are
			// carried over.
			TableUtils.dropTable(connectionSource, GameItem.class, true);
			TableUtils.dropTable(connectionSource, DownloadGameEntity.class, true);
			onCreate(database, connectionSource);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
}
