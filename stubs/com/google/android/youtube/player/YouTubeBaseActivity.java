// Stand-in for the YouTube Android Player API (not served by any registry): the base activity
// that hosts player views. Here it is a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
