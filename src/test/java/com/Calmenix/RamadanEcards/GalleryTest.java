/*
 * Runs the app's screens under Robolectric against a local album server. Before each test the
 * album images are copied into a temporary folder and served, so a test may add or delete files
 * freely. Routing is done through JVM-wide proxy properties, so the app's photos.example URLs
 * reach the local server. Results come from background threads posted to the main looper, and
 * waitFor drains that looper while polling.
 */
package com.Calmenix.RamadanEcards;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import stubs.AlbumServer;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	/**
	 * Expected top-left pixels of the three album images in feed order, as ARGB ints; the card2
	 * URL must give BLUE.
	 */
	static final int RED = 0xffc62828, BLUE = 0xff1565c0, YELLOW = 0xfff9a825;

	@Rule
	public TemporaryFolder album = new TemporaryFolder();

	HttpServer server;

	static HttpServer serve(File folder) throws Exception {
		HttpServer server = AlbumServer.start(0, folder);
		// Every plain HTTP URL the app opens, whatever its host, goes to this port. The server
		// keeps only the request path.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		return server;
	}

	@Before
	public void startAlbum() throws Exception {
		for (File image : new File("stubs/album").listFiles()) {
			Files.copy(image.toPath(), album.getRoot().toPath().resolve(image.getName()));
		}
		server = serve(album.getRoot());
	}

	@After
	public void stopAlbum() {
		server.stop(0);
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		// Polls up to 500 times, 20 ms apart, which is about ten seconds. Each pass idles the main
		// looper so that posted bitmaps and UI updates run; the final assert fails the test on
		// timeout.
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.call());
	}

	static ActivityController<Simple_Image> loadedGallery() throws Exception {
		ActivityController<Simple_Image> gallery = Robolectric.buildActivity(Simple_Image.class).setup();
		// setup returns before the feed is read, so the test waits until the adapter is set.
		waitFor(() -> gallery.get().adapter != null);
		return gallery;
	}

	static int color(View image) {
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
		// 0 stands for a view whose bitmap is still null, as displayImage leaves it while a
		// download is pending.
		return bitmap == null ? 0 : bitmap.getPixel(0, 0);
	}

	static void assertOpened(Class<?> activity, Intent intent) {
		assertEquals(activity.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void tappingSplashOpensGallery() {
		Splash_Screen_Activity splash = Robolectric.buildActivity(Splash_Screen_Activity.class).setup().get();
		((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertOpened(Simple_Image.class, shadowOf(splash).getNextStartedActivity());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void galleryShowsEachFeedImageInOrder() throws Exception {
		// Only create runs here, so the loading dialog can be checked before the feed arrives. The
		// dialog must be gone once the adapter is set.
		ActivityController<Simple_Image> controller = Robolectric.buildActivity(Simple_Image.class).create();
		Dialog pd = ShadowDialog.getLatestDialog();
		assertTrue(pd.isShowing());
		Simple_Image gallery = controller.visible().get();
		waitFor(() -> gallery.adapter != null);
		assertFalse(pd.isShowing());
		GridView grid = gallery.findViewById(R.id.gridview);
		assertEquals(3, grid.getCount());
		// Cells fill in asynchronously, so all three colours are polled together rather than
		// asserted once.
		waitFor(() -> color(grid.getChildAt(0)) == RED && color(grid.getChildAt(1)) == BLUE
				&& color(grid.getChildAt(2)) == YELLOW);
	}

	@Test
	public void unreadableFeedToastsAndFinishes() throws Exception {
		// With the server down, the proxy port refuses the feed request. The gallery must then
		// toast, finish and leave the grid empty.
		server.stop(0);
		Simple_Image gallery = loadedGallery().get();
		assertEquals("Error connecting", ShadowToast.getTextOfLatestToast());
		assertTrue(gallery.isFinishing());
		assertEquals(0, gallery.gridview.getCount());
	}

	@Test
	public void tappingCellOpensThatImage() throws Exception {
		Simple_Image gallery = loadedGallery().get();
		// Taps position 1, the second cell, so the opened image must be BLUE.
		gallery.gridview.performItemClick(null, 1, 1);
		Intent opened = shadowOf(gallery).getNextStartedActivity();
		assertOpened(Image_Description.class, opened);
		assertEquals(1, opened.getIntExtra("Index", -1));
		assertArrayEquals(gallery.imageurl, opened.getStringArrayExtra("key1"));
		Image_Description description = Robolectric.buildActivity(Image_Description.class, opened).setup().get();
		waitFor(() -> color(((ViewGroup) description.findViewById(android.R.id.content)).getChildAt(0)) == BLUE);
	}

	@Test
	public void refreshShowsAddedImage() throws Exception {
		Simple_Image gallery = loadedGallery().get();
		LazyAdapter before = gallery.adapter;
		// The feed lists file names sorted, so card4 lands at position 3, and its URL host comes
		// from the request's Host header.
		Files.copy(new File("stubs/album/card1.png").toPath(), album.getRoot().toPath().resolve("card4.png"));
		gallery.mBtnRefresh.performClick();
		// Refresh is judged done when a new adapter instance replaces the old one.
		waitFor(() -> gallery.adapter != before);
		assertEquals("http://photos.example/card4.png", gallery.gridview.getItemAtPosition(3));
	}

	@Test
	public void backButtonAndKeyReturnToSplash() throws Exception {
		// Pass 0 uses the on-screen back button and pass 1 the hardware back key, each on a fresh
		// gallery.
		for (int key = 0; key < 2; key++) {
			Simple_Image gallery = loadedGallery().get();
			if (key == 0) {
				gallery.mBtnBack.performClick();
			} else {
				gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			}
			assertOpened(Splash_Screen_Activity.class, shadowOf(gallery).getNextStartedActivity());
			assertTrue(gallery.isFinishing());
		}
	}

	@Test
	public void destroyStopsLoaderThread() throws Exception {
		ActivityController<Simple_Image> gallery = loadedGallery();
		// The thread is captured before destroy, then given up to five seconds to end.
		Thread loader = gallery.get().adapter.imageLoader.photoLoaderThread;
		gallery.destroy();
		loader.join(5000);
		assertFalse(loader.isAlive());
	}

	@Test
	public void loaderShowsNewestUrlAndDownloadsOnce() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ImageLoader loader = new ImageLoader(app);
		ImageView cell = new ImageView(app);
		loader.displayImage("http://photos.example/card1.png", cell);
		// The second call makes card2 the cell's newest URL, so the cell must end up BLUE and not
		// show card1.
		loader.displayImage("http://photos.example/card2.png", cell);
		waitFor(() -> color(cell) == BLUE);
		// Deleting card2 proves the next view is served from the cache. A fresh download would now
		// fail and leave it null.
		new File(album.getRoot(), "card2.png").delete();
		ImageView other = new ImageView(app);
		loader.displayImage("http://photos.example/card2.png", other);
		// No wait is needed, because displayImage sets a cached bitmap synchronously.
		assertEquals(BLUE, color(other));
		// This loader belongs to no activity, so its thread is stopped here.
		loader.stopThread();
	}
}
