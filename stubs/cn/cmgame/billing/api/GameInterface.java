/*
 * This stub ignores the context, both flags and the extra argument.
 */
package cn.cmgame.billing.api;

import android.content.Context;

/** 替身：代替运营商计费SDK。它总是回答未付费：以结果2（失败）和所给的计费点回调 */
public class GameInterface {
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public static void doBilling(Context context, boolean first, boolean second, String billingIndex, String extra, IPayCallback callback) {
		callback.onResult(2, billingIndex, null);
	}
}
