// Stand-in for StartApp's ads (an ad service, not served here): a request is logged and no ad is shown.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public static void showAd(Context context) {
        Log.i("StartAppAd", "ad requested; this stand-in shows none");
    }
}
