/*
 * Binds the URL array to a grid of bare ImageViews, all fed by one ImageLoader. That loader is
 * public as imageLoader so that its thread can be stopped.
 */
package com.Calmenix.RamadanEcards;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/** The grid's adapter: one image cell per URL, filled by imageLoader. */
public class LazyAdapter extends BaseAdapter {

	private Activity activity;

	private String[] data;

	public ImageLoader imageLoader;

	public LazyAdapter(Activity a, Context context, String[] d) {
		activity = a;
		data = d;
		imageLoader = new ImageLoader(context);
	}

	public int getCount() {
		// No URLs when the feed could not be read
		return data == null ? 0 : data.length;
	}

	public Object getItem(int position) {
		return data[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (ImageView) convertView;
		if (image == null) {
			image = new ImageView(activity);
		}
		// This is called on every bind, even for a reused view. That updates the view's newest
		// URL, so a late download for its old position is dropped.
		imageLoader.displayImage(data[position], image);
		return image;
	}

}
