// Stand-in for org.aurora.library.image.cache.memory.impl.SizeLimitedMemoryCache, from an outside
// library that can't be had. It is Universal Image Loader 1.9.5's LruMemoryCache: bitmaps up to a
// size limit in bytes, the least recently used dropped first.
package org.aurora.library.image.cache.memory.impl;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class SizeLimitedMemoryCache extends LruMemoryCache {

	public SizeLimitedMemoryCache(int sizeLimit) {
		super(sizeLimit);
	}
}
