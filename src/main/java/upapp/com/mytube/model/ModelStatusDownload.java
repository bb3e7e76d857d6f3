/*
 * Pairs a numeric id with a download status flag. Both are boxed types, so each stays null until
 * its setter runs, and toString then prints null for it.
 */
package upapp.com.mytube.model;

public class ModelStatusDownload {
    private Long id;
    private Boolean statusDownload;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getStatusDownload() {
        return statusDownload;
    }

    public void setStatusDownload(Boolean statusDownload) {
        this.statusDownload = statusDownload;
    }

    @Override
    public String toString() {
        return "ModelStatusDownload{" +
                "id=" + id +
                ", statusDownload=" + statusDownload +
                '}';
    }
}
