// Stand-in for the YouTube Android Player API's player view. The real player is a renderer
// backed by the YouTube app; this view reports a ready player on the main looper, and the player
// keeps the video it was told to cue or load and shows its id, so a screen tells which video is in
// the player.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {

    private final Player player = new Player();

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        setTextColor(Color.WHITE);
    }

    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        // The key is ignored and success is always posted, unlike the real view, which can report
        // a failure.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    private class Player implements YouTubePlayer {
        private String videoId;

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void cueVideo(String videoId) {
            show(videoId, false);
        }

        @Override
        public void loadVideo(String videoId) {
            show(videoId, true);
        }

        @Override
        public void play() {
            show(videoId, true);
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
        }

        @Override
        public void release() {
            videoId = null;
            setText("");
        }

        private void show(String videoId, boolean playing) {
            this.videoId = videoId;
            setText((playing ? "\u25B6 " : "") + videoId);
        }
    }
}
