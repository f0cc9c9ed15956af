/*
 * Builds and shows the advanced search dialog for one of three screens. Each constructor fixes
 * kind and the layout: 0 for acupuncture, 1 for formulas, 2 for medicines, with the same title and
 * search and cancel buttons. show() creates and displays the dialog, looks up that layout's
 * category check boxes, and attaches the search, cancel, check-all and uncheck-all listeners,
 * which all share the same box instances and reach the activity through this builder.
 */
package app.browse;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import app.reference.ReferenceClickListener;
import app.search.CheckBoxAction;
import app.search.SearchClickListener;

import com.garvevex.tcmessential.Acupuncture.MainActivity;
import com.garvevex.tcmessential.R;

public final class SearchDialogBuilder extends AlertDialog.Builder {
    public final int kind;
    /**
     * Kept so the click listeners can reach the hosting activity; AdvancedSearchClickListener
     * casts it to the acupuncture MainActivity.
     */
    public final AppCompatActivity activity;

    public SearchDialogBuilder(MainActivity activity) {
        super(activity, R.style.AlertDialogTheme);
        this.kind = 0;
        this.activity = activity;
        setView(R.layout.dialog_search_acupuncture);
        setTitle(R.string.advanced_search);
        // The button listeners are null here and replaced in show(), because a listener set
        // through the builder closes the dialog after every click, even when the search input is
        // rejected.
        setPositiveButton(activity.getString(R.string.search), null);
        setNegativeButton(activity.getString(R.string.cancel), null);
    }

    @Override
    public final AlertDialog show() {
        switch (kind) {
            case 0:
                // findViewById and getButton only find views once the dialog has been shown, so
                // show() must come before every lookup below.
                AlertDialog dialog = create();
                dialog.show();
                CheckBox locationBox = dialog.findViewById(R.id.checkLocation);
                CheckBox functionBox = dialog.findViewById(R.id.checkFunction);
                CheckBox appliedToBox = dialog.findViewById(R.id.checkAppliedTo);
                CheckBox operationBox = dialog.findViewById(R.id.checkOperation);
                CheckBox notesBox = dialog.findViewById(R.id.checkNotes);
                // -1 and -2 are the standard positive and negative button ids; replacing their
                // listeners here lets the search listener keep the dialog open when its checks
                // fail.
                dialog.getButton(-1).setOnClickListener(new AdvancedSearchClickListener(this, dialog, locationBox, functionBox, appliedToBox, operationBox, notesBox));
                dialog.getButton(-2).setOnClickListener(new DismissClickListener(dialog, 0));
                Button checkAll = dialog.findViewById(R.id.btnCheckAll);
                // The two instances over the same five boxes differ only in kind: 0 checks them
                // all, 1 clears them.
                CheckAllClickListener checkAllListener = new CheckAllClickListener(locationBox, functionBox, appliedToBox, operationBox, notesBox, 0);
                checkAll.setOnClickListener(checkAllListener);
                Button uncheckAll = dialog.findViewById(R.id.btnUncheckAll);
                CheckAllClickListener uncheckAllListener = new CheckAllClickListener(locationBox, functionBox, appliedToBox, operationBox, notesBox, 1);
                uncheckAll.setOnClickListener(uncheckAllListener);
                return dialog;
            case 1:
                AlertDialog formulaDialog = create();
                formulaDialog.show();
                // The formula layout reuses the ids checkFunction, checkAppliedTo and checkNotes;
                // each lookup runs against its own dialog, so the ids do not collide.
                CheckBox ingredientBox = formulaDialog.findViewById(R.id.checkIngredient);
                CheckBox usageBox = formulaDialog.findViewById(R.id.checkUsage);
                CheckBox sourceBox = formulaDialog.findViewById(R.id.checkSource);
                CheckBox mainTreatmentBox = formulaDialog.findViewById(R.id.checkMainTreatment);
                CheckBox functionBox2 = formulaDialog.findViewById(R.id.checkFunction);
                CheckBox appliedToBox2 = formulaDialog.findViewById(R.id.checkAppliedTo);
                CheckBox notesBox2 = formulaDialog.findViewById(R.id.checkNotes);
                CheckBox digestBox = formulaDialog.findViewById(R.id.checkDigest);
                // Here CheckBoxAction takes the builder, the dialog and eight boxes for the
                // positive button; in the medicine branch the same class takes ten boxes and a
                // kind for the check-all buttons.
                formulaDialog.getButton(-1).setOnClickListener(new CheckBoxAction(this, formulaDialog, ingredientBox, usageBox, sourceBox, mainTreatmentBox, functionBox2, appliedToBox2, notesBox2, digestBox));
                formulaDialog.getButton(-2).setOnClickListener(new DismissClickListener(formulaDialog, 1));
                Button selectAll2 = formulaDialog.findViewById(R.id.btnCheckAll);
                // Both instances get the same eight boxes, with kind 0 for check-all and 1 for
                // uncheck-all.
                ReferenceClickListener selectAllListener2 = new ReferenceClickListener(ingredientBox, usageBox, sourceBox, mainTreatmentBox, functionBox2, appliedToBox2, notesBox2, digestBox, 0);
                selectAll2.setOnClickListener(selectAllListener2);
                Button deselectAll2 = formulaDialog.findViewById(R.id.btnUncheckAll);
                ReferenceClickListener deselectAllListener2 = new ReferenceClickListener(ingredientBox, usageBox, sourceBox, mainTreatmentBox, functionBox2, appliedToBox2, notesBox2, digestBox, 1);
                deselectAll2.setOnClickListener(deselectAllListener2);
                return formulaDialog;
            default:
                AlertDialog medicineDialog = create();
                medicineDialog.show();
                // The medicine dialog has ten categories; the checkPrescription box is held as
                // cautionBox.
                CheckBox sourceBox3 = medicineDialog.findViewById(R.id.checkSource);
                CheckBox guiJingBox = medicineDialog.findViewById(R.id.checkGuiJing);
                CheckBox functionBox3 = medicineDialog.findViewById(R.id.checkFunction);
                CheckBox characterBox = medicineDialog.findViewById(R.id.checkCharacter);
                CheckBox appliedToBox3 = medicineDialog.findViewById(R.id.checkAppliedTo);
                CheckBox cautionBox = medicineDialog.findViewById(R.id.checkPrescription);
                CheckBox usageBox3 = medicineDialog.findViewById(R.id.checkUsage);
                CheckBox formulaBox = medicineDialog.findViewById(R.id.checkFormula);
                CheckBox digestBox3 = medicineDialog.findViewById(R.id.checkDigest);
                CheckBox notesBox3 = medicineDialog.findViewById(R.id.checkNotes);
                medicineDialog.getButton(-1).setOnClickListener(new SearchClickListener(this, medicineDialog, sourceBox3, guiJingBox, functionBox3, characterBox, appliedToBox3, cautionBox, usageBox3, formulaBox, digestBox3, notesBox3));
                medicineDialog.getButton(-2).setOnClickListener(new DismissClickListener(medicineDialog, 2));
                Button selectAll = medicineDialog.findViewById(R.id.btnCheckAll);
                // The argument order here follows CheckBoxAction's constructor, not the order
                // passed to SearchClickListener above, so a new box must be added to both calls at
                // its matching position.
                CheckBoxAction selectAllListener = new CheckBoxAction(sourceBox3, functionBox3, appliedToBox3, guiJingBox, notesBox3, characterBox, cautionBox, formulaBox, digestBox3, usageBox3, 0);
                selectAll.setOnClickListener(selectAllListener);
                Button deselectAll = medicineDialog.findViewById(R.id.btnUncheckAll);
                CheckBoxAction deselectAllListener = new CheckBoxAction(sourceBox3, functionBox3, appliedToBox3, guiJingBox, notesBox3, characterBox, cautionBox, formulaBox, digestBox3, usageBox3, 1);
                deselectAll.setOnClickListener(deselectAllListener);
                return medicineDialog;
        }
    }
    /**
     * Formula screen variant: kind 1 selects the formula branch of show() and its layout.
     */
    public SearchDialogBuilder(com.garvevex.tcmessential.Formula.MainActivity activity) {
        super(activity, R.style.AlertDialogTheme);
        this.kind = 1;
        this.activity = activity;
        setView(R.layout.dialog_search_formula);
        setTitle(R.string.advanced_search);
        setPositiveButton(activity.getString(R.string.search), null);
        setNegativeButton(activity.getString(R.string.cancel), null);
    }
    /**
     * Medicine screen variant: kind 2 falls through to the default branch of show().
     */
    public SearchDialogBuilder(com.garvevex.tcmessential.Medicine.MainActivity activity) {
        super(activity, R.style.AlertDialogTheme);
        this.kind = 2;
        this.activity = activity;
        setView(R.layout.dialog_search_medicine);
        setTitle(R.string.advanced_search);
        setPositiveButton(activity.getString(R.string.search), null);
        setNegativeButton(activity.getString(R.string.cancel), null);
    }

}
