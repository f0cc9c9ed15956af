/*
 * An ExpandableListView that measures its height to fit all of its rows.
 */
package com.garvevex.tcmessential;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class CustExpandableListView extends ExpandableListView {
	public CustExpandableListView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void onMeasure(int i, int j) {
		// AT_MOST with the largest size a spec can carry lets the list grow as tall as all its
		// rows, while the width spec passes through unchanged.
		final int heightSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
		super.onMeasure(i, heightSpec);
	}
}
