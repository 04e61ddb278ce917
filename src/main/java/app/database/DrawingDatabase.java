/*
 * Copies a bundled SQLite database into place on first use, then reads and updates its drawing
 * lessons and categories. The constructor probes for Drawing.db and, when it cannot be opened,
 * copies the asset database/Drawing.db over the path. The schema and rows therefore come from that
 * file, and onCreate and onUpgrade add nothing. The query methods map Lesson, Category and
 * LessonDetail rows into model objects, and the setters write fav and isComplete flags and
 * recentdraw rows. Each method takes its own handle from the helper; most close it when done, and
 * most swallow SQL errors, returning what was gathered or false.
 */
package app.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import telnono.sketchbook.ardraw.artistic.model.CategoryDataModel;
import telnono.sketchbook.ardraw.artistic.model.ImageDataModel;
import telnono.sketchbook.ardraw.artistic.model.LessonDetailModel;
import telnono.sketchbook.ardraw.artistic.model.LessonModel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Silences the lint check on getColumnIndex, which returns -1 when a column is absent. The getters
 * below pass that index straight on, so a missing column throws inside the try blocks and is
 * swallowed there.
 */
@SuppressLint("Range")
public final class DrawingDatabase extends SQLiteOpenHelper {
    public final Context context;

    public DrawingDatabase(Context context) {
        // Version 1 with a null cursor factory; with onCreate and onUpgrade empty, the helper
        // never builds or migrates tables itself.
        super(context, "Drawing.db", null, 1);
        SQLiteDatabase existingDatabase = null;
        this.context = context;

        try {
            // A read-only probe: if the file is missing or is not a database, openDatabase throws,
            // the exception is ignored and existingDatabase stays null, which selects the copy
            // branch below.
            existingDatabase = SQLiteDatabase.openDatabase(context.getDatabasePath("Drawing.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);

        } catch (Exception ignored) {

        }
        if (existingDatabase != null) {
            // The probe handle serves only as a check and is released at once, so it does not stay
            // open beside the helper's own connections.
            existingDatabase.close();

        }
        if (existingDatabase == null) {

            // No database yet: copy the bundled one from the assets
            Context appContext = this.context;
            // Opening through the helper first creates an empty database at the target path, and
            // it is closed before the asset bytes are written over that file.
            SQLiteDatabase readableDatabase = getReadableDatabase();
            if (readableDatabase != null && readableDatabase.isOpen()) {
                readableDatabase.close();
            }
            // This path comes from the context, as the probe's does, so an existing copy is
            // never overwritten.
            String path = appContext.getDatabasePath("Drawing.db").getPath();
            // Both streams are closed on every path, a failed read or write included.
            try (InputStream input = appContext.getAssets().open("database/Drawing.db");
                 OutputStream fileOutputStream = new FileOutputStream(path)) {
                // Copies in 1024-byte chunks. read returns -1 at the end of the stream, which
                // takes the else branch to flush and leave the constructor.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = input.read(buffer);
                    if (read > 0) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        input.close();
                        // The return ends the constructor once the whole asset has been written.
                        return;
                    }
                }
            } catch (IOException ignored) {
                // A partial copy is removed, so the next start copies the asset again.
                appContext.deleteDatabase("Drawing.db");
            }
        }

    }

    @Override
    public final void onCreate(SQLiteDatabase db) {

    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Records an image URL in recentdraw at most once, because the lookup on img_url decides
     * whether to insert: adding "a.png" twice leaves one row. This method has no try block, so a
     * SQL failure reaches the caller.
     */
    public final void addRecentDraw(String imageUrl) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("img_url", imageUrl);
        Cursor query = writableDatabase.query("recentdraw", new String[]{"img_url"}, "img_url=?", new String[]{imageUrl}, null, null, null);
        if (query.getCount() == 0) {
            writableDatabase.insert("recentdraw", null, contentValues);
        }
        query.close();
        writableDatabase.close();
    }

    /**
     * Reads every Lesson row into a LessonModel, with fav read inline and passed seventh, between
     * like and lock. On any exception the rows read so far are returned, and an empty table gives
     * an empty list.
     */
    public final ArrayList getLessons() {

        ArrayList list = new ArrayList();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = readableDatabase.rawQuery("SELECT * FROM Lesson", null);

            // moveToFirst is false for an empty result, so the do-while body never reads a row
            // that is not there.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String catName = cursor.getString(cursor.getColumnIndex("catName"));
                    String imgLink = cursor.getString(cursor.getColumnIndex("imgLink"));
                    int level = cursor.getInt(cursor.getColumnIndex("level"));
                    int steps = cursor.getInt(cursor.getColumnIndex("steps"));
                    int like = cursor.getInt(cursor.getColumnIndex("like"));
                    int lock = cursor.getInt(cursor.getColumnIndex("lock"));
                    int isColor = cursor.getInt(cursor.getColumnIndex("isColor"));
                    list.add(new LessonModel(id, catName, imgLink, level, steps, like, cursor.getInt(cursor.getColumnIndex("fav")), lock, isColor, cursor.getString(cursor.getColumnIndex("diff_level"))));
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Closing the database here means the next call reopens it through
            // getReadableDatabase.
            readableDatabase.close();
        }
        return list;
    }

    /**
     * Returns one CategoryDataModel per distinct catName, keeping the first row in cursor order.
     * For example, rows (1, "Animals"), (2, "Animals") and (3, "Cars") give models for ids 1 and
     * 3. A null catName is tracked like any other value, so only the first null-named row is kept.
     */
    public final ArrayList getCategories() {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ArrayList list = new ArrayList();
        HashSet names = new HashSet(); // To track unique names

        Cursor cursor = null;
        try {
            cursor = readableDatabase.rawQuery("SELECT * FROM Category", null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String catName = cursor.getString(cursor.getColumnIndex("catName"));
                    String colorImgLink = cursor.getString(cursor.getColumnIndex("colorImgLink"));
                    String blackImgLink = cursor.getString(cursor.getColumnIndex("blackImgLink"));
                    int fav = cursor.getInt(cursor.getColumnIndex("fav"));
                    int isLock = cursor.getInt(cursor.getColumnIndex("isLock"));
                    int isColor = cursor.getInt(cursor.getColumnIndex("isColor"));

                    if (!names.contains(catName)) {
                        list.add(new CategoryDataModel(id, catName, colorImgLink, blackImgLink, fav, isLock, isColor));
                        names.add(catName);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Returns only rows whose fav is exactly 1. Each is reduced to an ImageDataModel of id, colour
     * link, black link and isLock, and the other Category columns are dropped.
     */
    public final ArrayList getFavoriteCategories() {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ArrayList list = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = readableDatabase.rawQuery("SELECT * FROM Category WHERE fav = 1", null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(new ImageDataModel(cursor.getInt(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("colorImgLink")), cursor.getString(cursor.getColumnIndex("blackImgLink")), cursor.getInt(cursor.getColumnIndex("isLock"))));
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            readableDatabase.close();
        }
        return list;
    }

    /**
     * Uses the same row mapping as getLessons, limited to lessons whose fav is exactly 1.
     */
    public final ArrayList getFavoriteLessons() {
        ArrayList list = new ArrayList();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = readableDatabase.rawQuery("SELECT * FROM Lesson WHERE fav = 1", null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String catName = cursor.getString(cursor.getColumnIndex("catName"));
                    String imgLink = cursor.getString(cursor.getColumnIndex("imgLink"));
                    int level = cursor.getInt(cursor.getColumnIndex("level"));
                    int steps = cursor.getInt(cursor.getColumnIndex("steps"));
                    int like = cursor.getInt(cursor.getColumnIndex("like"));
                    int lock = cursor.getInt(cursor.getColumnIndex("lock"));
                    int isColor = cursor.getInt(cursor.getColumnIndex("isColor"));
                    list.add(new LessonModel(id, catName, imgLink, level, steps, like, cursor.getInt(cursor.getColumnIndex("fav")), lock, isColor, cursor.getString(cursor.getColumnIndex("diff_level"))));
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            readableDatabase.close();
        }
        return list;
    }

    /**
     * catName is bound as a parameter, so it is matched literally. An unmatched name or a failed
     * query yields an empty list.
     */
    public final ArrayList getLessonDetails(String catName) {
        ArrayList list = new ArrayList();
        SQLiteDatabase readableDatabase = getReadableDatabase();

        Cursor cursor = null;
        try {
            cursor = readableDatabase.rawQuery("SELECT * FROM LessonDetail WHERE catName = ?", new String[]{catName});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(new LessonDetailModel(cursor.getInt(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("catName")), cursor.getString(cursor.getColumnIndex("imgBlackUrl")), cursor.getString(cursor.getColumnIndex("imgColorUrl"))));
                } while (cursor.moveToNext());
            }

        } catch (Exception ignored) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            readableDatabase.close();
        }
        return list;
    }

    /**
     * Returns true only when the row exists and its fav is 1; an unknown id, a fav of 0 or 2, or
     * any exception gives false. The finally block still closes the cursor and the database after
     * either return.
     */
    public final boolean isLessonFavorite(int id) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = readableDatabase.rawQuery("SELECT fav FROM Lesson WHERE id = ?", new String[]{String.valueOf(id)});
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getInt(cursor.getColumnIndex("fav")) == 1) {
                    return true;
                }
            }
            return false;
        } catch (Exception ignored) {

            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            readableDatabase.close();
        }

    }

    /**
     * Makes the same check as isLessonFavorite, against the Category table.
     */
    public final boolean isCategoryFavorite(int id) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = readableDatabase.rawQuery("SELECT fav FROM Category WHERE id = ?", new String[]{String.valueOf(id)});
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getInt(cursor.getColumnIndex("fav")) == 1) {
                    return true;
                }
            }
            return false;
        } catch (Exception ignored) {

            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            readableDatabase.close();
        }

    }

    /**
     * Stores 1 or 0 in fav for the Category row with this id. An id with no row updates nothing,
     * and after a swallowed failure the database is still closed.
     */
    public final void setCategoryFavorite(int id, boolean favorite) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("fav", Integer.valueOf(favorite ? 1 : 0));
        String[] whereArgs = {String.valueOf(id)};
        try {
            writableDatabase.update("Category", contentValues, "id = ?", whereArgs);
        } catch (Exception ignored) {
        } finally {
            writableDatabase.close();
        }
    }

    /**
     * Works like setCategoryFavorite, on the Lesson table.
     */
    public final void setLessonFavorite(int id, boolean favorite) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("fav", Integer.valueOf(favorite ? 1 : 0));
        String[] whereArgs = {String.valueOf(id)};
        try {
            writableDatabase.update("Lesson", contentValues, "id = ?", whereArgs);
        } catch (Exception ignored) {
        } finally {
            writableDatabase.close();
        }
    }

    /**
     * isComplete is stored as given, and categoryId is matched as text; String.valueOf turns a
     * null categoryId into the text "null".
     */
    public final void setCategoryComplete(int isComplete, String categoryId) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("isComplete", Integer.valueOf(isComplete));
        String[] whereArgs = {String.valueOf(categoryId)};

        try {
            // Any int is written as given, for example 5, and no row is touched when the id text
            // matches none.
            writableDatabase.update("Category", contentValues, "id = ?", whereArgs);
        } catch (Exception ignored) {

        } finally {
            writableDatabase.close();
        }

    }
}
