// Stand-in for SparkButton's listener (a widget library, not served here).
package com.varunest.sparkbutton;

import android.widget.ImageView;

public interface SparkEventListener {

    void onEvent(ImageView button, boolean buttonState);

    void onEventAnimationStart(ImageView button, boolean buttonState);

    void onEventAnimationEnd(ImageView button, boolean buttonState);
}
