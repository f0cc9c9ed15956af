/*
 * Button that takes its text size from DynamicTextView.textSize in scaled pixels. A button and a
 * text view set to the same level therefore share one size.
 */
package com.garvevex.tcmlib.Font;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

/** Button with DynamicTextView's text size levels. */
public class DynamicButton extends Button {
    public DynamicButton(Context context) {
        super(context);
    }

    public DynamicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomTextSize(int level) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, DynamicTextView.textSize(level));
    }
}
