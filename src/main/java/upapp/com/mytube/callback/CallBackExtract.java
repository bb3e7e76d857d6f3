/*
 * Callback that hands back the ModelVideo list gathered by an extraction task.
 */
package upapp.com.mytube.callback;

import java.util.List;

import upapp.com.mytube.model.ModelVideo;

public interface CallBackExtract {
    void exstactComplete(List<ModelVideo> link);
}
