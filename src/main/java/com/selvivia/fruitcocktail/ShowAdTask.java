/*
 * Timer task that, when fired, sets Game.showAd to true on the activity's UI thread.
 */
package com.selvivia.fruitcocktail;

import android.app.Activity;

import java.util.TimerTask;

class ShowAdTask extends TimerTask {
	
	Activity activity;

	ShowAdTask(Activity activity){
		this.activity=activity;
	}

	public void run(){
		activity.runOnUiThread(new Runnable(){
			public void run(){
				Game.showAd = true;
			}
		});
	}
}
