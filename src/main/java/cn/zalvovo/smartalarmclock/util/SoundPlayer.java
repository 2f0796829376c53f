/*
 * Plays one sound at a time through a single static MediaPlayer shared by all callers. getInstance
 * lazily creates that player, so it must be called before playResource, playUri or stop. Each play
 * call stops and releases the current player, then replaces it with one created for the new
 * resource or Uri.
 */
package cn.zalvovo.smartalarmclock.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public class SoundPlayer {

	private static MediaPlayer mediaPlayer;

	private static SoundPlayer instance = new SoundPlayer();

	public static SoundPlayer getInstance() {
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
		return instance;
	}

	public void playResource(Context context, int resId) {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		// Release frees the old player's native resources before the reference is replaced.
		mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(context, resId);
		try {
			mediaPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Exceptions from prepare are only printed, and start is still called afterwards.
		mediaPlayer.start();
	}

	public void playUri(Context context, Uri uri) {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(context, uri);
		try {
			mediaPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mediaPlayer.start();
	}

	public void stop() {
		mediaPlayer.stop();
	}
}
