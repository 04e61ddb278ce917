/*
 * Each row shows name, level, step count, like count, lock badge and a heart, and Glide loads the
 * picture. Card taps go to LessonClickListener, which opens the preview or gates it behind a
 * reward. Heart taps go to LessonFavouriteToggleClickListener, which flips the stored flag and
 * swaps the icon itself without rebinding the row.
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
import telnono.sketchbook.ardraw.artistic.model.LessonModel;
import telnono.sketchbook.ardraw.artistic.utils.StepperProgressBar;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Adapter for the lesson list. The activity and list are fixed at construction. favouriteStore
 * stays null until the first bind, and LessonFavouriteToggleClickListener reads it through this
 * adapter.
 */
public final class LessonAdapter extends RecyclerView.Adapter {
    public final AppCompatActivity activity;
    public final ArrayList lessons;
    public DrawingDatabase favouriteStore;

    public LessonAdapter(AppCompatActivity appCompatActivity, ArrayList list) {
        activity = appCompatActivity;
        lessons = list;
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    /**
     * Static, so it holds no adapter reference. All views are looked up once here and reused on
     * every bind.
     */
    public static final class LessonViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView catName;
        public final CardView card;
        public final TextView steps;
        public final StepperProgressBar stepper;
        public final TextView likes;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;

        public LessonViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.iv_item);
            catName = v.findViewById(R.id.tv_lesson_name);
            card = v.findViewById(R.id.card1);
            steps = v.findViewById(R.id.tv_steps);
            stepper = v.findViewById(R.id.stepper);
            likes = v.findViewById(R.id.tv_like);
            favouriteIcon = v.findViewById(R.id.iv_fav);
            lockIcon = v.findViewById(R.id.iv_lock);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LessonViewHolder holder = (LessonViewHolder) viewHolder;
        LessonModel lesson = (LessonModel) lessons.get(position);

        // Rebinding replaces this store. Any toggle tapped later reads whichever instance the last
        // bind set, which is always non-null once a row has been bound.
        favouriteStore = new DrawingDatabase(activity.getApplicationContext());

        holder.catName.setText(lesson.getCatName());
        holder.stepper.setCurrentStep(lesson.getLevel());

        // The flag is keyed by lesson id, so duplicate ids in the list show and change the same
        // favourite state.
        if (favouriteStore.isLessonFavorite(((LessonModel) lessons.get(position)).getId())) {
            holder.favouriteIcon.setImageResource(R.drawable.fav);
        } else {
            holder.favouriteIcon.setImageResource(R.drawable.unfav);
        }

        if (lesson.getLock() == 1)
            holder.lockIcon.setVisibility(View.VISIBLE);
        else
            holder.lockIcon.setVisibility(View.GONE);

        // Uses two decimals in the default locale, e.g. 1500 gives "1.50k", or "1,50k" where the
        // comma is the decimal separator. Below 1000 the count prints as a float, so 42 gives
        // "42.0".
        if (lesson.getLike() >= 1000.0f) {
            holder.likes.setText(String.format("%.2f", (lesson.getLike() / 1000.0f)) + "k");
        } else {
            holder.likes.setText(((float) lesson.getLike()) + "");
        }

        holder.steps.setText((lesson.getSteps()) + "");
        holder.card.setOnClickListener(new LessonClickListener(this, lesson));
        Glide.with(holder.itemView.getContext()).load(lesson.getImgLink()).into(holder.image);
        // The toggle keeps the position from bind time and reads lessons at that index when
        // tapped. If the list shifts, the row must be rebound, or the tap changes whichever lesson
        // now sits at that index.
        holder.favouriteIcon.setOnClickListener(new LessonFavouriteToggleClickListener(this, position, holder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses the same row layout as the favourites list.
        return new LessonViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lay_lessons_list, viewGroup, false));
    }

}
