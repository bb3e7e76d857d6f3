/*
 * Connects ClassificaDetailActivity to its layout. The constructor looks up each annotated view by
 * id, stores it in the matching field, and wires the download, listen and add-video buttons to
 * downloadVideo, onClick and addVideo. unbind undoes all of this once and clears the references,
 * so the activity and its views can be released. The views must exist when the binding is
 * constructed, since every lookup is required.
 */
package upapp.com.mytube.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubePlayerView;

import upapp.com.mytube.R;

public class ClassificaDetailActivity_ViewBinding implements Unbinder {
    private ClassificaDetailActivity target;

    private View downloadButtonView;
    private View ascoltaOraView;
    private View addVideoView;

    @UiThread
    public ClassificaDetailActivity_ViewBinding(ClassificaDetailActivity target) {
        // The activity's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassificaDetailActivity_ViewBinding(final ClassificaDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of another type, throws, and the quoted text names the field in
        // the message.
        target.videoGet = Utils.findRequiredViewAsType(source, R.id.videoGet, "field 'videoGet'", YouTubePlayerView.class);
        target.recycleviewDetailClassifica = Utils.findRequiredViewAsType(source, R.id.recycleviewDetailClassifica, "field 'recycleviewDetailClassifica'", RecyclerView.class);
        target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
        // The download button needs both a field and a click method, so the view is found once,
        // cast for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.downloadButton, "field 'downloadButton' and method 'downloadVideo'");
        target.downloadButton = Utils.castView(view, R.id.downloadButton, "field 'downloadButton'", Button.class);
        downloadButtonView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one is
        // re-enabled, so a fast double tap calls downloadVideo once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.downloadVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.testPlayer, "field 'ascoltaOra' and method 'onClick'");
        target.ascoltaOra = Utils.castView(view, R.id.testPlayer, "field 'ascoltaOra'", Button.class);
        ascoltaOraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.autore = Utils.findRequiredViewAsType(source, R.id.autore, "field 'autore'", TextView.class);
        // addVideo has no field; only the view is kept, so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.addVideo, "method 'addVideo'");
        addVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addVideo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassificaDetailActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoGet = null;
        target.recycleviewDetailClassifica = null;
        target.rel = null;
        target.downloadButton = null;
        target.ascoltaOra = null;
        target.loading = null;
        target.title = null;
        target.autore = null;

        // Removing the listeners drops their references to the activity.
        downloadButtonView.setOnClickListener(null);
        downloadButtonView = null;
        ascoltaOraView.setOnClickListener(null);
        ascoltaOraView = null;
        addVideoView.setOnClickListener(null);
        addVideoView = null;
    }
}
