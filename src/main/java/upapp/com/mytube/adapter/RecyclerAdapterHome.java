/*
 * Shows locally stored ModelVideo entries with a thumbnail, title and author, plus a delete button
 * whose state follows two flags. On each bind, deletedActive and open decide whether the button
 * slides in, stays hidden or slides out. row_index marks one highlighted row and changes when a
 * row is tapped. A long press opens ClassificaDetailActivity for the pressed video, and
 * removeAtIndex drops an entry from storage and from the list. Tapping, setDeletedActive and
 * removeAtIndex each call notifyDataSetChanged, so every visible row is rebound.
 */
package upapp.com.mytube.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import upapp.com.mytube.R;
import upapp.com.mytube.model.ModelVideo;
import upapp.com.mytube.realm.Realm;
import upapp.com.mytube.view.ClassificaDetailActivity;

public class RecyclerAdapterHome extends RecyclerView.Adapter<RecyclerAdapterHome.VideoInfoHolder> {

    private Context ctx;
    boolean deletedActive = false;
    private boolean open;
    private List<ModelVideo> videoLocale;
    /**
     * row_index defaults to 0, so the first row is highlighted until another row is tapped.
     */
    private int row_index;
    public RecyclerAdapterHome(List<ModelVideo> videoLocale, Context ctx, boolean deletedActive,boolean open) {
        this.ctx = ctx;
        this.deletedActive = deletedActive;
        this.videoLocale = videoLocale;
        this.open = open;

    }

    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home, parent, false);
        return new VideoInfoHolder(view);

    }


    @Override
    public void onBindViewHolder(final VideoInfoHolder holder, final int position) {
        Picasso.with(ctx).load(videoLocale.get(position).getUrlImmagine()).into(holder.imageVideo);
        holder.titleText.setText(videoLocale.get(position).getTitle());
        holder.autoreText.setText(videoLocale.get(position).getAutore());
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The video is passed as a Parcelable extra, so ModelVideo must implement
                // Parcelable or the cast throws. FLAG_ACTIVITY_NEW_TASK lets ctx start the
                // activity even when it is not an Activity.
                ctx.startActivity(new Intent(ctx, ClassificaDetailActivity.class).putExtra("video", (Parcelable) videoLocale.get(position)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return false;
            }
        });
        if (deletedActive) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            // getWidth is 0 until the button has been laid out, so on a first bind the slide
            // covers no distance, and fill-after keeps the button at its end offset of 0.
            float start = holder.deleteButton.getWidth();
            float end = 0f;
            Animation anim =
                    new TranslateAnimation(start, end, 0f, 0f);
            anim.setDuration(1000);
            anim.setFillAfter(true);
            anim.setFillEnabled(true);
            holder.deleteButton.startAnimation(anim);
        } else if (open){
            holder.deleteButton.setVisibility(View.INVISIBLE);

        } else{
            float start = 0f;
            float end = holder.deleteButton.getWidth();
            Animation anim =
                    new TranslateAnimation(start, end, 0f, 0f);
            anim.setDuration(1000);
            anim.setFillAfter(false);
            anim.setFillEnabled(false);
            holder.deleteButton.startAnimation(anim);
            // The button is hidden right after the slide-out starts, and with fill disabled it
            // returns to its laid-out offset when the animation ends.
            holder.deleteButton.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Record the tapped row and rebind all rows, so the old highlight turns bianco and
                // the new row turns grigio.
                row_index = position;
                notifyDataSetChanged();
            }
        });

        if (row_index == position) {
            holder.itemView.setBackgroundColor(ctx.getResources().getColor(R.color.grigio));
        } else {
            holder.itemView.setBackgroundColor(ctx.getResources().getColor(R.color.bianco));



        }

    }


    @Override
    public int getItemCount() {
        return videoLocale.size();
    }

    public void setDeletedActive(boolean deletedActive, boolean open) {
        this.deletedActive = deletedActive;
        this.open = open;
        notifyDataSetChanged();
    }

    /**
     * The entry is read for deletion before it is removed from the list, and an index outside the
     * list throws from get before anything is deleted.
     */
    public void removeAtIndex(int index) {
        Realm.getInstance().deleteToRealm(videoLocale.get(index));
        videoLocale.remove(index);
        notifyDataSetChanged();
    }

    public class VideoInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageVideo)
        AppCompatImageView imageVideo;
        @BindView(R.id.title_text)
        TextView titleText;
        @BindView(R.id.autore_text)
        TextView autoreText;
        @BindView(R.id.deleteButton)
        AppCompatImageButton deleteButton;

        public VideoInfoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public boolean isDeletedActive() {
        return deletedActive;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Unlike setDeletedActive, this does not notify, so rows show the new value only when they are
     * next bound.
     */
    public void setOpen(boolean open) {
        this.open = open;
    }
}
