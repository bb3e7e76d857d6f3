/*
 * Collects target rotation angles for one view from its rotation expectations and turns them into
 * property animators. calculate walks the expectation list in order and, for each of rotation,
 * rotationX and rotationY, keeps the last value that is not null. getAnimators runs calculate
 * itself and then builds one ObjectAnimator for each axis that has a value, so callers get between
 * zero and three animators. The getters return whatever the last calculate left in the fields.
 */
package com.github.florent37.expectanim.core.rotation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.annotation.Nullable;
import android.view.View;

import com.github.florent37.expectanim.ViewCalculator;
import com.github.florent37.expectanim.core.AnimExpectation;
import com.github.florent37.expectanim.core.ExpectAnimManager;

import java.util.ArrayList;
import java.util.List;

public class ExpectAnimRotationManager extends ExpectAnimManager {

    /**
     * Target angles stay null until an expectation supplies one, and a null axis is not animated.
     * calculate only ever assigns values that are not null, so a value survives later calls.
     */
    @Nullable
    private Float rotation = null;
    @Nullable
    private Float rotationX;
    @Nullable
    private Float rotationY;

    public ExpectAnimRotationManager(List<AnimExpectation> animExpectations, View viewToMove, ViewCalculator viewCalculator) {
        super(animExpectations, viewToMove, viewCalculator);
    }

    @Override
    public void calculate() {
        // Later expectations override earlier ones per axis: expectations giving 90 and then 180
        // for rotation leave 180, while one that gives only rotationX leaves rotation as it was.
        // Expectations of other kinds are skipped.
        for (final AnimExpectation animExpectation : this.animExpectations) {
            if (animExpectation instanceof RotationExpectation) {
                final RotationExpectation rotationExpectation = (RotationExpectation) animExpectation;

                Float calculated = rotationExpectation.getCalculatedRotation(this.viewToMove);
                if (calculated != null) this.rotation = calculated;

                Float calculatedX = rotationExpectation.getCalculatedRotationX(this.viewToMove);
                if (calculatedX != null) this.rotationX = calculatedX;

                Float calculatedY = rotationExpectation.getCalculatedRotationY(this.viewToMove);
                if (calculatedY != null) this.rotationY = calculatedY;
            }
        }
    }

    @Override
    public List<Animator> getAnimators() {
        final List<Animator> animators = new ArrayList<>();

        // Recalculates on every call, so the animators use values taken from the expectations now
        // rather than from an earlier call.
        this.calculate();

        if (rotation != null) {
            // With a single value, ofFloat animates from the property's current value to this
            // target.
            final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewToMove, View.ROTATION, rotation);
            animators.add(objectAnimator);
        }

        if (rotationX != null) {
            final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewToMove, View.ROTATION_X, rotationX);
            animators.add(objectAnimator);
        }

        if (rotationY != null) {
            final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewToMove, View.ROTATION_Y, rotationY);
            animators.add(objectAnimator);
        }

        return animators;
    }

    /**
     * Returns null when no expectation has supplied a plain rotation.
     */
    public Float getRotation() {
        return rotation;
    }

    @Nullable
    public Float getRotationX() {
        return rotationX;
    }

    @Nullable
    public Float getRotationY() {
        return rotationY;
    }
}
