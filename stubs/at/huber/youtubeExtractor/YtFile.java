// Stand-in for android-youtubeExtractor (not served by any registry): one stream of a video and
// its format.
package at.huber.youtubeExtractor;

public class YtFile {
    private Format format;
    private String url;

    public String getUrl() {
        return url;
    }

    public Format getFormat() {
        return format;
    }

    public static class Format {
        private String ext;
        private int height;

        public String getExt() {
            return ext;
        }

        /** -1 for an audio-only stream. */
        public int getHeight() {
            return height;
        }
    }
}
