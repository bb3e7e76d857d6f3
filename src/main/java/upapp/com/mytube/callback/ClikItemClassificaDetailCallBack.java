/*
 * Click callback that passes the whole ModelDetailClassifica list together with the tapped item's
 * position.
 */
package upapp.com.mytube.callback;

import java.util.List;

import upapp.com.mytube.model.ModelDetailClassifica;

public interface ClikItemClassificaDetailCallBack {
    void onclik(List<ModelDetailClassifica> response, int position);
}
