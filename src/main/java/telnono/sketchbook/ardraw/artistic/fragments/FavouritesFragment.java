/*
 * Shows the user's favourite categories in a two-column grid and favourite lessons in a vertical
 * list, with tabs that choose which list is visible and a browse tab that opens the premium
 * offering. The fragment implements both adapters' click interfaces and stores itself on each
 * adapter. Its handlers flip the favourite flag in DrawingDatabase for the clicked item, swap the
 * heart icon, and reload the whole list. The images and lessons fields must stay in step with what
 * each adapter shows, because the handlers look up the clicked item by adapter position in these
 * fields.
 */
package telnono.sketchbook.ardraw.artistic.fragments;

import gallery.FavouritesAdapter;
import gallery.FavouriteLessonsAdapter;

import app.database.DrawingDatabase;

import helpers.Analytics2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.model.ImageDataModel;
import telnono.sketchbook.ardraw.artistic.model.LessonModel;

import java.util.ArrayList;

public class FavouritesFragment extends Fragment implements FavouritesAdapter.OnItemClickListener, FavouriteLessonsAdapter.OnLessonClickListener {
    public RecyclerView imagesRecycler,lessonsRecycler;
    public FavouritesAdapter imagesAdapter;
    public FavouriteLessonsAdapter lessonsAdapter;
    public DrawingDatabase dbHelper;
    public ArrayList<ImageDataModel> images;
    public ArrayList<LessonModel> lessons;

    public RelativeLayout allTab,lessonsTab,imagesTab,browseTab;

    /**
     * Reads the current flag and writes the opposite, so the same click both removes and adds.
     * position indexes into images, which holds the same rows as imagesAdapter.images after every
     * reload. For example, if item 2 of 4 is unfavourited and getFavoriteCategories no longer
     * returns it, the former item 3 moves to position 2.
     */
    @Override
    public void onClick(View view, int position, ImageView img) {


        if (dbHelper.isCategoryFavorite(images.get(position).getId())) {
            dbHelper.setCategoryFavorite(images.get(position).getId(), false);

            // The icon on the clicked view changes at once, before the reload rebinds the rows.
            img.setImageResource(R.drawable.eliment_favorite);

            images = dbHelper.getFavoriteCategories();
            // A fresh copy goes to the adapter, so it does not share the list object held in
            // images.
            imagesAdapter.images = new ArrayList<>();
            imagesAdapter.images.addAll(images);
            imagesAdapter.notifyDataSetChanged();

        } else {
            dbHelper.setCategoryFavorite(images.get(position).getId(), true);

            img.setImageResource(R.drawable.favorites_fill);

            // Only adding a favourite is logged; removing one sends no event.
            Analytics2.logEvent("drawing_favourites");


            images = dbHelper.getFavoriteCategories();
            imagesAdapter.images = new ArrayList<>();
            imagesAdapter.images.addAll(images);
            imagesAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onClickLesson(View view, int position, ImageView img) {

        if (dbHelper.isLessonFavorite(lessons.get(position).getId())){
            dbHelper.setLessonFavorite(lessons.get(position).getId(),false);

            img.setImageResource(R.drawable.eliment_favorite);

            lessons = dbHelper.getFavoriteLessons();
            lessonsAdapter.lessons = new ArrayList<>();
            lessonsAdapter.lessons.addAll(lessons);
            lessonsAdapter.notifyDataSetChanged();


        }else{
            dbHelper.setLessonFavorite(lessons.get(position).getId(),true);
            img.setImageResource(R.drawable.favorites_fill);


            // As with categories, an event is logged only when a favourite is added.
            Analytics2.logEvent("lessons_favourites");
            lessons = dbHelper.getFavoriteLessons();
            lessonsAdapter.lessons = new ArrayList<>();
            lessonsAdapter.lessons.addAll(lessons);
            lessonsAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourites, container, false);
        imagesRecycler = view.findViewById(R.id.recyclerviewImage);
        lessonsRecycler = view.findViewById(R.id.recyclerviewLesson);
        allTab = view.findViewById(R.id.rlAll);
        lessonsTab = view.findViewById(R.id.rlLessons);
        imagesTab = view.findViewById(R.id.rlImages);
        browseTab = view.findViewById(R.id.rlBrowse);


        dbHelper = new DrawingDatabase(getContext());

        imagesRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        images = dbHelper.getFavoriteCategories();
        imagesAdapter = new FavouritesAdapter();
        imagesAdapter.activity = (AppCompatActivity) getActivity();
        // On this first load the adapter is handed the same list object that images holds; the
        // click handlers later replace it with a copy.
        imagesAdapter.images = images;
        imagesRecycler.setAdapter(imagesAdapter);

        imagesAdapter.fragment = this;

        // The all tab shows both lists. The lessons and images tabs each hide the other list with
        // GONE, which also frees its space in the layout.
        allTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lessonsRecycler.setVisibility(View.VISIBLE);
                imagesRecycler.setVisibility(View.VISIBLE);
            }
        });

        lessonsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lessonsRecycler.setVisibility(View.VISIBLE);
                imagesRecycler.setVisibility(View.GONE);
            }
        });

        imagesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lessonsRecycler.setVisibility(View.GONE);
                imagesRecycler.setVisibility(View.VISIBLE);
            }
        });

        browseTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics2.showPremiumOffering(getActivity(),"favourites_fragment");
            }
        });

        lessons = dbHelper.getFavoriteLessons();
        lessonsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        lessonsAdapter = new FavouriteLessonsAdapter();
        lessonsAdapter.activity = (AppCompatActivity) getActivity();
        lessonsAdapter.lessons = lessons;
        lessonsRecycler.setAdapter(lessonsAdapter);
        lessonsAdapter.fragment = this;

        return view;
    }
    @Override
    public void onResume(){
        super.onResume();
        // Runs on every resume, after onCreateView has assigned browseTab, so a change in premium
        // state made elsewhere is applied when the user returns.
        browseTab.setVisibility(Analytics2.isPremium() ? View.GONE:View.VISIBLE);

    }
}
