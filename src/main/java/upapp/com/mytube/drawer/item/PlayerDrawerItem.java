/*
 * Marker entry for opening the player; clicks are told apart by its class.
 */
package upapp.com.mytube.drawer.item;

import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;

public class PlayerDrawerItem extends SecondaryDrawerItem {
}
