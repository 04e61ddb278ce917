/*
 * Handles a tap on a card in the favourites list. A lesson whose lock value is 1 gets the reward
 * dialog, with a FavouriteOpenAction that opens the preview once the reward is granted; any other
 * lesson opens the preview at once.
 */
package gallery;

import android.content.Intent;
import android.view.View;

import telnono.sketchbook.ardraw.artistic.activity.LessonPreviewActivity;
import telnono.sketchbook.ardraw.artistic.model.LessonModel;

import dialogs.RewardDialog;

public final class FavouriteLessonClickListener implements View.OnClickListener {
    public final FavouriteLessonsAdapter adapter;
    public final LessonModel lesson;

    public FavouriteLessonClickListener(FavouriteLessonsAdapter adapter, LessonModel lesson) {
        this.adapter = adapter;
        this.lesson = lesson;
    }

    @Override
    public void onClick(View view) {
        // Only a lock of exactly 1 gates the lesson; any other value, including 0 or 2, opens it
        // directly.
        if (lesson.getLock() == 1) {
            RewardDialog.showRewardDialog(adapter.activity, "lesson_fav_adapter", new FavouriteOpenAction(this, lesson));
        } else {
            // The preview is told which lesson to show only by its category name under "catName",
            // not by an id.
            adapter.activity.startActivity(new Intent(adapter.activity, LessonPreviewActivity.class).putExtra("catName", lesson.getCatName()));
        }
    }
}
