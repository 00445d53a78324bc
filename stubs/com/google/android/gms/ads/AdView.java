// Stand-in for Google Mobile Ads' banner (an ad service, not served here): only the type, for fields.
package com.google.android.gms.ads;

public class AdView {
}
