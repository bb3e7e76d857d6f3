/*
 * Lazily created singleton holding one static list of videos.
 */
package upapp.com.mytube.view.homeutility;

import java.util.ArrayList;
import java.util.List;

import upapp.com.mytube.model.ModelVideo;

public class ListMyVideoHome{

    private static ListMyVideoHome ourInstance ;
    private static List<ModelVideo>listMyVideo;
    public static ListMyVideoHome getInstance() {
        // The first getInstance call also creates an empty list, replacing any list set earlier
        // through setListMyVideo.
        if(ourInstance==null){
            ourInstance=new ListMyVideoHome();
            listMyVideo=new ArrayList<>();
        }
        return ourInstance;
    }

    private ListMyVideoHome() {
    }

    public static List<ModelVideo> getListMyVideo() {
        return listMyVideo;
    }

    public static void setListMyVideo(List<ModelVideo> listMyVideo) {
        ListMyVideoHome.listMyVideo = listMyVideo;
    }
}
