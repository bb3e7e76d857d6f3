/*
 * Binds the four child views of one song row to the matching fields of its holder, then clears
 * them again when unbind is called. The constructor looks up each view by id inside the given
 * source view and casts it to the field's type. After unbind the holder's fields are null, and
 * calling unbind again throws.
 */
package upapp.com.mytube.widget.newwidget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import upapp.com.mytube.R;

public class AdapterMySong$MySongHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It is set to null by unbind, which also marks the binding as
   * spent.
   */
  private AdapterMySong.MySongHolder target;

  @UiThread
  public AdapterMySong$MySongHolder_ViewBinding(AdapterMySong.MySongHolder target, View source) {
    this.target = target;

    target.imageVideo = Utils.findRequiredViewAsType(source, R.id.imageVideo, "field 'imageVideo'", AppCompatImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.autoreText = Utils.findRequiredViewAsType(source, R.id.autore_text, "field 'autoreText'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMySong.MySongHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // holder alive.
    this.target = null;

    target.imageVideo = null;
    target.titleText = null;
    target.autoreText = null;
    target.relative = null;
  }
}
