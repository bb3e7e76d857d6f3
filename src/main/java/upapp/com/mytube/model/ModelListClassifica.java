package upapp.com.mytube.model;

/**
 * One chart: its playlist id and title.
 */
public class ModelListClassifica {
    /**
     * The field names are the JSON keys Gson reads, so renaming them breaks parsing.
     */
    private String idClassifica;
    private String title;

    public String getIdClassifica() {
        return idClassifica;
    }

    public String getTitle() {
        return title;
    }
}
