/*
 * Assigns the five view fields of a RecyclerAdapterClassificaDetail.VideoInfoHolder from a row
 * view and clears them on unbind. Each field is found by id under source and checked against its
 * expected class, which throws if the layout lacks the id or uses another view type. unbind drops
 * the holder reference first, so a second call throws instead of clearing twice.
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

public class RecyclerAdapterClassificaDetail$VideoInfoHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterClassificaDetail.VideoInfoHolder target;

  @UiThread
  public RecyclerAdapterClassificaDetail$VideoInfoHolder_ViewBinding(RecyclerAdapterClassificaDetail.VideoInfoHolder target,
      View source) {
    this.target = target;

    target.imageDownload = Utils.findRequiredViewAsType(source, R.id.imageDownload, "field 'imageDownload'", AppCompatImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.autoreText = Utils.findRequiredViewAsType(source, R.id.autore_text, "field 'autoreText'", TextView.class);
    target.format = Utils.findRequiredViewAsType(source, R.id.format, "field 'format'", TextView.class);
    target.detailFormat = Utils.findRequiredViewAsType(source, R.id.detailFormat, "field 'detailFormat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapterClassificaDetail.VideoInfoHolder target = this.target;
    // This is reached only on a repeated unbind, after the first call has nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageDownload = null;
    target.titleText = null;
    target.autoreText = null;
    target.format = null;
    target.detailFormat = null;
  }
}
