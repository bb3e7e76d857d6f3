/*
 * Lists the widget's pager pages, each pairing a title string resource with the layout inflated
 * for it. A page's ordinal is its tab position.
 */
package upapp.com.mytube.widget.newwidget;

import upapp.com.mytube.R;

/**
 * The widget's pages in tab order: the player, then my songs.
 */
public enum CustomPagerEnum {
    PLAYER(R.string.page_player, R.layout.page_my_player),
    MY_SONGS(R.string.page_my_songs, R.layout.page_my_songs);

    /**
     * A string resource id, resolved by whoever builds the tab.
     */
    private final int titleResId;
    /**
     * A layout resource id inflated for the page.
     */
    private final int layoutResId;

    CustomPagerEnum(int titleResId, int layoutResId) {
        this.titleResId = titleResId;
        this.layoutResId = layoutResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
