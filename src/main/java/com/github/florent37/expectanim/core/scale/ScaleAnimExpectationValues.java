/*
 * Scale expectation with fixed factors: both getters return the constructor values without looking
 * at the view, so no ratio or dp conversion applies.
 */
package com.github.florent37.expectanim.core.scale;

import android.support.annotation.Nullable;
import android.view.View;

public class ScaleAnimExpectationValues extends ScaleAnimExpectation {

    /**
     * Raw scale factors: 1 keeps the size and 0.5 halves it.
     */
    private final float scaleX;
    private final float scaleY;

    public ScaleAnimExpectationValues(float scaleX, float scaleY,@Nullable Integer duration, @Nullable Integer startDelay) {
        super(duration,startDelay);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public Float getCalculatedValueScaleX(View viewToMove) {
        return scaleX;
    }

    @Override
    public Float getCalculatedValueScaleY(View viewToMove) {
        return scaleY;
    }

}
