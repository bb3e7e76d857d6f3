/*
 * Scale expectation that sizes a view to a target height. scaleY is the wanted height divided by
 * the view's current height, and scaleX copies that value only when keepRatio is set.
 */
package com.github.florent37.expectanim.core.scale;

import android.support.annotation.Nullable;
import android.view.View;

public class ScaleAnimExpectationHeight extends ScaleAnimExpectation {

    /**
     * Target height, converted from dp to pixels when toDp is set.
     */
    private int height;

    public ScaleAnimExpectationHeight(int height, @Nullable Integer duration, @Nullable Integer startDelay) {
        super(duration,startDelay);
        this.height = height;
    }

    @Override
    public Float getCalculatedValueScaleX(View viewToMove) {
        if (this.keepRatio) {
            return getCalculatedValueScaleY(viewToMove);
        } else {
            return null;
        }
    }

    @Override
    public Float getCalculatedValueScaleY(View viewToMove) {
        final int expected = toDp ? dpToPx(this.height, viewToMove) : this.height;

        final int height = viewToMove.getHeight();
        // A zero on either side gives a scale of 0 and avoids dividing by zero. For example, a
        // target of 200 over a current height of 100 gives 2.0.
        if (expected == 0 || height == 0) return 0f;
        return (expected * 1f / height);
    }

}
