package upapp.com.mytube.model.modelyoutube;

import com.google.gson.annotations.SerializedName;

/**
 * The thumbnails of one item; "default" is a Java keyword, hence aDefault.
 */
public class Thumbnails {
    @SerializedName("default")
    private Thumbnail aDefault;
    /**
     * Either size may be absent from the JSON, which leaves its field null.
     */
    private Thumbnail standard;

    public Thumbnail getaDefault() {
        return aDefault;
    }

    public Thumbnail getStandard() {
        return standard;
    }
}
