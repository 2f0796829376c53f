/*
 * Runs the app against StubServer on port 18765 to check the start-up update check and the advert
 * grid. serve builds one JSON answer with a version block and the two-app list, and stopServer
 * shuts the server after each test. Network replies arrive off the main thread, so await
 * alternates real sleeps with advancing the main looper until a condition holds. Dialogs are read
 * through ShadowDialog and started activities through the application shadow. The last test calls
 * AdvertLoader directly with a Recorder to see which ApiCallback method each bad answer reaches.
 */
package cn.zalvovo.smartalarmclock.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvovo.smartalarmclock.AppStart;
import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.fragment.RecommendFragment;
import cn.zalvovo.smartalarmclock.model.ThemeItem;
import cn.zalvovo.smartalarmclock.model.VersionInfo;
import cn.zalvovo.smartalarmclock.util.LaunchPrefs;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Update check at start and the advert grid, against the stand-in server on 127.0.0.1:18765. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetworkTest {

	/**
	 * Two apps with relative icon and page paths; the grid is expected to show both, followed by a
	 * more item.
	 */
	private static final String APPS = "\"apps\":[{\"name\":\"Tomato\",\"iconurl\":\"/icon/tomato.png\","
			+ "\"rsurl\":\"/page/apps/tomato\"},{\"name\":\"Ledger\",\"iconurl\":\"/icon/ledger.png\","
			+ "\"rsurl\":\"/page/apps/ledger\"}]";

	private StubServer server;

	@After
	public void stopServer() {
		// Null when a test has stopped the server itself or never started one.
		if (server != null) {
			server.stop();
		}
	}

	/**
	 * versionCode and isUpdate vary per test: the tests expect 2 to count as newer and 1 not, and
	 * expect isUpdate 1 to make cancel finish the app.
	 */
	private void serve(int versionCode, int isUpdate) throws Exception {
		server = new StubServer("{\"version\":{\"version_code\":" + versionCode + ",\"version_name\":\"9\","
				+ "\"version_desc\":\"New dials\",\"is_update\":" + isUpdate + ",\"url\":\"/page/dl.apk\"}," + APPS + "}");
		server.start(18765);
	}

	/** Idles the main looper until done holds, for at most about 5 seconds. */
	private static boolean await(BooleanSupplier done) throws InterruptedException {
		return await(done, 250);
	}

	private static boolean await(BooleanSupplier done, int rounds) throws InterruptedException {
		for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
			// The sleep gives the network thread real time to work; idleFor then advances the
			// looper clock by 20 ms and runs any posted callbacks that have become due.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		// The condition is checked once more after the loop, so a condition met in the last round
		// still counts.
		return done.getAsBoolean();
	}

	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static Activity launchMain() throws Exception {
		LaunchPrefs.markFirstLaunchDone(RuntimeEnvironment.getApplication());
		return AppStart.launch();
	}

	@Test
	public void newerVersionShowsDialogConfirmOpensDownloadCancelCloses() throws Exception {
		// With is_update 0 the dialog offers an update that can be declined.
		serve(2, 0);
		Activity activity = AppStart.launch();
		assertTrue(await(() -> ShadowDialog.getLatestDialog() != null));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("New dials", ((TextView) dialog.findViewById(R.id.check_version_update_text)).getText().toString());

		dialog.findViewById(R.id.update_sure).performClick();
		Intent view = nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// Confirm opens ACTION_VIEW on the download path, prefixed with the server's address.
		assertEquals(server.getAddress() + "/page/dl.apk", view.getDataString());

		dialog.findViewById(R.id.update_cancle).performClick();
		// Cancel with is_update 0 closes the dialog and leaves the activity running.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void cancelOfForcedUpdateFinishesApp() throws Exception {
		serve(2, 1);
		Activity activity = AppStart.launch();
		assertTrue(await(() -> ShadowDialog.getLatestDialog() != null));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// With is_update 1, cancel closes the dialog and finishes the activity at once, without
		// idling.
		dialog.findViewById(R.id.update_cancle).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
	}

	/** The same version gives no dialog; with no server at all nothing shows and the grid stays empty. */
	@Test
	public void noDialogWhenNotNewerOrNoServer() throws Exception {
		serve(1, 1);
		Activity activity = launchMain();
		GridView grid = activity.findViewById(R.id.advert_gridview);
		// A filled grid proves the server has answered; only after that is the 25-round wait
		// (about half a second) for a dialog meaningful.
		assertTrue(await(() -> grid.getAdapter().getCount() > 0)); // the server has answered
		await(() -> ShadowDialog.getLatestDialog() != null, 25);
		assertNull(ShadowDialog.getLatestDialog());
		// Set to null so stopServer does not stop it a second time.
		server.stop();
		server = null;

		Activity second = launchMain();
		GridView empty = second.findViewById(R.id.advert_gridview);
		// With no server, the grid and the dialog are given about half a second; neither may
		// appear, and the app must not finish.
		await(() -> empty.getAdapter().getCount() > 0 || ShadowDialog.getLatestDialog() != null, 25);
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(0, empty.getAdapter().getCount());
		assertFalse(second.isFinishing());
	}

	@Test
	public void advertGridShowsAppsWithIconsAndOpensLinksAndMore() throws Exception {
		serve(1, 0);
		FragmentActivity activity = (FragmentActivity) launchMain();
		GridView grid = activity.findViewById(R.id.advert_gridview);
		// Three cells: the two apps from APPS in order, then the more item.
		assertTrue(await(() -> grid.getChildCount() == 3));
		assertEquals("Tomato", ((TextView) grid.getChildAt(0).findViewById(R.id.advert_app_name)).getText().toString());
		assertEquals("Ledger", ((TextView) grid.getChildAt(1).findViewById(R.id.advert_app_name)).getText().toString());
		assertEquals(activity.getString(R.string.advert_more),
				((TextView) grid.getChildAt(2).findViewById(R.id.advert_app_name)).getText().toString());

		// the icon is the server's one-colour PNG for "tomato", put there by the image loader
		ImageView icon = grid.getChildAt(0).findViewById(R.id.advert_app_icon);
		// The expected colour is the low 24 bits of the name's hashCode; the check waits until the
		// loader has set a BitmapDrawable whose centre pixel matches that colour channel by
		// channel.
		int rgb = "tomato".hashCode() & 0xFFFFFF;
		assertTrue(await(() -> {
			Drawable d = icon.getDrawable();
			if (!(d instanceof BitmapDrawable)) {
				return false;
			}
			Bitmap b = ((BitmapDrawable) d).getBitmap();
			int px = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
			// Shifting by 16, 8 and 0 brings red, green and blue into the low byte that close
			// compares.
			return close(px >> 16, rgb >> 16) && close(px >> 8, rgb >> 8) && close(px, rgb);
		}));

		// An app icon opens its rsurl under the server's address.
		icon.performClick();
		Intent link = nextStarted();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(server.getAddress() + "/page/apps/tomato", link.getDataString());

		// The more cell opens the recommend page in R.id.main instead of a link.
		grid.getChildAt(2).findViewById(R.id.advert_app_icon).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main) instanceof RecommendFragment);
	}

	private static boolean close(int a, int b) {
		// Compares only the low byte of each value and allows a difference of up to 8: 0xF3 and
		// 0xF7 differ by 4 and match, while 0xF3 and 0x03 do not.
		return Math.abs((a & 0xFF) - (b & 0xFF)) <= 8; // icons are held as RGB_565
	}

	/** A failure code from the server goes to onFailure, an answer that can't be read to onError. */
	@Test
	public void failureCodeGoesToOnFailureAndParseErrorToOnError() throws Exception {
		// version_code is a string here, where the other answers give a number.
		server = new StubServer("{\"version\":{\"version_code\":\"two\"}," + APPS + "}");
		server.start(18765);
		Context context = RuntimeEnvironment.getApplication();
		Recorder<List<ThemeItem>> adverts = new Recorder<>();
		// Both requests go out at once, and their answers are awaited together.
		AdvertLoader.loadAdvert(context, 0, 1, adverts);
		Recorder<VersionInfo> version = new Recorder<>();
		AdvertLoader.checkUpdate(context, version);
		assertTrue(await(() -> adverts.calls.length() > 0 && version.calls.length() > 0));
		// The exact strings prove which callbacks ran: the adverts request ends in one onFailure
		// with code 2, the version check in one onError, and onSuccess never runs.
		assertEquals("failure 2", adverts.calls.toString());
		assertEquals("error", version.calls.toString());
	}

	/**
	 * Appends one entry per callback, so a test can compare the whole call history as a single
	 * string.
	 */
	private static class Recorder<T> extends ApiCallback<T> {
		final StringBuilder calls = new StringBuilder();

		@Override
		public void onSuccess(Context context, T result) {
			calls.append("success");
		}

		@Override
		public void onFailure(Context context, ApiResponse apiResponse) {
			calls.append("failure ").append(apiResponse.code);
		}

		@Override
		public void onError(Context context, ApiResponse apiResponse) {
			calls.append("error");
		}
	}
}
