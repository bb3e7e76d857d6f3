package upapp.com.mytube.activity;

import kr.docs.smartad.SmartAdAward;

/**
 * After the ad, downloads the chosen stream using the filename prepared by the click listener.
 */
class DownloadAdListener implements SmartAdAward.OnSmartAdAwardListener {
	private final DownloadClickListener outer;

	DownloadAdListener(DownloadClickListener o) {
		this.outer = o;
	}

	@Override
	public void onSmartAdAwardDone(int i, boolean b, boolean b1) {
		outer.activity.downloadFromUrl(outer.ytFile.getUrl(), outer.videoTitle, outer.activity.filename);
	}

	@Override
	public void onSmartAdAwardFail(int i) {
		outer.activity.downloadFromUrl(outer.ytFile.getUrl(), outer.videoTitle, outer.activity.filename);
	}
}
