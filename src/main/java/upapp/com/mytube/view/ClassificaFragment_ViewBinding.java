/*
 * Binds ClassificaFragment's five view fields to the views in an inflated layout, and clears them
 * again on unbind. The fragment calls unbind from onDestroyView. After that its fields are null,
 * which its load callbacks check before touching the UI.
 */
package upapp.com.mytube.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import upapp.com.mytube.R;

public class ClassificaFragment_ViewBinding implements Unbinder {
  private ClassificaFragment target;

  @UiThread
  public ClassificaFragment_ViewBinding(ClassificaFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted text names the
    // field in the error thrown when the view is missing.
    target.recycleviewClassifica = Utils.findRequiredViewAsType(source, R.id.recycleviewClassifica, "field 'recycleviewClassifica'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.textError = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'textError'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.iconError = Utils.findRequiredViewAsType(source, R.id.icon_error, "field 'iconError'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificaFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is the signal the fragment's callbacks test before touching the views.
    target.recycleviewClassifica = null;
    target.refreshLayout = null;
    target.textError = null;
    target.errorLayout = null;
    target.iconError = null;
  }
}
