/*
 * Sets up a font picker screen. onCreate inflates the layout and looks up its views, then fills a
 * FontListAdapter through public fields with this activity and a fixed array of font codes, and
 * starts it with no row selected. After the adapter is attached to the RecyclerView, three
 * listeners built with this activity and the tag 0 go to the more button, the back button and the
 * title. The search field and card view are looked up but not wired to anything here.
 */
package telnono.sketchbook.ardraw.artistic.activity;

import gallery.FontListAdapter;

import app.listeners.ARTextBackClickListener;
import app.listeners.ARTextFontClickListener;
import app.listeners.ClickListener;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import telnono.sketchbook.ardraw.artistic.R;

import base.BaseActivity;

public class ARTextActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public EditText searchField;
    public FontListAdapter adapter;
    public ImageView backButton;
    public CardView cardView;
    public TextView titleView;

    /**
     * Twenty-two fixed codes, handed to the adapter by reference rather than copied.
     */
    public final String[] fontCodes = {
            "a4", "a6", "a11", "a12", "a13", "a20", "a21", "a22",
            "a23", "a25", "a32", "a33", "a34", "a35", "a43", "a44",
            "a45", "a46", "a53", "a54", "a62", "a64"
    };

    /**
     * Not read in this class.
     */
    public static final int INITIAL_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar_text);

        titleView = findViewById(R.id.txt_ar_title);
        cardView = findViewById(R.id.back_btn_cv);

        backButton = findViewById(R.id.back_btn_home);
        recyclerView = findViewById(R.id.recent_view);
        searchField = findViewById(R.id.ar_search);

        adapter = new FontListAdapter();
        // NO_POSITION is no row, so none starts out selected.
        adapter.selectedPosition = RecyclerView.NO_POSITION;
        adapter.activity = this;
        // Each adapter field is set before setAdapter, so the adapter is complete by the time the
        // list first binds rows.
        adapter.fonts = fontCodes;

        recyclerView.setAdapter(adapter);

        // The more button gets ARTextBackClickListener and the back button gets
        // ARTextFontClickListener; keep this pairing when changing listeners.
        findViewById(R.id.more_btn_home).setOnClickListener(new ARTextBackClickListener(this, 0));
        backButton.setOnClickListener(new ARTextFontClickListener(this, 0));
        titleView.setOnClickListener(new ClickListener(this, 0));
    }
}
