/*
 * Drawer entry carrying a chart playlist id, which the click handler reads to open that chart.
 */
package upapp.com.mytube.drawer.item;

import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;

public class ClassificaDrawerItem extends SecondaryDrawerItem {
    private final String idPlaylist;

    public ClassificaDrawerItem(String idPlaylist) {
        this.idPlaylist = idPlaylist;
    }

    public String getIdPlaylist() {
        return idPlaylist;
    }
}
