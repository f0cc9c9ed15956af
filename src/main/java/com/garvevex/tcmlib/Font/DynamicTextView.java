/*
 * Maps an integer level to a text size and applies it in scaled pixels.
 */
package com.garvevex.tcmlib.Font;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/** TextView whose text size is chosen by level (larger level, larger text). */
public class DynamicTextView extends TextView {
    public DynamicTextView(Context context) {
        super(context);
    }

    public DynamicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The size grows by 2 sp per level from 12 sp: level 0 gives 12 and level 3 gives 18. Negative
     * levels shrink it, reaching 0 at level -6.
     */
    public static float textSize(int level) {
        return 12 + 2 * level;
    }

    public void setCustomTextSize(int level) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize(level));
    }
}
