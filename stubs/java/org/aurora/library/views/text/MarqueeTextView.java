// Stand-in for org.aurora.library.views.text.MarqueeTextView, from an outside library that can't be had.
// A one-line TextView whose text, when too long, scrolls without end (marquee), focused or not.
package org.aurora.library.views.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setMarqueeRepeatLimit(-1);
	}

	/**
	 * A marquee runs only in a focused TextView, so this one always says it is.
	 */
	@Override
	public boolean isFocused() {
		return true;
	}
}
