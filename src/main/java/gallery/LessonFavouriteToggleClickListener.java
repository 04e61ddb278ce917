/*
 * Flips the favourite flag of the lesson at a fixed position and updates that row's heart icon at
 * once. Adding a favourite also logs an analytics event and notifies PremiumHelper; removing one
 * does neither.
 */
package gallery;

import android.view.View;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.model.LessonModel;

import helpers.Analytics2;

import com.telriro.premiumhelper.PremiumHelper;

public final class LessonFavouriteToggleClickListener  implements View.OnClickListener  {
        public final LessonAdapter adapter;
        public final int position;
        public final LessonAdapter.LessonViewHolder holder;

        public LessonFavouriteToggleClickListener(LessonAdapter adapter, int position, LessonAdapter.LessonViewHolder holder) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // The adapter's store is set on bind, and this listener is only attached during bind,
            // so the store is never null by the time of a tap.
            if (adapter.favouriteStore.isLessonFavorite(((LessonModel) adapter.lessons.get(position)).getId())) {
                adapter.favouriteStore.setLessonFavorite(((LessonModel) adapter.lessons.get(position)).getId(), false);
                holder.favouriteIcon.setImageResource(R.drawable.unfav);
            } else {
                adapter.favouriteStore.setLessonFavorite(((LessonModel) adapter.lessons.get(position)).getId(), true);
                holder.favouriteIcon.setImageResource(R.drawable.fav);
                // These calls run only when a favourite is added, never when one is removed.
                Analytics2.logEvent("lessons_favourites");
                PremiumHelper.getInstance().onHappyMoment(adapter.activity, -1, 0);
            }
        }
    }
