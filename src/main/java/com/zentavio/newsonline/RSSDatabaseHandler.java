/*
 * Caches feed items in an SQLite database with two tables of identical columns, websites and
 * top_news_rss. Each row is tagged with an activity id so that several screens can share one
 * table. Each table has a save that inserts or updates by link, a delete and a list both filtered
 * by activity id, and a link lookup by list position built on that list. The public methods open
 * the database themselves and close it before returning. The two exists checks are the exception:
 * they use the connection the caller passes in.
 */
package com.zentavio.newsonline;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class RSSDatabaseHandler extends SQLiteOpenHelper{

	/**
	 * Raising this runs onUpgrade on existing installs, which drops both tables and discards all
	 * cached rows.
	 */
	private static final int DATABASE_VERSION = 1;
	 
    // Database Name
    private static final String DATABASE_NAME = "rssReader";
 
    // RSS table name
    private static final String TABLE_RSS = "websites";
 
    // Table column names
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_RSS_LINK = "rss_link";
    private static final String KEY_DESCRIPTION= "description";
    private static final String KEY_ACTIVITY_ID= "actvity_id";
    private static final String KEY_IMAGE_LINK= "image_link";
    
    private static final String TABLE_TOP_NEWS_RSS="top_news_rss";
    
    
	public RSSDatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order matters: getAllSites reads title, activity id, link, description and image
		// at indexes 1 to 5, so reordering columns here shifts those reads. The save methods never
		// write the id column, so it stays NULL.
		String CREATE_RSS_TABLE = "CREATE TABLE " + TABLE_RSS + "("
        + KEY_ID + " TEXT," + KEY_TITLE + " TEXT,"
        + KEY_ACTIVITY_ID+" TEXT,"+ KEY_RSS_LINK + " TEXT,"
        + KEY_DESCRIPTION + " TEXT,"+KEY_IMAGE_LINK+" TEXT"+" )";
		
		
		// Second table with the same columns, used only by the TopNewsRSS_ methods.
		String CREATE_TOP_NEWS_RSS = "CREATE TABLE " + TABLE_TOP_NEWS_RSS + "("
		        + KEY_ID + " TEXT," + KEY_TITLE + " TEXT,"
		        + KEY_ACTIVITY_ID+" TEXT,"+ KEY_RSS_LINK + " TEXT,"
		        + KEY_DESCRIPTION + " TEXT,"+KEY_IMAGE_LINK+" TEXT"+" )";
		
		db.execSQL(CREATE_TOP_NEWS_RSS);
		
		db.execSQL(CREATE_RSS_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_RSS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TOP_NEWS_RSS);
		
		 // Create tables again
        onCreate(db);
		
	}

	 /**
	  * The save is keyed on the link alone. If any row already holds this link, under any activity
	  * id, that row is updated instead, including its activity id. Example: a link saved by one
	  * screen and later saved by another becomes a single row tagged with the second id.
	  */
	 public void addSite(Item site) {
	        SQLiteDatabase db = this.getWritableDatabase();
	 
	        ContentValues values = new ContentValues();
	        values.put(KEY_TITLE, site.getTitle()); // title
	        values.put(KEY_RSS_LINK, site.getLink()); // rss link
	        values.put(KEY_DESCRIPTION, site.getdescription1());//description1
	        values.put(KEY_ACTIVITY_ID, site.getActivityID()); //Activity id
	        values.put(KEY_IMAGE_LINK, site.getImageLink());
	       
	        if (!isSiteExists(db, site.getLink())) {
	        	db.insert(TABLE_RSS, null, values);
	        	db.close(); // Closing database connection
	        }else {
	        	updateSite(site);
	        	db.close(); // Closing database connection
	        }
	       
	    }
	 
	 /**
	  * Deletes every websites row whose activity id equals the argument; rows of other screens are
	  * kept.
	  */
	 public void Del_Sites(String ActivityID)
	 {
		 SQLiteDatabase db = this.getWritableDatabase();
			db.delete(TABLE_RSS, KEY_ACTIVITY_ID+" = ?",
		            new String[] { String.valueOf(ActivityID) });
		 db.close();
		 
	 }
	 
	 /**
	  * Builds one Item per matching row by reading columns by index. A query with no matches
	  * yields an empty list, not null.
	  */
	 public List<Item> getAllSites(String ActivityID) {
	        List<Item> siteList = new ArrayList<Item>();
	        // Select All Query
	        String selectQuery = "SELECT * FROM " + TABLE_RSS + " WHERE "+KEY_ACTIVITY_ID+"=?";
	 
	        SQLiteDatabase db = this.getReadableDatabase();
	        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(ActivityID) });
	        // looping through all rows and adding to list
	        if (cursor.moveToFirst()) {
	            do {
	                Item site = new Item();
	                site.setTitle(cursor.getString(1));
	                site.setActivityID(cursor.getString(2));
	                site.setLink(cursor.getString(3));
	                site.setdescription1(cursor.getString(4));
	                site.setImageLink(cursor.getString(5));
	                // Adding site to list
	                siteList.add(site);
	            } while (cursor.moveToNext());
	        }
	        cursor.close();
	        db.close();
	        return siteList;
	    }
	 
	 /**
	  * Matches on link only, so every row holding this link is rewritten. Returns the number of
	  * rows changed, 0 when none match.
	  */
	 public int updateSite(Item site) {
	        SQLiteDatabase db = this.getWritableDatabase();
	 
	        ContentValues values = new ContentValues();
	        values.put(KEY_TITLE, site.getTitle());
	        values.put(KEY_ACTIVITY_ID, site.getActivityID());
	        values.put(KEY_RSS_LINK, site.getLink());
	        values.put(KEY_DESCRIPTION, site.getdescription1());
	        values.put(KEY_IMAGE_LINK, site.getImageLink());
	 
	        // updating row
	        int iupd= db.update(TABLE_RSS, values, KEY_RSS_LINK + " = ?",
	                new String[] { String.valueOf(site.getLink()) });
	        db.close();
	        return iupd;
	    }
	/**
	 * Runs on the caller's open connection and leaves it open, since closing it is the caller's
	 * job.
	 */
	public boolean isSiteExists(SQLiteDatabase db, String rss_link) {
	    
	    Cursor cursor = db.rawQuery("SELECT 1 FROM " + TABLE_RSS + " WHERE " + KEY_RSS_LINK
	            + " = ?", new String[] { String.valueOf(rss_link) });
	    boolean exists = (cursor.getCount() > 0);
	    cursor.close();
	    return exists;
	}

	/**
	 * Walks the rows from getAllSites and returns the link at index list_pos. With 3 rows,
	 * position 2 gives the third link, while 5 or a negative position gives null.
	 */
	public String GetRSSLink(String ActivityID,int list_pos )
	{
		String req_link=null;
		
		List<Item> itemls =getAllSites(ActivityID);
		int i=0;
		for (Item m: itemls)
		{
			if(i==list_pos)
			{
				req_link=m.getLink();
				break;
			}
			i=i+1;
		}
		
		return req_link;
	}
	
	/**
	 * Same insert-or-update by link as addSite, applied to the top_news_rss table.
	 */
	public void TopNewsRSS_addSite(Item site) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, site.getTitle()); // title
        values.put(KEY_RSS_LINK, site.getLink()); // rss link
        values.put(KEY_DESCRIPTION, site.getdescription1());//description1
        values.put(KEY_ACTIVITY_ID, site.getActivityID()); //Activity id
        values.put(KEY_IMAGE_LINK, site.getImageLink());
       
        if (!TopNewsRSS_isSiteExists(db, site.getLink())) {
        	db.insert(TABLE_TOP_NEWS_RSS, null, values);
        	db.close(); // Closing database connection
        }else {
        	TopNewsRSS_updateSite(site);
        	db.close(); // Closing database connection
        }
       
    }
	
	/**
	 * Like updateSite, matches on link across every activity id of top_news_rss and returns the
	 * changed-row count.
	 */
	public int TopNewsRSS_updateSite(Item site) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, site.getTitle());
        values.put(KEY_ACTIVITY_ID, site.getActivityID());
        values.put(KEY_RSS_LINK, site.getLink());
        values.put(KEY_DESCRIPTION, site.getdescription1());
        values.put(KEY_IMAGE_LINK, site.getImageLink());
 
        // updating row
        int iupd= db.update(TABLE_TOP_NEWS_RSS, values, KEY_RSS_LINK + " = ?",
                new String[] { String.valueOf(site.getLink()) });
        db.close();
        return iupd;
    }
	
	public boolean TopNewsRSS_isSiteExists(SQLiteDatabase db, String rss_link) {
	    
	    Cursor cursor = db.rawQuery("SELECT 1 FROM " + TABLE_TOP_NEWS_RSS + " WHERE " + KEY_RSS_LINK
	            + " = ?", new String[] { String.valueOf(rss_link) });
	    boolean exists = (cursor.getCount() > 0);
	    cursor.close();
	    return exists;
	}
	
	/**
	 * Deletes this activity id's rows from top_news_rss only.
	 */
	public void TopNewsRSS_Del_Sites(String ActivityID)
	 {
		 SQLiteDatabase db = this.getWritableDatabase();
			db.delete(TABLE_TOP_NEWS_RSS, KEY_ACTIVITY_ID+" = ?",
		            new String[] { String.valueOf(ActivityID) });
		 db.close();
		 
	 }
	
	/**
	 * Position lookup over TopNewsRSS_getAllSites, giving null for a position outside the row
	 * range.
	 */
	public String TopNewsRSS_GetRSSLink(String ActivityID,int list_pos )
	{
		String req_link=null;
		
		List<Item> itemls =TopNewsRSS_getAllSites(ActivityID);
		int i=0;
		for (Item m: itemls)
		{
			if(i==list_pos)
			{
				req_link=m.getLink();
				break;
			}
			i=i+1;
		}
		
		return req_link;
	}
	
	 /**
	  * Reads the same column indexes as getAllSites, which holds only while both tables keep the
	  * same column order.
	  */
	 public List<Item> TopNewsRSS_getAllSites(String ActivityID) {
	        List<Item> siteList = new ArrayList<Item>();
	        // Select All Query
	        String selectQuery = "SELECT * FROM " + TABLE_TOP_NEWS_RSS + " WHERE "+KEY_ACTIVITY_ID+"=?";
	 
	        SQLiteDatabase db = this.getReadableDatabase();
	        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(ActivityID) });
	        // looping through all rows and adding to list
	        if (cursor.moveToFirst()) {
	            do {
	                Item site = new Item();
	                site.setTitle(cursor.getString(1));
	                site.setActivityID(cursor.getString(2));
	                site.setLink(cursor.getString(3));
	                site.setdescription1(cursor.getString(4));
	                site.setImageLink(cursor.getString(5));
	                // Adding site to list
	                siteList.add(site);
	            } while (cursor.moveToNext());
	        }
	        cursor.close();
	        db.close();
	        return siteList;
	    }
	
}
