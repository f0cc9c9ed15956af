/*
 * An item click listener whose id code selects one of six behaviours for its stored target. Ids 0
 * to 2 open the detail activity for the point, formula or medicine at the tapped position in a
 * search results activity's list. Id 3 forwards a click from a popup list to the adapter view it
 * serves, and id 4 passes the position to a search view's p method. Any other id applies the
 * chosen item to a dropdown spinner, re-delivers the click to the spinner's own listener and
 * closes its popup.
 */
package app.browse;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import app.reference.Formula;
import app.search.Medicine;

import com.garvevex.tcmessential.Acupuncture.ViewPointActivity;
import com.garvevex.tcmessential.Acupuncture.ViewSearchResultActivity;
import com.garvevex.tcmessential.Formula.ViewFormulaActivity;
import com.garvevex.tcmessential.Medicine.ViewMedicineActivity;

import dropdown.DropdownSpinner;
import widget.AnchoredPopup;
import widget.ListPopup;

public final class ItemClickAction implements AdapterView.OnItemClickListener {
    public final int id;
    public final Object target;

    public ItemClickAction(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        switch (id) {
            case 0: {
                ViewSearchResultActivity t = (ViewSearchResultActivity) target;
                Intent intent = new Intent(t.activity, ViewPointActivity.class);
                // The tapped position indexes the activity's points list directly, which assumes
                // the results list shows the points in that list's order; ids 1 and 2 rely on the
                // same assumption for formulas and medicines.
                intent.putExtra("point", t.points.get(position));
                t.startActivity(intent);
                break;
            }

            case 1: {
                com.garvevex.tcmessential.Formula.ViewSearchResultActivity t = (com.garvevex.tcmessential.Formula.ViewSearchResultActivity) target;
                Intent intent = new Intent(t.activity, ViewFormulaActivity.class);
                intent.putExtra("formula", (Formula) t.formulas.get(position));
                t.startActivity(intent);
                break;
            }

            case 2: {
                com.garvevex.tcmessential.Medicine.ViewSearchResultActivity t = (com.garvevex.tcmessential.Medicine.ViewSearchResultActivity) target;
                Intent intent = new Intent(t.activity, ViewMedicineActivity.class);
                intent.putExtra("medicine", (Medicine) t.medicines.get(position));
                t.startActivity(intent);
                break;
            }

            case 3: {
                ListPopup t = (ListPopup) target;
                // The owner's selection is set first, so its listener already sees the choice when
                // performItemClick runs.
                t.adapterView.setSelection(position);
                AdapterView<?> owner = t.adapterView;
                // performItemClick is called only when the owner has a listener, and the row id
                // comes from the popup's adapter for that position.
                if (owner.getOnItemClickListener() != null) {
                    owner.performItemClick(view, position, t.adapter.getItemId(position));
                }

                // The popup is dismissed after forwarding, whether or not a listener existed.
                t.dismiss();
                break;
            }

            case 4: {
                SearchView t = (SearchView) target;
                t.p(position);
                break;
            }

            default: {
                Object selected;
                DropdownSpinner t = (DropdownSpinner) target;

                // A negative position means no row was given. The item then comes from the popup
                // list's current selection while the popup is showing, and is null when it is
                // hidden.
                if (position < 0) {
                    AnchoredPopup shown = t.popup;
                    selected = !shown.popupWindow.isShowing() ? null : shown.list.getSelectedItem();
                } else {
                    selected = t.getAdapter().getItem(position);
                }

                // applySelection receives the spinner and the resolved item, which can be null.
                DropdownSpinner.applySelection(t, selected);
                AdapterView.OnItemClickListener listener = t.getOnItemClickListener();
                AnchoredPopup popup = t.popup;
                if (listener != null) {
                    View v;
                    long l;

                    // Without a view or a valid position, the view, position and id are all taken
                    // from the popup list's selection; if the popup is hidden they become null, -1
                    // and Long.MIN_VALUE.
                    if (view == null || position < 0) {
                        v = !popup.popupWindow.isShowing() ? null : popup.list.getSelectedView();
                        position = !popup.popupWindow.isShowing() ? -1 : popup.list.getSelectedItemPosition();
                        l = !popup.popupWindow.isShowing() ? Long.MIN_VALUE : popup.list.getSelectedItemId();
                    } else {
                        v = view;
                        l = rowId;
                    }

                    // The spinner's listener gets the popup's list as its parent, not the parent
                    // of the original click.
                    listener.onItemClick(popup.list, v, position, l);
                }

                // The popup is closed even when no listener is set.
                popup.dismiss();
                break;
            }
        }
    }
}
