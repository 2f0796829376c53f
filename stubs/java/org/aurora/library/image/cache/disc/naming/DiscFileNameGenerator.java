// Stand-in for org.aurora.library.image.cache.disc.naming.DiscFileNameGenerator, from an outside
// library that can't be had. It is Universal Image Loader 1.9.5's HashCodeFileNameGenerator: a disc
// cache file is named after the hash code of its image URI.
package org.aurora.library.image.cache.disc.naming;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class DiscFileNameGenerator extends HashCodeFileNameGenerator {
}
