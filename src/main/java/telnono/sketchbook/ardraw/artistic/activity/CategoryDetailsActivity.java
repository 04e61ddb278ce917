/*
 * Shows the images of one category in a two-column grid and also lets the user pick an image from
 * the gallery. onCreate reads the category name from the launching intent and shows it as the
 * title. It then queries the Category table for rows with that name and hands the resulting
 * ImageDataModel list to an ImageListAdapter, which keeps a reference back to this activity. A
 * gallery pick is launched through pickImageLauncher, and openPreview turns a returned intent's
 * data string into a PreviewActivity launch.
 */
package telnono.sketchbook.ardraw.artistic.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DrawingDatabase;
import gallery.ImageListAdapter;
import helpers.Analytics2;
import base.BaseActivity;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.model.ImageDataModel;

import java.util.ArrayList;

public class CategoryDetailsActivity extends BaseActivity {


    public ImageView backButton;

    public TextView titleView;

    public RecyclerView recyclerView;

    public String categoryName;
    /**
     * Raw list of ImageDataModel rows for this category. onCreate replaces it with the query
     * result and gives the same object to the adapter.
     */
    public ArrayList images;

    public DrawingDatabase dbHelper;

    public ConstraintLayout pickButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_details);

         (findViewById(R.id.btnpro)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics2.showPremiumOffering(CategoryDetailsActivity.this, "category_details_activity");
            }
        });

        dbHelper = new DrawingDatabase(getApplicationContext());

        titleView = findViewById(R.id.headerTitle);
        recyclerView = findViewById(R.id.girdRecyclerView);
        backButton = findViewById(R.id.backButton);
        pickButton = findViewById(R.id.pickImageButton);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        images = new ArrayList();
        // The key "categoryName" must match the extra set by whichever screen starts this
        // activity.
        categoryName = getIntent().getStringExtra("categoryName");

        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                Analytics2.prepareExternalLaunch();
                // The result of the pick is handled through pickImageLauncher, not inside this
                // listener.
                pickImageLauncher.launch(intent);
            }
        });

        titleView.setText(categoryName);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The name is bound as a parameter rather than pasted into the SQL text. A name with
            // no matching rows leaves the list empty and the grid blank.
            cursor = db.rawQuery("SELECT * FROM Category WHERE catName = ?", new String[]{categoryName});
            // moveToFirst returns false on an empty result, so the do-while body runs only when at
            // least one row exists.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String colorImgLink = cursor.getString(cursor.getColumnIndex("colorImgLink"));
                    String blackImgLink = cursor.getString(cursor.getColumnIndex("blackImgLink"));
                    int isLock = cursor.getInt(cursor.getColumnIndex("isLock"));
                    // Each row becomes one ImageDataModel, added in the order the cursor returns
                    // rows.
                    list.add(new ImageDataModel(id, colorImgLink, blackImgLink, isLock));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failed read keeps the images read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Holds every row read before any exception, since the catch block keeps the partial list.
        images = list;

        // A span of 2 lays the images out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        ImageListAdapter imageListAdapter = new ImageListAdapter();
        // The adapter receives this activity and the same list object that the images field points
        // to.
        imageListAdapter.activity = this;
        imageListAdapter.images = images;
        recyclerView.setAdapter(imageListAdapter);

    }

    @Override
    public final void openPreview(Intent intent) {
        String imagePath = intent.getDataString();
        Intent previewIntent = new Intent(CategoryDetailsActivity.this, PreviewActivity.class);
        previewIntent.putExtra("previewImageBW", imagePath);
        previewIntent.putExtra("previewImageColor", imagePath);
        startActivity(previewIntent);
    }
}
