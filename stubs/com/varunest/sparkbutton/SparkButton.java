// Stand-in for SparkButton (a widget library, not served here): a toggle button showing its state as
// a word; a tap toggles it and tells the listener, setChecked tells no one. It has no image, so
// the listener is handed null for it.
package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class SparkButton extends ToggleButton {

    private SparkEventListener listener;

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(SparkEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void toggle() {
        super.toggle();
        if (listener != null) {
            listener.onEvent(null, isChecked());
        }
    }
}
