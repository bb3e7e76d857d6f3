/*
 * Binds the fragment's views by id and wires their clicks: the add text and add button both call
 * add, and the delete button calls delete. Each click goes through ButterKnife's
 * DebouncingOnClickListener, which drops repeated clicks in quick succession. unbind nulls every
 * bound field and detaches the three listeners; calling it twice throws.
 */
package upapp.com.mytube.view.homeutility;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubePlayerView;

import upapp.com.mytube.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View textAggiungiVideoView;
  private View addButtonView;
  private View deleteButtonView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // The required lookups throw if the id is missing from the layout or the view has another
    // type, so a layout change fails as soon as the fragment binds.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textAggiungiVideo, "field 'textAggiungiVideo' and method 'add'");
    target.textAggiungiVideo = Utils.castView(view, R.id.textAggiungiVideo, "field 'textAggiungiVideo'", TextView.class);
    textAggiungiVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.add();
      }
    });
    target.videoGet = Utils.findRequiredViewAsType(source, R.id.videoGet, "field 'videoGet'", YouTubePlayerView.class);
    view = Utils.findRequiredView(source, R.id.add_button, "field 'addButton' and method 'add'");
    target.addButton = Utils.castView(view, R.id.add_button, "field 'addButton'", AppCompatImageButton.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton' and method 'delete'");
    target.deleteButton = Utils.castView(view, R.id.delete_button, "field 'deleteButton'", AppCompatImageButton.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.delete();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.progressBar4, "field 'loading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A null target marks bindings already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields is what lets its code tell that the view is gone.
    target.recyclerView = null;
    target.textAggiungiVideo = null;
    target.videoGet = null;
    target.addButton = null;
    target.deleteButton = null;
    target.loading = null;

    textAggiungiVideoView.setOnClickListener(null);
    textAggiungiVideoView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
