// Stand-in for org.aurora.library.image.core.DisplayImageOptionsBuilder, from an outside library that
// can't be had. Each option is handed on to Universal Image Loader 1.9.5's DisplayImageOptions.Builder.
package org.aurora.library.image.core;

import android.graphics.Bitmap;

public class DisplayImageOptionsBuilder {

	private final com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder =
			new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();

	/** The drawable shown while the image loads. */
	public DisplayImageOptionsBuilder showImageOnLoading(int imageRes) {
		builder.showImageOnLoading(imageRes);
		return this;
	}

	/** The drawable shown for an empty or null URI. */
	public DisplayImageOptionsBuilder showImageForEmptyUri(int imageRes) {
		builder.showImageForEmptyUri(imageRes);
		return this;
	}

	/** The drawable shown when loading fails. */
	public DisplayImageOptionsBuilder showImageOnFail(int imageRes) {
		builder.showImageOnFail(imageRes);
		return this;
	}

	public DisplayImageOptionsBuilder bitmapConfig(Bitmap.Config bitmapConfig) {
		builder.bitmapConfig(bitmapConfig);
		return this;
	}

	public DisplayImageOptionsBuilder cacheInMemory(boolean cacheInMemory) {
		builder.cacheInMemory(cacheInMemory);
		return this;
	}

	public DisplayImageOptionsBuilder cacheOnDisc(boolean cacheOnDisc) {
		builder.cacheOnDisk(cacheOnDisc);
		return this;
	}

	public DisplayImageOptions build() {
		return new DisplayImageOptions(builder.build());
	}
}
