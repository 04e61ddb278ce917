/*
 * Lets the user draw over an image and save the result as a JPEG. onCreate loads the path from the
 * "Image" extra into a bitmap with Glide and sets it as the board's background once it arrives.
 * The save button renders the whole board into a new bitmap and writes it under the Downloads
 * directory, in an app-name folder with a Sketch subfolder, using the next free SketchImg number.
 * It then registers the file with MediaStore. Back, whether from the on-screen button or the
 * system, goes through the dispatcher callback, which asks for confirmation in a bottom sheet
 * before leaving.
 */
package telnono.sketchbook.ardraw.artistic.activity;

import app.listeners.DismissClickListener;
import app.listeners.LeaveSketchClickListener;
import helpers.Analytics2;
import base.BaseActivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.drawingBoard.view.DrawinsketchgBoardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public class SketchActivity extends BaseActivity {

    public ImageView backButton;

    public DrawinsketchgBoardView drawBoard;

    public TextView saveButton;

    public String imagePath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sketch);

        (findViewById(R.id.btnpro)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics2.showPremiumOffering(SketchActivity.this, "sketch_activity");
            }
        });

        backButton = findViewById(R.id.backButton);
        drawBoard = findViewById(R.id.drawView);
        saveButton = findViewById(R.id.textview11);


        // The value is handed to Glide unchanged, so it can be anything Glide's load accepts, such
        // as a URL or a content URI string.
        imagePath = getIntent().getStringExtra("Image");

        // Loads the image as a bitmap and uses it as the drawing background
        Glide.with(this).asBitmap().load(imagePath).into(new CustomTarget<Bitmap>() {
            @Override
            public final void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Runs when Glide's load completes, which can be after the board is already on
                // screen, so the background may appear later than the view itself.
                drawBoard.setDrawBgBitmap(resource);
            }

        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path ends with a slash and includes the app_name string resource, so each
                // app name gets its own folder under Downloads.
                String productImagesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/Sketch/";
                File dir = new File(productImagesPath);
                if (!dir.exists()) {
                    // The result of mkdirs is not checked. If the folder is still missing, opening
                    // the stream below throws FileNotFoundException, and the user sees the toast.
                    dir.mkdirs();
                }
                int count = 0;
                // The first free number, so an earlier sketch is never overwritten.
                while (new File(productImagesPath, "SketchImg" + count + ".jpg").exists()) {
                    count++;
                }
                File outFile = new File(productImagesPath, "SketchImg" + count + ".jpg");
                OutputStream os;
                try {
                    os = new FileOutputStream(outFile);
                } catch (FileNotFoundException e) {
                    Toast.makeText(SketchActivity.this, "Failed to save sketch: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The board, background and strokes, is what the file holds.
                Bitmap sketch = Bitmap.createBitmap(drawBoard.getWidth(), drawBoard.getHeight(), Bitmap.Config.ARGB_8888);
                drawBoard.draw(new Canvas(sketch));
                // Quality 100 is the highest JPEG setting; JPEG stores no alpha, so any
                // transparent areas are not kept.
                sketch.compress(Bitmap.CompressFormat.JPEG, 100, os);
                try {
                    os.flush();
                } catch (IOException e) {
                    // Unlike a failure to open the file, a flush or close failure is rethrown as
                    // an unchecked exception instead of being shown in a toast.
                    throw new RuntimeException(e);
                }
                try {
                    os.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                try {
                    // Adds the saved file to the device's image collection, using the file name as
                    // both title and description.
                    MediaStore.Images.Media.insertImage(getContentResolver(), outFile.getAbsolutePath(), outFile.getName(), outFile.getName());
                    return;
                } catch (FileNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed goes through the back dispatcher, so this button reaches the same
                // confirmation sheet as the system back gesture.
                onBackPressed();
            }
        });

        // Created enabled, so every back press while this activity is alive opens the sheet. The
        // activity closes only through what LeaveSketchClickListener does.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(SketchActivity.this);
                bottomSheetDialog.setContentView(R.layout.dialog_save_changes);
                Window window = bottomSheetDialog.getWindow();
                // Fails right here if the dialog has no window, before its background is changed.
                Objects.requireNonNull(window);
                // A transparent window background lets the shape drawn by the dialog_save_changes
                // layout show instead of the default sheet background.
                window.setBackgroundDrawableResource(android.R.color.transparent);

                bottomSheetDialog.findViewById(R.id.confirmButton).setOnClickListener(new LeaveSketchClickListener(SketchActivity.this, bottomSheetDialog));
                bottomSheetDialog.findViewById(R.id.dismissButton).setOnClickListener(new DismissClickListener(bottomSheetDialog));

                bottomSheetDialog.show();
            }
        });
    }

}
