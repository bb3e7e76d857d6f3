/*
 * Shows the shared MySongList as rows with an image, a title and an author, and highlights the row
 * held in row_index. A tap on a row restarts the MyMediaPlayer timer, tells PlayerWidget the new
 * index, and hands MyMediaPlayer a ModelPlayerAudio copied from that song. It then redraws so the
 * highlight moves. A long tap sets longClik to false, stops playback if the row is the highlighted
 * one, and fills the delete overlay passed in at construction. The click that follows the long tap
 * is then swallowed. MyCustomViewMySong calls the two changeValue methods to redraw, optionally
 * with a new highlighted row.
 */
package upapp.com.mytube.widget.newwidget;

import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import upapp.com.mytube.MyApplication;
import upapp.com.mytube.R;
import upapp.com.mytube.model.ModelPlayerAudio;

public class AdapterMySong  extends RecyclerView.Adapter<AdapterMySong.MySongHolder>{
    /**
     * Index of the highlighted row. As an int field it starts at 0, so the first row is
     * highlighted until a tap or changeValue(int) sets another index.
     */
    private int row_index;
    MySongList mySongList=MySongList.getInstance();
    /**
     * Set to false by a long tap. Because onLongClick returns false, Android still delivers the
     * click on release; this flag makes that one click only reset it to true.
     */
    private boolean longClik=true;
    MyCustomAlertDeleteMySong deleteLayout;
    public AdapterMySong(MyCustomAlertDeleteMySong deleteLayout){
        this.deleteLayout=deleteLayout;
    }
    @Override
    public MySongHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_song_list, parent, false);
        return new MySongHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(final MySongHolder holder, final int position) {
        // Picasso fetches the cover asynchronously into the row's image view each time the row is
        // bound.
        Picasso.with(MyApplication.getContext())
                .load(Uri.parse(mySongList.getMySong().get(position).getUrlImmagine()))
                .into(holder.imageVideo);
        holder.titleText.setText(mySongList.getMySong().get(position).getTitle());
        holder.autoreText.setText(mySongList.getMySong().get(position).getAutore());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(longClik){
                    // On an empty list only the timer is closed, so no song index is read.
                    if(mySongList.getMySong().size()!=0){
                    // Closing before starting keeps a single running timer when rows are tapped
                    // one after another.
                    MyMediaPlayer.getInstance().closeTimer();
                    MyMediaPlayer.getInstance().startTimer();
                    row_index=position;
                    PlayerWidget.getInstance().setIndexAudio(position);
                    // Only these four song fields are copied into a fresh model before it is
                    // handed to the player to prepare.
                    ModelPlayerAudio modelPlayerAudio =new ModelPlayerAudio();
                    modelPlayerAudio.setUrlStreaming(mySongList.getMySong().get(position).getUrlStreaming());
                    modelPlayerAudio.setUrlImmagine(mySongList.getMySong().get(position).getUrlImmagine());
                    modelPlayerAudio.setTitle(mySongList.getMySong().get(position).getTitle());
                    modelPlayerAudio.setAutore(mySongList.getMySong().get(position).getAutore());
                    MyMediaPlayer.getInstance().setSurcePlayerAndPrepare(modelPlayerAudio);
                    // Redraws every row so the old highlight is cleared and the new row at
                    // row_index is coloured.
                    notifyDataSetChanged();}
                    else                    MyMediaPlayer.getInstance().closeTimer();
                }
                else
                longClik=true;
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClik=false;
                // Only the currently highlighted row stops playback. PlayerWidget's playPause is
                // then called only while isPlayPause returns false.
                if(row_index==position)
                {
                    MyMediaPlayer.getInstance().stop();
                    if(!PlayerWidget.getInstance().isPlayPause())
                        PlayerWidget.getInstance().playPause();
                }
                alertDeleteMySong(position);

                // Returning false leaves the event unconsumed, so a click also fires; longClik is
                // what makes that click do nothing.
                return false;
            }
        });
        // Both branches set all three colours, because a recycled holder may still carry the other
        // state's colours.
        if(row_index==position){
            holder.relative.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.grigio));
            holder.titleText.setTextColor(MyApplication.getContext().getColor(R.color.colorPrimary));
            holder.autoreText.setTextColor(MyApplication.getContext().getColor(R.color.colorPrimary));
        }else
        {
            holder.relative.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.trasparent));
            holder.titleText.setTextColor(MyApplication.getContext().getColor(R.color.bianco));
            holder.autoreText.setTextColor(MyApplication.getContext().getColor(R.color.bianco));
        }
    }
    /**
     * Sets the position first, then the author, title and image. The overlay only renders once all
     * three text/image setters have run, and the delete button uses this position.
     */
    public void alertDeleteMySong(int position){
        deleteLayout.setPosition(position);
        deleteLayout.setAutoreText(mySongList.getMySong().get(position).getAutore());
        deleteLayout.setTitleText(mySongList.getMySong().get(position).getTitle());
        deleteLayout.setUrlImage(mySongList.getMySong().get(position).getUrlImmagine());
        deleteLayout.setVisibility(View.VISIBLE);
    }
    @Override
    public int getItemCount() {
        // The row count is read live from the shared singleton, so changes there show only after a
        // notify call.
        return mySongList.getMySong().size();
    }
    public void changeValue() {
        notifyDataSetChanged();
    }
    /**
     * Example: changeValue(2) moves the highlight to the third row and redraws everything.
     */
    public void changeValue(int row_index) {
        this.row_index=row_index;
        notifyDataSetChanged();
    }
    /**
     * Holds the four views of one row. ButterKnife fills the annotated fields in the constructor.
     */
    public class MySongHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageVideo)
        AppCompatImageView imageVideo;
        @BindView(R.id.title_text)
        TextView titleText;
        @BindView(R.id.autore_text)
        TextView autoreText;
        @BindView(R.id.relative)
        RelativeLayout relative;

        public MySongHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
