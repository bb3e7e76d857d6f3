/*
 * Lists the saved songs and switches to an empty-message view when MySongList has none. init
 * inflates the layout, finds the list, the empty text and the delete overlay, and registers with
 * ObservableListMySong. It then builds a vertical RecyclerView with an AdapterMySong that shares
 * that overlay. Each changeValue call re-checks emptiness before telling the adapter to redraw.
 */
package upapp.com.mytube.widget.newwidget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import upapp.com.mytube.MyApplication;
import upapp.com.mytube.R;

public class MyCustomViewMySong extends RelativeLayout implements ChangeValueList{
    RecyclerView listMySong;
    AdapterMySong adapter;
    TextView emptyLayout;
    MyCustomAlertDeleteMySong deleteLayout;
    public MyCustomViewMySong(Context context) {
        super(context);
        init(context);
    }

    public MyCustomViewMySong(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyCustomViewMySong(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyCustomViewMySong(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    public void init(Context context){
        inflate(context, R.layout.custom_view_my_song_widget, this);
        listMySong=findViewById(R.id.listMySong);
        emptyLayout=findViewById(R.id.emptyLayout);
        // Must be found before initRecicleView, since the adapter receives this overlay in its
        // constructor.
        deleteLayout =findViewById(R.id.deleteLayout);
        ObservableListMySong.getInstance().addObservable(this);
        initRecicleView();
    }

    private void initRecicleView() {
        // A fixed size lets the RecyclerView skip resizing itself when the adapter reports
        // changes.
        listMySong.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyApplication.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listMySong.setLayoutManager(layoutManager);
        // Sets list versus empty-message visibility from the current song count before the first
        // bind.
        empityLayout();
        adapter = new AdapterMySong(deleteLayout);
        listMySong.setAdapter(adapter);
    }
    @Override
    public void changeValue() {
        empityLayout();
        adapter.changeValue();
    }
    @Override
    public void changeValue(int row_index) {
        empityLayout();
        adapter.changeValue(row_index);
    }
    /**
     * Example: with zero songs the list is hidden and the empty message shown; with one or more it
     * is the reverse.
     */
    public void empityLayout() {
        if (MySongList.getInstance().getMySong().size() != 0) {
            listMySong.setVisibility(VISIBLE);
            emptyLayout.setVisibility(GONE);
        } else {
            listMySong.setVisibility(GONE);
            emptyLayout.setVisibility(VISIBLE);
        }
    }
}
