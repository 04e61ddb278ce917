/*
 * Starts DrawActivity from the lesson preview, using extras that mark lesson mode and carry the
 * image URL of the final entry in lessonDetails.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import telnono.sketchbook.ardraw.artistic.activity.LessonPreviewActivity;
import telnono.sketchbook.ardraw.artistic.drawingBoard.activity.DrawActivity;
import telnono.sketchbook.ardraw.artistic.model.LessonDetailModel;

/**
 * kind 0: the lesson preview's canvas button opens DrawActivity in lesson mode over the lesson's
 * last step, the whole picture.
 */
public final class LessonClickListener implements View.OnClickListener {
    public final int kind;
    public final LessonPreviewActivity activity;
    public final ArrayList<LessonDetailModel> lessonDetails;

    public LessonClickListener(int kind, LessonPreviewActivity activity, ArrayList<LessonDetailModel> lessonDetails) {
        this.kind = kind;
        this.activity = activity;
        this.lessonDetails = lessonDetails;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, DrawActivity.class);
        // The flag is sent as the string "true", not as a boolean extra.
        intent.putExtra("isLesson", "true");
        // size() - 1 selects the last step, and an empty list makes get throw
        // IndexOutOfBoundsException.
        intent.putExtra("lesson", lessonDetails.get(lessonDetails.size() - 1).getImgBlackUrl());
        activity.startActivity(intent);
    }
}
