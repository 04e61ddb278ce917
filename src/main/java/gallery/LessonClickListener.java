/*
 * Handles a tap on a lesson card. A lesson with lock value 1 gets the reward dialog, with a
 * LessonOpenAction that opens the preview after the reward; any other lesson opens the preview
 * straight away.
 */
package gallery;

import android.content.Intent;
import android.view.View;

import telnono.sketchbook.ardraw.artistic.activity.LessonPreviewActivity;
import telnono.sketchbook.ardraw.artistic.model.LessonModel;

import dialogs.RewardDialog;

public final class LessonClickListener implements View.OnClickListener {
    public final LessonAdapter adapter;
    public final LessonModel lesson;

    public LessonClickListener(LessonAdapter adapter, LessonModel lesson) {
        this.adapter = adapter;
        this.lesson = lesson;
    }

    @Override
    public void onClick(View view) {
        if (lesson.getLock() == 1) {
            // The source label passed here differs from the favourites list's
            // "lesson_fav_adapter".
            RewardDialog.showRewardDialog(adapter.activity, "lesson_adapter", new LessonOpenAction(this, lesson));
        } else {
            // The preview gets only the category name under "catName".
            adapter.activity.startActivity(new Intent(adapter.activity, LessonPreviewActivity.class).putExtra("catName", lesson.getCatName()));
        }
    }
}
