// Stand-in for org.aurora.library.image.core.ImageLoaderConfigurationBuilder, from an outside library
// that can't be had. Each setting is handed on to Universal Image Loader 1.9.5's
// ImageLoaderConfiguration.Builder.
package org.aurora.library.image.core;

import android.content.Context;

import org.aurora.library.image.cache.disc.naming.DiscFileNameGenerator;
import org.aurora.library.image.cache.memory.impl.SizeLimitedMemoryCache;
import org.aurora.library.image.core.assist.QueueProcessingType;

public class ImageLoaderConfigurationBuilder {

	private final com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder builder;

	public ImageLoaderConfigurationBuilder(Context context) {
		builder = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context);
	}

	/** Names the disc cache's files after their URIs. */
	public ImageLoaderConfigurationBuilder discCacheFileNameGenerator(DiscFileNameGenerator generator) {
		builder.diskCacheFileNameGenerator(generator);
		return this;
	}

	public ImageLoaderConfigurationBuilder tasksProcessingOrder(QueueProcessingType type) {
		builder.tasksProcessingOrder(type.type);
		return this;
	}

	/** The disc cache's limit in bytes. */
	public ImageLoaderConfigurationBuilder discCacheSize(int maxSize) {
		builder.diskCacheSize(maxSize);
		return this;
	}

	public ImageLoaderConfigurationBuilder memoryCache(SizeLimitedMemoryCache memoryCache) {
		builder.memoryCache(memoryCache);
		return this;
	}

	/** The memory cache's limit in bytes; a cache given to memoryCache keeps its own limit. */
	public ImageLoaderConfigurationBuilder memoryCacheSize(int memoryCacheSize) {
		builder.memoryCacheSize(memoryCacheSize);
		return this;
	}

	/** Keeps one size of each image in memory: a new size replaces the old. */
	public ImageLoaderConfigurationBuilder denyCacheImageMultipleSizesInMemory() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	/** Images are decoded for memory no larger than this. */
	public ImageLoaderConfigurationBuilder memoryCacheExtraOptions(int maxImageWidth, int maxImageHeight) {
		builder.memoryCacheExtraOptions(maxImageWidth, maxImageHeight);
		return this;
	}

	/**
	 * Universal Image Loader 1.9.5 keeps the downloaded file as it is in the disc cache, so it
	 * re-compresses nothing and the quality is not used.
	 */
	public ImageLoaderConfigurationBuilder compressQuality(int quality) {
		return this;
	}

	/** The disc cache's limit in files. */
	public ImageLoaderConfigurationBuilder discCacheFileCount(int maxFileCount) {
		builder.diskCacheFileCount(maxFileCount);
		return this;
	}

	public ImageLoaderConfigurationBuilder threadPoolSize(int threadPoolSize) {
		builder.threadPoolSize(threadPoolSize);
		return this;
	}

	/** The options displayImage uses. */
	public ImageLoaderConfigurationBuilder defaultDisplayImageOptions(DisplayImageOptions options) {
		builder.defaultDisplayImageOptions(options.options);
		return this;
	}

	public ImageLoaderConfiguration build() {
		return new ImageLoaderConfiguration(builder.build());
	}
}
