/*
 * A player panel that shows the current song's cover, title and author, a seek bar and an audio
 * visualizer. In init it registers itself with three observables, which then push album changes,
 * maximum and current progress, and the visualizer's visibility. Moving the seek bar publishes the
 * formatted position to ObsarvableTimerSong. Releasing the seek bar seeks MyMediaPlayer. While the
 * user holds the bar, progress pushes are ignored. The visualizer is resumed on attach and
 * released on detach.
 */
package upapp.com.mytube.widget.newwidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cleveroad.audiovisualization.AudioVisualization;
import com.cleveroad.audiovisualization.DbmHandler;
import com.cleveroad.audiovisualization.GLAudioVisualizationView;
import com.cleveroad.audiovisualization.VisualizerDbmHandler;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import upapp.com.mytube.MyApplication;
import upapp.com.mytube.R;

public class MyCustomViewMyPlayer extends RelativeLayout implements ChangeImageAlbum,ChangeMaxProgressSong,ChangeVisibilityGLAudioVisualizationView{
    private ImageView imageAlbum;
    private TextView title;
    private TextView autore;
    private SeekBar progressSong;

    private AudioVisualization audioVisualization;
    private VisualizerDbmHandler vizualizerHandler;
    /**
     * Last seek bar value in milliseconds. Kept so the seek on release uses where the drag ended.
     */
    private int newProgress;
    /**
     * True while the user holds the seek bar, so the timer does not move it meanwhile.
     */
    private volatile boolean tracking;
    /**
     * The same view is looked up twice in init, once as this type for visibility and once as
     * AudioVisualization for linking.
     */
    GLAudioVisualizationView glAudioVisualizationView;

    public MyCustomViewMyPlayer(Context context) {
        super(context);
        init(context);
    }

    public MyCustomViewMyPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyCustomViewMyPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyCustomViewMyPlayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    public void init(Context context){
        inflate(context, R.layout.custom_view_my_player_widget, this);
        imageAlbum=findViewById(R.id.imageSong);
        title=findViewById(R.id.titleWidget);
        autore=findViewById(R.id.autoreWidget);
        progressSong=findViewById(R.id.progressSong);
        glAudioVisualizationView=findViewById(R.id.visualizer_view);
        ObservableGLAudioVisualizationView.getInstance().addObservable(this);
        audioVisualization = findViewById(R.id.visualizer_view);
        ObservabeChangeImageAlbum.getInstance().addObservable(this);
        ObservableSetMaxProgress.getInstance().addObservable(this);
        // Creates a visualizer handler and links the view to it so the view draws from the data it
        // delivers.
        vizualizerHandler = DbmHandler.Factory.newVisualizerHandler(getContext(), 0);
        audioVisualization.linkTo(vizualizerHandler);
        progressSong.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This fires for user drags and for calls to setProgress alike, so the time text
                // follows playback as well as dragging.
                ObsarvableTimerSong.getInstance().setNewValue(convertMillisecond(progress));
                newProgress=progress;
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking only on release avoids one seek per step of a drag.
                MyMediaPlayer.getInstance().getMediaPlayer().seekTo(newProgress);
                tracking = false;
            }
        });
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The visualizer runs only while the view is attached; detaching releases it, so the two
        // stay paired.
        audioVisualization.onResume();
    }

    @Override
    protected void onDetachedFromWindow() {
        audioVisualization.release();
        super.onDetachedFromWindow();
    }

    @Override
    public void changeImageAlbum(String urlImage, String titleMusic, String AutoreMusic) {
        Picasso.with(MyApplication.getContext()).load(Uri.parse(urlImage)).into(imageAlbum);
        autore.setText(AutoreMusic);
        title.setText(titleMusic);
    }

    @Override
    public void changeValueMaxProgressSong(int newProgress) {
        progressSong.setMax(newProgress);
    }

    @Override
    public void changeValueProgressSong(int newProgress) {
        // Ignored while the user holds the bar, so playback updates do not pull the thumb away
        // mid-drag.
        if (!tracking) progressSong.setProgress(newProgress);
    }
    @SuppressLint("DefaultLocale")
    public String convertMillisecond(int m){
            return String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(m),
                    TimeUnit.MILLISECONDS.toSeconds(m) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(m)));
    }
    @Override
    public void newVisibility(int visibility) {
        glAudioVisualizationView.setVisibility(visibility);
    }
}
