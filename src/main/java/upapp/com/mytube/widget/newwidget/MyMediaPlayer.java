/*
 * Plays one remote track at a time through a single shared Android MediaPlayer and publishes its
 * state to the UI observers. setSurcePlayerAndPrepare sends the track's streaming URL to the
 * server, puts the returned "m4a" URL into the reset player and prepares it asynchronously.
 * onPrepared then pushes the duration, the player and the album data to their observers and starts
 * playback if play was last requested. A one-second Timer task publishes position and duration
 * while the prepared flag is set. The lock on this instance keeps that task from reading a player
 * that is being reset or released.
 */
package upapp.com.mytube.widget.newwidget;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import retrofit.RetrofitError;
import retrofit.client.Response;

import upapp.com.mytube.model.ModelExtactSend;
import upapp.com.mytube.model.ModelPlayerAudio;
import upapp.com.mytube.model.MyResponse;
import upapp.com.mytube.model.MyResponseGetUrlFromServer;
import upapp.com.mytube.retrofit.MyTubeAdapter;

public class MyMediaPlayer {
    /**
     * Created lazily by getInstance and cleared by closeMyMedia, so the next getInstance call
     * builds a new player and timer.
     */
    private static MyMediaPlayer ourInstance;
    private MediaPlayer mediaPlayer;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Remembers the last play/pause/stop request so a track that finishes preparing later starts
     * only if play was the last call.
     */
    private boolean isPlaiyMysong = false;
    /**
     * Cleared after the first preparation, so later tracks keep the running timer rather than
     * scheduling the same TimerTask again, which Timer rejects with an exception.
     */
    private boolean initStartTimer = true;
    /**
     * True only while the player holds a prepared track, so the timer reads its position only then.
     */
    private volatile boolean prepared = false;

    public static MyMediaPlayer getInstance() {
        if (ourInstance == null) {
            ourInstance = new MyMediaPlayer();
        }
        return ourInstance;
    }

    private MyMediaPlayer() {
        init();
    }

    /**
     * Jumps the current track to 20000 ms, that is 00:20.
     */
    public void setTimeSong() {
        mediaPlayer.seekTo(20000);
    }

    @SuppressLint("StaticFieldLeak")
    public void setSurcePlayerAndPrepare(final ModelPlayerAudio surce) {
        PlayerWidget.getInstance().startLoadling();
        ModelExtactSend extactSend = new ModelExtactSend();
        extactSend.setUrlString(surce.getUrlStreaming());

        // The reply arrives in a Retrofit callback, and the loading indicator shown above is
        // hidden on success after preparation, on IOException and on failure.
        MyTubeAdapter.getInstance().service.extractUrlFromServer(extactSend, new retrofit.Callback<MyResponse<MyResponseGetUrlFromServer>>() {
                    @Override
                    public void success(MyResponse<MyResponseGetUrlFromServer> myResponse, Response response) {
                        try {
                            // The timer stops reading the player before it is reset.
                            synchronized (MyMediaPlayer.this) {
                                prepared = false;
                            }
                            // reset returns the player to its idle state, which setDataSource
                            // requires before a new source is set.
                            mediaPlayer.reset();
                            // The playable URL is the "m4a" entry of the format map in the
                            // server's reply, not the streaming URL that was sent.
                            mediaPlayer.setDataSource(myResponse.getData().getFormat().get("m4a"));
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    // Set before the observers are notified, so the timer's next
                                    // tick can already read position and duration.
                                    prepared = true;
                                    PlayerWidget.getInstance().stopLoading();
                                    if (initStartTimer) {
                                        startTimer();
                                    }
                                    ObservableSetMaxProgress.getInstance().chengeMaxProgress(MyMediaPlayer.this.mediaPlayer.getDuration());
                                    ObservableEqualizer.getInstance().setNewValueEqualizer(MyMediaPlayer.this.mediaPlayer);
                                    ObservabeChangeImageAlbum.getInstance().changeImage(surce.getUrlImmagine(),surce.getTitle(),surce.getAutore());
                                    if (isPlaiyMysong) {
                                        // The argument is the player this listener was set on, so
                                        // this starts the shared player.
                                        mediaPlayer.start();
                                    }
                                    initStartTimer = false;
                                }
                            });
                            // Returns at once; the listener above does the rest once preparation
                            // completes.
                            mediaPlayer.prepareAsync();
                        } catch (IOException e) {
                            e.printStackTrace();
                            PlayerWidget.getInstance().stopLoading();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        PlayerWidget.getInstance().stopLoading();
                    }
                }

        );
    }


    /**
     * The timer is cancelled before the player is released, and a tick already running finishes
     * first, so the task never reads position from a released player.
     */
    public synchronized void closeMyMedia() {
        // Cleared first, so a tick that gets the lock after this call returns without touching the
        // player.
        prepared = false;
        closeTimer();
        mediaPlayer.release();
        // Dropping the singleton means a later getInstance call makes a new player; this object
        // must not be used again.
        ourInstance = null;
    }

    /**
     * The flag is set even if no track is prepared yet, so onPrepared will start the track when it
     * is ready.
     */
    public void play() {
        mediaPlayer.start();
        isPlaiyMysong = true;
    }

    public void pause() {
        mediaPlayer.pause();
        isPlaiyMysong = false;
    }

    public void stop() {
        mediaPlayer.stop();
        isPlaiyMysong = false;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Each part is created only if it is missing, so calling this again after closeTimer rebuilds
     * only the timer and its task.
     */
    public void init() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    synchronized (MyMediaPlayer.this) {
                        // No position is read while a track is reset or prepared.
                        if (!prepared) return;
                        Log.d("#####", "Duration " +
                                convertMillisecond(mediaPlayer.getCurrentPosition()) + "/" +
                                convertMillisecond(mediaPlayer.getDuration()) + "  " + convertMillisecond(mediaPlayer.getDuration()).equals(convertMillisecond(mediaPlayer.getCurrentPosition())));
                        // With an empty saved song list both labels show 00:00 and the progress
                        // observers get no update.
                        if (MySongList.getInstance().getMySong().size()!=0) {
                            ObsarvableTimerSong.getInstance().setNewValue((convertMillisecond(mediaPlayer.getCurrentPosition())), convertMillisecond(mediaPlayer.getDuration()));
                            ObservableSetMaxProgress.getInstance().chengeProgress(mediaPlayer.getCurrentPosition());
                        }else {
                            ObsarvableTimerSong.getInstance().setNewValue("00:00","00:00");
                        }
                    }
                }
            };
        }
    }

    public void startTimer() {
        init();
        // Runs the task at once and then every 1000 ms on the Timer's own thread, not the main
        // thread.
        timer.schedule(timerTask, 0, 1000);
    }

    public void closeTimer() {
        // The labels are reset before the timer stops, so the last tick's values are not left on
        // screen.
        ObsarvableTimerSong.getInstance().setNewValue("00:00","00:00");
        timerTask.cancel();
        timer.cancel();
        // Both are nulled because a cancelled Timer or TimerTask cannot be scheduled again; init
        // makes new ones.
        timerTask = null;
        timer = null;
    }

    @SuppressLint("DefaultLocale")
    public String convertMillisecond(int millisecond) {
        // Minutes are not capped at 59: 125000 ms gives 2 minutes and 125 − 120 = 5 seconds,
        // "02:05", and 3600000 ms gives "60:00".
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisecond),
                TimeUnit.MILLISECONDS.toSeconds(millisecond) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisecond)));
    }
}
