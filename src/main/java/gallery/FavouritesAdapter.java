/*
 * Shows favourite images as cards. Each bind loads the colour image with Glide when
 * ConnectionChecker reports a connection, and the black-and-white image otherwise. It then sets
 * the heart icon from the DrawingDatabase favourite flag, shows or hides the lock icon from
 * isLock, and gives the card a FavouriteImageClickListener. Heart taps go through the view holder
 * to the FavouritesFragment, which receives the view, the holder's current position and the heart
 * icon. activity and images must be set before the list binds.
 */
package gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.fragments.FavouritesFragment;
import telnono.sketchbook.ardraw.artistic.model.ImageDataModel;

import app.database.DrawingDatabase;

import helpers.ConnectionChecker;

import java.util.ArrayList;

public final class FavouritesAdapter extends RecyclerView.Adapter {

    public AppCompatActivity activity;
    public ArrayList<ImageDataModel> images;
    /**
     * Recreated on every bind and used only to read the favourite flag for that row.
     */
    public DrawingDatabase database;
    public FavouritesFragment fragment;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        FavouriteViewHolder viewHolder =
                new FavouriteViewHolder(
                        LayoutInflater
                                .from(activity)
                                .inflate(
                                        R.layout.galleryimage_item,
                                        parent,
                                        false
                                )
                );

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        FavouriteViewHolder holder = (FavouriteViewHolder) viewHolder;

        database = new DrawingDatabase(activity.getApplicationContext());

        if (ConnectionChecker.isConnected(activity)) {

            com.bumptech.glide.Glide.with(activity)
                    .load(images.get(position).getColorImagePath())
                    .fitCenter()
                    .dontAnimate()
                    .into(holder.image);

        } else {

            com.bumptech.glide.Glide.with(activity)
                    .load(images.get(position).getBlackImagePath())
                    .fitCenter()
                    .dontAnimate()
                    .into(holder.image);
        }

        if (database.isCategoryFavorite(
                images.get(position).getId())) {

            holder.favouriteIcon.setImageResource(R.drawable.icon_heart_fill);

        } else {

            holder.favouriteIcon.setImageResource(R.drawable.icon_heart);
        }


        // The position is captured now; the listener reads images at that index when the card is
        // clicked.
        holder.card.setOnClickListener(new FavouriteImageClickListener(this, position));


        // Only isLock == 1 shows the lock. Any other value hides it with GONE, so it takes no
        // layout space.
        if (images.get(position).getIsLock() == 1) {

            holder.lockIcon.setVisibility(View.VISIBLE);

        } else {

            holder.lockIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }


    // View holder class
    public final class FavouriteViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public final ImageView image;
        public final CardView card;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;


        public FavouriteViewHolder(View view) {

            super(view);

            image = view.findViewById(R.id.default_image);
            card = view.findViewById(R.id.card);
            favouriteIcon = view.findViewById(R.id.favicon);
            lockIcon = view.findViewById(R.id.lockicon);

            // The holder itself listens to the heart, wired once per created view rather than on
            // every bind.
            favouriteIcon.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no fragment set, a heart tap does nothing. The position is read at click time,
            // so a row that has moved reports its current index.
            if (fragment != null) {
                fragment.onClick(v, getAdapterPosition(), favouriteIcon);
            }
        }
    }

    /**
     * Callback shape for heart taps: the tapped view, the adapter position and the heart icon to
     * update.
     */
    public interface OnItemClickListener {
        void onClick(View view, int position, ImageView favourite);
    }
}
