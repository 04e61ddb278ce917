/*
 * Binds favourite lessons into cards of the lessons layout: name, level stepper, step count,
 * likes, lock badge, and a heart that shows the stored favourite flag. Each bind looks the flag up
 * in a new DrawingDatabase and gives the card a FavouriteLessonClickListener, which opens the
 * lesson or gates it behind a reward. Heart taps are not handled here: the holder passes the row
 * view, position and heart icon to the hosting FavouritesFragment. The class declares no
 * constructor, so lessons and activity must be assigned before the list is shown, or counting and
 * binding throw.
 */
package gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DrawingDatabase;
import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.fragments.FavouritesFragment;
import telnono.sketchbook.ardraw.artistic.model.LessonModel;
import telnono.sketchbook.ardraw.artistic.utils.StepperProgressBar;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class FavouriteLessonsAdapter extends RecyclerView.Adapter {
        public ArrayList lessons;
        /**
         * Replaced on every bind, so it always holds the store made for the most recently bound
         * row.
         */
        public DrawingDatabase favouriteStore;

        public AppCompatActivity activity;
        /**
         * Optional; when null, heart taps do nothing.
         */
        public FavouritesFragment fragment;

        public interface OnLessonClickListener {
            void onClickLesson(View view, int position, ImageView favourite);
        }

        /**
         * The heart listener is set once here, and the card listener is set on every bind, so the
         * card always opens the lesson most recently bound to this holder.
         */
        public final class FavouriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final ImageView image;
            public final TextView catName;
            public final CardView card;
            public final ImageView lockIcon;
            public final TextView steps;
            public final StepperProgressBar stepper;
            public final TextView likes;
            public final ImageView favouriteIcon;

            public FavouriteViewHolder(View view) {
                super(view);
                image = view.findViewById(R.id.iv_item);
                catName = view.findViewById(R.id.tv_lesson_name);
                card = view.findViewById(R.id.card1);
                lockIcon = view.findViewById(R.id.iv_lock);
                steps = view.findViewById(R.id.tv_steps);
                stepper = view.findViewById(R.id.stepper);
                likes = view.findViewById(R.id.tv_like);
                favouriteIcon = view.findViewById(R.id.iv_fav);
                favouriteIcon.setOnClickListener(this);
            }

            @Override // implements view.onclicklistener
            public void onClick(View view) {
                // The position is read at tap time, not bind time. RecyclerView reports
                // NO_POSITION (-1) while the row's change is still pending, and the fragment
                // receives that value unchanged.
                if (fragment != null) {
                    fragment.onClickLesson(itemView, getAdapterPosition(), favouriteIcon);
                }
            }
        }

        @Override
        public int getItemCount() {
            return lessons.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            FavouriteViewHolder holder = (FavouriteViewHolder) viewHolder;
            LessonModel lesson = (LessonModel) lessons.get(position);

            favouriteStore = new DrawingDatabase(activity.getApplicationContext());


            holder.catName.setText(lesson.getCatName());

            holder.stepper.setCurrentStep(lesson.getLevel());

            // The favourite flag is keyed by lesson id, so two entries with the same id share one
            // heart state.
            if (favouriteStore.isLessonFavorite(((LessonModel) lessons.get(position)).getId())) {
                holder.favouriteIcon.setImageResource(R.drawable.fav);
            } else {
                holder.favouriteIcon.setImageResource(R.drawable.unfav);
            }

            if (lesson.getLock() == 1)
                holder.lockIcon.setVisibility(View.VISIBLE);
            else
                holder.lockIcon.setVisibility(View.GONE);

            // Counts of 1000 and up are shown in thousands as a raw float, e.g. 1500 gives "1.5k"
            // and 1234 gives "1.234k". Lower counts still print as floats, so 999 gives "999.0".
            float likeCount = lesson.getLike();
            if (likeCount >= 1000.0f) {
                holder.likes.setText("" + (lesson.getLike() / 1000.0f) + "k");
            } else {
                holder.likes.setText("" + likeCount);
            }

            holder.steps.setText("" + lesson.getSteps());
            // A new listener per bind captures this row's lesson object, not its position.
            holder.card.setOnClickListener(new FavouriteLessonClickListener(this, lesson));
            Glide.with(holder.itemView.getContext()).load(lesson.getImgLink()).into(holder.image);

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new FavouriteViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lay_lessons_list, viewGroup, false));
        }

    }
