/*
 * Loads bitmaps by URL off the main thread. displayImage records each view's newest URL and shows
 * a cached bitmap at once, or else queues the view. The worker thread started by the constructor
 * then downloads the view's current URL unless it is cached, and posts the result to the main
 * looper.
 */
package com.Calmenix.RamadanEcards;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/** Downloads images on one background thread and keeps each bitmap by URL. */
public class ImageLoader implements Runnable {

	private Map<String, Bitmap> cache = new ConcurrentHashMap<String, Bitmap>();

	// The newest URL of each view
	private Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());

	private LinkedBlockingQueue<ImageView> queue = new LinkedBlockingQueue<ImageView>();

	private Handler handler;

	Thread photoLoaderThread = new Thread(this);

	public ImageLoader(Context context) {
		handler = new Handler(context.getMainLooper());
		photoLoaderThread.start();
	}

	public void displayImage(String url, ImageView imageView) {
		imageViews.put(imageView, url);
		Bitmap bitmap = cache.get(url);
		// A null bitmap clears the view while its download is pending, so a reused view does not
		// go on showing an older image.
		imageView.setImageBitmap(bitmap);
		if (bitmap == null) {
			queue.add(imageView);
		}
	}

	public void run() {
		try {
			while (true) {
				final ImageView imageView = queue.take();
				// The URL is looked up when the view is taken, not when it was queued. A view
				// asked for card1 and then card2 is queued twice, yet only card2 is fetched, and
				// the second pass finds it cached.
				final String url = imageViews.get(imageView);
				if (!cache.containsKey(url)) {
					Bitmap bitmap = getBitmap(url);
					if (bitmap != null) {
						cache.put(url, bitmap);
					}
				}
				handler.post(new Runnable() {
					public void run() {
						// Drops the result if the view has since been given another URL. After a
						// failed download this sets null, and the next displayImage queues the
						// view again.
						if (url.equals(imageViews.get(imageView))) {
							imageView.setImageBitmap(cache.get(url));
						}
					}
				});
			}
		} catch (InterruptedException e) {
			// stopThread() was called
		}
	}

	private Bitmap getBitmap(String url) {
		try (InputStream is = new URL(url).openStream()) {
			return BitmapFactory.decodeStream(is);
		} catch (Exception e) {
			System.out.println("Image Loading Exception = " + e);
			return null;
		}
	}

	public void stopThread() {
		photoLoaderThread.interrupt();
	}

}
