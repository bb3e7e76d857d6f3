/*
 * Feeds a ranked list of YouTube videos, held in a ListTopYouTube, into a RecyclerView.
 * onCreateViewHolder inflates list_item_classifica and wraps it in a VideoInfoHolder whose fields
 * ButterKnife fills. onBindViewHolder then reads the item at the row position from getItems() and
 * writes its thumbnail, title, channel title and rank into that holder. getItemCount reads the
 * same list, so each item maps to exactly one row.
 */
package upapp.com.mytube.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import upapp.com.mytube.R;
import upapp.com.mytube.model.modelyoutube.ListTopYouTube;

public class RecyclerAdapterClassifica extends RecyclerView.Adapter<RecyclerAdapterClassifica.VideoInfoHolder> {
    private Context ctx;
    private ListTopYouTube videoClassifica;

    public RecyclerAdapterClassifica(ListTopYouTube videoClassifica, Context ctx) {
        this.ctx = ctx;
        this.videoClassifica = videoClassifica;
    }

    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_classifica, parent, false);
        return new VideoInfoHolder(view);

    }


    @Override
    public void onBindViewHolder(final VideoInfoHolder holder, final int position) {
        // Every item must have a snippet with a standard thumbnail, and Picasso loads that URL
        // asynchronously into the image view.
        Picasso.with(ctx).load(Uri.parse(videoClassifica.getItems().get(position).getSnippet().getThumbnails().getStandard().getUrl())).into(holder.imageVideo);
        holder.titleText.setText(videoClassifica.getItems().get(position).getSnippet().getTitle());
        holder.autoreText.setText(videoClassifica.getItems().get(position).getSnippet().getChannelTitle());
        // Positions are zero-based, so row 0 shows "1." and row 9 shows "10.".
        holder.position.setText((position + 1) + ".");

    }


    @Override
    public int getItemCount() {
        return videoClassifica.getItems().size();
    }

    public class VideoInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageVideo)
        AppCompatImageView imageVideo;
        @BindView(R.id.title_text)
        TextView titleText;
        @BindView(R.id.autore_text)
        TextView autoreText;

        @BindView(R.id.download)
        TextView download;
        @BindView(R.id.position)
        TextView position;
        /**
         * This view is bound but left as laid out, since onBindViewHolder sets neither it nor
         * download.
         */
        @BindView(R.id.checkAdVideo)
        AppCompatImageView checkAdVideo;
        public VideoInfoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
