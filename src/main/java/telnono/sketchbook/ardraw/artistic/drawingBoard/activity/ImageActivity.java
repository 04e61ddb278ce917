/*
 * Shows the finished drawing on a white background and can save it as a JPEG in the shared
 * Pictures collection. onCreate takes the bitmap that DrawActivity left in its static
 * drawingBitmap, flattens it onto white with drawBg4Bitmap, and shows the result in a
 * TouchImageView. Button clicks go to listener classes keyed by small integer codes. saveBitmap
 * shows a progress dialog and writes the image on an AsyncTask worker, through MediaStore on
 * Android 10 and later or as a plain file before that. It records the saved location in
 * DrawingDatabase and reports a message string, which onPostExecute shows as a toast.
 */
package telnono.sketchbook.ardraw.artistic.drawingBoard.activity;

import app.database.DrawingDatabase;
import app.listeners.BackButtonListener;
import app.listeners.LaunchClickListener;
import app.listeners.DispatchListener;

import clicklisteners.ClickDispatcher;
import clicklisteners.MenuClickDispatcher;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.utils.TouchImageView;

import base.BaseActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telriro.premiumhelper.PremiumHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class ImageActivity extends BaseActivity {

    /**
     * Holds the white-backed copy shown on screen; it is null when DrawActivity left no bitmap.
     */
    public Bitmap bitmap;
    /**
     * Used only as the progress dialog's maximum, alongside indeterminate mode.
     */
    public static final int defaultValue = 0;
    /**
     * Created in onCreate; saveBitmap writes each saved location into it, so it must be set before
     * a save runs.
     */
    public DrawingDatabase database;
    /**
     * Registered in onCreate because registerForActivityResult is allowed only before the activity
     * is started; results go to DispatchListener with code 1.
     */
    public ActivityResultLauncher<Intent> imagePickerLauncher;

    /**
     * The bitmap parameter shadows the field of the same name, so the caller chooses what is
     * written. The dialog is shown on the calling thread first, the worker returns a message for
     * every outcome, and onPostExecute then closes the dialog and toasts that message on the main
     * thread.
     */
    @SuppressLint("StaticFieldLeak")
    public final void saveBitmap(Bitmap bitmap) {
        // Show progress dialog
        MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                .title("Save Drawing")
                .content("Saving...")
                .progress(true, defaultValue)
                .progressIndeterminateStyle(true)
                .show();

        android.os.AsyncTask<Void, Void, String> asyncTask = new android.os.AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Returns before any storage work; this and the other early returns leave closing
                // the dialog to onPostExecute.
                if (bitmap == null) {
                    return "Error: Bitmap is null";
                }

                // Names carry only minute precision, so two saves in the same minute produce the
                // same display name; on the older branch the second file replaces the first.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmm", Locale.ENGLISH).format(new Date());
                String fileName = timeStamp + ".jpg";

                // Q is API 29, and from that level shared media is written through MediaStore
                // instead of file paths.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Android 10+: save through MediaStore
                    try {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        // RELATIVE_PATH places the entry under Pictures without needing a file
                        // path.
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                        // insert returns null when no entry can be created, which the else branch
                        // below handles.
                        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                        if (uri != null) {
                            OutputStream fos = getContentResolver().openOutputStream(uri);
                            try {
                                if (fos != null) {
                                    Log.e("==========", "Saving file via MediaStore: " + uri);
                                    // Quality 100 is the highest JPEG setting; the flush before
                                    // close pushes buffered bytes into the entry.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                    fos.flush();

                                    // Save in DB
                                    database.addRecentDraw(uri.toString());

                                    progressDialog.dismiss();
                                    return "Drawing saved successfully";
                                } else {
                                    progressDialog.dismiss();
                                    return "Error: Failed to open output stream";
                                }
                            } finally {
                                // The finally closes the stream whether the save succeeded or
                                // returned an error; a failure on close lands in the IOException
                                // catch.
                                if (fos != null) fos.close();
                            }
                        } else {
                            progressDialog.dismiss();
                            return "Error: Failed to create media entry";
                        }

                    } catch (IOException e) {
                        // Covers failures from openOutputStream and from writing, flushing and
                        // closing.
                        progressDialog.dismiss();
                        return "Failed to save drawing: " + e.getMessage();
                    }

                } else {
                    // Android 9 and older: write the file into the public Pictures directory
                    if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        return "Something Went Wrong";
                    }

                    File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    String savePath = picturesDir + File.separator;

                    File dir = new File(savePath);
                    // If the directory is missing and mkdirs fails, the save ends before any file
                    // is opened.
                    if (!dir.exists()) {
                        if (!dir.mkdirs()) {
                            return "Failed to create directory";
                        }
                    }

                    FileOutputStream fOut;
                    // Opening the stream creates or truncates the file; a FileNotFoundException is
                    // reported with its own message.
                    File file = new File(savePath, fileName);
                    try {
                        fOut = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return "Error: File not found";
                    }

                    try {
                        Log.e("==========", "Saving file: " + file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        fOut.flush();
                        fOut.close();
                        database.addRecentDraw(file.getAbsolutePath());

                        progressDialog.dismiss();
                        return "Drawing saved successfully at " + file;
                    } catch (IOException e) {
                        progressDialog.dismiss();
                        try {
                            // On failure the stream is closed again and a second error is ignored,
                            // so the descriptor is still released.
                            fOut.close();
                        } catch (IOException ignored) {
                        }
                        return "Failed to save drawing: " + e.getMessage();
                    }
                }
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // The early error returns leave the dialog up, so it is closed here too.
                progressDialog.dismiss();
                Toast.makeText(ImageActivity.this, result, Toast.LENGTH_SHORT).show();

                // Both success messages contain "successfully" and no fixed error message does, so
                // this substring test separates the two outcomes.
                if (result != null && result.contains("successfully")) {
                    // Report a happy moment to PremiumHelper
                    PremiumHelper.getInstance().onHappyMoment(ImageActivity.this, -1, 500);
                }
            }
        };

        // execute starts the worker, and saveBitmap returns at once while the dialog stays up.
        asyncTask.execute();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        // The database must exist before any save, since doInBackground writes to it.
        database = new DrawingDatabase(this);
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(ImageActivity.this, 1));
        findViewById(R.id.btn_home).setOnClickListener(new BackButtonListener(ImageActivity.this, 1));

        // Reads the static field set by DrawActivity's done button; if that activity never set it
        // or has already cleared it, the result here is null.
        bitmap = drawBg4Bitmap(DrawActivity.drawingBitmap);
        if (bitmap == null){
            // The screen still opens with a null bitmap, and this toast is the only signal of the
            // failure.
            Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
        }

        TouchImageView resultImageView = findViewById(R.id.iv_drawing);
        resultImageView.setImageBitmap(bitmap);

        // Done, back and import each hand this activity and a code to a listener class; the code
        // selects the behavior inside those classes.
        findViewById(R.id.btn_done).setOnClickListener(new ClickDispatcher(ImageActivity.this, 1));
        findViewById(R.id.btn_back).setOnClickListener(new MenuClickDispatcher(ImageActivity.this, 2));
        findViewById(R.id.btn_import).setOnClickListener(new LaunchClickListener(ImageActivity.this, 1));
    }

    @Nullable
    private Bitmap drawBg4Bitmap(Bitmap origin) {
        if (origin == null) {
            Log.e("drawBg4Bitmap", "Origin bitmap is null!");
            return null;
        }

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);

        // requireNonNull throws if the source has no config, instead of creating a bitmap with a
        // null config.
        Bitmap newBitmap = Bitmap.createBitmap(
                origin.getWidth(),
                origin.getHeight(),
                Objects.requireNonNull(origin.getConfig()));

        Canvas canvas = new Canvas(newBitmap);
        // The white fill comes first and the drawing goes on top; the paint's opaque alpha means
        // drawBitmap copies the drawing at full opacity, and the paint's color does not tint the
        // bitmap.
        canvas.drawRect(0F, 0F, (float) origin.getWidth(), (float) origin.getHeight(), paint);
        canvas.drawBitmap(origin, 0F, 0F, paint);

        return newBitmap;
    }

}
