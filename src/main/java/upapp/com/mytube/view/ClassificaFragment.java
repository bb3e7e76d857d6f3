/*
 * Shows one YouTube playlist as a list the user can tap. newInstance supplies an item count and a
 * playlist id, and onViewCreated passes both to ClassificaController. The controller answers
 * through classificaLoadSuccess, which fills the list, or classificaLoadNotSuccess, which shows
 * the error panel. Tapping a row opens ClassificaDetailActivity for that video. Pulling to refresh
 * replaces the fragment with a new instance built from the same values, and that instance sends
 * the request again.
 */
package upapp.com.mytube.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import retrofit.RetrofitError;

import upapp.com.mytube.R;
import upapp.com.mytube.adapter.RecyclerAdapterClassifica;
import upapp.com.mytube.baseFragment.BaseFragment;
import upapp.com.mytube.callback.ClassificaCallback;
import upapp.com.mytube.controller.ClassificaController;
import upapp.com.mytube.controller.ControllerHome;
import upapp.com.mytube.model.ModelVideo;
import upapp.com.mytube.model.modelyoutube.ListTopYouTube;
import upapp.com.mytube.utility.RecyclerItemClickListener;

/**
 * Fragment che mostra le liste video presenti su youtube
 */

public class ClassificaFragment extends BaseFragment implements ClassificaCallback {

    @BindView(R.id.recycleviewClassifica)
    RecyclerView recycleviewClassifica;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.text_error)
    TextView textError;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.icon_error)
    AppCompatImageView iconError;

    /**
     * Set by bind in onCreateView and released in onDestroyView; each bind must be matched by
     * exactly one unbind.
     */
    Unbinder unbinder;

    /**
     * Playlist id that is sent to the controller and reused when a refresh builds the replacement
     * fragment.
     */
    private String idList;
    private int max;
    /**
     * Assigned only in classificaLoadSuccess. The adapter is built from this same object, so a
     * tapped row's position indexes straight into its items.
     */
    private ListTopYouTube listaVideo;


    /**
     * Values are also kept in the arguments, so a fragment recreated by the system gets them back
     * in onCreate.
     */
    public static ClassificaFragment newInstance(int max, String idclassifica) {
        // The fields are set directly so the instance works before onCreate runs, and the same
        // values also go into the arguments.
        ClassificaFragment fragment = new ClassificaFragment();
        fragment.setIdList(idclassifica);
        fragment.setMax(max);
        Bundle arguments = new Bundle();
        arguments.putInt("max", max);
        arguments.putString("idList", idclassifica);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without arguments keeps the field values it already has; a missing
        // "max" key reads back as 0.
        if (getArguments() != null) {
            setMax(getArguments().getInt("max"));
            setIdList(getArguments().getString("idList"));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.classifica_fragment, container, false);
        // Binds the annotated view fields to this layout; every later view access depends on this
        // step.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts before the touch and refresh listeners exist; its result arrives on
        // the main thread, and is dropped if the bound views are gone by then.
        ClassificaController.getInstance().getClassificaFromYoutube(max, idList, this);
        // Runs after the request is sent, so the controller call does not wait on it.
        ControllerHome.setStatusDownloadAlias(this.getAppActivity());
        recycleviewClassifica.addOnItemTouchListener(new RecyclerItemClickListener(getAppActivity().getBaseContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ModelVideo modelVideo = new ModelVideo("https://www.youtube.com/watch?v=" + listaVideo.getItems().get(position).getSnippet().getResourceId().getVideoId()
                        , listaVideo.getItems().get(position).getSnippet().getTitle(),
                        listaVideo.getItems().get(position).getSnippet().getResourceId().getVideoId(),
                        listaVideo.getItems().get(position).getSnippet().getThumbnails().getaDefault().getUrl()
                        , listaVideo.getItems().get(position).getSnippet().getChannelTitle());

                startActivity(new Intent(getAppActivity(), ClassificaDetailActivity.class).putExtra("video", modelVideo));

            }
        }));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing replaces the fragment instead of sending a new request here; the new
                // instance starts the download again in its own onViewCreated.
                replaceFragment(ClassificaFragment.newInstance(max,idList));
            }
        });

    }


    @Override
    public void classificaLoadSuccess(ListTopYouTube classifica) {
        // The views are unbound once the user has left the screen.
        if (recycleviewClassifica == null) return;
        errorLayout.setVisibility(View.GONE);
        recycleviewClassifica.setVisibility(View.VISIBLE);
        // Stored before the adapter is attached, so rows never become tappable without a list for
        // the click handler to read.
        this.listaVideo = classifica;
        recycleviewClassifica.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getAppActivity().getBaseContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recycleviewClassifica.setLayoutManager(llm);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recycleviewClassifica.getContext(),
                DividerItemDecoration.VERTICAL);
        // Adds one more divider decoration each time this method runs.
        recycleviewClassifica.addItemDecoration(dividerItemDecoration);
        RecyclerAdapterClassifica adapter = new RecyclerAdapterClassifica(classifica, getAppActivity().getBaseContext());
        recycleviewClassifica.setAdapter(adapter);
        // Stops the pull-to-refresh spinner once the new list is in place.
        refreshLayout.setRefreshing(false);
    }


    @Override
    public void classificaLoadNotSuccess(RetrofitError error) {
        // Same guard as the success path: the views are null after unbinding.
        if (recycleviewClassifica == null) return;
        errorLayout.setVisibility(View.VISIBLE);
        recycleviewClassifica.setVisibility(View.GONE);
        changeColorIcon(iconError,R.color.colorIcon);
        // Shows the error's own message, followed by the Italian prompt to refresh the page.
        textError.setText(error.getMessage() + " aggiorna la pagina");
        Toast.makeText(getAppActivity().getBaseContext(), "Offline", Toast.LENGTH_LONG).show();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; callbacks that land after this point return at once.
        unbinder.unbind();
    }


    public void setMax(int max) {
        this.max = max;
    }

    public void setIdList(String idPlaylist) {
        this.idList = idPlaylist;
    }
}
