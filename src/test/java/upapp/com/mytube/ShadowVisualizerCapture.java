package upapp.com.mytube;

import android.media.audiofx.Visualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

/**
 * The device's part of the visualizer: Robolectric's ShadowVisualizer has no capture size range,
 * which the widget's audio visualization reads.
 */
@Implements(Visualizer.class)
public class ShadowVisualizerCapture extends ShadowVisualizer {

    @Implementation
    protected static int[] getCaptureSizeRange() {
        // Minimum and maximum capture size, in that order. The widget's visualization reads this
        // range when it sets up.
        return new int[]{128, 1024};
    }

    @Implementation
    protected static int getMaxCaptureRate() {
        // Visualizer rates are in milliHertz, so 20000 is 20 Hz.
        return 20000;
    }
}
