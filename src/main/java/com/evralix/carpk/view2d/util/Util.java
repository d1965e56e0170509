/*
 * Clears the layout and adds one new TextView with the number's decimal text, so repeated calls
 * never stack views.
 */
package com.evralix.carpk.view2d.util;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Util {
	/** 在布局中显示数字，替换原来显示的内容 */
	public static void showNum(LinearLayout layout, Context context, int num, int type) {
		layout.removeAllViews();
		TextView text = new TextView(context);
		text.setText(String.valueOf(num));
		layout.addView(text);
	}
}
