/*
 * Shows the car selected by the "index" extra from Init.ALL_CAR: its name and picture, six
 * segmented stat bars, and the player's coins. It also lets the player pay to upgrade that car.
 * The upgrade runs next or streng, then pay, which opens the carrier billing dialog with this
 * activity as callback. The result comes back in onResult, and a code of 1 calls enchance, which
 * records the index in PlayerInfo.streng, saves, and returns to SelectCar. Background music from
 * the AudioPlayer singleton is paused and restarted with the activity lifecycle and window focus.
 */
package com.evralix.carpk.view2d.streng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.shjc.f3d.audio.AudioPlayer;
import com.evralix.carpk.R;
import com.evralix.carpk.main.BaseActivity;
import com.evralix.carpk.view2d.init2d.Init;
import com.evralix.carpk.view2d.init2d.PlayerInfo;
import com.evralix.carpk.view2d.selectcar.SelectCar;
import com.evralix.carpk.view2d.store.Store;
import com.evralix.carpk.view2d.util.Util;
import com.evralix.jidi.CarPayInfo;


public class CarStreng extends BaseActivity implements GameInterface.IPayCallback {
	/** 当车辆的指数 */
	private int index;
	/**
	 * Holds the launch intent's extras; onCreate reads "index" from it and expects the extras to
	 * be present.
	 */
	Bundle bundle;
	
	/**
	 * Fades from transparent to opaque over one second and restarts forever; all highlighted bar
	 * cells share this one instance, so they blink in step.
	 */
	AlphaAnimation animation;
	
	
	
	//设置dip的值
	public static int convertdipTopx(Context context, int dip) {
	    // Converts a dip value to pixels using the screen density.
	    float density = context.getResources().getDisplayMetrics().density;
	    // Adds or subtracts 0.5 before the truncating cast, so values round half away from zero:
	    // density 1.5 with dip -4 gives -6.0 - 0.5 = -6.5, truncated to -6.
	    return (int) (dip * density + 0.5F * (dip >= 0 ? 1 : -1));
	}
	
	@Override
	public void back(View view) {
		back();
	}
	
	@Override
	public void onBackPressed() {
		back();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus) {
			// Restarts the music on regaining focus if it stopped, and clears Init.Voice.
			if(!AudioPlayer.getSingleton().isPlaying())
				AudioPlayer.getSingleton().start();
			Init.Voice=false;//关闭引导
		}		
	}
	
	@Override
	public void next(View view) {
		streng(view);
	}
	
	public void streng(View view) {
		pay();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screenInit();
		bundle = this.getIntent().getExtras();
		// Selects the car in Init.ALL_CAR for every later lookup; pay accepts only 0 to 3.
		index = bundle.getInt("index");
		/** 设置升级动画 */
		animation = new AlphaAnimation(0, 1);
		animation.setDuration(1000);
		animation.setRepeatCount(Animation.INFINITE);    
   		animation.setRepeatMode(Animation.RESTART);
		
		
		/** 设置对应的条，去分别设置 */
		LinearLayout bar1 = findViewById(R.id.streng_bar1);
		LinearLayout bar2 = findViewById(R.id.streng_bar2);
		LinearLayout bar3 = findViewById(R.id.streng_bar3);
		
		LinearLayout bar4 = findViewById(R.id.streng_bar4);
		LinearLayout bar5 = findViewById(R.id.streng_bar5);
		LinearLayout bar6 = findViewById(R.id.streng_bar6);
		
		// Each bar shows the stat plus two cells; a stat of 3 lights 5 cells.
		setBar(bar1 , Init.ALL_CAR.get(index).getMax_speed()+2);
		setBar(bar2 , Init.ALL_CAR.get(index).getAcceleration()+2);
		setBar(bar3 , Init.ALL_CAR.get(index).getControl()+2);
		setBar(bar4 , Init.ALL_CAR.get(index).getMax_speed()+2);
		setBar(bar5 , Init.ALL_CAR.get(index).getAcceleration()+2);
		setBar(bar6 , Init.ALL_CAR.get(index).getControl()+2);
		
		/** 设置车辆的ICON使用INDEX匹配 */
		ImageView name = findViewById(R.id.streng_name);
		name.setBackgroundResource(Init.ALL_CAR.get(index).getName());
		ImageView car = findViewById(R.id.streng_car_img);
		car.setBackgroundResource(Init.ALL_CAR.get(index).getImg());
		
		updateMoney();
	}
	
	/** 系统方法，音乐暂停 */
	@Override
	protected void onPause() {
		AudioPlayer.getSingleton().pause();
		super.onPause();
	}
	
	/** 系统方法，音乐播放 */
	@Override
	protected void onResume() {
		if(!AudioPlayer.getSingleton().isPlaying())
			AudioPlayer.getSingleton().start();
		super.onResume();
	}
	
	
	/** 跳回选车界面 */
	private void back() {
		Intent intent = new Intent(getApplicationContext(), SelectCar.class);
		startActivity(intent);
		finish();
	}
	
	
	/** 执行强化车（将强化的车放入到强化的数组中） */
	private void enchance() {
		// Records the car as upgraded and saves player data before giving any feedback.
		PlayerInfo.streng.add(index);
		Init.save(getApplicationContext());	
		// Posts to the decor view so the toast and the return to SelectCar run on the view's UI
		// thread, whichever thread delivered the billing result.
		CarStreng.this.getWindow().getDecorView().post(new Runnable(){
			public void run(){
				Toast.makeText(CarStreng.this, "强化成功！", Toast.LENGTH_SHORT).show();
				back(null);
			}
		});
	}
	
	private String getNameByIndex(int index) {
		String payCodeKey = null;
		// Maps car indices 0 to 3 to fixed key strings and throws for any other index.
		switch(index) {
		case 0:payCodeKey = "EnchanceCar_1";break;
		case 1:payCodeKey = "EnchanceCar_2";break;
		case 2:payCodeKey = "EnchanceCar_3";break;
		case 3:payCodeKey = "EnchanceCar_4";break;
		default:throw new RuntimeException("错误的强化车辆索引：" + index);
		}
	
		return payCodeKey;
	}

	@Override
	public void onResult(int resultCode, String billingIndex, Object obj) {
		String result = "";
		// Codes 1, 2 and 3 mean success, failure and cancel; only success applies the upgrade.
		if(resultCode == 1) {
			result = "订购成功！";
			enchance();
		}
		else if(resultCode == 2) {
			result = "订购失败！";
		}
		else if(resultCode == 3) {
			result = "订购取消！";
		}
		// Any other result code leaves the message empty but still shows a toast.
		Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
	}
	
	/** 购买一个道具 */
	private void pay() {
		// 校验车辆索引，非法索引会抛出异常
		getNameByIndex(index);
		// Always bills the item string for CAR_PAY_CODE_007, which is "007", whatever the index.
		// Results arrive in onResult through this activity.
		GameInterface.doBilling(this, true, true, CarPayInfo.getPayStringByCode(CarPayInfo.CAR_PAY_CODE_007), null, this);

	}
	
	private void screenInit() {
		setContentView(R.layout.streng_car);
	}
	
	
	private void setBar(LinearLayout layout , int leve){
		LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// A negative right margin of 4 dip pulls each cell over its neighbour so the segments
		// join.
		lp.rightMargin=convertdipTopx(getApplicationContext(), -4);
		
		/** 找分条  */
		LinearLayout ll1 = findViewById(R.id.streng_bar_bg1);
		LinearLayout ll2 = findViewById(R.id.streng_bar_bg2);
		LinearLayout ll3 = findViewById(R.id.streng_bar_bg3);
		LinearLayout ll4 = findViewById(R.id.streng_bar_bg4);
		LinearLayout ll5 = findViewById(R.id.streng_bar_bg5);
		LinearLayout ll6 = findViewById(R.id.streng_bar_bg6);
		// Clears all six background tracks on every call, so each of the six setBar calls rebuilds
		// the same ten background cells.
		ll1.removeAllViews();
		ll2.removeAllViews();
		ll3.removeAllViews();
		ll4.removeAllViews();
		ll5.removeAllViews();
		ll6.removeAllViews();
		
		int i=0;
		//需要设置的是分条的长度和分条的多少
		for(i=0;i<10;i++)
		{
			ImageView iv1=new ImageView(getApplicationContext());
			iv1.setBackgroundResource(R.drawable.custom_progress_bottom);
			
			ImageView iv2=new ImageView(getApplicationContext());
			iv2.setBackgroundResource(R.drawable.custom_progress_bottom);
			
			ImageView iv3=new ImageView(getApplicationContext());
			iv3.setBackgroundResource(R.drawable.custom_progress_bottom);
			
			ImageView iv4=new ImageView(getApplicationContext());
			iv4.setBackgroundResource(R.drawable.custom_progress_bottom);
			
			ImageView iv5=new ImageView(getApplicationContext());
			iv5.setBackgroundResource(R.drawable.custom_progress_bottom);
			
			ImageView iv6=new ImageView(getApplicationContext());
			iv6.setBackgroundResource(R.drawable.custom_progress_bottom);
			
			// The tenth background cell is added without the negative margin so the track does not
			// overrun its end.
			if(i == 9){
				ll1.addView(iv1);
				ll2.addView(iv2);
				ll3.addView(iv3);
				ll4.addView(iv4);
				ll5.addView(iv5);
				ll6.addView(iv6);
			}else{
				ll1.addView(iv1, lp);
				ll2.addView(iv2, lp);
				ll3.addView(iv3, lp);
				ll4.addView(iv4, lp);
				ll5.addView(iv5, lp);
				ll6.addView(iv6, lp);
			}
		}
			
				
		// For leve 5: cells 0 to 2 are plain top1 with margin, cell 3 blinks with margin, and cell
		// 4 blinks without margin. A leve of 1 gives a single blinking cell, and 0 or less adds
		// nothing.
		for(i = 0;i < leve;i ++)
		{
			ImageView iv=new ImageView(getApplicationContext());
			iv.setBackgroundResource(R.drawable.custom_progress_top1);
			
			// The last lit cell takes no margin, matching the end of the background track.
			if(i == leve-1){
				ImageView iv1=new ImageView(getApplicationContext());
				iv1.setBackgroundResource(R.drawable.custom_progress_top2);
				iv1.setAnimation(animation);
				layout.addView(iv1);
			}else if(i == leve-2){
				ImageView iv1=new ImageView(getApplicationContext());
				iv1.setBackgroundResource(R.drawable.custom_progress_top2);
				iv1.setAnimation(animation);
				layout.addView(iv1,lp);
			}else{
				layout.addView(iv, lp);
			}
		}
	}
	

	/** 更新玩家拥有的金币 */
	private void updateMoney() {
		LinearLayout ll = findViewById(R.id.money);
		Util.showNum(ll, getApplicationContext(), PlayerInfo.getMoney() , 1);
	}
	
	@Override
	public void store(View view) {
		Intent intent = new Intent(getApplicationContext(), Store.class);
		// Opens the store on top of this screen without finishing it, so back returns here.
		startActivity(intent);
	}
	
	
}
