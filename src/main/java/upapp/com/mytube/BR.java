/*
 * Holds a single int constant, _all, equal to zero.
 */
package upapp.com.mytube;

public class BR {
  public static final int _all = 0;
}
