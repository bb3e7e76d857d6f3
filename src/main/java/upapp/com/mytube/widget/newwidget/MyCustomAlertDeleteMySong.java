/*
 * A delete-confirmation overlay for one saved song. It shows the song's image, title and author
 * and hides itself with either button. The adapter gives it a list position and three values
 * through setters, and the values reach the screen only once all three have been set. The delete
 * button removes the entry at the stored position from MySongList and then hides the overlay.
 */
package upapp.com.mytube.widget.newwidget;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import upapp.com.mytube.R;

public class MyCustomAlertDeleteMySong extends RelativeLayout {
    private TextView title;
    private TextView autore;
    private ImageView imageView;
    private Button delete;
    private Button cancel;
    private RelativeLayout relativeLayout;
    private String titleText;
    private String autoreText;
    private String urlImage;
    /**
     * Index in MySongList that the delete button removes. Set through setPosition, which does not
     * redraw.
     */
    private int position;
    /**
     * The three flags record which of title, author and image have arrived since the last render.
     */
    private boolean isSetTitle=false;
    private boolean isSetAutore=false;
    private boolean isSetUrlImage=false;
    private Context context;

    public MyCustomAlertDeleteMySong(Context context) {
        super(context);
        init(context);
    }

    public MyCustomAlertDeleteMySong(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyCustomAlertDeleteMySong(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyCustomAlertDeleteMySong(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
       this.context=context;
        // The layout is inflated into this view itself, so the lookups below search its own
        // children.
        inflate(context, R.layout.custom_view_delete_my_song_widget, this);
        delete = findViewById(R.id.deleteButtonWidget);
        cancel = findViewById(R.id.cancelButtonWidget);
        imageView = findViewById(R.id.imageDeleteAlertWidget);
        title = findViewById(R.id.titleDeleteAlertWidget);
        autore = findViewById(R.id.autorDeleteAlertWidget);
        // The listeners hide the overlay itself through this reference.
        this.relativeLayout=this;
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MySongList.getInstance().deleteMySongIndex(position);
                relativeLayout.setVisibility(GONE);
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeLayout.setVisibility(GONE);
            }
        });
    }

    /**
     * Renders only when all three flags are true, then clears them so the next song needs three
     * fresh calls. Example: setAutoreText and setTitleText only store their values, and the later
     * setUrlImage triggers the render.
     */
    private void setParametri(Context context) {
        if(isSetAutore&&isSetTitle&&isSetUrlImage){
            Picasso.with(context).load(Uri.parse(urlImage)).into(imageView);
            title.setText(titleText);
            autore.setText(autoreText);
            isSetTitle=false;
            isSetAutore=false;
            isSetUrlImage=false;
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        isSetTitle=true;
        setParametri(context);
    }

    public void setAutoreText(String autoreText) {
        this.autoreText = autoreText;
        isSetAutore=true;
        setParametri(context);
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
        isSetUrlImage=true;
        setParametri(context);
    }
}
