// Stand-in for ExpectAnim (not served by any registry): measures views for the expectations.
package com.github.florent37.expectanim;

public class ViewCalculator {
}
