/*
 * Shows one image before drawing and offers two ways to draw it. The camera button requests camera
 * and audio permissions through checkPermissions with a PermissionRequestListener. The draw button
 * opens DrawActivity with both image paths. onCreate reads the black-and-white path, the colour
 * path and the id from the intent. It shows one of the two depending on connectivity and records
 * that path as a recent draw, so the record is made when the screen opens, not when drawing
 * starts.
 */
package telnono.sketchbook.ardraw.artistic.activity;

import app.listeners.PermissionRequestListener;
import app.database.DrawingDatabase;
import helpers.Analytics2;
import helpers.ConnectionChecker;
import base.BaseActivity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.drawingBoard.activity.DrawActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class PreviewActivity extends BaseActivity {

    public RelativeLayout cameraButton, drawButton;
    public ImageView backButton;

    public String bwImagePath, colorImagePath;

    public ImageView previewImage;

    public String imageId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        (findViewById(R.id.btnpro)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics2.showPremiumOffering(PreviewActivity.this, "preview_activity");
            }
        });


        DrawingDatabase drawingDatabase = new DrawingDatabase(PreviewActivity.this);

        previewImage = findViewById(R.id.previewImage);

        cameraButton = findViewById(R.id.startButton);
        drawButton = findViewById(R.id.listButton);
        backButton = findViewById(R.id.backButton);

        bwImagePath = getIntent().getStringExtra("previewImageBW");
        colorImagePath = getIntent().getStringExtra("previewImageColor");
        imageId = getIntent().getStringExtra("imageId");

        // With a connection the colour path is loaded and stored; without one the black-and-white
        // path is used for both the preview and the recent-draw entry.
        if (ConnectionChecker.isConnected(getApplicationContext())) {
            Glide.with(getApplicationContext()).load(colorImagePath).fitCenter().dontAnimate().into(previewImage);
            drawingDatabase.addRecentDraw(colorImagePath);
        } else {
            Glide.with(getApplicationContext()).load(bwImagePath).fitCenter().dontAnimate().into(previewImage);
            drawingDatabase.addRecentDraw(bwImagePath);
        }

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics2.logEvent("ar_draw");
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
                // The initial capacity of 2 matches the two permissions copied in below.
                ArrayList<String> permissionList = new ArrayList<>(2);
                // The bound 2 matches the length of permissions, so adding a permission means
                // changing both.
                for (int i = 0; i < 2; i++) {
                    String permission = permissions[i];
                    // A null entry throws NullPointerException here, so no null ever reaches the
                    // permission list.
                    Objects.requireNonNull(permission);
                    permissionList.add(permission);
                }
                // Wrapped as read-only so checkPermissions receives a list it cannot change.
                List<String> unmodifiableList = Collections.unmodifiableList(permissionList);

                PermissionRequestListener listener = new PermissionRequestListener(PreviewActivity.this, 1);

                PreviewActivity.this.checkPermissions(unmodifiableList, listener);
            }
        });

        drawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics2.logEvent("draw_in_canvas");

                Intent intent = new Intent(getApplicationContext(), DrawActivity.class);
                // DrawActivity always receives both paths, regardless of which one the preview
                // showed.
                intent.putExtra("cameraImage", bwImagePath);
                intent.putExtra("cameraImageColor", colorImagePath);
                startActivity(intent);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
}
