// Stand-in for an AdMob interstitial ad: it shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public String adUnitId;
	public boolean shown;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void show() {
		shown = true;
	}
}
