/*
 * Loads the title and content of each film row of one type from a read-only SQLite database,
 * copying that database out of the app's assets into the database path when no file is there yet.
 * queryDataList gets its database from openDatabase, reads the rows in _id order and closes the
 * database before it returns. openDatabase returns null when the copy fails, and queryDataList
 * turns that into an empty list.
 */
package com.ixsanor.film.player.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixsanor.film.player.App;
import com.ixsanor.film.player.entity.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the film rows of the database shipped in assets, copied to App.getDatabasePath() on
 * first use.
 */
public class SQLdm {
    private static final String DB_NAME = "film.db";

    /**
     * Returns a new list on each call, which is empty when the database can't be opened or no row
     * has the type; the type is bound as a query argument.
     */
    public static List<DataModel> queryDataList(String type) {
        List<DataModel> list = new ArrayList<>();
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            return list;
        }
        // The cursor is closed by try-with-resources, and the finally block then closes the
        // database, even when reading a row throws.
        try (Cursor cursor = db.rawQuery("SELECT title, content FROM film WHERE type = ? ORDER BY _id", new String[]{type})) {
            while (cursor.moveToNext()) {
                list.add(new DataModel(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            db.close();
        }
        return list;
    }

    private static SQLiteDatabase openDatabase() {
        File file = new File(App.getContext().getDatabasePath(), DB_NAME);
        // The copy happens only when the file is absent, so a file already at this path is opened
        // as it stands.
        if (!file.exists()) {
            FileUtils.createFolder(file.getParent());
            try (InputStream in = App.getContext().getAssets().open(DB_NAME);
                 OutputStream out = new FileOutputStream(file)) {
                // The copy runs in 8192-byte chunks until read returns -1 at the end of the asset.
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The partly written file is removed so that the next call copies again rather
                // than opening a truncated database.
                file.delete();
                return null;
            }
        }
        // The database is opened read-only, and the caller must close it.
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }
}
