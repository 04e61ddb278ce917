/*
 * Shows one row per category, each with a title, a horizontal strip of up to five of that
 * category's images, and an open button. For each bind it opens a DrawingDatabase and queries the
 * Category table for rows whose catName matches. It builds ImageDataModel items from those rows
 * and hands them to a fresh ImageAdapter on the row's nested RecyclerView. The open button gets a
 * CategoryClickListener that starts the category details screen. The holder's three views are
 * filled in onCreateViewHolder, and onBindViewHolder relies on them being set.
 */
package gallery;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.model.CategoryDataModel;
import telnono.sketchbook.ardraw.artistic.model.ImageDataModel;

import app.database.DrawingDatabase;

import java.util.ArrayList;

public final class CategoryListAdapter extends RecyclerView.Adapter {

    /**
     * Backing list: its size is the row count, and bind positions index into it directly.
     */
    public ArrayList<CategoryDataModel> categories;

    public final AppCompatActivity activity;
    /**
     * Replaced by a new helper on every bind and closed at the end of that same bind, so no
     * database stays open between binds.
     */
    public DrawingDatabase database;


    public CategoryListAdapter(AppCompatActivity activity, ArrayList<CategoryDataModel> categories) {
        this.activity = activity;
        this.categories = categories;
    }


    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        database = new DrawingDatabase(activity.getApplicationContext());

        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;

        CategoryDataModel category = categories.get(position);

        holder.title.setText(category.getCatName());

        // A new horizontal, non-reversed layout manager is set on the nested list at every bind.
        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);

        holder.imagesList.setLayoutManager(manager);

        String catName = category.getCatName();

        SQLiteDatabase db = database.getReadableDatabase();

        ArrayList<ImageDataModel> images = new ArrayList<>();

        Cursor cursor = null;

        try {

            // The category name is passed as a bound argument, so names containing quotes need no
            // escaping.
            String query = "SELECT * FROM Category WHERE catName = ?";

            cursor = db.rawQuery(query, new String[]{catName});

            // Only the first five images of the category are shown here.
            if (cursor != null && cursor.moveToFirst()) {

                int count = 0;

                // The loop stops after five rows or when the cursor runs out. With 8 matching
                // rows, count reaches 5 and the while test fails before moveToNext is called. With
                // 3 rows, moveToNext returns false after the third.
                do {
                    // Columns are read by name, so the column order of the table does not matter
                    // here.
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String colorImgLink = cursor.getString(cursor.getColumnIndex("colorImgLink"));
                    String blackImgLink = cursor.getString(cursor.getColumnIndex("blackImgLink"));
                    int isLock = cursor.getInt(cursor.getColumnIndex("isLock"));

                    ImageDataModel image = new ImageDataModel(id, colorImgLink, blackImgLink, isLock);

                    images.add(image);

                    count++;

                } while (count < 5 && cursor.moveToNext());
            }

        } catch (Exception e) {
            // A failed query leaves the list with whatever was read so far.
        } finally {

            // The cursor and this bind's helper are closed on every path, including after a
            // failed query.
            if (cursor != null) {

                cursor.close();
            }
            database.close();
        }

        // Each row gets its own ImageAdapter over the images just read; its activity and images
        // fields are set before it is attached to the list.
        ImageAdapter adapter = new ImageAdapter();
        adapter.activity = this.activity;
        adapter.images = images;

        holder.imagesList.setAdapter(adapter);

        // categories.get(position) is read again here; it is the same element as category above.
        holder.openButton.setOnClickListener(new CategoryClickListener(this, categories.get(position)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view is inflated with attachToRoot false, because RecyclerView adds item views to
        // the parent itself.
        View view = LayoutInflater.from(activity).inflate(
                R.layout.gallerycategory_container,
                parent,
                false
        );

        CategoryViewHolder viewHolder = new CategoryViewHolder(view);

        viewHolder.title = view.findViewById(R.id.home_title);
        viewHolder.imagesList = view.findViewById(R.id.childListItems);
        viewHolder.openButton = view.findViewById(R.id.open);

        return viewHolder;
    }


    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView openButton;
        public RecyclerView imagesList;

        public CategoryViewHolder(View view) {
            super(view);
        }
    }
}
