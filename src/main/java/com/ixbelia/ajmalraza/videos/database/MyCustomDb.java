/*
 * Keeps favourite videos in one SQLite table keyed by video id, and provides insert, delete by id,
 * a list of ids and the full list of Favourite rows. Each method opens the database through the
 * helper and calls close() before returning, so no connection stays open between calls and callers
 * need no open or close order. Inserting an id that is already stored is rejected by the primary
 * key and leaves the first row as it was.
 */
package com.ixbelia.ajmalraza.videos.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixbelia.ajmalraza.videos.model.Favourite;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites table: one row per video id.
 */
public class MyCustomDb extends SQLiteOpenHelper {

    private static final String DB_NAME = "favourites.db";
    private static final String TABLE = "favourites";

    public MyCustomDb(Context context) {
        // Version 1 with no cursor factory; onCreate runs only when the database file does not
        // exist yet.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With id as TEXT PRIMARY KEY, inserting "a" twice returns false the second time and the
        // first title "A" is kept.
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, title TEXT, description TEXT, "
                + "publishAt TEXT, thumbnail TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns false when the row is not stored, e.g. when the id is already a favourite.
     */
    public boolean insert(Favourite favourite) {
        ContentValues values = new ContentValues();
        values.put("id", favourite.getId());
        values.put("title", favourite.getTitle());
        values.put("description", favourite.getDescription());
        values.put("publishAt", favourite.getPublishAt());
        values.put("thumbnail", favourite.getThumbnail());
        // SQLiteDatabase.insert returns -1 instead of throwing when the row cannot be stored,
        // which includes a primary-key conflict.
        long row = getWritableDatabase().insert(TABLE, null, values);
        close();
        return row != -1;
    }

    public void deleteFavourite(String id) {
        // Matches on id alone, passed as a bound argument; an id that is not stored deletes
        // nothing and reports nothing.
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{id});
        close();
    }

    public List<String> getVideoIds() {
        List<String> ids = new ArrayList<>();
        // No ORDER BY is given, so ids come back in whatever order SQLite returns them.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            ids.add(cursor.getString(0));
        }
        cursor.close();
        close();
        return ids;
    }

    public List<Favourite> getList() {
        List<Favourite> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{"id", "title", "description", "publishAt", "thumbnail"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // Indices follow the projection above (id, title, description, publishAt, thumbnail),
            // which is also the order of the Favourite constructor's parameters.
            list.add(new Favourite(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4)));
        }
        cursor.close();
        close();
        return list;
    }
}
