/*
 * Shows the splash drawable full screen. A tap starts Simple_Image and finishes the splash, so
 * Back from the gallery does not lead here.
 */
package com.Calmenix.RamadanEcards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Splash_Screen_Activity extends Activity implements View.OnClickListener {

	/** Shows the splash screen until it is tapped. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView splash = new ImageView(this);
		splash.setImageResource(R.drawable.splash_screen);
		splash.setOnClickListener(this);
		setContentView(splash);
	}

	public void onClick(View v) {
		Intent mInGallery = new Intent(Splash_Screen_Activity.this,
				Simple_Image.class);
		startActivity(mInGallery);
		finish();
	}

}
