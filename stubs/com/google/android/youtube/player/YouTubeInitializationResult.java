// Stand-in for the YouTube Android Player API (a video renderer, not served here); the stand-in
// player never fails, so nothing creates this.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class YouTubeInitializationResult {

    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("The player could not start").create();
    }
}
