package upapp.com.mytube.activity;

import kr.docs.smartad.SmartAdAward;

/**
 * Starts the download after the ad in both outcomes, so a failed ad never blocks the file.
 */
class CreateButtonAdListener implements SmartAdAward.OnSmartAdAwardListener {
    final CreateButtonClickListener outer;

    CreateButtonAdListener(CreateButtonClickListener o){
        this.outer = o;
    }

    @Override
    public void onSmartAdAwardDone(int i, boolean b, boolean b1) {
        // The file name is the activity's current filename plus the button's format, read when the
        // ad finishes, not when the button was clicked.
        outer.activity.downloadFromUrl(outer.createButton.getLinkDownload(), outer.createButton.getTitle(), outer.activity.filename + "." + outer.createButton.getFormat());
    }

    @Override
    public void onSmartAdAwardFail(int i) {
        outer.activity.downloadFromUrl(outer.createButton.getLinkDownload(), outer.createButton.getTitle(), outer.activity.filename + "." + outer.createButton.getFormat());

    }
}
