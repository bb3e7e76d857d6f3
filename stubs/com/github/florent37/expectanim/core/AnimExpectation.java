// Stand-in for ExpectAnim (not served by any registry): the base of every expectation.
package com.github.florent37.expectanim.core;

public abstract class AnimExpectation {
}
