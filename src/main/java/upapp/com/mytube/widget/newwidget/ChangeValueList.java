/*
 * Callback asking a list to redraw, optionally with a new highlighted row.
 */
package upapp.com.mytube.widget.newwidget;

public interface ChangeValueList {
    void changeValue();
    void changeValue(int row_index);
}
