// Stand-in for the YouTube Android Player API: the player interface and its listeners.
// The player itself is rendered by another app, so YouTubePlayerView only keeps and shows the
// video it was told to cue or load.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void setPlayerStyle(PlayerStyle style);

    void cueVideo(String videoId);

    void loadVideo(String videoId);

    void play();

    void setOnFullscreenListener(OnFullscreenListener listener);

    void release();

    enum PlayerStyle {
        DEFAULT
    }

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }
}
