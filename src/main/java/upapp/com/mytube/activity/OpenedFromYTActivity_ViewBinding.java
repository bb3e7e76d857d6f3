/*
 * Binds OpenedFromYTActivity's views with ButterKnife. The constructor finds the title text,
 * progress bar, button container and download layout by id under the given view and assigns them
 * to the activity's package-visible fields. unbind nulls those fields and forgets the target. Each
 * lookup throws when the id is missing or the view has another type, so the layout must keep all
 * four.
 */
package upapp.com.mytube.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import upapp.com.mytube.R;

public class OpenedFromYTActivity_ViewBinding implements Unbinder {
  private OpenedFromYTActivity target;

  @UiThread
  public OpenedFromYTActivity_ViewBinding(OpenedFromYTActivity target) {
    // Binding to the decor view requires setContentView to have run first, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenedFromYTActivity_ViewBinding(OpenedFromYTActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.prgrBar = Utils.findRequiredViewAsType(source, R.id.prgrBar, "field 'prgrBar'", ProgressBar.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.layoutDownload = Utils.findRequiredViewAsType(source, R.id.layoutDownload, "field 'layoutDownload'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenedFromYTActivity target = this.target;
    // After the first unbind the target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.prgrBar = null;
    target.mainLayout = null;
    target.layoutDownload = null;
  }
}
