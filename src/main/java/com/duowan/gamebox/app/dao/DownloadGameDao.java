/*
 * Wraps an ORMLite Dao for downloaded-game records taken from the install helper. Most methods
 * catch exceptions and print or drop them, so failures show up as a null list or a no-op; deltById
 * instead rethrows SQLException as a RuntimeException. reportDownloadGameList reads all rows and
 * deletes them by id once more than two exist.
 */
package com.duowan.gamebox.app.dao;

import com.duowan.gamebox.app.lpkinstaller.LpkInstallOrmLiteOpenHelper;
import com.duowan.gamebox.app.model.DownloadGameEntity;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DownloadGameDao {
	LpkInstallOrmLiteOpenHelper openHelper = null;
	protected Dao<DownloadGameEntity, Long> downloadGameEntities;
	
	public DownloadGameDao(LpkInstallOrmLiteOpenHelper openHelper) {
		try {
			this.openHelper = openHelper;
			// If getDao fails the dao stays null; the other methods then fail inside their own
			// catch blocks, except deltById, where the NullPointerException escapes.
			downloadGameEntities = this.openHelper.getDao(DownloadGameEntity.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void insert(DownloadGameEntity data){
		try {
			// Inserts a new row or updates the one with the same id.
			downloadGameEntities.createOrUpdate(data);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** Deletes all stored entries once more than two have accumulated. */
	public void reportDownloadGameList(){
		try{
			List<DownloadGameEntity> list = getAll();
			if(list == null || list.size() <= 2){
				return;
			}else{
				// With three stored rows, all three ids are collected and deleted together.
				List<Long> idList = new ArrayList<Long>();
				for (int i = 0; i < list.size(); i++) {
					idList.add(list.get(i).getId());
				}
				deleteList(idList);
			}
		}
		catch(Exception e){
			
		}
	}

	public List<DownloadGameEntity> getAll() {
		List<DownloadGameEntity> list = null;
		try {
			list = downloadGameEntities.queryForAll();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public long deltById(long id){
		long result = 0;
		try {
			result = downloadGameEntities.deleteById(id);
		} catch (SQLException e) {
			// deleteById returns the number of rows removed, 0 when the id is absent.
			throw new RuntimeException(e);
		}
		return result;
	}
	
	public void deleteList(List<Long> idList){
		try{
			downloadGameEntities.deleteIds(idList);
		}catch(Exception e){
			
		}
	}

}
