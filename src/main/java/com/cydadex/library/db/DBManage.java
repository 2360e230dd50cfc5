/*
 * Keeps one SQLite helper for library.db, whose single table stores a play position for each media
 * type and id. insertMediaInfoCache writes a position and replaces any earlier row with the same
 * key. getMediaInfoCache reads it back as a MediaInfoCache, or null when no row exists. The table
 * is created on first open, and version 1 has no upgrade steps.
 */
package com.cydadex.library.db;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cydadex.library.media.MediaInfoCache;

/**
 * The app's local database; it keeps where media playback stopped.
 */
public class DBManage extends SQLiteOpenHelper {
    private static DBManage mDBManage;

    private DBManage(Application application) {
        // Version 1; raising it calls onUpgrade, which is empty, so the existing table would stay
        // as it is.
        super(application, "library.db", null, 1);
    }

    public static synchronized DBManage getInstance(Application application) {
        if (mDBManage == null) {
            mDBManage = new DBManage(application);
        }
        return mDBManage;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite key (type, media_id) lets one id exist under several types, and it is the
        // key CONFLICT_REPLACE matches on.
        db.execSQL("CREATE TABLE media_info_cache (type INTEGER, media_id TEXT, play_position INTEGER, PRIMARY KEY (type, media_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertMediaInfoCache(int type, String id, long playPosition) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("media_id", id);
        values.put("play_position", playPosition);
        // Replace makes this an upsert: saving id "a" of type 1 twice leaves one row with the
        // latest position.
        getWritableDatabase().insertWithOnConflict("media_info_cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public MediaInfoCache getMediaInfoCache(int type, String id) {
        try (Cursor cursor = getReadableDatabase().query("media_info_cache", new String[]{"play_position"},
                "type = ? AND media_id = ?", new String[]{String.valueOf(type), String.valueOf(id)}, null, null, null)) {
            // The column is read with getInt to fit MediaInfoCache's int field; the
            // try-with-resources closes the cursor on both the found and the not-found path.
            return cursor.moveToFirst() ? new MediaInfoCache(cursor.getInt(0)) : null;
        }
    }
}
