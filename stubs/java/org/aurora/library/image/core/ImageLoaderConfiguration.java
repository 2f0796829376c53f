// Stand-in for org.aurora.library.image.core.ImageLoaderConfiguration, from an outside library that
// can't be had. It holds the Universal Image Loader 1.9.5 configuration that ImageLoader.init uses.
package org.aurora.library.image.core;

public final class ImageLoaderConfiguration {

	final com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration;

	ImageLoaderConfiguration(com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
