// Stand-in for ExpectAnim (not served by any registry): an expectation on a view's rotation; a
// null value leaves that rotation as it is.
package com.github.florent37.expectanim.core.rotation;

import android.view.View;

import com.github.florent37.expectanim.core.AnimExpectation;

public abstract class RotationExpectation extends AnimExpectation {

    public abstract Float getCalculatedRotation(View viewToMove);

    public abstract Float getCalculatedRotationX(View viewToMove);

    public abstract Float getCalculatedRotationY(View viewToMove);
}
