/*
 * Stand-in for the ads SDK's interstitial ad (an ad service that is not rebuilt): it takes the
 * unit id and the requests, and no ad ever loads or shows.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class g {

    public g(Context context) {
    }

    /** setAdUnitId */
    public void a(String adUnitId) {
    }

    /** loadAd */
    public void a(b_2 request) {
    }

    /** isLoaded */
    public boolean a() {
        return false;
    }

    /** show */
    public void b() {
    }
}
