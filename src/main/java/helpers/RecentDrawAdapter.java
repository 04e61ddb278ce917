package helpers;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.activity.SketchActivity;

/**
 * The recent drawings (img_url of table recentdraw), one image per row; a tap opens the drawing in
 * SketchActivity to draw over it. context and cursor are set before the adapter is attached.
 */
public class RecentDrawAdapter extends RecyclerView.Adapter<RecentDrawAdapter.RecentHolder> {
    public Context context;
    public Cursor cursor;

    @Override
    public int getItemCount() {
        return cursor.getCount();
    }

    @Override
    public RecentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecentHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.item_recent_draw, parent, false));
    }

    @Override
    public void onBindViewHolder(RecentHolder holder, int position) {
        cursor.moveToPosition(position);
        String imageUrl = cursor.getString(cursor.getColumnIndexOrThrow("img_url"));
        Glide.with(context).load(imageUrl).into(holder.image);
        holder.image.setOnClickListener(view ->
                context.startActivity(new Intent(context, SketchActivity.class).putExtra("Image", imageUrl)));
    }

    public static final class RecentHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public RecentHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
