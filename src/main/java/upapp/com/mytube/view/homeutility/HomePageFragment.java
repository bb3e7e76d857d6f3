/*
 * Shows a list of saved videos with an embedded YouTube player that cues the first one, reading
 * the list from the store behind Realm.getInstance(). A fragment made with a shared link sends it
 * to the server through ControllerHome; extractSuccess saves the returned video and reloads the
 * store, and loadRealmComplete refills link and calls gestioneVideo, which sets what is visible
 * and cues the player. The player arrives later through playerInitialized, which also calls
 * gestioneVideo, so until then playback goes through ControllerHome.loadvideo. Delete mode,
 * toggled by the delete button, makes a row tap remove that row instead of playing it.
 */
package upapp.com.mytube.view.homeutility;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.RetrofitError;

import upapp.com.mytube.R;
import upapp.com.mytube.adapter.RecyclerAdapterHome;
import upapp.com.mytube.baseFragment.BaseFragment;
import upapp.com.mytube.callback.CallBackExtractTest;
import upapp.com.mytube.callback.CallbackRealmResult;
import upapp.com.mytube.callback.VideoPlayerCallback;
import upapp.com.mytube.controller.ControllerError;
import upapp.com.mytube.controller.ControllerHome;
import upapp.com.mytube.controller.PreferencesController;
import upapp.com.mytube.model.ModelVideo;
import upapp.com.mytube.model.MyResponseGetUrlFromServer;
import upapp.com.mytube.realm.Realm;
import upapp.com.mytube.utility.RecyclerItemClickListener;

@SuppressWarnings("CanBeFinal")
public class HomePageFragment extends BaseFragment implements CallbackRealmResult, VideoPlayerCallback, YouTubePlayer.OnFullscreenListener, CallBackExtractTest {
    /**
     * Handed to the adapter when it is built and later refilled in place, never replaced; row
     * positions and gestioneVideo both read from it.
     */
    private List<ModelVideo> link = new ArrayList<>();
    @BindView(R.id.list) RecyclerView recyclerView;
    @BindView(R.id.textAggiungiVideo) TextView textAggiungiVideo;
    @BindView(R.id.videoGet) YouTubePlayerView videoGet;
    @BindView(R.id.add_button) AppCompatImageButton addButton;
    @BindView(R.id.delete_button) AppCompatImageButton deleteButton;
    @BindView(R.id.progressBar4) ProgressBar loading;
    private RecyclerAdapterHome adapter;
    private YouTubePlayer mYoutubePlayer;
    private String urlVideo;
    private Unbinder unbinder;
    private boolean fullscreen = false;
    /**
     * Copied from the adapter's own state on each delete press; the row tap listener reads it to
     * choose between playing and removing.
     */
    private boolean deleteActivate = false;
    /**
     * Starts true and is set false on the first delete press; it is only ever passed on to the
     * adapter.
     */
    private boolean open = true;
    /**
     * Set while a shared link waits for the server, so the empty-list screen is not shown in the
     * meantime; gestioneVideo clears it on its first run with an empty list.
     */
    private boolean isLoading=false;

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    /**
     * The link is only stored here; onViewCreated decides whether it is sent to the server.
     */
    public static HomePageFragment newInstance(String url) {
        HomePageFragment fragment = new HomePageFragment();
        fragment.setUrlVideo(url);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_page_fragment, container, false);
        // Kept so onDestroyView can clear these bindings.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any load, because loadRealmComplete calls notifyDataSetChanged on the
        // adapter built here.
        recycleViewInit();
        // When this check returns true, one preset video is written to the store before any load,
        // so the load below includes it.
        if (PreferencesController.cbridesVideoAdded(getAppActivity().getBaseContext()))
            Realm.getInstance().saveToRealm(new ArrayList<>(Collections.singletonList(new ModelVideo("https://www.youtube.com/watch?v=vZ_0a4DBU18", "SampleChannel - Intro", "vZ_0a4DBU18", "https://img.youtube.com/vi/vZ_0a4DBU18/0.jpg", "SampleChannel"))));
        // A shared link takes the server path, and its result reaches the list through
        // extractSuccess. Without a valid link, the saved videos are loaded straight away.
        if (urlVideo != null) {
            if (urlVideo != null && (urlVideo.contains("://youtu.be/") || urlVideo.contains("youtube.com/watch?v="))) {
                ControllerHome.getUrlFromServer(urlVideo, this);
                // Set after the request starts; until extractSuccess reloads the list, an
                // empty-list gestioneVideo leaves the screen as it is.
                isLoading=true;
            }
            else {
                Toast.makeText(getAppActivity().getBaseContext(), R.string.attenzione_link_non_valido, Toast.LENGTH_LONG).show();
                Realm.getInstance().loadFromRealm(this);
            }
        } else {
            Realm.getInstance().loadFromRealm(this);
        }

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getAppActivity().getBaseContext(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Outside delete mode the tapped row plays at once if the player exists;
                        // otherwise the player is initialised with this position.
                        if (!deleteActivate) {
                            if (mYoutubePlayer != null)
                                mYoutubePlayer.loadVideo(link.get(position).getIdVideo());
                            else
                                ControllerHome.loadvideo(videoGet, HomePageFragment.this, position);
                        } else {
                            adapter.removeAtIndex(position);
                            // Re-evaluates visibility from link, so the empty-state text comes
                            // back once the last row is gone.
                            gestioneVideo();
                        }
                    }
                }));
    }

    /**
     * Built over the current link, deleteActivate and open values; later changes reach the adapter
     * through its setters.
     */
    public void recycleViewInit() {
        adapter = new RecyclerAdapterHome(link, getAppActivity().getBaseContext(), deleteActivate, open);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getAppActivity().getBaseContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(), manager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Asks for confirmation before removing positionToDelete; only the positive button removes the
     * row and refreshes the screen, while the negative one just closes the dialog.
     */
    public void alertDialog(String title, String dialogMessage, final int positionToDelete) {
        AlertDialog.Builder alertDialogBuilder;
        //Creazione finestra dialog
        alertDialogBuilder = new AlertDialog.Builder(getAppActivity().getBaseContext());
        //Aggiunta delle informazioni nella dialog
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.setTitle(title);
        dialog.setMessage(dialogMessage);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.elimina), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface di, int which) {
                adapter.removeAtIndex(positionToDelete);
                gestioneVideo();
            }

        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.annulla), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface di, int which) {
                di.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player belongs to the destroyed view; a new view creates its own in gestioneVideo.
        if (mYoutubePlayer != null) {
            mYoutubePlayer.release();
            mYoutubePlayer = null;
        }
        // After this the bound views are null, which makes gestioneVideo a no-op for callbacks
        // that arrive late.
        unbinder.unbind();
    }

    @OnClick({R.id.add_button, R.id.textAggiungiVideo})
    public void add() {
        // This opens the YouTube app. getLaunchIntentForPackage returns null when that package is
        // not installed; then nothing opens.
        Intent youtube = getAppActivity().getPackageManager().getLaunchIntentForPackage("com.google.android.youtube");
        if (youtube != null) startActivity(youtube);
    }

    @Override
    public void loadRealmComplete(RealmResults<ModelVideo> results) {
        // Results replace what link held, so a reload shows each video once. The results are also
        // written back to the store before the UI is refreshed.
        link.clear();
        link.addAll(results);
        // Saves the same results that were just loaded.
        Realm.getInstance().saveToRealm(results);
        gestioneVideo();
        adapter.notifyDataSetChanged();
    }

    /**
     * Switches between two screens based on link. With videos, it shows the list and both buttons
     * and cues the first video without playing it. With none, it shows the add text and hides the
     * buttons unless a shared link is still loading, and it still starts the player if there is
     * none.
     */
    public void gestioneVideo() {
        if (recyclerView != null) {
            if (link.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                textAggiungiVideo.setVisibility(View.GONE);
                deleteButton.setVisibility(View.VISIBLE);
                addButton.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                if (mYoutubePlayer != null)
                    mYoutubePlayer.cueVideo(link.get(0).getIdVideo());
                else {
                    // With no player yet, this starts one; playerInitialized then calls back here
                    // and the branch above cues the video.
                    ControllerHome.loadvideo(videoGet, HomePageFragment.this, 0);
                }

            } else {
                if (!isLoading) {
                    if (mYoutubePlayer == null)
                        ControllerHome.loadvideo(videoGet, HomePageFragment.this, 0);
                    recyclerView.setVisibility(View.GONE);
                    textAggiungiVideo.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.GONE);
                    addButton.setVisibility(View.GONE);
                    loading.setVisibility(View.GONE);
                }
                // Clears the flag even when the empty screen was skipped, so a later empty refresh
                // shows it.
                isLoading=false;
            }
        }
    }

    @OnClick(R.id.delete_button)
    public void delete() {
        // Toggles the adapter's current state rather than the field, so both agree afterwards.
        deleteActivate = !adapter.isDeletedActive();
        open = false;
        adapter.setOpen(open);
        adapter.setDeletedActive(deleteActivate, open);
        // The icon follows the new mode: active icon while rows are removed on tap.
        if (deleteActivate) deleteButton.setImageResource(R.drawable.icon_delete_active);
        else deleteButton.setImageResource(R.drawable.icon_delete);
    }

    @Override
    public void playerInitialized(YouTubePlayer youTubePlayer, int positionModel) {
        mYoutubePlayer = youTubePlayer;
        // Registered here so onFullscreen can use the player, which exists from this point on.
        mYoutubePlayer.setOnFullscreenListener(this);
        // Refreshes now that the player exists, so the first video gets cued.
        gestioneVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public String getUrlVideo() {
        return urlVideo;
    }

    public void setUrlVideo(String urlVideo) {
        this.urlVideo = urlVideo;
    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
        // Entering fullscreen resumes playback; leaving it locks the activity to portrait.
        if (isFullscreen)
            mYoutubePlayer.play();
        else
            getAppActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public void extractSuccess(MyResponseGetUrlFromServer response) {
        List<ModelVideo> lista=new ArrayList<ModelVideo>();
        // Combines the shared link and its id from ControllerHome.getVideoId with the title,
        // thumbnail and author from the server reply.
        lista.add(new ModelVideo(urlVideo,response.getModelYoutubeExtract().getTitle(),ControllerHome.getVideoId(urlVideo),response.getModelYoutubeExtract().getThumbnailUrl(),response.getModelYoutubeExtract().getAuthorName()));
        Realm.getInstance().saveToRealm(lista);
        // Reloading instead of adding to link directly sends the new video through
        // loadRealmComplete, the same path as a normal start.
        Realm.getInstance().loadFromRealm(this);
    }

    @Override
    public void extractNotSuccess(RetrofitError error) {
        // Errors are reported only while the fragment still has an activity to show them in.
        if (getAppActivity() != null) ControllerError.getInstance().startError(getAppActivity(), error);
    }
}
