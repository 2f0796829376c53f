// Stand-in for org.aurora.library.image.core.ImageLoader, from an outside library that can't be had.
// It hands the work on to Universal Image Loader 1.9.5's ImageLoader.
package org.aurora.library.image.core;

import android.widget.ImageView;

public class ImageLoader {

	private static final ImageLoader instance = new ImageLoader();

	private final com.nostra13.universalimageloader.core.ImageLoader loader =
			com.nostra13.universalimageloader.core.ImageLoader.getInstance();

	public static ImageLoader getInstance() {
		return instance;
	}

	/** Must run once before displayImage. */
	public void init(ImageLoaderConfiguration configuration) {
		loader.init(configuration.configuration);
	}

	/** On a slow network images are downloaded through a stream that copes with it. */
	public void handleSlowNetwork(boolean slowNetwork) {
		loader.handleSlowNetwork(slowNetwork);
	}

	/** Loads the image at uri into imageView in the background, with the default display options. */
	public void displayImage(String uri, ImageView imageView) {
		loader.displayImage(uri, imageView);
	}
}
