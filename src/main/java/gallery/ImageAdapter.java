/*
 * Binds image items into rows of the artistic layout. Online, a row shows the colour image;
 * offline, it shows the black image. It also shows a heart for the stored category favourite flag
 * and a lock badge for locked items. Image taps go to ImageItemClickListener, and heart taps go to
 * FavouriteToggleClickListener, which gets the holder so it can update the icon. The class
 * declares no constructor, so images and activity must be assigned before the list is shown.
 */
package gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DrawingDatabase;
import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.model.ImageDataModel;
import helpers.ConnectionChecker;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class ImageAdapter extends RecyclerView.Adapter {

    public ArrayList images;
    public DrawingDatabase favouriteStore;
    public AppCompatActivity activity;

     /**
      * The holder's constructor looks up nothing; onCreateViewHolder fills these fields right
      * after creating it.
      */
     public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView favouriteIcon;
        public ImageView lockIcon;

        public ImageViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        // A new store is created on each bind and replaces the previous one.
        favouriteStore = new DrawingDatabase(activity.getApplicationContext());
        ImageDataModel image = (ImageDataModel) this.images.get(position);
        // Connectivity is checked on each bind. Rows bound after the device goes offline switch to
        // the black image; rows already on screen keep whatever they loaded.
        if (ConnectionChecker.isConnected(this.activity)) {
            Glide.with(this.activity).load(image.getColorImagePath()).fitCenter().dontAnimate().into(holder.image);
        } else {
            Glide.with(this.activity).load(image.getBlackImagePath()).fitCenter().dontAnimate().into(holder.image);
        }
        if (this.favouriteStore.isCategoryFavorite(image.getId())) {
            holder.favouriteIcon.setImageResource(R.drawable.fav);
        } else {
            holder.favouriteIcon.setImageResource(R.drawable.unfav);
        }
        holder.image.setOnClickListener(new ImageItemClickListener(this, image));
        // Only a lock of exactly 1 shows the badge; every other value hides it and frees its
        // space.
        if (image.getIsLock() == 1)
            holder.lockIcon.setVisibility(View.VISIBLE);
        else
            holder.lockIcon.setVisibility(View.GONE);
        holder.favouriteIcon.setOnClickListener(new FavouriteToggleClickListener(this, image, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching, because RecyclerView adds it
        // itself.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.lay_artistic_list, parent, false);
        ImageViewHolder viewHolder = new ImageViewHolder(view);
        viewHolder.image = view.findViewById(R.id.iv_item);
        // The lookups must match views in lay_artistic_list, or the fields stay null and
        // binding throws.
        viewHolder.favouriteIcon = view.findViewById(R.id.iv_fav);
        viewHolder.lockIcon = view.findViewById(R.id.iv_lock);
        return viewHolder;
    }
}
