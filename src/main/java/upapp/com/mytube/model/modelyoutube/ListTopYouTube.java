package upapp.com.mytube.model.modelyoutube;

import java.util.List;

/**
 * The videos of one chart, as playlist items.
 */
public class ListTopYouTube {
    /**
     * Kept in the answer's order; the chart shows them numbered from 1.
     */
    private List<Items> items;

    public List<Items> getItems() {
        return items;
    }
}
