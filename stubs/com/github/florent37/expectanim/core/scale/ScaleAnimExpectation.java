// Stand-in for ExpectAnim (not served by any registry): an expectation on a view's scale, with
// its duration and start delay; keepRatio scales the other axis alike, toDp reads sizes as dp.
package com.github.florent37.expectanim.core.scale;

import android.view.View;

import com.github.florent37.expectanim.core.AnimExpectation;

public abstract class ScaleAnimExpectation extends AnimExpectation {
    protected final Integer duration;
    protected final Integer startDelay;
    protected boolean keepRatio;
    protected boolean toDp;

    public ScaleAnimExpectation(Integer duration, Integer startDelay) {
        this.duration = duration;
        this.startDelay = startDelay;
    }

    public abstract Float getCalculatedValueScaleX(View viewToMove);

    public abstract Float getCalculatedValueScaleY(View viewToMove);

    public int dpToPx(int dp, View view) {
        return (int) (dp * view.getResources().getDisplayMetrics().density);
    }
}
