/*
 * Binds the four view fields of a RecyclerAdapterHome.VideoInfoHolder, including its deleteButton,
 * to children of a row view and clears them on unbind. Lookups use findRequiredViewAsType, so a
 * layout that is missing an id or uses a different view class fails at binding time. After unbind
 * the holder's fields are null and this object cannot be reused.
 */
package upapp.com.mytube.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import upapp.com.mytube.R;

public class RecyclerAdapterHome$VideoInfoHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterHome.VideoInfoHolder target;

  @UiThread
  public RecyclerAdapterHome$VideoInfoHolder_ViewBinding(RecyclerAdapterHome.VideoInfoHolder target, View source) {
    this.target = target;

    target.imageVideo = Utils.findRequiredViewAsType(source, R.id.imageVideo, "field 'imageVideo'", AppCompatImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.autoreText = Utils.findRequiredViewAsType(source, R.id.autore_text, "field 'autoreText'", TextView.class);
    // deleteButton must be an AppCompatImageButton in the layout, unlike the image views above.
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", AppCompatImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapterHome.VideoInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVideo = null;
    target.titleText = null;
    target.autoreText = null;
    target.deleteButton = null;
  }
}
