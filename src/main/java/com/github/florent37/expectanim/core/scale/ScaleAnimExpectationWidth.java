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

        if(toDp) this.width = dpToPx(this.width,viewToMove);

        final int width = viewToMove.getWidth();
        if (this.width == 0 || width == 0) return 0f;
        return (this.width * 1f / width);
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
