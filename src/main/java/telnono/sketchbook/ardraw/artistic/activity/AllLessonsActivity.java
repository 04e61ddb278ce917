/*
 * Shows the lessons returned by DrawingDatabase.getLessons in a vertical RecyclerView through a
 * LessonAdapter. The back button calls onBackPressed. The more button only logs an analytics event
 * tagged with this screen's name.
 */
package telnono.sketchbook.ardraw.artistic.activity;

import gallery.LessonAdapter;

import helpers.Analytics2;

import app.database.DrawingDatabase;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import telnono.sketchbook.ardraw.artistic.R;

import java.util.ArrayList;

import base.BaseActivity;

public class AllLessonsActivity extends BaseActivity {

    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_lessons);
        findViewById(R.id.back_btn_home).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.more_btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logs the event; the button opens nothing.
                Analytics2.logEvent(AllLessonsActivity.this, "all_lessons_activity");
            }
        });

        recyclerView = findViewById(R.id.recent_view1);
        // LinearLayoutManager defaults to a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DrawingDatabase drawingDatabase = new DrawingDatabase(this);
        // The list is raw-typed and read synchronously inside onCreate, so the screen waits for
        // the query before anything is shown.
        ArrayList lessons = drawingDatabase.getLessons();
        LessonAdapter adapter = new LessonAdapter(this, lessons);
        recyclerView.setAdapter(adapter);
    }
}
