/*
 * Handles taps on child rows of an expandable browse list for one of three screens, chosen by the
 * kind code: 0 is acupuncture points, 1 is formulas and any other value is medicines. Each branch
 * casts the owner to that screen's activity, records the tapped child as the adapter's selection
 * and redraws it. It then uses groupPosition to find the group's child references in a shared data
 * source. The child's id locates the full record, which is put into an intent extra for the
 * matching detail activity. All three branches return false.
 */
package app.browse;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.android.gms.internal.ads.kr;
import com.garvevex.tcmessential.Acupuncture.ViewPointActivity;
import com.garvevex.tcmessential.Formula.ViewFormulaActivity;
import com.garvevex.tcmessential.Medicine.ViewMedicineActivity;

import app.reference.Formula;
import app.reference.ReferenceListAdapter;
import app.search.Medicine;
import app.search.ResultsAdapter;
import androidx.appcompat.app.AppCompatActivity;
import app.catalog.ItemRef;
import app.data.DataStore;
import app.medicine.MedicineRepository;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ChildClickListener implements ExpandableListView.OnChildClickListener {
    public final AppCompatActivity owner;
    public final int kind;
    public ChildClickListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        switch (kind) {
            case 0: {
                // The cast requires that a listener built with kind 0 was given the acupuncture
                // MainActivity as owner; any other activity throws ClassCastException here.
                com.garvevex.tcmessential.Acupuncture.MainActivity activity = (com.garvevex.tcmessential.Acupuncture.MainActivity) owner;
                
                ReferenceListAdapter adapter = activity.adapter;
                adapter.selectedChild = childPosition;
                // The selection index is set before notifyDataSetChanged so that the adapter
                // rebinds its rows with the new value already in place.
                adapter.notifyDataSetChanged();

                // groupPosition is used as an index into the kr.w().m list, and the Section found
                // there is the key into the kr.w().l map, so the displayed groups are assumed to
                // follow that list's order.
                Section group = (Section) ((ArrayList) kr.w().m).get(groupPosition);
                ArrayList children = (ArrayList) ((LinkedHashMap) kr.w().l).get(group);

                // If the map has no entry for the group, children is null; the tap then only
                // updates the selection and opens nothing.
                if (children != null) {
                    ItemRef child = (ItemRef) children.get(childPosition);

                    // Look up the point whose id matches the selected child
                    AcupuncturePoint point = null;
                    // A linear scan over all points stops at the first whose id equals the child's
                    // id; if none matches, point stays null and that null is what goes into the
                    // extra.
                    for (Object item : (ArrayList) kr.w().n) {
                        AcupuncturePoint candidate = (AcupuncturePoint) item;
                        if (candidate.id.equals(child.id)) {
                            point = candidate;
                            break;
                        }
                    }

                    Intent toViewPoint = new Intent(activity.activity, ViewPointActivity.class);
                    toViewPoint.putExtra("point", point);
                    activity.startActivity(toViewPoint);
                }

                // Returning false reports the click as not consumed to the ExpandableListView.
                return false;
            }

            case 1: {
                com.garvevex.tcmessential.Formula.MainActivity activity = (com.garvevex.tcmessential.Formula.MainActivity) owner;

                ReferenceListAdapter adapter = activity.formulaAdapter;
                adapter.selectedChild = childPosition;
                // Unlike the acupuncture branch, this one redraws only when neither position is
                // -1.
                if (groupPosition != -1 && childPosition != -1) {
                    adapter.notifyDataSetChanged();
                }

                // The category name at this position is the key into DataStore's category map; the
                // formula is then fetched by the child's id through getFormula rather than by
                // scanning here.
                String groupName = (String) ((ArrayList) DataStore.getInstance().categoryNames).get(groupPosition);
                Object children = DataStore.getInstance().getCategoryMap().get(groupName);

                if (children != null) {
                    ItemRef itemRef = (ItemRef) ((ArrayList) children).get(childPosition);
                    Formula formula = DataStore.getInstance().getFormula(itemRef.id);
                    Intent intent = new Intent(activity.activity, ViewFormulaActivity.class);
                    intent.putExtra("formula", formula);
                    activity.startActivity(intent);
                }

                return false;
            }

            default: {
                com.garvevex.tcmessential.Medicine.MainActivity activity = (com.garvevex.tcmessential.Medicine.MainActivity) owner;

                ResultsAdapter adapter = activity.adapter;
                // The medicine adapter keeps its selection in selectedIndex, but it stores the
                // same child position.
                adapter.selectedIndex = childPosition;
                if (groupPosition != -1 && childPosition != -1) {
                    adapter.notifyDataSetChanged();
                }

                // The medicine branch follows the same pattern as the formula branch: group names
                // give the key into MedicineRepository's children map, and findMedicine resolves
                // the child's id.
                String groupName = (String) ((ArrayList) MedicineRepository.getInstance().groupNames).get(groupPosition);
                Object children = MedicineRepository.getInstance().getChildrenByGroup().get(groupName);

                if (children != null) {
                    ItemRef child = (ItemRef) ((ArrayList) children).get(childPosition);
                    Medicine medicine = MedicineRepository.getInstance().findMedicine(child.id);
                    Intent intent = new Intent(activity.activity, ViewMedicineActivity.class);
                    intent.putExtra("medicine", medicine);
                    activity.startActivity(intent);
                }

                return false;
            }
        }
    }
}
