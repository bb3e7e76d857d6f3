// Stand-in for android-youtubeExtractor (not served by any registry): one stream of a video and
// its format.
package at.huber.youtubeExtractor;

public class YtFile {
    private final Format format;
    private final String url;

    public YtFile(Format format, String url) {
        this.format = format;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Format getFormat() {
        return format;
    }

    public static class Format {
        private final String ext;
        private final int height;

        public Format(String ext, int height) {
            this.ext = ext;
            this.height = height;
        }

        public String getExt() {
            return ext;
        }

        /** -1 for an audio-only stream. */
        public int getHeight() {
            return height;
        }
    }
}
