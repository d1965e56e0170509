/*
 * Holds the fixed car catalogue and a voice flag, and copies PlayerInfo's money and
 * strengthened-car indexes to and from the private "player" preferences file. save turns the
 * integer set into strings because SharedPreferences stores only string sets, and load turns them
 * back.
 */
package com.evralix.carpk.view2d.init2d;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import android.content.Context;
import android.content.SharedPreferences;

import com.evralix.carpk.R;

/**
 * Positions in ALL_CAR are the car indexes passed between screens and stored in PlayerInfo.streng;
 * for example, index 2 is the car with levels 6, 7 and 5.
 */
public class Init {
	/** 引导语音 */
	public static boolean Voice = true;
	/** 所有车辆，指数从1到8 */
	public static final List<Car> ALL_CAR = Arrays.asList(
		new Car(R.drawable.car_name1, R.drawable.car_img1, 4, 3, 5),
		new Car(R.drawable.car_name2, R.drawable.car_img2, 5, 5, 4),
		new Car(R.drawable.car_name3, R.drawable.car_img3, 6, 7, 5),
		new Car(R.drawable.car_name4, R.drawable.car_img4, 8, 6, 7));

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences("player", Context.MODE_PRIVATE);
	}

	/** 保存玩家信息 */
	public static void save(Context context) {
		Set<String> streng = new HashSet<String>();
		for(int i : PlayerInfo.streng)
			streng.add(String.valueOf(i));
		// commit writes synchronously, so the data is on disk before save returns.
		getPreferences(context).edit().putInt("money", PlayerInfo.money).putStringSet("streng", streng).commit();
	}

	/** 读取玩家信息 */
	public static void load(Context context) {
		SharedPreferences preferences = getPreferences(context);
		// A missing key gives 0 money on first run.
		PlayerInfo.money = preferences.getInt("money", 0);
		// Clearing first makes load replace the set, so indexes absent from storage don't linger
		// in memory.
		PlayerInfo.streng.clear();
		// A missing key gives an empty set; a non-numeric entry would make Integer.valueOf throw.
		for(String i : preferences.getStringSet("streng", new HashSet<String>()))
			PlayerInfo.streng.add(Integer.valueOf(i));
	}
}
