/*
 * Represents one video as a Realm object keyed by its link, which Gson can fill from JSON and
 * Android can pass in a Parcel. It also serves as a comparator that ranks videos by download
 * count, reading only its two arguments and never the instance it is called on. Parceling writes
 * the six fields, including the int download count, in one order that the Parcel constructor reads
 * back identically.
 */
package upapp.com.mytube.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Comparator;

public class ModelVideo extends RealmObject implements Comparator<ModelVideo>, Parcelable {

    /**
     * Gson reads the JSON key link_youtube into this field, which is also the Realm primary key,
     * so each link can be stored only once.
     */
    @PrimaryKey
    @SerializedName("link_youtube")
    private String url;
    private String title;
    private String idVideo;
    /**
     * Gson fills this field from the JSON key link_image.
     */
    @SerializedName("link_image")
    private String urlImmagine;
    private int download;
    private String autore;

    public ModelVideo() {

    }

    public ModelVideo(String url, String title, String idVideo, String urlImmagine, String autore) {
        this.url = url;
        this.title = title;
        this.idVideo = idVideo;
        this.urlImmagine = urlImmagine;
        this.autore = autore;

    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIdVideo() {
        return idVideo;
    }

    public void setIdVideo(String idVideo) {
        this.idVideo = idVideo;
    }

    public String getUrlImmagine() {
        return urlImmagine;
    }

    public void setUrlImmagine(String urlImmagine) {
        this.urlImmagine = urlImmagine;
    }

    public int getDownload() {
        return download;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public String getAutore() {
        return autore;
    }

    public void setAutore(String autore) {
        this.autore = autore;
    }
    @Override
    public int compare(ModelVideo o1, ModelVideo o2) {
        // Sorts in descending order of download count: with o1 at 5 and o2 at 3, the result is 3 -
        // 5 = -2, so o1 comes first.
        return (o2.getDownload() - o1.getDownload());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.idVideo);
        dest.writeInt(this.download);
        dest.writeString(this.urlImmagine);
        dest.writeString(this.autore);
    }

    protected ModelVideo(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();
        this.idVideo = in.readString();
        // This is read as an int between idVideo and urlImmagine, mirroring writeToParcel; reading
        // it at any other point would shift every later field.
        this.download = in.readInt();
        this.urlImmagine = in.readString();
        this.autore = in.readString();
    }

    public static final Parcelable.Creator<ModelVideo> CREATOR = new Parcelable.Creator<ModelVideo>() {
        @Override
        public ModelVideo createFromParcel(Parcel source) {
            return new ModelVideo(source);
        }

        @Override
        public ModelVideo[] newArray(int size) {
            return new ModelVideo[size];
        }
    };
}
