/*
 * Subclasses must supply all three handlers, each public with one View parameter as layout onClick
 * requires.
 */
package com.evralix.carpk.main;

import android.app.Activity;
import android.view.View;

/** 游戏界面的基类，按钮的android:onClick指向这些方法 */
public abstract class BaseActivity extends Activity {
	public abstract void back(View view);

	public abstract void next(View view);

	public abstract void store(View view);
}
