/*
 * Drives the app's real launcher activity under Robolectric with native graphics, so drawing
 * produces real pixels. Each launch resolves the launcher from the manifest, starts it and
 * advances the main looper, then prints and renders the visible window. Both launches run in the
 * same test and share the app's stored state, which is what lets the second launch differ from the
 * first.
 */
package cn.zalvovo.smartalarmclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here: Robolectric is its host. Launches MainActivity from the manifest's launcher
 * intent twice (the first launch shows the guide, the next one the main screen), prints the texts on
 * screen and saves each window as target/start-N.png.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		for (int launch = 1; launch <= 2; launch++) {
			Activity activity = launch();
			System.out.println("== launch " + launch + ": " + activity.getClass().getName());
			printTexts(activity.getWindow().getDecorView());
			save(activity, new File("target/start-" + launch + ".png"));
		}
	}

	/** Starts the launcher activity and lets the splash and its exit animation pass. */
	@SuppressWarnings("unchecked")
	public static Activity launch() throws ClassNotFoundException {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The class name comes from the manifest, so the cast is unchecked.
		Class<? extends Activity> launcher =
				(Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent);
		// setup runs create, start and resume and makes the activity visible.
		Activity activity = controller.setup().get();
		for (int i = 0; i < 30; i++) {
			// Thirty steps of 100 ms advance three seconds of looper time; anything posted for
			// later than that has not run yet.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		return activity;
	}

	static void printTexts(View view) {
		// Invisible and gone views are skipped together with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}

	static void save(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		// At least 1×1, because createBitmap throws on a zero size, as it would for a root that
		// has not been laid out.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Quality 100 has no effect for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  saved " + file);
	}
}
