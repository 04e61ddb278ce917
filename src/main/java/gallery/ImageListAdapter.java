/*
 * Shows the images of one category on CategoryDetailsActivity as cards. Each bind picks the colour
 * or black-and-white path for Glide by connectivity, sets the heart from the DrawingDatabase
 * favourite flag, and shows the lock icon only for isLock == 1. It attaches ImageClickListener to
 * the card and FavouriteClickListener to the heart, both capturing the bound position. Those
 * listeners read images, activity and favourites back from this adapter, so these fields must stay
 * set while rows can be clicked.
 */
package gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.activity.CategoryDetailsActivity;
import telnono.sketchbook.ardraw.artistic.model.ImageDataModel;

import app.database.DrawingDatabase;

import helpers.ConnectionChecker;

import java.util.ArrayList;

public final class ImageListAdapter extends RecyclerView.Adapter {

    public ArrayList<ImageDataModel> images;
    public CategoryDetailsActivity activity;
    /**
     * Replaced with a new helper on every bind; the last one created is the one
     * FavouriteClickListener uses when a heart is tapped.
     */
    public DrawingDatabase favourites;

    @Override
    public final int getItemCount() {
        return images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        favourites = new DrawingDatabase(activity.getApplicationContext());

        ImageViewHolder holder = (ImageViewHolder) viewHolder;

        String imgUrl = images.get(position).getColorImagePath();
        String blackImgUrl = images.get(position).getBlackImagePath();

        if (ConnectionChecker.isConnected(activity)) {

            com.bumptech.glide.Glide.with(activity)
                    .load(imgUrl)
                    .fitCenter()
                    .dontAnimate()
                    .into(holder.image);

        } else {

            com.bumptech.glide.Glide.with(activity)
                    .load(blackImgUrl)
                    .fitCenter()
                    .dontAnimate()
                    .into(holder.image);
        }

        // The icon reflects the stored flag at bind time; FavouriteClickListener changes it in
        // place on a tap.
        if (favourites.isCategoryFavorite(
                images.get(position).getId())) {

            holder.favouriteIcon.setImageResource(R.drawable.icon_heart_fill);

        } else {

            holder.favouriteIcon.setImageResource(R.drawable.icon_heart);
        }

        holder.card.setOnClickListener(new ImageClickListener(this, position));

        if (images.get(position).getIsLock() == 1) {

            holder.lockIcon.setVisibility(View.VISIBLE);

        } else {

            holder.lockIcon.setVisibility(View.GONE);
        }

        // The holder is passed along so the toggle can swap the icon on this row without a rebind.
        FavouriteClickListener clickListener = new FavouriteClickListener(this, position, holder);

        holder.favouriteIcon.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(R.layout.galleryimage_item, parent, false);

        ImageViewHolder viewHolder = new ImageViewHolder(view);

        // The four views are looked up once here and reused by every bind of this holder.
        viewHolder.image = view.findViewById(R.id.default_image);
        viewHolder.card = view.findViewById(R.id.card);
        viewHolder.favouriteIcon = view.findViewById(R.id.favicon);
        viewHolder.lockIcon = view.findViewById(R.id.lockicon);

        return viewHolder;
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public CardView card;
        public ImageView favouriteIcon;
        public ImageView lockIcon;


        public ImageViewHolder(View view) {
            super(view);
        }
    }
}
