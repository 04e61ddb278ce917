/*
 * Main menu screen with buttons for AR text, photo upload and sketching, plus a two-column grid of
 * recent drawings read from the recentdraw table. The upload and sketch buttons both call
 * launchImagePicker, which picks the first image-picking intent that some installed app can handle
 * and starts it through the launcher registered in onCreate; the result goes to an
 * ImagePickedListener. The grid's adapter reads from an open cursor, so the cursor and database
 * helper live from onCreateView until onDestroyView, where both are closed.
 */
package telnono.sketchbook.ardraw.artistic.fragments;

import app.database.DrawingDatabase;

import callbacks.ImagePickedListener;

import helpers.Analytics2;
import helpers.RecentDrawAdapter;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.activity.ARTextActivity;

public class MenuFragment extends Fragment {
    public RecyclerView recentRecycler;
    public ImageView uploadButton,arTextButton,sketchButton;
    public DrawingDatabase dbHelper;
    public RecentDrawAdapter recentAdapter;
    public ActivityResultLauncher<Intent> pickImageLauncher;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered during creation because the result API requires registration before the
        // fragment starts; every later pick reuses this launcher.
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ImagePickedListener(this, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);

        uploadButton = view.findViewById(R.id.btn_uploadpic);
        arTextButton = view.findViewById(R.id.btn_ar_text);
        sketchButton = view.findViewById(R.id.btn_sketch);
        recentRecycler = view.findViewById(R.id.recyclerViewRecent);





        dbHelper = new DrawingDatabase(getContext());
        recentRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));


        SQLiteDatabase db = dbHelper.getReadableDatabase();


        // Only the img_url column is fetched, with no filter or ordering, so rows come in whatever
        // order SQLite returns them.
        String[] projection = {"img_url"};
        // The cursor stays open until the view is destroyed because the adapter reads its rows
        // later, and reading a closed cursor throws.
        Cursor cursor = db.query("recentdraw", projection, null, null, null, null, null);
        recentAdapter = new RecentDrawAdapter();
        recentAdapter.context = getContext();
        recentAdapter.cursor = cursor;

        // Logs the row count at error level under a fixed tag each time the view is built.
        Log.e("===========", "onCreateView: "+ recentAdapter.cursor.getCount());

        // The rl2 view is shown only when there are no recent drawings and is hidden when there is
        // at least one.
        if (recentAdapter.cursor.getCount()==0){
            view.findViewById(R.id.rl2).setVisibility(View.VISIBLE);
        }else{
            view.findViewById(R.id.rl2).setVisibility(View.GONE);

        }
        recentRecycler.setAdapter(recentAdapter);



        arTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics2.logEvent("ar_text_click");
                startActivity(new Intent(getActivity(), ARTextActivity.class));
            }
        });

        // Upload and sketch start the same picker; they differ only in the event name they log.
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics2.logEvent("upload_photo_click");
               launchImagePicker();
            }
        });

        sketchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics2.logEvent("sketch_click");
                launchImagePicker();
            }
        });


        return view;
    }


    /**
     * Tries ACTION_PICK on the external image collection first. If no app resolves it, falls back
     * to ACTION_GET_CONTENT limited to image types and openable content. If that also has no
     * handler, it shows a toast and launches nothing. prepareExternalLaunch is called just before
     * each real launch and never on the toast path.
     */
    public final void launchImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            Analytics2.prepareExternalLaunch();
            pickImageLauncher.launch(intent);
        } else {
            Intent fallbackIntent = new Intent(Intent.ACTION_GET_CONTENT);
            fallbackIntent.setType("image/*");
            // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
            fallbackIntent.addCategory(Intent.CATEGORY_OPENABLE);

            if (fallbackIntent.resolveActivity(requireActivity().getPackageManager()) != null) {

                Analytics2.prepareExternalLaunch();
                pickImageLauncher.launch(fallbackIntent);
            } else {
                Toast.makeText(getContext(), "No app available to select images", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each view's cursor and helper are closed with the view; onCreateView opens new ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cursor is closed before the helper that owns its database.
        recentAdapter.cursor.close();
        dbHelper.close();
    }

    /**
     * Closing the helper again does nothing. The null check covers a fragment destroyed before
     * onCreateView ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dbHelper != null) {
            dbHelper.close();
        }
    }
}
