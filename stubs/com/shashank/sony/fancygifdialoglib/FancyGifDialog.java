// Stand-in for FancyGifDialog (not served by any registry): a real dialog with an image, a title,
// a message and a positive and a negative button, built and shown by the Builder.
package com.shashank.sony.fancygifdialoglib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyGifDialog {

    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private String positiveBtnText;
        private String negativeBtnText;
        private String positiveBtnBackground;
        private String negativeBtnBackground;
        private int negativeBtnVisibility = View.VISIBLE;
        private int gifResource;
        private boolean cancellable = true;
        private FancyGifDialogListener positiveListener;
        private FancyGifDialogListener negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveBtnText(String positiveBtnText) {
            this.positiveBtnText = positiveBtnText;
            return this;
        }

        public Builder setNegativeBtnText(String negativeBtnText) {
            this.negativeBtnText = negativeBtnText;
            return this;
        }

        public Builder setPositiveBtnBackground(String color) {
            this.positiveBtnBackground = color;
            return this;
        }

        public Builder setNegativeBtnBackground(String color) {
            this.negativeBtnBackground = color;
            return this;
        }

        public Builder setVisibilityNegativeButton(int visibility) {
            this.negativeBtnVisibility = visibility;
            return this;
        }

        public Builder setGifResource(int gifResource) {
            this.gifResource = gifResource;
            return this;
        }

        public Builder isCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        public Builder OnPositiveClicked(FancyGifDialogListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder OnNegativeClicked(FancyGifDialogListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Dialog build() {
            final Dialog dialog = new Dialog(activity);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            ImageView image = new ImageView(activity);
            // A plain ImageView draws a GIF resource as a still image, so the animation that
            // FancyGifDialog plays does not run in this stub.
            image.setImageResource(gifResource);
            layout.addView(image);
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextSize(20);
            layout.addView(titleView);
            TextView messageView = new TextView(activity);
            messageView.setText(message);
            layout.addView(messageView);
            layout.addView(button(dialog, positiveBtnText, positiveBtnBackground, positiveListener));
            Button negative = button(dialog, negativeBtnText, negativeBtnBackground, negativeListener);
            negative.setVisibility(negativeBtnVisibility);
            layout.addView(negative);
            dialog.setContentView(layout);
            dialog.setCancelable(cancellable);
            dialog.show();
            return dialog;
        }

        private Button button(final Dialog dialog, String text, String color, final FancyGifDialogListener listener) {
            Button button = new Button(activity);
            button.setText(text);
            if (color != null) button.setBackgroundColor(Color.parseColor(color));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) listener.OnClick();
                }
            });
            return button;
        }
    }
}
