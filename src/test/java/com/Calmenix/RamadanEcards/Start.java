/*
 * Runs the app as a launcher would. It serves the album folder and resolves the package's launch
 * intent to an activity class. It then sets that activity up and prints its view tree, indenting
 * two spaces per level.
 */
package com.Calmenix.RamadanEcards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The start: serves stubs/album, opens the launcher activity as Android would and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		GalleryTest.serve(new File("stubs/album"));
		Context context = RuntimeEnvironment.getApplication();
		// The activity comes from the manifest's launcher entry, so whichever activity is declared
		// there is the one opened.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		print(screen.getWindow().getDecorView(), "");
	}

	static void print(View view, String indent) {
		System.out.println(indent + view);
		// The instanceof test comes before each cast, so a leaf view prints once and is not
		// descended into.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
