/*
 * Binds HomePageFragment's six view fields and connects the click handlers for its three buttons.
 * Both the "add video" text and the add button call add(), and the delete button calls delete().
 * The clickable views are kept in fields so that unbind can remove their listeners as well as null
 * the fragment's fields.
 */
package upapp.com.mytube.view;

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
   * Kept only so unbind can remove this view's click listener.
   */
  private View addButtonView;

  private View textAggiungiVideoView;

  private View deleteButtonView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView is used here instead of the typed lookup because the same view also needs a
    // click listener.
    view = Utils.findRequiredView(source, R.id.text2, "field 'textAggiungiVideo' and method 'add'");
    target.textAggiungiVideo = Utils.castView(view, R.id.text2, "field 'textAggiungiVideo'", TextView.class);
    textAggiungiVideoView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so one quick double tap launches the
    // app only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.add();
      }
    });
    target.videoGet = Utils.findRequiredViewAsType(source, R.id.useLogo, "field 'videoGet'", YouTubePlayerView.class);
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
    // Each press toggles delete mode through the fragment's delete().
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
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields makes the fragment's gestioneVideo return early after the view is
    // destroyed.
    target.recyclerView = null;
    target.textAggiungiVideo = null;
    target.videoGet = null;
    target.addButton = null;
    target.deleteButton = null;
    target.loading = null;

    // Removing the listeners drops the references from the views to the fragment, so a tap after
    // unbinding calls nothing.
    textAggiungiVideoView.setOnClickListener(null);
    textAggiungiVideoView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
