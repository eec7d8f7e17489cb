/*
 * Stores download records in one SQLite table keyed by URL, opening the database through
 * DownloadDbHelper when an instance is built. Each method that touches db takes the class-wide
 * sLock, reopens the handle if an earlier call closed it, works inside a transaction and closes
 * the handle before returning, so calls can come in any order from several threads or instances.
 * insert merges into an existing row by URL, the update methods change only the fields they are
 * given, query reads all rows, and the two clear methods delete one URL or everything. Errors are
 * caught inside each method and never reach the caller.
 */
package app.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.browser.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class DownloadDao {

	public static final String TABLE = "download";
	public static final String DOWNLOAD_URL = "url";
	public static final String TYPE = "type";
	public static final String SIZE = "size";
	public static final String NAME = "name";
	public static final String STATUS = "status";
	public static final String PATH = "path";
	public static final String PACKAGE = "pkg";
	/**
	 * Projection used by the queries: the first and last entries are the url and pkg names, and
	 * the five between are column names decoded when the class is initialised.
	 */
	public static final String COLUMUS[] = {DOWNLOAD_URL,
			StringDecoder.decodeBase64Text(""),
			StringDecoder.decodeBase64Text(""),
			StringDecoder.decodeBase64Text(""),
			StringDecoder.decodeBase64Text(""),
			StringDecoder.decodeBase64Text(""), PACKAGE};
	/**
	 * Kept so that db can be reopened after an operation has closed it.
	 */
	private DownloadDbHelper mQQDatabaseHelper;
	private Context mContext;
	/**
	 * Shared handle that every operation closes in its finally block; the next operation reopens
	 * it through the helper.
	 */
	private SQLiteDatabase db;
	/**
	 * Static, so it serialises database work across all DownloadDao instances in the process, not
	 * just within one instance.
	 */
	final public static byte[] sLock = new byte[0];
	
	/**
	 * Opens a writable database at once, so building a DownloadDao already touches the database
	 * file.
	 */
	public DownloadDao(Context context){
		this.mContext = context;
		mQQDatabaseHelper = new DownloadDbHelper(mContext);
		db = mQQDatabaseHelper.getWritableDatabase();
	}
	
	/**
	 * Copies every field of the record, null or empty ones included, for a full-row write; a null
	 * record gives null. insert uses it only when no row exists for the URL.
	 */
	public ContentValues putData(DownloadInfo download){
		if(download == null){
			return null;
		}
		ContentValues values = new ContentValues();
		values.put(DOWNLOAD_URL, download.getUrl());
		values.put(StringDecoder.decodeBase64Text(""), download.getType());
		values.put(StringDecoder.decodeBase64Text(""), download.getName());
		values.put(StringDecoder.decodeBase64Text(""), download.getSize());
		values.put(StringDecoder.decodeBase64Text(""), download.getStatus());
		values.put(StringDecoder.decodeBase64Text(""), download.getPath());
		values.put(PACKAGE, download.getPackageName());
		return values;
	}

	// 已有该url的记录则更新，否则插入新记录
	public void insert(DownloadInfo download){
		// A null record is ignored and the database is not touched.
		if(download == null){
			return;
		}
		try{
			synchronized(sLock){
				if(!db.isOpen()){
					db = mQQDatabaseHelper.getWritableDatabase();					
				}
				db.beginTransaction();
				// Looks up rows matching the record's URL through a decoded selection; only the
				// row count is used.
				Cursor cursor = db.query(StringDecoder.decodeBase64Text(""), COLUMUS, StringDecoder.decodeBase64Text(""), new String[]{download.getUrl()}, null, null, null);
				// The URL already exists, so this is a partial update where empty fields keep
				// their stored values: a record with a status and an empty size changes only the
				// status.
				if(!(cursor.getCount() <= 0)){
					ContentValues values = new ContentValues();
					if(!TextUtils.isEmpty(download.getStatus())){
						values.put(StringDecoder.decodeBase64Text(""), download.getStatus()); 
					}
					if(!TextUtils.isEmpty(download.getSize()) && !"".equals(download.getSize())){
						values.put(StringDecoder.decodeBase64Text(""), download.getSize());
					}
					if(!TextUtils.isEmpty(download.getType())){
						values.put(StringDecoder.decodeBase64Text(""), download.getType());
					}
					if(!TextUtils.isEmpty(download.getPackageName())){
						values.put(PACKAGE, download.getPackageName());
					}
					if(!TextUtils.isEmpty(download.getPath())){
						values.put(StringDecoder.decodeBase64Text(""), download.getPath()); 
					}
					db.update(StringDecoder.decodeBase64Text(""), values, StringDecoder.decodeBase64Text(""), new String[]{download.getUrl()});
				}else{
					// The URL is new, so all fields are written, nulls included.
					ContentValues values = putData(download);
					db.replace(StringDecoder.decodeBase64Text(""), null, values);	
				}			
				cursor.close();
				db.setTransactionSuccessful();
				db.endTransaction();
			}			
		}catch (Exception e) {
			// On any failure the handle is closed and the method returns quietly, so the caller
			// cannot tell the write failed.
			if(db.isOpen()){
				db.close();
			}
			return;
		}finally{
			// Also runs on success, so the next call always has to reopen the handle.
			if(db.isOpen()){
				db.close();
			}
		}	
	}
	
	public List<DownloadInfo> query(){
		// 定义一个空集合
		synchronized(sLock){
			// Created before the try block, so a failure part-way through still returns the rows
			// read so far, possibly none.
			List<DownloadInfo> downloads = new ArrayList<DownloadInfo>();
			try{
				if(!db.isOpen()){
					db = mQQDatabaseHelper.getWritableDatabase();					
				}
				db.beginTransaction();
				// 查询的结果是一个集合
				Cursor cursor = db.query(StringDecoder.decodeBase64Text(""), COLUMUS, null, null, null, null, null);		
				// On an empty table moveToFirst leaves the cursor after the last row, so the loop
				// never runs and an empty list comes back.
				cursor.moveToFirst(); 					
				while(!cursor.isAfterLast()){
					DownloadInfo download = new DownloadInfo();
					download.setUrl(cursor.getString(cursor.getColumnIndex(DOWNLOAD_URL)));	
					download.setType(cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBase64Text(""))));	
					download.setSize(cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBase64Text(""))));	
					download.setName(cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBase64Text(""))));	
					download.setStatus(cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBase64Text(""))));	
					download.setPath(cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBase64Text(""))));
					download.setPackageName(cursor.getString(cursor.getColumnIndex(PACKAGE)));
					// Inserting at index 0 reverses the cursor order: rows A, B, C are returned as
					// C, B, A.
					downloads.add(0, download);
					cursor.moveToNext();
				}
				cursor.close();
				db.setTransactionSuccessful();
			}catch (Exception e) {
				e.printStackTrace();
			}finally {
				// endTransaction commits only if setTransactionSuccessful was reached; otherwise
				// the work is rolled back.
				db.endTransaction();
				if(db.isOpen()){
					db.close();
				}
			}
			return downloads;	
		}
	}
	
	/**
	 * Deletes the rows matching url through a decoded selection; any exception is swallowed
	 * silently.
	 */
	public void clear(String url){
		synchronized(sLock){
			try{
				if(!db.isOpen()){
					db = mQQDatabaseHelper.getWritableDatabase();					
				}				
				db.beginTransaction();
				db.delete(StringDecoder.decodeBase64Text(""), StringDecoder.decodeBase64Text(""), new String[]{url});
				db.setTransactionSuccessful();
			}catch(Exception e){
			}finally{
				db.endTransaction();
				if(db.isOpen()){
					db.close();
				}
			}	
		}
	}

	/**
	 * A null where clause matches every row, so the whole table is emptied.
	 */
	public void clear(){
		synchronized(sLock) {
			try{
				if(!db.isOpen()){
					db = mQQDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();
				db.delete(StringDecoder.decodeBase64Text(""), null, null);
				db.setTransactionSuccessful();
			}catch(Exception e){
			}finally{
				db.endTransaction();
				if(db.isOpen()){
					db.close();
				}
			}
		}
	}
	
	/**
	 * Follows the same partial-update rule as insert's existing-row branch, but matches rows on
	 * the url argument instead of download.getUrl(), and it never creates a row when none matches.
	 */
	public void update(String url,DownloadInfo download){
		synchronized(sLock){
			try{
				if(!db.isOpen()){
					db = mQQDatabaseHelper.getWritableDatabase();					
				}				
				db.beginTransaction();
				ContentValues values = new ContentValues();
				if(!TextUtils.isEmpty(download.getStatus())){
					values.put(StringDecoder.decodeBase64Text(""), download.getStatus());
				}
				if(!TextUtils.isEmpty(download.getSize()) && !"".equals(download.getSize())){
					values.put(StringDecoder.decodeBase64Text(""), download.getSize());
				}
				if(!TextUtils.isEmpty(download.getType())){
					values.put(StringDecoder.decodeBase64Text(""), download.getType());
				}
				if(!TextUtils.isEmpty(download.getPackageName())){
					values.put(PACKAGE, download.getPackageName());
				}
				if(!TextUtils.isEmpty(download.getPath())){
					values.put(StringDecoder.decodeBase64Text(""), download.getPath());
				}
				db.update(StringDecoder.decodeBase64Text(""), values, StringDecoder.decodeBase64Text(""), new String[]{url});
				db.setTransactionSuccessful();
			}catch(Exception e){
			}finally{
				db.endTransaction();
				if(db.isOpen()){
					db.close();
				}
			}
		}
	}
	
	/*
	 * 更新下载项目的状态
	 */
	public void updateStatus(String url, String newStatus){
		// When newStatus is null, values stays empty and the update below writes nothing.
		synchronized(sLock){
			try{
				if(!db.isOpen()){
					db = mQQDatabaseHelper.getWritableDatabase();					
				}				
				db.beginTransaction();
				ContentValues values = new ContentValues();
				if(newStatus != null){
					values.put(StringDecoder.decodeBase64Text(""), newStatus);
				}
				db.update(StringDecoder.decodeBase64Text(""), values, StringDecoder.decodeBase64Text(""), new String[]{url});
				db.setTransactionSuccessful();
			}catch(Exception e){
				
			}finally{
				db.endTransaction();
				if(db.isOpen()){
					db.close();
				}
			}
		}
	}
	
	/*
	 * 更新下载项目的大小和类型
	 */
	public void updateSize(String url, String newSize, String type){
		synchronized(sLock){
			try{
				if(!db.isOpen()){
					db = mQQDatabaseHelper.getWritableDatabase();					
				}				
				db.beginTransaction();
				ContentValues values = new ContentValues();
				// newSize is written whenever it is non-null, even if it is empty, while type must
				// be non-empty; an empty size therefore overwrites the stored one.
				if(newSize != null){
					values.put(StringDecoder.decodeBase64Text(""), newSize);
				}
				if(!TextUtils.isEmpty(type)){
					values.put(StringDecoder.decodeBase64Text(""), type);
				} 
				db.update(StringDecoder.decodeBase64Text(""), values, StringDecoder.decodeBase64Text(""), new String[]{url});
				db.setTransactionSuccessful();
			}catch(Exception e){
				
			}finally{
				db.endTransaction();
				if(db.isOpen()){
					db.close();
				}
			}
		}
	}
	
}
