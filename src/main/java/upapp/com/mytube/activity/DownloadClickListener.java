/*
 * Builds the save name for one extracted stream and starts the ad-then-download flow. The name is
 * stored in the activity's shared filename field, so DownloadAdListener can read it when the ad
 * ends.
 */
package upapp.com.mytube.activity;

import android.view.View;

import at.huber.youtubeExtractor.YtFile;

import upapp.com.mytube.utility.Utility;

class DownloadClickListener implements View.OnClickListener {
	final OpenedFromYTActivity activity;
	final String videoTitle;
	final YtFile ytFile;

	DownloadClickListener(OpenedFromYTActivity activity, String videoTitle, YtFile ytFile) {
		this.activity = activity;
		this.videoTitle = videoTitle;
		this.ytFile = ytFile;
	}

	@Override
	public void onClick(View view) {
		activity.vibrator.vibrate(activity.durationVibrate);
		// Titles over 55 characters are cut to their first 55 before the extension is added. For
		// example, a 60-character title yields its first 55 characters, a dot and the format's
		// extension.
		if(videoTitle.length() > 55){
			activity.filename = videoTitle.substring(0,55)+"."+ytFile.getFormat().getExt();
		}else{
			activity.filename = videoTitle + "." + ytFile.getFormat().getExt();
		}
		activity.filename= Utility.getInstance().fileName(activity.filename); //Rimuove i caratteri non validi "\\/:*?"
		if (activity.haveStoragePermission()) {
			Utility.getInstance().showAds(activity, new DownloadAdListener(this));
		} else {
			activity.haveStoragePermission();
		}
	}
}
