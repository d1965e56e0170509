/*
 * Builds in code a horizontal row of car pictures from Init.ALL_CAR after reloading saved player
 * data. Tapping a picture opens CarStreng with that car's list position as the "index" extra and
 * closes this screen.
 */
package com.evralix.carpk.view2d.selectcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evralix.carpk.view2d.init2d.Init;
import com.evralix.carpk.view2d.streng.CarStreng;

/** 选车界面 */
public class SelectCar extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reloading on every creation picks up strengthening that CarStreng saved before it
		// reopened this screen.
		Init.load(getApplicationContext());
		LinearLayout cars = new LinearLayout(this);
		for(int i = 0; i < Init.ALL_CAR.size(); i++) {
			// The anonymous listener needs a final copy of the loop value, so each picture keeps
			// its own index.
			final int index = i;
			ImageView car = new ImageView(this);
			car.setImageResource(Init.ALL_CAR.get(i).getImg());
			car.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					startActivity(new Intent(getApplicationContext(), CarStreng.class).putExtra("index", index));
					// Finishing means that leaving CarStreng must start SelectCar again instead of
					// returning here.
					finish();
				}
			});
			cars.addView(car);
		}
		setContentView(cars);
	}
}
