/*
 * Tests DrawingDatabase on a fresh database file. The first construction creates Drawing.db from a
 * bundled copy, and the reads expose its categories and lessons. Writes to favourites, recent
 * drawings and completion must then survive a second DrawingDatabase opened on the same file. Row
 * checks go through the helper's readable SQLite database with raw queries.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telnono.sketchbook.ardraw.artistic.model.CategoryDataModel;
import telnono.sketchbook.ardraw.artistic.model.ImageDataModel;
import telnono.sketchbook.ardraw.artistic.model.LessonModel;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawingDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The bundled copy on first start; favourites, recent drawings and completion stay for a later start. */
    @Test
    public void firstStartCopiesTheBundleAndALaterStartKeepsTheUsersRows() {
        // The file must not exist yet, so that the next construction counts as the first start.
        assertFalse(context.getDatabasePath("Drawing.db").exists());
        DrawingDatabase db = new DrawingDatabase(context);

        // 12 image rows under 3 names: one category per name, its first row.
        List<String> names = new ArrayList<>();
        for (Object category : db.getCategories()) {
            names.add(((CategoryDataModel) category).getCatName());
        }
        assertEquals(List.of("Animals", "Flowers", "Cars"), names);
        assertEquals(3, db.getLessons().size());
        // Cat has four lesson rows and Dog none, so an unknown name yields an empty list rather
        // than null.
        assertEquals(4, db.getLessonDetails("Cat").size());
        assertTrue(db.getLessonDetails("Dog").isEmpty());
        assertTrue(db.getFavoriteCategories().isEmpty());

        db.setCategoryFavorite(4, true);
        db.setCategoryFavorite(10, true);
        // Id 99 matches no image row; the later checks show it is neither returned nor reported as
        // a favourite.
        db.setCategoryFavorite(99, true);
        db.setLessonFavorite(1, true);
        db.setLessonFavorite(3, true);
        // Unsetting lesson 1 after setting it leaves lesson 3 as the only favourite lesson.
        db.setLessonFavorite(1, false);
        db.addRecentDraw("file:///android_asset/images/cat.png");
        db.addRecentDraw("file:///android_asset/images/rose.png");
        // Adding cat.png a second time adds no row, so recentdraw ends with two rows.
        db.addRecentDraw("file:///android_asset/images/cat.png");
        db.setCategoryComplete(1, "6");

        DrawingDatabase later = new DrawingDatabase(context);
        ArrayList<?> images = later.getFavoriteCategories();
        assertEquals(2, images.size());
        // The favourites come back as id 4 then id 10, and image 4 carries a lock flag of 1.
        assertEquals(4, ((ImageDataModel) images.get(0)).getId());
        assertEquals(1, ((ImageDataModel) images.get(0)).getIsLock());
        assertEquals(10, ((ImageDataModel) images.get(1)).getId());
        assertTrue(later.isCategoryFavorite(4));
        assertFalse(later.isCategoryFavorite(1));
        assertFalse(later.isCategoryFavorite(99));

        ArrayList<?> lessons = later.getFavoriteLessons();
        assertEquals(1, lessons.size());
        assertEquals("House", ((LessonModel) lessons.get(0)).getCatName());
        assertFalse(later.isLessonFavorite(1));
        assertTrue(later.isLessonFavorite(3));

        assertEquals(2, count(later, "SELECT img_url FROM recentdraw"));
        assertEquals(1, count(later, "SELECT id FROM Category WHERE isComplete = 1 AND id = 6"));
        // After setCategoryComplete(1, "6"), exactly one row in the whole table is complete, the
        // one with id 6.
        assertEquals(1, count(later, "SELECT id FROM Category WHERE isComplete = 1"));
    }

    /**
     * Counts the rows a raw query returns; try-with-resources closes the cursor afterwards.
     */
    private static int count(DrawingDatabase db, String sql) {
        try (Cursor cursor = db.getReadableDatabase().rawQuery(sql, null)) {
            return cursor.getCount();
        }
    }
}
