/*
 * Scale expectation that sizes a view to a target width. scaleX is the wanted width divided by the
 * current width, and scaleY copies it only when keepRatio is set.
 */
package com.github.florent37.expectanim.core.scale;

import android.view.View;

public class ScaleAnimExpectationWidth extends ScaleAnimExpectation {

    private int width;

    public ScaleAnimExpectationWidth(int width,Integer duration, Integer startDelay) {
        super(duration,startDelay);
        this.width = width;
    }

    @Override
    public Float getCalculatedValueScaleX(View viewToMove) {

        final int expected = toDp ? dpToPx(this.width, viewToMove) : this.width;

        final int width = viewToMove.getWidth();
        // A zero on either side gives 0 instead of dividing by zero. For example, a target of 50
        // over a width of 200 gives 0.25.
        if (expected == 0 || width == 0) return 0f;
        return (expected * 1f / width);
    }

    @Override
    public Float getCalculatedValueScaleY(View viewToMove) {
        if (this.keepRatio) {
            return getCalculatedValueScaleX(viewToMove);
        } else {
            return null;
        }
    }

}
