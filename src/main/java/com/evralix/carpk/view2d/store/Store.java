package com.evralix.carpk.view2d.store;

import android.app.Activity;

/** 商店 */
public class Store extends Activity {
}
