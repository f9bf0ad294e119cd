/*
 * Downloads an RSS feed of images and shows them in a grid, opening a detail screen for the tapped
 * image. onCreate and the refresh button show a progress dialog and start this activity as a
 * Runnable on a new thread. run calls xmldata to fill imageurl, then posts a message whose handler
 * closes the dialog and builds the grid on the UI thread. The imageurl array is written by the
 * worker thread and read later by the grid adapter and the item click. If loading fails, a toast
 * is shown and the activity finishes.
 */
package com.Calmenix.RamadanEcards;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Simple_Image extends Activity implements AdapterView.OnItemClickListener, Runnable, View.OnClickListener {

	GridView gridview;

	private ProgressDialog pd;

	String[] imageurl;

	LazyAdapter adapter;

	Button mBtnBack, mBtnRefresh;

	/**
	 * Created when the activity is constructed, so it is bound to the main looper; the grid is
	 * therefore built on the UI thread even though the message comes from the worker thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			pd.dismiss();
			showGrid();
		};
	};

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			pd = ProgressDialog.show(Simple_Image.this,
					"الرجاء الانتظار",
					"جاري التحميل......", true, false);
			new Thread(Simple_Image.this).start();
		} catch (Exception e) {
			Toast.makeText(Simple_Image.this, "Error connecting",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Calls setContentView and makes a new adapter each time, so a refresh replaces the whole
	 * layout with one built from the newly loaded URLs.
	 */
	public void showGrid() {

		setContentView(R.layout.main);
		gridview = findViewById(R.id.gridview);

		adapter = new LazyAdapter(this, this, imageurl);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(this);

		mBtnRefresh = findViewById(R.id.btnphotorefresh);
		mBtnRefresh.setOnClickListener(this);

		mBtnBack = findViewById(R.id.btnphotogridback);
		mBtnBack.setOnClickListener(this);

	}

	/**
	 * Runs on the worker thread and sends the message after xmldata returns, whether or not
	 * parsing succeeded.
	 */
	public void run() {
		xmldata();
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onDestroy() {
		// The grid only exists once the feed has been loaded
		if (adapter != null) {
			adapter.imageLoader.stopThread();
			gridview.setAdapter(null);
		}
		super.onDestroy();
	}

	/** Reads the image URLs from the album's RSS feed. */
	public void xmldata() throws NullPointerException {

		try {
			URL url = new URL("http://photos.example/albums/user0001/feed.rss");

			DocumentBuilderFactory dbf = DocumentBuilderFactory
					.newInstance();
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc;
			// The stream is closed as soon as parsing ends, even if parse throws.
			try (InputStream in = url.openStream()) {
				doc = db.parse(new InputSource(in));
			}
			doc.getDocumentElement().normalize();



			NodeList nodeList = doc.getElementsByTagName("item");
			// One slot per item element; a feed with no items gives an empty grid.
			imageurl = new String[nodeList.getLength()];
			System.out.println("length is:- " + imageurl.length);

			for (int h = 0; h < imageurl.length; h++) {
				System.out.println("At Declaration Time length is:- "
						+ imageurl.length);
				System.out.println("At Declaration Time h is:- " + h);

			}
			// ---retrieve the image URL of each item---
			for (int v = 0; v < imageurl.length; v++) {

				Element itemElement = (Element) nodeList.item(v);

				// Only the first media:content of each item is used; if an item has none,
				// contentElement is null and the exception lands in the catch below.
				Element contentElement = (Element) itemElement
						.getElementsByTagName("media:content").item(0);

				imageurl[v] = contentElement.getAttribute("url");

				System.out.println("Image URL is:- " + imageurl[v]);
				System.out.println("Image URL Length is:- "
						+ imageurl.length);

			}

		} catch (Exception e) {
			System.out.println("XML Pasing Excpetion = " + e);
			// A Toast must be shown from the UI thread, and this code runs on the worker thread.
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(Simple_Image.this, "Error connecting",
							Toast.LENGTH_SHORT).show();
				}
			});
			System.out.println("Before Finish");
			finish();
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent mInDescription = new Intent(Simple_Image.this,
				Image_Description.class);
		// The whole URL array goes along with the position, so the detail screen has every image's
		// URL and not just the tapped one.
		mInDescription.putExtra("Index", position);
		mInDescription.putExtra("key1", imageurl);
		startActivity(mInDescription);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back returns to the splash screen and closes this activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent mInBack = new Intent(Simple_Image.this,
					Splash_Screen_Activity.class);
			startActivity(mInBack);
			finish();

		}

		return super.onKeyDown(keyCode, event);
	}

	public void onClick(View v) {
		if (v == mBtnBack) {
			Intent mInBack = new Intent(Simple_Image.this,
					Splash_Screen_Activity.class);
			startActivity(mInBack);

			finish();
		} else if (v == mBtnRefresh) {


			// Refresh runs the same load again, and pd now holds the new dialog that the handler
			// will dismiss.
			pd = ProgressDialog.show(Simple_Image.this, "Please Wait",
					"Loading......", true, false);
			new Thread(Simple_Image.this).start();
		}

	}

}
