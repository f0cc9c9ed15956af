/*
 * Click handler that sets all eight formula search checkboxes to one state, checked or cleared, as
 * decided once by kind at construction.
 */
package app.reference;

import android.view.View;
import android.widget.CheckBox;

/** Kind 0 checks the eight formula search boxes, any other kind clears them. */
public class ReferenceClickListener implements View.OnClickListener {
    public final CheckBox[] boxes;
    public final int kind;

    public ReferenceClickListener(CheckBox ingredientBox, CheckBox usageBox, CheckBox sourceBox, CheckBox mainTreatmentBox,
            CheckBox functionBox, CheckBox appliedToBox, CheckBox notesBox, CheckBox digestBox, int kind) {
        // Array order does not change the outcome, but all eight boxes must be non-null or onClick
        // throws.
        this.boxes = new CheckBox[] {ingredientBox, usageBox, sourceBox, mainTreatmentBox, functionBox, appliedToBox, notesBox, digestBox};
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        for (CheckBox box : boxes) {
            box.setChecked(kind == 0);
        }
    }
}
