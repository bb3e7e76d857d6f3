/*
 * Queues the download for one format button once the ad flow ends. It does this whether the ad
 * completes or fails, so an ad error never blocks the file. The saved name is the activity's
 * filename plus a dot and the button's format; for example, "Song" and "mp3" give "Song.mp3".
 */
package upapp.com.mytube.activity;

import kr.docs.smartad.SmartAdAward;

class CreateButtonAdListener implements SmartAdAward.OnSmartAdAwardListener {
    final CreateButtonClickListener outer;

    CreateButtonAdListener(CreateButtonClickListener outer){
        this.outer = outer;
    }

    @Override
    public void onSmartAdAwardDone(int addsType, boolean completed, boolean forced) {
        outer.activity.downloadFromUrl(outer.createButton.getLinkDownload(), outer.createButton.getTitle(), outer.activity.filename + "." + outer.createButton.getFormat());
    }

    @Override
    public void onSmartAdAwardFail(int errorNum) {
        outer.activity.downloadFromUrl(outer.createButton.getLinkDownload(), outer.createButton.getTitle(), outer.activity.filename + "." + outer.createButton.getFormat());

    }
}
