/*
 * Static player state that Init.load fills and Init.save writes; the TreeSet keeps indexes sorted
 * and unique.
 */
package com.evralix.carpk.view2d.init2d;

import java.util.Set;
import java.util.TreeSet;

/** 玩家信息 */
public class PlayerInfo {
	/** 已强化车辆的指数 */
	public static Set<Integer> streng = new TreeSet<Integer>();
	static int money;

	public static int getMoney() {
		return money;
	}
}
