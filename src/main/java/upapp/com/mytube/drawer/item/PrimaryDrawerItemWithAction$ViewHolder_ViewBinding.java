/*
 * Binds the logo image view of PrimaryDrawerItemWithAction.ViewHolder from an inflated row and
 * clears that reference on unbind.
 */
package upapp.com.mytube.drawer.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import upapp.com.mytube.R;

public class PrimaryDrawerItemWithAction$ViewHolder_ViewBinding implements Unbinder {
  private PrimaryDrawerItemWithAction.ViewHolder target;

  @UiThread
  public PrimaryDrawerItemWithAction$ViewHolder_ViewBinding(PrimaryDrawerItemWithAction.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with id logo of type AppCompatImageView.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrimaryDrawerItemWithAction.ViewHolder target = this.target;
    // Because target is nulled below, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
  }
}
