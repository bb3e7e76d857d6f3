/*
 * Shows the user's saved videos as a list, with a YouTube player above it. When the view is
 * created, it may first store a preset video. It then either sends a shared link to the server to
 * get the video's details, or loads the saved list from Realm. Both paths end in
 * loadRealmComplete, which fills link and calls gestioneVideo. gestioneVideo switches between the
 * list and the empty state and cues the first video. Until playerInitialized delivers the player,
 * ControllerHome.loadvideo is used to create one. Delete mode, switched by the delete button,
 * makes a tap remove a row instead of playing it.
 */
package upapp.com.mytube.view;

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

public class HomePageFragment extends BaseFragment implements CallbackRealmResult,
        VideoPlayerCallback, YouTubePlayer.OnFullscreenListener, CallBackExtractTest {

    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.text2)
    TextView textAggiungiVideo;
    @BindView(R.id.useLogo)
    YouTubePlayerView videoGet;
    @BindView(R.id.add_button)
    AppCompatImageButton addButton;
    @BindView(R.id.delete_button)
    AppCompatImageButton deleteButton;
    @BindView(R.id.progressBar4)
    ProgressBar loading;

    private Unbinder unbinder;
    private RecyclerAdapterHome adapter;
    /**
     * Videos currently listed. loadRealmComplete appends to it, gestioneVideo reads its size and
     * first item, and a row tap indexes it by position.
     */
    private List<ModelVideo> link = new ArrayList<>();
    /**
     * Link passed to newInstance(String); when it is non-null, the fragment fetches this video's
     * details instead of loading the saved list.
     */
    private String urlVideo;
    /**
     * Null until playerInitialized; each use branches on it, either driving the player directly or
     * asking ControllerHome to create one.
     */
    private YouTubePlayer mYoutubePlayer;
    private boolean fullscreen = false;
    /**
     * When true, a row tap removes the item instead of playing it.
     */
    private boolean deleteActivate = false;
    /**
     * Passed to the adapter; delete() sets it to false and nothing shown here sets it back.
     */
    private boolean open = true;
    /**
     * Set while a link is being resolved; the next time gestioneVideo finds the list empty, it
     * keeps the current views and resets this flag instead of showing the empty state.
     */
    private boolean isLoading = false;


    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }


    public static HomePageFragment newInstance(String url) {
        HomePageFragment fragment = new HomePageFragment();
        fragment.setUrlVideo(url);
        return fragment;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.home_page_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs first, because the callbacks started below use the adapter.
        recycleViewInit();

        //inserisce il video di presentazione se richiesto dalle preferenze
        if (PreferencesController.cbridesVideoAdded(getAppActivity().getBaseContext())) {
            List<ModelVideo> listaVideo = new ArrayList<>(
                    Collections.singletonList(
                            new ModelVideo("https://www.youtube.com/watch?v=vZ_0a4DBU18", "DemoChannel - Intro", "vZ_0a4DBU18"
                                    , "https://img.youtube.com/vi/vZ_0a4DBU18/0.jpg", "DemoChannel")));
            // Saved before this method loads anything from Realm, so the preset is among the
            // stored videos when a later load reads them.
            Realm.getInstance().saveToRealm(listaVideo);
        }
        //carica il video da link
        if (urlVideo != null) {
            if (urlVideo != null && (urlVideo.contains("://youtu.be/") || urlVideo.contains("youtube.com/watch?v="))) {
                ControllerHome.getUrlFromServer(urlVideo, this);
                isLoading = true;
            } else
                Toast.makeText(getAppActivity().getBaseContext(), R.string.attenzione_link_non_valido, Toast.LENGTH_LONG).show();
        }
        //carica il video da database
        else
            Realm.getInstance().loadFromRealm(this);

        //aggiunge l'onclick alla Recycle view
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getAppActivity().getBaseContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (!deleteActivate) {
                    if (mYoutubePlayer != null) {
                        // With a player ready, the tapped video starts at once; otherwise the
                        // controller creates a player for that position.
                        mYoutubePlayer.loadVideo(link.get(position).getIdVideo());
                    } else ControllerHome.loadvideo(videoGet, HomePageFragment.this, position);
                } else {
                    // In delete mode the tap removes the row, and gestioneVideo then updates the
                    // empty state and cues the new first video.
                    adapter.removeAtIndex(position);
                    gestioneVideo();
                }

            }
        }));



    }


    //inizializza l'adapter della recycler View
    public void recycleViewInit() {
        // The adapter receives the delete and open flags as they are at this moment; later changes
        // reach it through delete().
        adapter = new RecyclerAdapterHome(link, getAppActivity().getBaseContext(), deleteActivate, open);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getAppActivity().getBaseContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    public void alertDialog(String titolo, String messaggio, final int position) {
        // Builds a confirmation dialog whose positive button removes the given position and
        // refreshes the views, and whose negative button only closes it.
        AlertDialog alertDialog = new AlertDialog.Builder(getAppActivity().getBaseContext()).create();
        alertDialog.setTitle(titolo);
        alertDialog.setMessage(messaggio);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.elimina),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        adapter.removeAtIndex(position);
                        gestioneVideo();

                    }
                });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.annulla),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog.show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.add_button, R.id.text2})
    public void add() {
        // getLaunchIntentForPackage returns null when the YouTube app is not installed; then
        // nothing opens.
        Intent youtube = getAppActivity().getPackageManager().getLaunchIntentForPackage("com.google.android.youtube");
        if (youtube != null) startActivity(youtube);
    }


    @Override
    public void loadRealmComplete(RealmResults<ModelVideo> listaVideo) {
        // Appends without clearing, then writes the same results back to Realm before the views
        // and the adapter are updated.
        link.addAll(listaVideo);
        Realm.getInstance().saveToRealm(listaVideo);
        gestioneVideo();
        adapter.notifyDataSetChanged();
    }


    public void gestioneVideo() {
        // Returns early when the views are already unbound, because this runs from asynchronous
        // callbacks.
        if (recyclerView != null) {
            if (link.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                textAggiungiVideo.setVisibility(View.GONE);
                deleteButton.setVisibility(View.VISIBLE);
                addButton.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                if (mYoutubePlayer != null) {
                    // cueVideo prepares the first video without playing it. Without a player,
                    // loadvideo creates one, and playerInitialized calls this method again, which
                    // then takes the cue branch.
                    mYoutubePlayer.cueVideo(link.get(0).getIdVideo());
                } else ControllerHome.loadvideo(videoGet, this, 0);
            } else {
                // For example, if a link was sent and the list is still empty, this pass only
                // clears isLoading; the next empty pass shows the empty message.
                if (!isLoading) {
                    if (mYoutubePlayer == null)
                        ControllerHome.loadvideo(videoGet, this, 0);
                    recyclerView.setVisibility(View.GONE);
                    textAggiungiVideo.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.GONE);
                    addButton.setVisibility(View.GONE);
                    loading.setVisibility(View.GONE);
                } else
                    isLoading = false;

            }
        }
    }


    @OnClick(R.id.delete_button)
    public void delete() {
        // The new mode is read from the adapter's own state, so the field and the adapter end up
        // agreeing even if they had drifted apart.
        deleteActivate = !adapter.isDeletedActive();
        open = false;
        adapter.setOpen(open);
        adapter.setDeletedActive(deleteActivate, open);
        if (deleteActivate)
            deleteButton.setImageResource(R.drawable.icon_delete_active);
        else deleteButton.setImageResource(R.drawable.icon_delete);

    }

    @Override
    public void playerInitialized(YouTubePlayer player, int positionModel) {
        // Stored before gestioneVideo runs, so that call cues the first video on this player
        // instead of requesting another one.
        mYoutubePlayer = player;
        mYoutubePlayer.setOnFullscreenListener(HomePageFragment.this);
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

    @Override
    public void extractSuccess(MyResponseGetUrlFromServer bodyResult) {
        List<ModelVideo> lista = new ArrayList<>();
        // The video id comes from the link itself; the title, thumbnail and author come from the
        // server's response.
        lista.add(new ModelVideo(urlVideo, bodyResult.getModelYoutubeExtract().getTitle(),
                ControllerHome.getVideoId(urlVideo),
                bodyResult.getModelYoutubeExtract().getThumbnailUrl(), bodyResult.getModelYoutubeExtract().getAuthorName()));
        Realm.getInstance().saveToRealm(lista);
        // Reloading from Realm sends the new video through loadRealmComplete, the same path used
        // for saved videos.
        Realm.getInstance().loadFromRealm(this);
    }

    @Override
    public void extractNotSuccess(RetrofitError error) {
        // The activity is null once the fragment is detached, so a late failure is then dropped.
        if (getAppActivity() != null) ControllerError.getInstance().startError(getAppActivity(), error);
    }


    public String getUrlVideo() {
        return urlVideo;
    }

    public void setUrlVideo(String urlVideo) {
        this.urlVideo = urlVideo;
    }


    @Override
    public void onFullscreen(boolean isFullscreen) {
        // entrando in fullscreen riproduce il video, uscendo torna in verticale
        if(isFullscreen)
            mYoutubePlayer.play();
        else
            getAppActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


}
