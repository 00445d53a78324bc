/*
 * Static helpers that open this package's store page, offer a share chooser whose text links to
 * the store listing, and save whether the user has rated under "rate" in the "ratingBar"
 * preferences.
 */
package com.ixbelia.ajmalraza.videos.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Store page, sharing and the rating flag that CategoryActivity.onBackPressed reads.
 */
public class BasicMethods {

    // Read by ListActivity, which shows "Offline" while it is false.
    public static boolean networkState;

    public static void rateUs(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }

    public static void share(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Watch Ajmal Raza Qadri's videos: "
                + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void ratingBar(Context context, boolean rated) {
        // apply() writes to disk in the background, but later reads of "rate" see the new value at
        // once.
        context.getSharedPreferences("ratingBar", Context.MODE_PRIVATE).edit().putBoolean("rate", rated).apply();
    }
}
