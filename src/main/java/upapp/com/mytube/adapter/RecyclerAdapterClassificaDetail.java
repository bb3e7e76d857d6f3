/*
 * Lists ModelDetailClassifica entries and reports row taps to a ClikItemClassificaDetailCallBack.
 * Rows are inflated from item_list_detail_classifica. Each bind copies the detail format, author,
 * format and title from the entry at that position, tints the download icon and installs a click
 * listener. The constructor stores the caller's list reference itself, and getItemCount reads that
 * same list.
 */
package upapp.com.mytube.adapter;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import upapp.com.mytube.R;
import upapp.com.mytube.callback.ClikItemClassificaDetailCallBack;
import upapp.com.mytube.model.ModelDetailClassifica;

public class RecyclerAdapterClassificaDetail extends RecyclerView.Adapter<RecyclerAdapterClassificaDetail.VideoInfoHolder> {

    private List<ModelDetailClassifica> classificaOnline;
    private ClikItemClassificaDetailCallBack clikItemClassificaDetailCallBack;
    private Activity activity;


    public RecyclerAdapterClassificaDetail(List<ModelDetailClassifica> classificaOnline, Activity activity, ClikItemClassificaDetailCallBack clikItemClassificaDetailCallBack) {
        this.activity = activity;
        this.clikItemClassificaDetailCallBack = clikItemClassificaDetailCallBack;
        this.classificaOnline = classificaOnline;
    }

    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_detail_classifica, parent, false);
        return new VideoInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoInfoHolder holder, final int position) {
        holder.detailFormat.setText(classificaOnline.get(position).getDetailFormat());
        holder.autoreText.setText(classificaOnline.get(position).getAutore());
        holder.format.setText(classificaOnline.get(position).getFormat());
        holder.titleText.setText(classificaOnline.get(position).getTitle());
        // SRC_ATOP paints primary_dark over the icon's opaque pixels only, so the icon keeps its
        // shape, and activity supplies the context for the colour lookup.
        holder.imageDownload.getDrawable().setColorFilter(ContextCompat.getColor(activity.getBaseContext(), R.color.primary_dark), PorterDuff.Mode.SRC_ATOP);
        // A new listener is set on every bind, so a recycled row reports the position it was last
        // bound to rather than the one it had when it was created.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole list goes to the callback together with the index, so the receiver
                // looks up the entry itself; for example, position 2 means
                // classificaOnline.get(2).
                clikItemClassificaDetailCallBack.onclik(classificaOnline,position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return classificaOnline.size();
    }

    public class VideoInfoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageDownload)
        AppCompatImageView imageDownload;
        @BindView(R.id.title_text)
        TextView titleText;
        @BindView(R.id.autore_text)
        TextView autoreText;
        @BindView(R.id.format)
        TextView format;
        @BindView(R.id.detailFormat)
        TextView detailFormat;

        public VideoInfoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
