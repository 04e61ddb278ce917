/*
 * Previews a lesson category by loading three of its black-and-white images: the first, the middle
 * one, and one taken from the end of the list. It also wires buttons to start the lesson or open
 * its list. The category comes from the "catName" extra and the lessons from
 * DrawingDatabase.getLessonDetails. The loaded list is handed to the list button's listener, so no
 * second query is made.
 */
package telnono.sketchbook.ardraw.artistic.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.database.DrawingDatabase;
import app.listeners.ARTextBackClickListener;
import app.listeners.ARTextFontClickListener;
import app.listeners.ClickListener;
import app.listeners.LessonClickListener;
import lists.ListUtils;
import base.BaseActivity;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.model.LessonDetailModel;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class LessonPreviewActivity extends BaseActivity {

    public RelativeLayout startButton, listButton;

    public ImageView randomImage, middleImage, firstImage;
    public String catName;

    public DrawingDatabase dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_preview);

         (findViewById(R.id.btnpro)).setOnClickListener(new ARTextBackClickListener(this, 1));

        randomImage = findViewById(R.id.randomImage);
        middleImage = findViewById(R.id.middleImage);
        firstImage = findViewById(R.id.firstImage);

        startButton = findViewById(R.id.startButton);
        listButton = findViewById(R.id.listButton);

        findViewById(R.id.backButton).setOnClickListener(new ARTextFontClickListener(this, 1));

        dbHelper = new DrawingDatabase(getApplicationContext());

        catName = getIntent().getStringExtra("catName");
        // The image loads below index into this list, so it must hold at least one lesson; get(0)
        // throws on an empty list.
        ArrayList<LessonDetailModel> lessonDetailModels = dbHelper.getLessonDetails(catName);

        Glide.with(getApplicationContext()).load(lessonDetailModels.get(0).getImgBlackUrl()).fitCenter().dontAnimate().into(firstImage);
        // size() / 2 selects the middle lesson. With 5 lessons that is index 2, with 4 it is also
        // index 2, and with a single lesson it is index 0, the same image as the first.
        Glide.with(getApplicationContext()).load(lessonDetailModels.get(lessonDetailModels.size() / 2).getImgBlackUrl()).fitCenter().dontAnimate().into(middleImage);
        Glide.with(getApplicationContext()).load(((LessonDetailModel) ListUtils.getFromEnd(1, lessonDetailModels)).getImgBlackUrl()).fitCenter().dontAnimate().into(randomImage);

        startButton.setOnClickListener(new ClickListener(this, 1));
        // The listener receives the list already loaded here and uses it directly instead of
        // reading the database again.
        listButton.setOnClickListener(new LessonClickListener(0, this, lessonDetailModels));


    }
}
