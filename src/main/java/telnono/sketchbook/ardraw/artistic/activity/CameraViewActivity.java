/*
 * Runs a trace-over-camera screen: a CameraView shows the live feed while a TouchImageView overlay
 * shows the picture to copy. onCreate picks one of three sources from intent extras: a font bitmap
 * passed as bytes, lesson step images listed by DrawingDatabase, or a plain and colour URL pair
 * loaded with Glide. It then wires toolbar toggles for the image panel, the colour swap, the touch
 * lock, an opacity slider and lesson next/previous buttons. The camera opens only while CAMERA
 * permission is held, in onCreate and onResume, and closes in onPause and onStop. Back is
 * intercepted to show an exit bottom sheet.
 */
package telnono.sketchbook.ardraw.artistic.activity;

import app.listeners.ActivityCallback;
import app.listeners.CameraDialogCancelListener;
import app.listeners.CameraDialogListener;
import app.listeners.CameraDialogOkListener;
import app.listeners.DispatchListener;

import app.database.DrawingDatabase;

import helpers.ConnectionChecker;

import base.BaseActivity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.model.LessonDetailModel;
import telnono.sketchbook.ardraw.artistic.utils.TouchImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Audio;
import com.telriro.permissions.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CameraViewActivity extends BaseActivity
{
    public static final int INITIAL_INDEX = 0;

    public SeekBar opacitySeekBar;

    /**
     * Decoded from the cameraImage byte extra in font mode only; it stays null in the other modes.
     */
    public Bitmap fontBitmap;

    public RelativeLayout imageButtonContainer;

    public RelativeLayout lessonPlayer;

    public LinearLayout filterButton;

    public LinearLayout permissionButton;

    public LinearLayout colorButton;

    public LinearLayout lockButton;

    public TextView needHelpText;

    /**
     * Raw list whose entries are cast to LessonDetailModel on each read; filled only in lesson
     * mode, the only mode where the lesson player holding next/previous is visible.
     */
    public ArrayList lessonDetails;

    public DrawingDatabase database;

    public ActivityResultLauncher<Intent> activityResultLauncher;

    public CameraView cameraView;

    public TouchImageView tracingImage;

    /**
     * Filled only in image mode, from the cameraImage string extra.
     */
    public String imageUrl;

    public String colorImageUrl;

    /**
     * Both flags are compared with "true" by calling equals on them, so the isFont extra must
     * always be present; isLesson is read only when isFont is not "true".
     */
    public String isFont;

    public String isLesson;

    /**
     * Read from the same extra twice in onCreate; the help dialog's yes button uses it to mark
     * completion in the database.
     */
    public String imageId;

    public RelativeLayout nextButton;

    public RelativeLayout previousButton;

    public ImageView filterIcon;

    public ImageView backButton;

    public ImageView cameraIcon;

    public ImageView lockIcon;

    public ImageView colorIcon;

    public TextView filterText;

    public TextView cameraText;

    public TextView lockText;

    public TextView colorText;

    public boolean cameraActive = false;

    public boolean filterActive = false;

    /**
     * Records which variant was last requested, and is set before the Glide load finishes, so it
     * reflects the request rather than what is on screen yet.
     */
    public boolean isColorImage = false;

    /**
     * Mirrors the overlay's enabled state: true means tracingImage has been disabled.
     */
    public boolean touchLocked = false;

    /**
     * Only drives the colour button's icon and label; which image gets loaded depends on
     * isColorImage instead.
     */
    public boolean colorActive = false;

    /**
     * Current lesson step, kept within 0 to size minus 1 by the next and previous handlers.
     */
    public int lessonIndex = 0;

    /**
     * Loads the plain image into the overlay at reduced opacity
     */
    public final void loadPlainImage() {
        // Set before the load starts, so a quick second tap on the colour button swaps back even
        // if this bitmap has not arrived.
        isColorImage = false;
        // Uses the application context, so the request follows the app's lifecycle rather than
        // this activity's; the bitmap arrives later on Glide's callback.
        Glide.with(getApplicationContext()).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                tracingImage.setImageBitmap(bitmap);
                // The fixed 0.6 replaces whatever alpha the opacity slider last set.
                tracingImage.setAlpha(0.6f);
            }

            @Override
            public final void onLoadCleared(Drawable drawable) {
            }
        });
    }

    /**
     * Loads the colour version of the image into the overlay at reduced opacity
     */
    public final void loadColorImage() {
        // Same flow as loadPlainImage but reads colorImageUrl; both write into the same overlay.
        isColorImage = true;
        Glide.with(getApplicationContext()).asBitmap().load(colorImageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                tracingImage.setImageBitmap(bitmap);
                tracingImage.setAlpha(0.6f);
            }

            @Override
            public final void onLoadCleared(Drawable drawable) {
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_camera);
        // Registered in onCreate, before the activity starts, as the Activity Result API requires;
        // results go to ActivityCallback with tag 0.
        this.activityResultLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityCallback(this, 0));
        this.database = new DrawingDatabase(getApplicationContext());

        this.cameraView = findViewById(R.id.camera);
        // Audio off, so the camera captures no sound.
        this.cameraView.setAudio(Audio.OFF);

        this.tracingImage = findViewById(R.id.color_image);
        this.permissionButton = findViewById(R.id.perm_text);
        this.lockButton = findViewById(R.id.ll_lock);
        this.cameraIcon = findViewById(R.id.iv_flash);
        this.filterButton = findViewById(R.id.ll_filter);
        this.filterIcon = findViewById(R.id.filter_btn_camera);
        this.imageButtonContainer = findViewById(R.id.image_btn_container_camera);
        this.lockIcon = findViewById(R.id.lock_touch_btn);
        this.colorButton = findViewById(R.id.ll_color);
        this.colorIcon = findViewById(R.id.color_btn_camera);
        this.lockText = findViewById(R.id.txt_camera_3);
        this.colorText = findViewById(R.id.txt_camera_2);
        this.cameraText = findViewById(R.id.txt_camera_1);
        this.filterText = findViewById(R.id.txt_camera_4);
        this.lessonPlayer = findViewById(R.id.lesson_player);
        this.needHelpText = findViewById(R.id.needHelp);
        this.nextButton = findViewById(R.id.lesson_next);
        this.previousButton = findViewById(R.id.lesson_previous);
        this.opacitySeekBar = findViewById(R.id.opacity_seek_bar);
        this.backButton = findViewById(R.id.back_btn_home);
        this.imageId = getIntent().getStringExtra("imageId");

        // Opens only with permission; without it the camera stays closed here, and onResume checks
        // again.
        if (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            this.cameraView.open();
            this.cameraView.clearFocus();
        }

        // Builds a new non-cancelable help dialog on every tap; yes writes a completion for
        // imageId, and no is handled by CameraDialogListener.
        this.needHelpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final Dialog dialog = new Dialog(CameraViewActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_help);
                TextView yesButton = dialog.findViewById(R.id.yesBtn);
                TextView noButton = dialog.findViewById(R.id.noBtn);
                // A transparent window background lets the dialog layout's own shape show.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        database.setCategoryComplete(1, imageId);
                        dialog.dismiss();
                    }
                });
                noButton.setOnClickListener(new CameraDialogListener(0, CameraViewActivity.this, dialog));
                dialog.show();
            }
        });
        this.isFont = getIntent().getStringExtra("isFont");
        this.isLesson = getIntent().getStringExtra("isLesson");
        this.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // filterActive tracks whether the image-button panel is showing.
                if (filterActive) {
                    // Returns early, so the show branch below runs only when the panel was hidden.
                    filterActive = false;
                    filterIcon.setImageResource(R.drawable.ic_filter_off);
                    filterText.setTextColor(getResources().getColor(R.color.label_inactive));
                    imageButtonContainer.setVisibility(View.GONE);
                    return;
                }
                filterActive = true;
                filterIcon.setImageResource(R.drawable.ic_filter_on);
                filterText.setTextColor(getResources().getColor(R.color.label_active));
                imageButtonContainer.setVisibility(View.VISIBLE);
            }
        });
        // Three exclusive modes chosen from string extras; for example, isFont "false" with
        // isLesson "true" selects lesson mode.
        if (isFont.equals("true")) {
            // In font mode the cameraImage extra must be a byte array, because its length is read
            // directly.
            byte[] byteArrayExtra = getIntent().getByteArrayExtra("cameraImage");
            fontBitmap = BitmapFactory.decodeByteArray(byteArrayExtra, 0, byteArrayExtra.length);
            lessonPlayer.setVisibility(View.GONE);
        } else if (isLesson.equals("true")) {
            lessonPlayer.setVisibility(View.VISIBLE);
            // Lesson steps for the category named by the catname extra.
            lessonDetails = database.getLessonDetails(getIntent().getStringExtra("catname"));
            database.getLessons();

        } else {
            // In image mode cameraImage is a URL string, unlike the byte array used in font mode.
            this.imageUrl = getIntent().getStringExtra("cameraImage");
            this.colorImageUrl = getIntent().getStringExtra("cameraImageColor");
            this.imageId = getIntent().getStringExtra("imageId");
            this.lessonPlayer.setVisibility(View.GONE);
        }
        tracingImage.setEnabled(true);
        // Starting alpha; in image mode the Glide callbacks later reset it to 0.6.
        tracingImage.setAlpha(0.7f);
        if (isFont.equals("true")) {
            tracingImage.setImageBitmap(fontBitmap);
        } else if (isLesson.equals("true")) {
            // Shows the first step because lessonIndex starts at 0; get(0) needs at least one step
            // in the list.
            Glide.with(getApplicationContext()).load(((LessonDetailModel) lessonDetails.get(lessonIndex)).getImgBlackUrl()).into(tracingImage);
        } else if (ConnectionChecker.isConnected(getApplicationContext())) {
            loadColorImage();
        } else {
            loadPlainImage();
        }
        this.permissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Requests only CAMERA, wrapped as an unmodifiable list; DispatchListener handles
                // the outcome.
                String[] permissions = new String[]{Manifest.permission.CAMERA};
                List<String> list = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(permissions)));
                askPermissions(list, new DispatchListener(CameraViewActivity.this, 0));
            }
        });
        this.colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the image panel in either branch.
                imageButtonContainer.setVisibility(View.GONE);
                // Both branches swap the image in the same way; only the icon and label differ.
                // For example, starting online on the colour image, the first tap sets colorActive
                // true and loads the plain image.
                if (colorActive) {
                    colorActive = false;
                    colorIcon.setImageResource(R.drawable.ic_color_off);
                    colorText.setTextColor(getResources().getColor(R.color.label_inactive));
                    if (isColorImage) {
                        loadPlainImage();
                    } else {
                        loadColorImage();
                    }
                } else {
                    colorActive = true;
                    colorIcon.setImageResource(R.drawable.ic_color_on);
                    colorText.setTextColor(getResources().getColor(R.color.label_active));
                    if (isColorImage) {
                        loadPlainImage();
                    } else {
                        loadColorImage();
                    }
                }
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        this.opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to alpha as 1 - progress/100 × 0.84: progress 0 gives 1.0, 50
                // gives 0.58, and 100 gives 0.16, so the overlay never fully disappears.
                tracingImage.setAlpha(1.0f - ((((float) progress) / 100.0f) * 0.84000003f));
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                imageButtonContainer.setVisibility(View.GONE);
                // Same toggle pattern as the filter button: unlocking returns early, and locking
                // disables the overlay so it stops taking touches.
                if (touchLocked) {
                    touchLocked = false;
                    tracingImage.setEnabled(true);
                    lockIcon.setImageResource(R.drawable.ic_lock_off);
                    lockText.setTextColor(getResources().getColor(R.color.label_inactive));
                    return;
                }
                touchLocked = true;
                tracingImage.setEnabled(false);
                lockIcon.setImageResource(R.drawable.ic_lock_on);
                lockText.setTextColor(getResources().getColor(R.color.label_active));
            }
        });
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Advances only while below the last index; for example, with 3 steps the index
                // stops at 2.
                if (lessonIndex < lessonDetails.size() - 1) {
                    lessonIndex++;
                    Glide.with(getApplicationContext()).load(((LessonDetailModel) lessonDetails.get(lessonIndex)).getImgBlackUrl()).into(tracingImage);
                }
            }
        });
        this.previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Stops at 0, so there is no wrap-around to the last step.
                if (lessonIndex > 0) {
                    lessonIndex--;
                    Glide.with(getApplicationContext()).load(((LessonDetailModel) lessonDetails.get(lessonIndex)).getImgBlackUrl()).into(tracingImage);
                }
            }
        });
        // Registered with this activity as owner, so it is removed on destroy; being enabled from
        // the start, it also catches backButton's onBackPressed call.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // Skips building the dialog while the activity is going away, so no window is
                // attached to a dying activity.
                if (isFinishing() || isDestroyed()) return;

                final BottomSheetDialog exitBottomSheetDialog = new BottomSheetDialog(CameraViewActivity.this);
                exitBottomSheetDialog.setContentView(R.layout.dialog_exit);

                // Make the dialog background transparent
                exitBottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                // Get buttons from dialog layout
                View dialogOkButton = exitBottomSheetDialog.findViewById(R.id.dialogOkButton);
                View dialogCancelButton = exitBottomSheetDialog.findViewById(R.id.dialogCancelButton);

                // Null-checked because findViewById on the dialog returns null if the layout lacks
                // that id.
                if (dialogOkButton != null) {
                    dialogOkButton.setOnClickListener(new CameraDialogOkListener(0, CameraViewActivity.this, exitBottomSheetDialog));
                }
                if (dialogCancelButton != null) {
                    dialogCancelButton.setOnClickListener(new CameraDialogCancelListener(CameraViewActivity.this, exitBottomSheetDialog));
                }

                // Checked again just before showing, since the state can change while the dialog
                // is being built.
                if (!isFinishing() && !isDestroyed()) {
                    exitBottomSheetDialog.show();
                }
            }
        });
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The isOpened guard makes the close in onStop a no-op when onPause has already closed the
        // camera.
        if (cameraView.isOpened()) {
            cameraView.close();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reopens on every resume while permission is held, which also covers permission granted
        // after onCreate.
        if (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            cameraView.open();
            cameraView.clearFocus();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (cameraView.isOpened()) {
            cameraView.close();
        }
    }
}
