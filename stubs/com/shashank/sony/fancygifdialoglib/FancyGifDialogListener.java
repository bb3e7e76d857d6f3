// Stand-in for FancyGifDialog (not served by any registry): a button's click listener.
package com.shashank.sony.fancygifdialoglib;

public interface FancyGifDialogListener {
    void OnClick();
}
