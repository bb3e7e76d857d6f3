/*
 * Callback that receives the list of download format entries built for a video, or a failure
 * notice.
 */
package upapp.com.mytube.callback;

import java.util.List;

import upapp.com.mytube.model.ModelDetailClassifica;

public interface AddButtonCallback {
    void onLoadFormatSuccess(List<ModelDetailClassifica> modelDetailClassificas);
    void onLoadFormatNotSuccess();
}
