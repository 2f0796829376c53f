// Stand-in for org.aurora.library.image.core.assist.QueueProcessingType, from an outside library that
// can't be had. Each value stands for Universal Image Loader 1.9.5's value of the same name.
package org.aurora.library.image.core.assist;

public enum QueueProcessingType {

	/** Images load in the order they were asked for. */
	FIFO(com.nostra13.universalimageloader.core.assist.QueueProcessingType.FIFO);

	public final com.nostra13.universalimageloader.core.assist.QueueProcessingType type;

	QueueProcessingType(com.nostra13.universalimageloader.core.assist.QueueProcessingType type) {
		this.type = type;
	}
}
