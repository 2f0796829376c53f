// Stand-in for org.aurora.library.image.core.DisplayImageOptions, from an outside library that can't
// be had. It holds Universal Image Loader 1.9.5's DisplayImageOptions.
package org.aurora.library.image.core;

public final class DisplayImageOptions {

	final com.nostra13.universalimageloader.core.DisplayImageOptions options;

	DisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
		this.options = options;
	}
}
