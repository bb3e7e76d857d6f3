// Stand-in for recyclerview-animators (served only for androidx or with an older ItemAnimator):
// flips added rows in around the Y axis with the given interpolator.
package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.animation.Interpolator;

public class FlipInLeftYAnimator extends DefaultItemAnimator {
    private final Interpolator interpolator;

    public FlipInLeftYAnimator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        holder.itemView.setRotationY(90);
        dispatchAddStarting(holder);
        holder.itemView.animate().rotationY(0).setDuration(getAddDuration()).setInterpolator(interpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        holder.itemView.setRotationY(0);
                        dispatchAddFinished(holder);
                    }
                }).start();
        return false;
    }
}
