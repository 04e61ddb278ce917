/*
 * Displays a captured drawing passed as encoded image bytes in the "data" extra, and saves it to
 * the shared Pictures collection. onCreate decodes the bytes into the bitmap field that
 * saveDrawing later compresses. The back, share, save and premium buttons use listeners that are
 * built with this activity. saveDrawing writes through MediaStore on Android 10 and later, or as a
 * file in the public Pictures directory on earlier versions. It records the saved location as a
 * recent draw and closes the activity on success and on every error it handles.
 */
package telnono.sketchbook.ardraw.artistic.activity;

import app.database.DrawingDatabase;
import app.listeners.ARTextBackClickListener;
import app.listeners.ARTextFontClickListener;
import app.listeners.ClickListener;
import app.listeners.LaunchClickListener;
import base.BaseActivity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import telnono.sketchbook.ardraw.artistic.R;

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

public class TakenImageActivity extends BaseActivity {

    /**
     * Decoded once in onCreate and reused by saveDrawing, which compresses this same bitmap.
     */
    public Bitmap bitmap;
    public ImageView imageView;

    public TextView saveButton;

    public DrawingDatabase dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawing_display);

        (findViewById(R.id.btnpro)).setOnClickListener(new LaunchClickListener(this, 0));

        dbHelper = new DrawingDatabase(TakenImageActivity.this);

        imageView = findViewById(R.id.fullimage);
        saveButton = findViewById(R.id.saveButton);

        // If the "data" extra is missing, bytes is null and bytes.length throws
        // NullPointerException.
        byte[] bytes = getIntent().getByteArrayExtra("data");
        // decodeByteArray returns null for data it cannot decode, in which case the image view
        // shows nothing.
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        imageView.setImageBitmap(bitmap);

        (findViewById(R.id.backButton)).setOnClickListener(new ARTextBackClickListener(this, 2));

        (findViewById(R.id.shareButton)).setOnClickListener(new ARTextFontClickListener(this, 2));

        saveButton.setOnClickListener(new ClickListener(this, 2));

    }

    public final void saveDrawing() {
        // An indeterminate progress dialog is shown first, and every branch below dismisses it
        // before showing a toast or finishing.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("Save Images")
                .content("Saving...")
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .show();

        String timestampFormat = "yyyyMMdd_HHmmss";
        SimpleDateFormat sdf = new SimpleDateFormat(timestampFormat, Locale.ENGLISH);
        // The name is the year, month and day, then an underscore, then hours, minutes and
        // seconds. Two saves within the same second produce the same name.
        String timestamp = sdf.format(new Date());
        String fileName = timestamp + ".jpg";

        // Q is API level 29, where RELATIVE_PATH exists and shared storage is written through
        // MediaStore instead of direct file paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                // RELATIVE_PATH places the new entry inside the Pictures collection.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                ContentResolver contentResolver = getContentResolver();
                // insert returns null when no entry could be created, which the else branch below
                // handles.
                Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                if (imageUri != null) {
                    // try-with-resources closes the stream even when compress or flush throws;
                    // openOutputStream can return null, which is checked next.
                    try (OutputStream outputStream = contentResolver.openOutputStream(imageUri)) {
                        if (outputStream != null) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            outputStream.flush();
                            // This branch stores a content URI string, while the pre-Q branch
                            // stores an absolute file path, so readers of recent draws receive
                            // both forms.
                            dbHelper.addRecentDraw(imageUri.toString());
                            // The dialog is dismissed before the toast and finish, because finish
                            // closes the screen that owns it.
                            dialog.dismiss();
                            Toast.makeText(this, "Drawing saved successfully", Toast.LENGTH_SHORT).show();
                            PremiumHelper.getInstance().showHappyMomentOnNextActivity(this, 100);
                            finish();
                        } else {
                            dialog.dismiss();
                            showErrorAndFinish("Failed to open output stream");
                        }
                    }
                } else {
                    dialog.dismiss();
                    showErrorAndFinish("Failed to create media entry");
                }
            } catch (IOException e) {
                dialog.dismiss();
                Log.e("SaveImage", "IOException: " + e.getMessage());
                showErrorAndFinish("Failed to save drawing");
            }
        } else {
            // Before Q, the file is written directly, so external storage must be mounted to be
            // writable.
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                dialog.dismiss();
                showErrorAndFinish("External storage not writable");
                return;
            }

            String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator;
            File directoryFile = new File(directory);

            // Because of short-circuit evaluation, mkdirs runs only when the directory is missing,
            // and a failed creation ends the save with an error.
            if (!directoryFile.exists() && !directoryFile.mkdirs()) {
                dialog.dismiss();
                showErrorAndFinish("Failed to create directory");
                return;
            }

            File outputFile = new File(directory, fileName);

            // The stream is closed automatically once the block ends, including after the two
            // catch blocks below run.
            try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                // Recorded only after compress and flush return without throwing.
                dbHelper.addRecentDraw(outputFile.getAbsolutePath());
                dialog.dismiss();
                Toast.makeText(this, "Drawing saved successfully at " + outputFile, Toast.LENGTH_SHORT).show();
                PremiumHelper.getInstance().showHappyMomentOnNextActivity(this, 100);
                finish();
            } catch (FileNotFoundException e) {
                dialog.dismiss();
                Log.e("SaveImage", "FileNotFoundException: " + e.getMessage());
                showErrorAndFinish("File not found");
            } catch (IOException e) {
                dialog.dismiss();
                Log.e("SaveImage", "IOException: " + e.getMessage());
                showErrorAndFinish("Failed to save drawing");
            }
        }
    }

    /**
     * Every error path ends here, so a failed save shows its message and then closes the screen,
     * the same as a successful save.
     */
    public final void showErrorAndFinish(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }
}
