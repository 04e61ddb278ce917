/*
 * Lists every lesson that DrawingDatabase.getLessons returns in a vertical list, loading them once
 * each time the view is created.
 */
package telnono.sketchbook.ardraw.artistic.fragments;

import gallery.LessonAdapter;

import app.database.DrawingDatabase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.model.LessonModel;

import java.util.ArrayList;

public class LessonsFragment extends Fragment {
    public RecyclerView lessonsRecycler;

    public ArrayList<LessonModel> lessons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lessons, container, false);

        lessonsRecycler = view.findViewById(R.id.recyclerviewImage);


        // A LinearLayoutManager built with only a context lays items out vertically.
        lessonsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        DrawingDatabase db = new DrawingDatabase(getContext());

        // Unlike the five-item preview on the drawing screen, this shows every lesson with no cap
        // on the count.
        lessons = db.getLessons();
        LessonAdapter lessonsAdapter = new LessonAdapter((AppCompatActivity) getActivity(), lessons);
        lessonsRecycler.setAdapter(lessonsAdapter);



        return view;
    }

}
