/*
 * Robolectric tests that launch Menu with a stored visit count of 3 and check its layout, its
 * click sound and its start of Game. They also check that exit or Back finishes Menu and resets
 * the count to 0, and the last test drives Game's ad flag.
 */
package com.selvivia.fruitcocktail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.*;
import android.media.*;
import android.os.Looper;
import android.view.*;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	SharedPreferences pref;
	Menu menu;

	@Before
	public void open() {
		Context app = RuntimeEnvironment.getApplication();
		pref = app.getSharedPreferences("total_scores", 0);
		// Commit writes synchronously, so Menu reads 3 at setup and the exit and back tests can
		// see the count drop to 0.
		pref.edit().putInt("visit", 3).commit();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Menu.class.getName(), launch.getComponent().getClassName());
		menu = Robolectric.buildActivity(Menu.class, launch).setup().get();
	}

	boolean clicked() {
		// Reads Menu's private SoundPool by reflection and asks its shadow whether the menu click
		// sound was played.
		return shadowOf((SoundPool) getField(menu, "soundPool")).wasResourcePlayed(R.raw.s_menu_ckick);
	}

	@Test
	public void opens() {
		assertTrue(menu.playButton.isShown() && menu.exitButton.isShown());
		assertEquals(AudioManager.STREAM_MUSIC, menu.getVolumeControlStream());
		AdView banner = (AdView) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(1);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertTrue(banner.isLoading());
	}

	@Test
	public void play() {
		menu.playButton.performClick();
		assertTrue(clicked());
		assertEquals(Game.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void exit() {
		assertEquals(3, menu.visits);
		menu.exitButton.performClick();
		assertTrue(clicked() && menu.isFinishing());
		assertEquals(0, pref.getInt("visit", -1));
		menu.onDestroy();
		assertEquals(0, (int) getField(getField(menu, "soundPool"), "mState"));
	}

	@Test
	public void back() {
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK));
		assertTrue(menu.isFinishing());
		assertEquals(0, pref.getInt("visit", -1));
	}

	boolean backLeaves(Game game) {
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK));
		return game.isFinishing();
	}

	@Test
	public void gameAdAtBack() throws Exception {
		Game game = Robolectric.setupActivity(Game.class);
		// Runs the task once on a plain thread instead of waiting a minute for the Timer; its
		// posted Runnable reaches the flag only after the main looper idles.
		Thread timer = new Thread(new ShowAdTask(game));
		timer.start();
		timer.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Game.showAd);
		assertTrue(backLeaves(game));
		assertFalse(Game.showAd);
		// A fresh Game sees the static flag still cleared, so Back finishes without an ad.
		assertTrue(backLeaves(Robolectric.setupActivity(Game.class)));
		assertFalse(Game.showAd);
	}
}
