/*
 * Connects the six view fields of a RecyclerAdapterClassifica.VideoInfoHolder to the matching
 * children of a row view, and clears them again later. The constructor looks up each id under
 * source and assigns the typed view to the holder. unbind nulls the stored holder reference and
 * then every field, so the bindings last from construction until a single unbind call.
 */
package upapp.com.mytube.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import upapp.com.mytube.R;

public class RecyclerAdapterClassifica$VideoInfoHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterClassifica.VideoInfoHolder target;

  @UiThread
  public RecyclerAdapterClassifica$VideoInfoHolder_ViewBinding(RecyclerAdapterClassifica.VideoInfoHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that message.
    target.imageVideo = Utils.findRequiredViewAsType(source, R.id.imageVideo, "field 'imageVideo'", AppCompatImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.autoreText = Utils.findRequiredViewAsType(source, R.id.autore_text, "field 'autoreText'", TextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.checkAdVideo = Utils.findRequiredViewAsType(source, R.id.checkAdVideo, "field 'checkAdVideo'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapterClassifica.VideoInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVideo = null;
    target.titleText = null;
    target.autoreText = null;
    target.download = null;
    target.position = null;
    target.checkAdVideo = null;
  }
}
