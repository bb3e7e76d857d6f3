// Stand-in for android-youtubeExtractor (not served by any registry): a video's metadata.
package at.huber.youtubeExtractor;

public class VideoMeta {
}
