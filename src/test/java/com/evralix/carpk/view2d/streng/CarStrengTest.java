/*
 * Robolectric tests that reach the strengthening screen as a player does: launch the main intent,
 * tap a car in SelectCar, then build CarStreng from the intent SelectCar started. They check stat
 * bars, pictures and money, that only a paid billing result strengthens and saves, navigation, and
 * music across the lifecycle. The cars field and the statics in PlayerInfo, Init and AudioPlayer
 * carry state between steps.
 */
package com.evralix.carpk.view2d.streng;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evralix.carpk.R;
import com.evralix.carpk.view2d.init2d.Car;
import com.evralix.carpk.view2d.init2d.Init;
import com.evralix.carpk.view2d.init2d.PlayerInfo;
import com.evralix.carpk.view2d.selectcar.SelectCar;
import com.evralix.carpk.view2d.store.Store;
import com.evralix.jidi.CmgameApplication;
import com.shjc.f3d.audio.AudioPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarStrengTest {
	private ViewGroup cars;

	/**
	 * Also checks that the launcher entry resolves to SelectCar. The returned controller has
	 * finished setup, so CarStreng is created, started and resumed.
	 */
	private ActivityController<CarStreng> open(int index) {
		Intent main = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.evralix.carpk");
		assertEquals(SelectCar.class.getName(), main.getComponent().getClassName());
		SelectCar select = Robolectric.buildActivity(SelectCar.class, main).setup().get();
		// cars is the row SelectCar set as its content view, the first child of
		// android.R.id.content.
		cars = (ViewGroup) ((ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0);
		// The click only records the started Intent; assertStarted takes it so CarStreng gets the
		// same extras.
		cars.getChildAt(index).performClick();
		return Robolectric.buildActivity(CarStreng.class, assertStarted(select, CarStreng.class)).setup();
	}

	/**
	 * Uses the first view whose text matches the word; if none matches, get(0) throws.
	 */
	private static void click(Activity activity, String word) {
		ArrayList<View> buttons = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(buttons, word, View.FIND_VIEWS_WITH_TEXT);
		buttons.get(0).performClick();
	}

	/**
	 * Resolves the id by name at run time so loops can build names such as streng_bar1 to
	 * streng_bar6.
	 */
	private static ViewGroup find(Activity activity, String id) {
		return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
	}

	/**
	 * Gives the resource id that the background drawable was created from, read through its
	 * Robolectric shadow.
	 */
	private static int drawable(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private static Intent assertStarted(Activity activity, Class<?> started) {
		// Each call takes the next pending start off the shadow's queue; if nothing was started,
		// the next line throws NullPointerException.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(started.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void launcherShowsTheCarsAndATapOpensCarStrengForThatCar() {
		CarStreng streng = open(1).get();
		// The application class declared for the package must be the one in use.
		assertTrue(streng.getApplication() instanceof CmgameApplication);
		assertEquals(4, cars.getChildCount());
		assertEquals(1, streng.getIntent().getExtras().getInt("index"));
	}

	@Test
	public void showsTheCarsBarsPicturesAndSavedMoney() {
		// Seeded before open because SelectCar's onCreate runs Init.load.
		RuntimeEnvironment.getApplication().getSharedPreferences("player", 0).edit().putInt("money", 1234).commit();
		CarStreng streng = open(2).get();
		Car car = Init.ALL_CAR.get(2);
		int[] levels = {car.getMax_speed(), car.getAcceleration(), car.getControl()};
		for(int i = 0; i < 6; i++) {
			ViewGroup bar = find(streng, "streng_bar" + (i + 1));
			// Six bars repeat the three stats (i % 3 gives 0, 1, 2, 0, 1, 2), each with its level
			// plus two cells; for car 2 (6, 7, 5), bar 1 holds 8 cells and bar 2 holds 9.
			assertEquals(levels[i % 3] + 2, bar.getChildCount());
			for(int j = 0; j < bar.getChildCount(); j++) {
				// The last two cells use top2 and carry an animation; the earlier ones use top1
				// and have none.
				boolean blinking = j >= bar.getChildCount() - 2;
				assertEquals(blinking ? R.drawable.custom_progress_top2 : R.drawable.custom_progress_top1, drawable(bar.getChildAt(j)));
				assertEquals(blinking, bar.getChildAt(j).getAnimation() != null);
			}
			// The background bars hold 10 cells whatever the level.
			assertEquals(10, find(streng, "streng_bar_bg" + (i + 1)).getChildCount());
		}
		assertEquals(car.getName(), drawable(streng.findViewById(R.id.streng_name)));
		assertEquals(car.getImg(), drawable(streng.findViewById(R.id.streng_car_img)));
		assertEquals("1234", ((TextView) ((ViewGroup) streng.findViewById(R.id.money)).getChildAt(0)).getText().toString());
	}

	@Test
	public void onlyAPaidResultStrengthensSavesAndGoesBack() {
		CarStreng streng = open(1).get();
		// The billing stub answers with result 2 during the click, so the failure toast is already
		// shown.
		click(streng, "强化");
		assertEquals("订购失败！", ShadowToast.getTextOfLatestToast());
		// Result 3, fed by hand, must only toast, with no index stored and no screen started.
		streng.onResult(3, "007", null);
		assertEquals("订购取消！", ShadowToast.getTextOfLatestToast());
		assertFalse(PlayerInfo.streng.contains(1));
		assertNull(shadowOf(streng).getNextStartedActivity());

		streng.onResult(1, "007", null);
		assertEquals("订购成功！", ShadowToast.getTextOfLatestToast());
		// The success toast comes first; the second toast and the navigation appear only after the
		// main looper runs its pending tasks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("强化成功！", ShadowToast.getTextOfLatestToast());
		assertStarted(streng, SelectCar.class);
		assertTrue(streng.isFinishing());
		// Reloading from preferences shows that the index was saved and not only set in memory.
		Init.load(streng);
		assertTrue(PlayerInfo.streng.contains(1));
	}

	@Test
	public void backByButtonAndKeyOpensSelectCar() {
		CarStreng streng = open(0).get();
		click(streng, "返回");
		assertStarted(streng, SelectCar.class);
		assertTrue(streng.isFinishing());
		// A fresh open is needed because the first instance is finishing and its start was already
		// consumed.
		streng = open(0).get();
		streng.onBackPressed();
		assertStarted(streng, SelectCar.class);
		assertTrue(streng.isFinishing());
	}

	@Test
	public void storeButtonOpensStoreOverCarStreng() {
		CarStreng streng = open(3).get();
		click(streng, "商店");
		assertStarted(streng, Store.class);
		// Store opens on top of CarStreng, so CarStreng keeps running.
		assertFalse(streng.isFinishing());
	}

	@Test
	public void musicPlaysOnResumeAndFocusAndPausesOnPause() {
		ActivityController<CarStreng> streng = open(0);
		// setup already resumed the activity, so music plays before any lifecycle call.
		assertTrue(AudioPlayer.getSingleton().isPlaying());
		streng.pause();
		assertFalse(AudioPlayer.getSingleton().isPlaying());
		streng.resume();
		assertTrue(AudioPlayer.getSingleton().isPlaying());
		streng.pause();
		// After a pause, gaining focus must restart music and set Voice to false.
		Init.Voice = true;
		streng.windowFocusChanged(true);
		assertTrue(AudioPlayer.getSingleton().isPlaying());
		assertFalse(Init.Voice);
	}
}
