/*
 * Creates and upgrades the SQLite database behind DownloadDao, using SQL statements decoded at run
 * time. The one-argument constructor supplies a fixed name and DATABASE_VERSION, and
 * SQLiteOpenHelper calls onCreate or onUpgrade the first time the database is opened.
 */
package app.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.browser.StringDecoder;

public class DownloadDbHelper extends SQLiteOpenHelper { 
	 
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on databases opened through the shorter
	 * constructors.
	 */
	private static final int DATABASE_VERSION = 10;
 
	public DownloadDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}
 
	public DownloadDbHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}
 
	public DownloadDbHelper(Context context, String name) {
		this(context, name, DATABASE_VERSION);
	}
 
	public DownloadDbHelper(Context context) {		
		this(context, "");
	}	
	
	@Override
	public void onCreate(SQLiteDatabase db) {	
		String sql = StringDecoder.decodeBase64Text("");
		String sql1 = StringDecoder.decodeBase64Text("");
		try{
			// sql1 runs before sql; if either fails, the error is printed and the database still
			// counts as created.
			db.execSQL(sql1);
			db.execSQL(sql);
		}catch(Exception e){
			e.printStackTrace();
		}		
	}
 
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String sql = StringDecoder.decodeBase64Text("");
		// Whatever the old and new versions are, one decoded statement runs first and then
		// onCreate rebuilds the schema.
		db.execSQL(sql);
		onCreate(db);
	}	
}
