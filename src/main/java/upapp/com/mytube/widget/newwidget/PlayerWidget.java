/*
 * Runs a music player as a floating overlay window that can be dragged, tapped open into a large
 * panel and collapsed back to a small icon. A single lazily created instance inflates the layout,
 * adds it to the WindowManager and wires its listeners. The touch listener on the root container
 * holds the drag, expand and first-prepare logic; the close button either collapses the panel
 * (click) or tears everything down (long click). Timer text arrives through ChangeTimerInterface
 * and is posted to the handler, while the controller methods step through MySongList and report
 * the new index to ObservableListMySong.
 */
package upapp.com.mytube.widget.newwidget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;

import upapp.com.mytube.MyApplication;
import upapp.com.mytube.R;
import upapp.com.mytube.utility.Utility;

public class PlayerWidget implements ChangeTimerInterface {

    /**
     * Where the collapsed widget sits; each expand overwrites these with the current position, so
     * collapsing returns it to where it was tapped.
     */
    private int startPostionWidgetX = 200;
    private int startPostionWidgetY = 200;
    private static PlayerWidget ourInstance;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the instance, so
     * getInstance must first run on a thread that has one.
     */
    private final Handler mHandler = new Handler();
    private final View mFloatingView;
    private final WindowManager windowManager;
    private MyMediaPlayer myMediaPlayer;
    /**
     * True means the next press of the play button starts playback; false means it pauses.
     */
    private boolean playPause = true;
    private ImageView playpause;
    /**
     * Position in MySongList shared by prev/next and by the first track prepared on the opening
     * tap.
     */
    private int indexAudio = 0;
    private TextView timer;
    private boolean openWidget = true;
    /**
     * Cached by the two-argument changeVelue so the one-argument form can still show the total
     * length.
     */
    private String duration;
    private Thread mUiThread;
    private MySongList mySongList;

    private PlayerWidget() {
        mFloatingView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.widget_player, null);
        windowManager = (WindowManager) MyApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        show(mFloatingView, startPostionWidgetX, startPostionWidgetY);
        initWidget();
    }

    /**
     * The first call builds and shows the window; after closeWidget clears ourInstance, the next
     * call builds a fresh view and subscriptions.
     */
    public static PlayerWidget getInstance() {
        if (ourInstance == null) {
            ourInstance = new PlayerWidget();
        }
        return ourInstance;

    }

    /**
     * Before Android O the overlay uses TYPE_PHONE, from O onward TYPE_APPLICATION_OVERLAY.
     * Not-focusable keeps key input with the app underneath, and not-touch-modal lets touches
     * outside the widget reach other windows. TOP|START gravity makes x and y offsets from the
     * top-left corner.
     */
    private void show(View view, int x, int y) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = y;

            windowManager.addView(view, params);

        } else {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;

            params.x = x;
            params.y = y;


            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowManager.addView(view, params);
        }

    }

    /**
     * Unsubscribes from both observables, then removes the view. Clearing ourInstance before
     * closing the player means any later getInstance builds a new widget.
     */
    public void closeWidget() {
        ObsarvableTimerSong.getInstance().closeObservable();
        ObservableListMySong.getInstance().closeObservable();
        windowManager.removeViewImmediate(mFloatingView);
        ourInstance = null;
        MyMediaPlayer.getInstance().closeMyMedia();


    }

    /**
     * Called from the constructor after show, so the view already has the WindowManager layout
     * params the touch listener reads. Registering with ObsarvableTimerSong is what drives
     * changeVelue.
     */
    public void initWidget() {
        openWidget = true;
        mySongList = MySongList.getInstance();
        myMediaPlayer = MyMediaPlayer.getInstance();
        playpause = mFloatingView.findViewById(R.id.playpause);
        ImageView nextSong = mFloatingView.findViewById(R.id.nextsong);
        ImageView prevSong = mFloatingView.findViewById(R.id.prev_song);

        timer = mFloatingView.findViewById(R.id.timerController);
        ObsarvableTimerSong.getInstance().addObservable(this);


        prevSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prevSong();
            }
        });
        nextSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextSong();
            }
        });
        playpause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playPause();
            }
        });
        mFloatingView.findViewById(R.id.closeButton).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                closeWidget();
                // Consumed, so the normal click does not follow on the removed view.
                return true;
            }
        });
        mFloatingView.findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapses the panel: puts the window back at the saved position and wraps it to
                // the icon's size. It then hides the expanded parts and the visualization.
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) mFloatingView.getLayoutParams();
                params.x = startPostionWidgetX;
                params.y = startPostionWidgetY;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                windowManager.updateViewLayout(mFloatingView, params);

                mFloatingView.findViewById(R.id.closeButton).setVisibility(View.GONE);
                mFloatingView.findViewById(R.id.titleWidget).setVisibility(View.GONE);
                mFloatingView.findViewById(R.id.imagePlayWidgetClose).setVisibility(View.VISIBLE);
                mFloatingView.findViewById(R.id.detailPage).setVisibility(View.GONE);
                (mFloatingView.findViewById(R.id.frameWidget)).
                        setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.trasparent));
                ObservableGLAudioVisualizationView.getInstance().newVisibility(View.GONE);


            }
        });
        // These fields are read once, when the listener is created. params is the same object the
        // window uses, so editing it and calling updateViewLayout moves the window. displayY
        // leaves 25dp at the bottom; at density 3 that is 75px, so a 1920px screen gives 1845.
        mFloatingView.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener() {
            private long treshold = 200;
            private long longClickMillis = 200;
            private long touchIconMillis = 0;
            private WindowManager.LayoutParams params = (WindowManager.LayoutParams) mFloatingView.getLayoutParams();
            private int displayX = windowManager.getDefaultDisplay().getWidth();
            private int displayY = windowManager.getDefaultDisplay().getHeight() - (int) Math.ceil((25) * (MyApplication.getContext().getResources().getDisplayMetrics().density));
            boolean move = false;

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // Consuming the event here would keep it from other handlers, so events from any
                // other view are passed on.
                if (view.getId() != R.id.root_container) return false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        touchIconMillis = new Date().getTime();
                        move = false;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {

                        // Moves within 200ms of the down event are swallowed, so a slightly shaky
                        // tap does not become a drag. With the down at t, a move at t+150 is
                        // ignored and one at t+250 starts dragging.
                        if ((new Date().getTime()) < (touchIconMillis) + (treshold)) {
                            return true;
                        }
                        move = true;
                        int viewWidth = mFloatingView.getWidth();
                        int viewHeight = mFloatingView.getHeight();

                        // Centres the view horizontally under the finger and puts its bottom edge
                        // at the finger. For example, rawX 500 with a view 200 wide gives originX
                        // 400.
                        int originX = (int) event.getRawX() - view.getWidth() / 2;
                        int originY = (int) event.getRawY() - view.getHeight();

                        // keep the widget inside the visible display area
                        originX = originX < 0 ? 0 : originX;
                        originY = originY < 0 ? 0 : originY;
                        // Pulls the window back so its far edge stays on screen. With displayX
                        // 1080 and a width of 300, an originX of 900 becomes 780.
                        originX = originX + viewWidth > displayX ? displayX - viewWidth : originX;
                        originY = originY + viewHeight > displayY ? displayY - viewHeight : originY;

                        params.y = originY;
                        params.x = originX;
                        windowManager.updateViewLayout(mFloatingView, params);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Counts as a tap only if no drag happened and the panel is currently
                        // collapsed; a tap on the open panel does nothing here.
                        if (!move && mFloatingView.findViewById(R.id.detailPage).getVisibility() == View.GONE) {
                            // The first track is prepared only once per widget instance;
                            // openWidget is cleared here and only set back to true by initWidget().
                            if (MySongList.getInstance().getMySong().size() != 0 && openWidget) {
                                myMediaPlayer.setSurcePlayerAndPrepare(mySongList.getMySong().get(indexAudio));
                                MyMediaPlayer.getInstance().init();
                                openWidget = false;
                            }
                            // Saves the collapsed position before params is overwritten, so the
                            // close click can restore it.
                            startPostionWidgetX = params.x;
                            startPostionWidgetY = params.y;
                            params.x = 0;
                            // The open panel spans the full width and is 400dp tall, with its top
                            // a quarter of the way down the usable height; with displayY 1845 that
                            // is y 461.
                            params.y = displayY / 4;
                            params.width = WindowManager.LayoutParams.MATCH_PARENT;
                            params.height = Utility.getInstance().dp(400);
                            windowManager.updateViewLayout(mFloatingView, params);
                            ((MyCustomViewPagerWidget) mFloatingView.findViewById(R.id.myView)).setViewPager();

                            mFloatingView.findViewById(R.id.closeButton).setVisibility(View.VISIBLE);
                            mFloatingView.findViewById(R.id.titleWidget).setVisibility(View.VISIBLE);
                            mFloatingView.findViewById(R.id.detailPage).setVisibility(View.VISIBLE);
                            mFloatingView.findViewById(R.id.imagePlayWidgetClose).setVisibility(View.GONE);
                            (mFloatingView.findViewById(R.id.frameWidget)).
                                    setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.colorPrimary));

                            ObservableGLAudioVisualizationView.getInstance().newVisibility(View.VISIBLE);


                        }
                        break;
                    }
                }
                // Every event from the root container is consumed, including swallowed early
                // moves, so the widget keeps receiving the full gesture.
                return true;
            }
        });


    }

    /**
     * Shows the spinner only when it is GONE; an INVISIBLE spinner is left unchanged.
     */
    public void startLoadling() {
        if (mFloatingView.findViewById(R.id.loadingWidget).getVisibility() == View.GONE)
            mFloatingView.findViewById(R.id.loadingWidget).setVisibility(View.VISIBLE);


    }

    public void stopLoading() {
        mFloatingView.findViewById(R.id.loadingWidget).setVisibility(View.GONE);
    }

    /**
     * Stores the total length first, so later one-argument updates can reuse it, then sets the
     * text on the handler's thread.
     */
    @Override
    public void changeVelue(final String newTimer, final String duration) {
        this.duration = duration;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                timer.setText(newTimer + "/" + duration);

            }
        });
    }

    @Override
    public void changeVelue(final String newTimer) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                timer.setText(newTimer + "/" + duration);

            }
        });
    }

    /**
     * Runs the action at once only when called on mUiThread; from any other thread it is queued on
     * mHandler.
     */
    public final void runOnUiThread(Runnable action) {
        if (Thread.currentThread() != mUiThread) {
            mHandler.post(action);
        } else {
            action.run();
        }
    }

    //----------------------------------CONTROLLER-----------------------------------------------------------------------
    public void prevSong() {
        indexAudio--;
        // Going back from the first track wraps to the last; with an empty list the index stays 0
        // and no track is prepared.
        if (indexAudio < 0) {
            indexAudio = Math.max(mySongList.getMySong().size() - 1, 0);
        }
        if (mySongList.getMySong().size() > 0)
            myMediaPlayer.setSurcePlayerAndPrepare(mySongList.getMySong().get(indexAudio));
        // Listeners are told the index even when the list is empty, in which case it is 0.
        ObservableListMySong.getInstance().listChange(indexAudio);


    }

    /**
     * The first press plays, because playPause starts true. The icon then shows the opposite
     * action, and the flag flips after each press.
     */
    public void playPause() {
        if (playPause) {
            myMediaPlayer.play();
            playpause.setImageResource(R.drawable.aw_ic_pause);
        } else {
            myMediaPlayer.pause();
            playpause.setImageResource(R.drawable.aw_ic_play);
        }
        playPause = !playPause;
    }

    private void nextSong() {
        // Moving past the last track wraps to 0; with 3 tracks, index 2 becomes 3, which is over
        // 2, so it resets to 0. An empty list also resets to 0, and nothing is prepared.
        indexAudio++;
        if (indexAudio > mySongList.getMySong().size() - 1) {
            indexAudio = 0;
        }
        if (mySongList.getMySong().size() > 0)
            myMediaPlayer.setSurcePlayerAndPrepare(mySongList.getMySong().get(indexAudio));
        ObservableListMySong.getInstance().listChange(indexAudio);
    }

    /**
     * True while the next press would start playback.
     */
    public boolean isPlayPause() {
        return playPause;
    }

    /**
     * Stored as given; the next prev/next steps from it, and the opening tap prepares the track at
     * this index.
     */
    public void setIndexAudio(int indexAudio) {
        this.indexAudio = indexAudio;
    }
}
