/*
 * Sets the five acupuncture category check boxes of the search dialog all at once: kind 0 checks
 * every box and any other kind clears every box.
 */
package app.browse;

import android.view.View;
import android.widget.CheckBox;

public final class CheckAllClickListener implements View.OnClickListener {
    public final int kind;
    public final CheckBox locationBox;
    public final CheckBox functionBox;
    public final CheckBox appliedToBox;
    public final CheckBox operationBox;
    public final CheckBox notesBox;

    public CheckAllClickListener(CheckBox locationBox, CheckBox functionBox, CheckBox appliedToBox, CheckBox operationBox, CheckBox notesBox, int kind) {
        this.kind = kind;
        this.locationBox = locationBox;
        this.functionBox = functionBox;
        this.appliedToBox = appliedToBox;
        this.operationBox = operationBox;
        this.notesBox = notesBox;
    }

    @Override
    public final void onClick(View v) {
        // kind is fixed at construction, so one instance always does the same thing; the search
        // dialog builds one with 0 and another with 1.
        locationBox.setChecked(kind == 0);
        functionBox.setChecked(kind == 0);
        appliedToBox.setChecked(kind == 0);
        operationBox.setChecked(kind == 0);
        notesBox.setChecked(kind == 0);
    }
}
