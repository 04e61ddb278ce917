/*
 * Runs a freehand drawing screen over a reference image, where the user paints on DrawingView with
 * a pen or an eraser, picks a stroke width and a palette color, and can undo or redo. onCreate
 * finds every view, picks the reference image source from the launching intent, and wires all
 * listeners, including a delayed Glide load of the image and a back-press callback that asks
 * before leaving. Pressing done copies the canvas into the static drawingBitmap and opens
 * ImageActivity, which reads that field. onDestroy clears the field, so the handoff depends on
 * this activity still being alive when ImageActivity reads it.
 */
package telnono.sketchbook.ardraw.artistic.drawingBoard.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import adapter.DismissClickListener;
import adapter.DismissOnClickListener;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.drawingkit.DrawingView;

import base.BaseActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.otaliastudios.zoom.ZoomLayout;

import helpers.Analytics2;
import helpers.ConnectionChecker;

import app.palette.ColorAdapter;
import app.palette.ColorItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DrawActivity extends BaseActivity implements View.OnClickListener {
    public DrawingView drawingView;
    public LinearLayout secondToolButton, strokePanelButton, colorPanelButton;
    public LinearLayout firstToolButton;
    public TextView doneButton;
    public SeekBar strokeSeekBar;
    public ImageView redoButton, undoButton,backgroundImageView;
    /**
     * imagePath is loaded when offline and imageUri when online; in lesson mode both hold the same
     * extra.
     */
    public String imagePath, imageUri;
    /**
     * Static so that ImageActivity can read the finished drawing without passing it in the Intent;
     * it stays null until done succeeds and is reset in onDestroy.
     */
    public static Bitmap drawingBitmap;
    /**
     * Each flag records only its own panel's toggle; each click handler flips one flag and sets
     * the visibility of both panels.
     */
    public boolean strokePanelOpen = false, colorPanelOpen = false;
    public RelativeLayout strokePanel, colorPanel;
    public RecyclerView colorRecyclerView;
    public ZoomLayout zoomLayout;

    @Override
    public void onClick(View view) {
        // Only undo, redo and done are registered with this listener, at the end of onCreate; any
        // other id falls through without effect.
        int viewId = view.getId();
        if (viewId == R.id.btn_undo) {
            drawingView.undo();
        } else if (viewId == R.id.btn_redo) {
            drawingView.redo();
        } else if (viewId == R.id.btn_done) {
            pressToDone();
        }
    }

    private void pressToDone() {
        // An empty path list means nothing has been drawn yet, so the user gets a toast and stays
        // on the canvas.
        if (drawingView.getPaths().size()==0)
            Toast.makeText(this, "You don't have hand-drawing yet.", Toast.LENGTH_SHORT).show();
        else {
            Analytics2.logEvent("draw_in_canvas_done");
            // The bitmap must be stored before startActivity, because ImageActivity reads it in
            // its own onCreate.
            drawingBitmap = drawingView.getBitmap();
            Intent intent = new Intent(DrawActivity.this, ImageActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);

        // Nineteen fixed hex colors form the palette handed to ColorAdapter below; their list
        // order is the order shown in the horizontal strip.
        ArrayList<ColorItem> colorItemList = new ArrayList<>();
        colorItemList.add(new ColorItem("#F44336"));
        colorItemList.add(new ColorItem("#E91E63"));
        colorItemList.add(new ColorItem("#9C27B0"));
        colorItemList.add(new ColorItem("#673AB7"));
        colorItemList.add(new ColorItem("#3F51B5"));
        colorItemList.add(new ColorItem("#2196F3"));
        colorItemList.add(new ColorItem("#03A9F4"));
        colorItemList.add(new ColorItem("#00BCD4"));
        colorItemList.add(new ColorItem("#009688"));
        colorItemList.add(new ColorItem("#4CAF50"));
        colorItemList.add(new ColorItem("#8BC34A"));
        colorItemList.add(new ColorItem("#CDDC39"));
        colorItemList.add(new ColorItem("#FFEB3B"));
        colorItemList.add(new ColorItem("#FFC107"));
        colorItemList.add(new ColorItem("#FF9800"));
        colorItemList.add(new ColorItem("#FF5722"));
        colorItemList.add(new ColorItem("#795548"));
        colorItemList.add(new ColorItem("#9E9E9E"));
        colorItemList.add(new ColorItem("#607D8B"));

        drawingView = findViewById(R.id.drawing);
        firstToolButton = findViewById(R.id.first_tool);
        secondToolButton = findViewById(R.id.second_tool);
        strokePanelButton = findViewById(R.id.stroke_panel);
        colorPanelButton = findViewById(R.id.color_panel);
        ImageView firstToolImageView = findViewById(R.id.first_tool_image);
        TextView firstToolTextView = findViewById(R.id.first_tool_text);
        backgroundImageView = findViewById(R.id.background_image);
        ImageView secondToolImageView = findViewById(R.id.second_tool_image);
        ImageView strokePanelImageView = findViewById(R.id.stroke_image);
        ImageView colorPanelImageView = findViewById(R.id.color_image);
        TextView secondToolTextView = findViewById(R.id.second_tool_text);
        TextView strokeTextView = findViewById(R.id.stroke_text);
        TextView colorPanelTextView = findViewById(R.id.color_text);
        undoButton = findViewById(R.id.btn_undo);
        doneButton = findViewById(R.id.btn_done);
        redoButton = findViewById(R.id.btn_redo);
        strokeSeekBar = findViewById(R.id.stroke_seek_bar);
        colorRecyclerView = findViewById(R.id.recycler);
        strokePanel = findViewById(R.id.stroke_option_panel);
        colorPanel = findViewById(R.id.color_option_panel);
        zoomLayout = findViewById(R.id.zoom_layout);


        // Objects.equals is null-safe, so a missing isLesson extra selects the camera branch; only
        // the exact string "true" selects lesson mode.
        if (Objects.equals(getIntent().getStringExtra("isLesson"), "true")) {
            imagePath = getIntent().getStringExtra("lesson");
            imageUri = getIntent().getStringExtra("lesson");
        } else {
            // For camera images two extras are read: the plain one is used for offline loading and
            // the color one for online loading, as the delayed load below shows.
            imagePath = getIntent().getStringExtra("cameraImage");
            imageUri = getIntent().getStringExtra("cameraImageColor");
        }

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through the activity's back handling, so this button shows the same quit
                // sheet as the system back gesture, via the callback registered at the end of
                // onCreate.
                onBackPressed();
            }
        });
        // A transparent canvas background lets whatever lies beneath the canvas in the layout,
        // such as the reference image, show through around the strokes.
        drawingView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        int blackColor = ContextCompat.getColor(this, android.R.color.black);
        // Black is the pen color until a palette item is tapped.
        drawingView.setPaintColor(blackColor);

        colorPanelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the color panel always hides the stroke panel, and closing it leaves
                // both panels hidden.
                if (!colorPanelOpen) {
                    colorPanelOpen = true;
                    colorPanel.setVisibility(View.VISIBLE);
                    strokePanel.setVisibility(View.GONE);
                } else {
                    colorPanelOpen = false;
                    colorPanel.setVisibility(View.GONE);
                    strokePanel.setVisibility(View.GONE);
                }
            }
        });
        strokePanelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the color toggle: opening shows only the stroke panel, and closing hides
                // both.
                if (!strokePanelOpen) {
                    strokePanelOpen = true;
                    colorPanel.setVisibility(View.GONE);
                    strokePanel.setVisibility(View.VISIBLE);

                } else {
                    strokePanelOpen = false;
                    colorPanel.setVisibility(View.GONE);
                    strokePanel.setVisibility(View.GONE);
                }
            }
        });

        colorRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ColorAdapter.ColorListener colorListener = new ColorAdapter.ColorListener() {
            @Override
            public void onItemClicked(ColorItem colorItem) {
                // Each tap on a palette swatch sets the paint color directly from the item; no
                // selection state is kept here.
                drawingView.setPaintColor(colorItem.color);
            }
        };
        ColorAdapter colorAdapter = new ColorAdapter();
        colorAdapter.colors = colorItemList;
        colorAdapter.listener = colorListener;
        colorRecyclerView.setAdapter(colorAdapter);
        firstToolButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pen mode turns erasing off, highlights the first tool with
                // colorContentForeground and dims the second to color_text_1.
                drawingView.setErase(false);
                firstToolImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(DrawActivity.this,R.color.colorContentForeground)));
                firstToolTextView.setTextColor(ContextCompat.getColor(DrawActivity.this,R.color.colorContentForeground));
                secondToolImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(DrawActivity.this,R.color.color_text_1)));
                secondToolTextView.setTextColor(ContextCompat.getColor(DrawActivity.this,R.color.color_text_1));
            }
        });
        secondToolButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Eraser mode is the mirror of the pen handler, so exactly one of the two tools is
                // highlighted after either tap.
                drawingView.setErase(true);
                secondToolImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(DrawActivity.this,R.color.colorContentForeground)));
                secondToolTextView.setTextColor(ContextCompat.getColor(DrawActivity.this,R.color.colorContentForeground));
                firstToolImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(DrawActivity.this,R.color.color_text_1)));
                firstToolTextView.setTextColor(ContextCompat.getColor(DrawActivity.this,R.color.color_text_1));
            }
        });
        // Load the reference image: the color one when online, the plain one otherwise
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Connectivity is checked when the delay fires, not during onCreate, so the choice
                // reflects the state half a second later.
                if (ConnectionChecker.isConnected(getApplicationContext())) {
                    // Runs 500 ms after onCreate, so the activity may already be finishing.
                    // Glide.with throws on a destroyed activity, so either load is skipped then.
                    if (!isFinishing() && !isDestroyed())
                        Glide.with(DrawActivity.this).load(imageUri).into(backgroundImageView);
                } else if (!isFinishing() && !isDestroyed()) {
                    Glide.with(DrawActivity.this).load(imagePath).into(backgroundImageView);
                }
            }
        }, 500);

        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);

        strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is raised to 1 before the division below.
                if (progress <= 1)
                    progress = 1;
                // The integer division happens before Math.round, so the width is progress halved
                // and truncated. For example, progress 41 gives 20, and progress 0 or 1 both give
                // 0, which is the value passed to setPaintStrokeWidth.
                int size = Math.round(progress / 2);
                int margin = Math.round(size / 4);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
                layoutParams.setMargins(margin, margin, margin, margin);
                drawingView.setPaintStrokeWidth(size);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The callback is created enabled, so every back press lands here and the activity never
        // closes directly; leaving depends on the quit sheet's yes button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            public void handleOnBackPressed() {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DrawActivity.this);
                bottomSheetDialog.setContentView(R.layout.quit_bottom_sheet);
                // requireNonNull throws instead of continuing if the dialog has no window; the
                // transparent window background lets the sheet layout's own shape show.
                Objects.requireNonNull(bottomSheetDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

                // Yes is handed this activity, the dialog and code 0, while no receives only the
                // dialog.
                bottomSheetDialog.findViewById(R.id.btn_yes).setOnClickListener(new DismissClickListener(DrawActivity.this, bottomSheetDialog, 0));
                bottomSheetDialog.findViewById(R.id.btn_no).setOnClickListener(new DismissOnClickListener(bottomSheetDialog));
                bottomSheetDialog.show();
            }
        });
    }

    /**
     * The field is static, so without this reset the last drawing would stay referenced after the
     * activity is gone; ImageActivity reads it in its onCreate, and any read after this point gets
     * null.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release the Drawing Bitmap.
        drawingBitmap = null;
    }
}
