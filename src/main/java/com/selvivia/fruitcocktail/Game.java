/*
 * Loads an interstitial ad at creation and schedules a task that raises the static showAd flag one
 * minute after start and each minute after. Back shows the ad only while the flag is up, then
 * lowers it and finishes.
 */
package com.selvivia.fruitcocktail;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.Timer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Game extends Activity {

	// Set by ShowAdTask every minute.
	static boolean showAd;
	Timer timer;
	InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitial.loadAd(new AdRequest.Builder().build());

		timer = new Timer();
		timer.schedule(new ShowAdTask(this), 60000, 60000);
	}

	@Override
	protected void onDestroy() {
		// Stops the repeating task before teardown.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (showAd) {
				showAd = false;
				interstitial.show();
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
