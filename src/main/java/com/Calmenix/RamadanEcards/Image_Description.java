/*
 * Opens a bare full-screen ImageView for entry Index (default 0) of the key1 URL array, fetched
 * through its own new ImageLoader.
 */
package com.Calmenix.RamadanEcards;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/** Shows the image that was tapped in the grid. */
public class Image_Description extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView image = new ImageView(this);
		setContentView(image);
		int index = getIntent().getIntExtra("Index", 0);
		String[] imageurl = getIntent().getStringArrayExtra("key1");

		new ImageLoader(this).displayImage(imageurl[index], image);
	}

}
