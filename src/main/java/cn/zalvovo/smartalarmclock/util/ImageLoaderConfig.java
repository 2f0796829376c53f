/*
 * Configures the shared ImageLoader with display defaults and cache limits, rebuilding the static
 * display options on each call. Every image shows the launcher icon while loading, for an empty
 * URI and on failure, and is decoded as RGB_565 with memory and disc caching enabled.
 */
package cn.zalvovo.smartalarmclock.util;

import android.content.Context;
import android.graphics.Bitmap;

import cn.zalvovo.smartalarmclock.R;

import org.aurora.library.image.cache.disc.naming.DiscFileNameGenerator;
import org.aurora.library.image.cache.memory.impl.SizeLimitedMemoryCache;
import org.aurora.library.image.core.DisplayImageOptions;
import org.aurora.library.image.core.DisplayImageOptionsBuilder;
import org.aurora.library.image.core.ImageLoader;
import org.aurora.library.image.core.ImageLoaderConfiguration;
import org.aurora.library.image.core.ImageLoaderConfigurationBuilder;
import org.aurora.library.image.core.assist.QueueProcessingType;

public class ImageLoaderConfig {

	private static DisplayImageOptions imageOptions;

	public static void initImageLoader(Context context) {
		imageOptions = new DisplayImageOptionsBuilder()
				.showImageOnLoading(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.showImageOnFail(R.drawable.ic_launcher)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
		// Memory-cached images are capped at half the screen in each dimension, so a 1080 by 1920
		// screen gives 540 by 960.
		int screenWidthPixels = context.getResources().getDisplayMetrics().widthPixels;
		int screenHeightPixels = context.getResources().getDisplayMetrics().heightPixels;
		// Sets four threads in FIFO order and a SizeLimitedMemoryCache of 10 MiB (10485760 bytes)
		// alongside a memoryCacheSize of 50 MiB. It also sets a disc cache size of 100000000 with
		// at most 200 files, compression quality 80, and one cached size per image in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfigurationBuilder(context)
				.discCacheFileNameGenerator(new DiscFileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.FIFO).discCacheSize(100000000).memoryCache(new SizeLimitedMemoryCache(10 * 1024 * 1024)).memoryCacheSize(50 * 1024 * 1024).denyCacheImageMultipleSizesInMemory().memoryCacheExtraOptions(screenWidthPixels / 2, screenHeightPixels / 2).compressQuality(80).discCacheFileCount(200).threadPoolSize(4)
				.defaultDisplayImageOptions(imageOptions)
				.build();

		ImageLoader.getInstance().init(config);
		ImageLoader.getInstance().handleSlowNetwork(true);
	}
}
