/*
 * Stores one audio track as a Realm object keyed by its streaming URL, along with its author,
 * image URL and title, and lets it travel between Android components as a Parcelable. The public
 * getters and setters, toString, equals, hashCode and the parcel code all reach the fields only
 * through the realmGet$ and realmSet$ methods of the proxy interface. Identity rests on the
 * streaming URL alone. Parceling writes the four strings in a fixed order, and the Parcel
 * constructor reads them back in that same order.
 */
package upapp.com.mytube.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.upapp_com_mytube_model_ModelPlayerAudioRealmProxyInterface;

import java.util.Objects;

public class ModelPlayerAudio extends RealmObject implements Parcelable,
        upapp_com_mytube_model_ModelPlayerAudioRealmProxyInterface {

    @Override
    public String realmGet$urlStreaming() {
        return urlStreaming;
    }

    @Override
    public void realmSet$urlStreaming(String urlStreaming) {
        this.urlStreaming = urlStreaming;
    }

    public String getUrlStreaming() {
        return realmGet$urlStreaming();
    }

    public void setUrlStreaming(String urlStreaming) {
        realmSet$urlStreaming(urlStreaming);
    }

    @Override
    public String realmGet$autore() {
        return autore;
    }

    @Override
    public void realmSet$autore(String autore) {
        this.autore = autore;
    }

    public String getAutore() {
        return realmGet$autore();
    }

    public void setAutore(String autore) {
        realmSet$autore(autore);
    }

    @Override
    public String realmGet$urlImmagine() {
        return urlImmagine;
    }

    @Override
    public void realmSet$urlImmagine(String urlImmagine) {
        this.urlImmagine = urlImmagine;
    }

    public String getUrlImmagine() {
        return realmGet$urlImmagine();
    }

    public void setUrlImmagine(String urlImmagine) {
        realmSet$urlImmagine(urlImmagine);
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * As the primary key, this value allows Realm to store only one object per streaming URL, and
     * equals and hashCode compare this value alone.
     */
    @PrimaryKey
    private String urlStreaming;
    private String autore;
    private String urlImmagine;
    private String title;


    @Override
    public String toString() {
        return "ModelPlayerAudio{" +
                "urlStreaming='" + realmGet$urlStreaming() + '\'' +
                ", autore='" + realmGet$autore() + '\'' +
                ", urlImmagine='" + realmGet$urlImmagine() + '\'' +
                ", title='" + realmGet$title() + '\'' +
                '}';
    }


    /**
     * Two instances are equal when their streaming URLs match, whatever their other fields hold.
     * For example, the same URL with different titles compares true, and two null URLs also
     * compare equal because Objects.equals treats null as equal to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ModelPlayerAudio)) return false;
        ModelPlayerAudio that = (ModelPlayerAudio) o;
        return Objects.equals(realmGet$urlStreaming(), that.realmGet$urlStreaming());
    }

    @Override
    public int hashCode() {
        // Hashes only the streaming URL so that equal objects share a hash, which keeps HashSet
        // and HashMap lookups consistent with equals.
        return Objects.hash(realmGet$urlStreaming());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order urlStreaming, autore, urlImmagine, title must match the reads in the Parcel
        // constructor; swapping two writes would load values into the wrong fields.
        dest.writeString(this.realmGet$urlStreaming());
        dest.writeString(this.realmGet$autore());
        dest.writeString(this.realmGet$urlImmagine());
        dest.writeString(this.realmGet$title());
    }

    public ModelPlayerAudio() {
        // When the instance is a RealmObjectProxy, its object context is injected before any field
        // is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected ModelPlayerAudio(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$urlStreaming(in.readString());
        this.realmSet$autore(in.readString());
        this.realmSet$urlImmagine(in.readString());
        this.realmSet$title(in.readString());
    }

    public static final Parcelable.Creator<ModelPlayerAudio> CREATOR = new Parcelable.Creator<ModelPlayerAudio>() {
        @Override
        public ModelPlayerAudio createFromParcel(Parcel source) {
            return new ModelPlayerAudio(source);
        }

        @Override
        public ModelPlayerAudio[] newArray(int size) {
            return new ModelPlayerAudio[size];
        }
    };
}
