/*
 * Shows the start screen with a play and an exit button, a click sound and a banner ad docked at
 * the bottom. Play sounds the click and opens Game. Exit and the back key both store a visit count
 * of zero in the "total_scores" preferences and then close the activity. The sound pool is created
 * in onCreate and released in onDestroy, so clicks use it only between those two calls.
 */
package com.selvivia.fruitcocktail;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Menu extends Activity implements View.OnClickListener {
	
	Button playButton;
	Button exitButton; 
	
	
	private SoundPool soundPool;
	private int clickSoundId;
	
	
	final String visitKey = "visit";
	SharedPreferences pref;
	int visits;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// Allows up to 10 overlapping streams on the music stream. The load call returns an id at
		// once while the sound is decoded in the background.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		clickSoundId = soundPool.load(this, R.raw.s_menu_ckick, 1);
		
		
		playButton = findViewById(R.id.button_play);
		playButton.setOnClickListener(this);
		
		// Turns off the system click so only the pool's sound is heard.
		playButton.setSoundEffectsEnabled(false);
		
		exitButton = findViewById(R.id.button_exi);
		exitButton.setOnClickListener(this);
		
		exitButton.setSoundEffectsEnabled(false);
		
		
		loadVisits();
		
		   AdView mAdView = new AdView(this);
		    mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		    mAdView.setAdSize(AdSize.BANNER);

		    // Full width, wrapped height and bottom gravity dock the banner along the bottom edge,
		    // layered over the menu layout added by setContentView.
		    FrameLayout.LayoutParams adParams = 
		        new FrameLayout.LayoutParams(
		            FrameLayout.LayoutParams.MATCH_PARENT, 
		            FrameLayout.LayoutParams.WRAP_CONTENT, 
		            Gravity.BOTTOM);
		         
		    this.addContentView(mAdView, adParams);
		    
		    mAdView.loadAd(new AdRequest.Builder().build());
	}
	
	@Override
	public void onStart(){

	super.onStart();
	
	}
	
	@Override
	public void onStop(){

	super.onStop();
	
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		soundPool.release();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.button_play:
			
			soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
			
			startActivity(new Intent(this, Game.class));
			
		break;
		
		case R.id.button_exi:
			
			soundPool.play(clickSoundId, 1, 1, 0, 0, 1);

			// Zeroes the stored count before finishing, so the next loadVisits reads 0. The commit
			// call writes synchronously.
			pref = getSharedPreferences("total_scores", Activity.MODE_PRIVATE);
			 SharedPreferences.Editor editor = pref.edit();
			 editor.putInt(visitKey, 0 );
			 editor.commit();
			 
			 finish();
			
		break;

		}

	}
	
	void loadVisits(){
	    pref = getSharedPreferences("total_scores", Activity.MODE_PRIVATE);
	    // Falls back to 0 when no count has been saved yet.
	    visits = pref.getInt(visitKey, 0);
	    
	}
	
    @Override
    	public boolean onKeyDown(int keyCode, KeyEvent event) {
    		
    		if  (keyCode == KeyEvent.KEYCODE_BACK) { 
    			pref = getSharedPreferences("total_scores", Activity.MODE_PRIVATE);
   			 SharedPreferences.Editor editor = pref.edit();
   			 editor.putInt(visitKey, 0 );
   			 editor.commit();
   			 
   			 finish(); 
    			}
    		
    		// The back key is still passed to the superclass after the reset and finish.
    		return super.onKeyDown(keyCode, event); 	
    	}

	
	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

}
