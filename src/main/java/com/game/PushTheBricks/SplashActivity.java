/*
 * Shows a splash screen of animated logo images, then after a fixed delay opens MainActivity and
 * finishes itself. onCreate runs analytics and ad setup from the base class, builds the views,
 * attaches the animations and then schedules the switch. The back key is swallowed, so the splash
 * can only end through that timer.
 */
package com.game.PushTheBricks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import run.bunny.rabbit.cute.free.R;

public class SplashActivity extends MyBaseActivity {

	private ImageView img_logo, img_logo2, img_ttf1, img_ttf2, img_ttf3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initUmengAnalisys();
		initHahamobiAdView();
		initView();
		initAnim();
		// Four seconds, which delayTime turns into 4000 ms.
		delayTime(4);
	}

	private void initView() {
		setContentView(R.layout.activity_splash);
		img_logo = (ImageView) findViewById(R.id.img_logo);
		img_logo2 = (ImageView) findViewById(R.id.img_logo2);
		img_ttf1 = (ImageView) findViewById(R.id.img_ttf1);
		img_ttf2 = (ImageView) findViewById(R.id.img_ttf2);
		img_ttf3 = (ImageView) findViewById(R.id.img_ttf3);
	}

	/**
	 * @param sTime seconds to wait before MainActivity is started
	 */
	private void delayTime(int sTime) {
		// The runnable finishes the splash after starting MainActivity, so back from the game does
		// not return here.
		Runnable runnable= new Runnable() {
			
			@Override
			public void run() {
				Intent intent = new Intent(SplashActivity.this,MainActivity.class);
				startActivity(intent);
				finish();
			}
		};
		
		Handler handler = new Handler();
		// The Handler is created on the main thread, so the runnable runs there after sTime*1000
		// ms; it is never removed, so it still fires if the splash is left early.
		handler.postDelayed(runnable, sTime*1000);
	}

	/**
	 * init animation
	 */
	private void initAnim() {
		// img_logo and img_ttf2 share the first translation and img_logo2 and img_ttf3 the second.
		// The ttf2 and ttf3 copies start 500 ms later so they follow the logos. setAnimation only
		// attaches each animation, so each one runs when its view is first drawn.
		Animation ttf_up_in = AnimationUtils.loadAnimation(this,R.anim.splash_logo_translate);
		img_logo.setAnimation(ttf_up_in);
		Animation ttf_down_in = AnimationUtils.loadAnimation(this,R.anim.splash_logo_translate2);
		img_logo2.setAnimation(ttf_down_in);
		Animation ttf2_up_in = AnimationUtils.loadAnimation(this,R.anim.splash_logo_translate);
		ttf2_up_in.setStartOffset(500);
		img_ttf2.setAnimation(ttf2_up_in);
		Animation ttf3_down_in = AnimationUtils.loadAnimation(this,R.anim.splash_logo_translate2);
		ttf3_down_in.setStartOffset(500);
		img_ttf3.setAnimation(ttf3_down_in);
		Animation ttf1_left_in = AnimationUtils.loadAnimation(this,R.anim.splash_logo_translate3);
		img_ttf1.setAnimation(ttf1_left_in);
	}
	
	/**
	 * not to get out
	 */
	@Override
	public void onBackPressed() {
	}
}
