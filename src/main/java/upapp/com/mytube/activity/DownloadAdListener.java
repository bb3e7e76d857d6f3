/*
 * After the ad finishes or fails, queues the extracted stream's URL for download under the video
 * title. The file is saved as the activity's filename, which the click listener has already set
 * with its extension.
 */
package upapp.com.mytube.activity;

import kr.docs.smartad.SmartAdAward;

class DownloadAdListener implements SmartAdAward.OnSmartAdAwardListener {
	private final DownloadClickListener outer;

	DownloadAdListener(DownloadClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onSmartAdAwardDone(int addsType, boolean completed, boolean forced) {
		outer.activity.downloadFromUrl(outer.ytFile.getUrl(), outer.videoTitle, outer.activity.filename);
	}

	@Override
	public void onSmartAdAwardFail(int errorNum) {
		outer.activity.downloadFromUrl(outer.ytFile.getUrl(), outer.videoTitle, outer.activity.filename);
	}
}
