/*
 * Builds the drawing home screen: a vertical list of categories from DrawingDatabase.getCategories
 * and a horizontal preview of at most five lessons read straight from the Lesson table. The result
 * launcher is registered in onCreate. The views, adapters and database helper are set up in
 * onCreateView, and onResume relies on them when it reloads the categories each time the fragment
 * comes back to the foreground. Clicks on the card and on the search view go to listener objects
 * that are given this fragment.
 */
package telnono.sketchbook.ardraw.artistic.fragments;

import handlers.OpenClickListener;

import adapter.DispatchClickListener;

import app.database.DrawingDatabase;

import app.listeners.DispatchListener;

import gallery.CategoryListAdapter;
import gallery.LessonAdapter;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.model.LessonModel;

import java.util.ArrayList;

public class DrawingFragment extends Fragment {
    public RecyclerView imagesRecycler,lessonsRecycler;
    public ArrayList images;
    public ArrayList<LessonModel> lessons;
    public DrawingDatabase dbHelper;
    public CategoryListAdapter imagesAdapter;
    public ActivityResultLauncher<Intent> activityLauncher;
    public CardView cardView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Result launchers have to be registered while the fragment is being created, before it
        // starts, so this happens here and not in a click handler; the field keeps the launcher
        // for later launches.
        activityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new DispatchListener(this, 2));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drawing, container, false);

        imagesRecycler = view.findViewById(R.id.recyclerView);
        lessonsRecycler = view.findViewById(R.id.recyclerview_lesson);
        cardView = view.findViewById(R.id.cardView);


        images = new ArrayList<>();
        dbHelper = new DrawingDatabase(getContext());
        images = dbHelper.getCategories();


        imagesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        imagesAdapter = new CategoryListAdapter((AppCompatActivity) getActivity(), images);
        imagesRecycler.setAdapter(imagesAdapter);


        // Reads at most the first five lessons; a failed read keeps the rows read so far.
        ArrayList<LessonModel> lessonsPreview = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM Lesson", null);
            if (cursor != null && cursor.moveToFirst()) {
                // count holds the number of rows already added. With eight rows, the pre-increment
                // test stops after the fifth row, when count becomes 5. With three rows,
                // moveToNext returns false after the third.
                int count = 0;
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String catName = cursor.getString(cursor.getColumnIndex("catName"));
                    String imgLink = cursor.getString(cursor.getColumnIndex("imgLink"));
                    int level = cursor.getInt(cursor.getColumnIndex("level"));
                    int steps = cursor.getInt(cursor.getColumnIndex("steps"));
                    int like = cursor.getInt(cursor.getColumnIndex("like"));
                    int fav = cursor.getInt(cursor.getColumnIndex("fav"));
                    int lock = cursor.getInt(cursor.getColumnIndex("lock"));
                    int isColor = cursor.getInt(cursor.getColumnIndex("isColor"));
                    String diffLevel = cursor.getString(cursor.getColumnIndex("diff_level"));
                    lessonsPreview.add(new LessonModel(id, catName, imgLink, level, steps, like, fav, lock, isColor, diffLevel));
                } while (++count < 5 && cursor.moveToNext());
            }
        } catch (Exception ex) {
            // keep the lessons read before the failure
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Closing here does no harm because every needed value has already been copied into
            // LessonModel objects; unlike the cursors in the menu and profile screens, nothing
            // reads from this one later.
            db.close();
        }
        lessons = lessonsPreview;


        lessonsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        LessonAdapter lessonAdapter = new LessonAdapter((AppCompatActivity) getActivity(), lessons);
        lessonsRecycler.setAdapter(lessonAdapter);

        cardView.setOnClickListener(new DispatchClickListener(this, 1 ));


        view.findViewById(R.id.search).setOnClickListener(new OpenClickListener(this));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every resume, including the first one right after onCreateView, so
        // category changes made on other screens appear when the user returns.
        images = dbHelper.getCategories();
        // The adapter's categories field points to a new list that copies the rows, so it does not
        // share the list object held in images. notifyDataSetChanged then rebinds every row
        // because no single-item change is reported.
        imagesAdapter.categories = new ArrayList<>();
        imagesAdapter.categories.addAll(images);
        imagesAdapter.notifyDataSetChanged();
    }
}
