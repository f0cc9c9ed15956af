/*
 * Handles taps on child rows of an expandable list by recording the tapped position in two
 * adapters and then opening a detail screen for the tapped item. It refreshes only the second
 * adapter, which is the one behind the list this listener is attached to, so that list's highlight
 * moves. Mode 0 treats both adapters as ReferenceListAdapter and opens ViewFormulaActivity with a
 * formula from DataStore. Any other mode treats them as ResultsAdapter and opens
 * ViewMedicineActivity with a medicine from MedicineRepository. The name at groupPosition in
 * groupNames is the key into childrenByGroup, so both must describe the same list.
 */
package app.reference;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import app.catalog.ItemRef;
import app.data.DataStore;
import app.medicine.MedicineRepository;
import app.search.Medicine;
import app.search.ResultsAdapter;

import com.garvevex.tcmessential.Formula.MainActivity;
import com.garvevex.tcmessential.Formula.ViewFormulaActivity;
import com.garvevex.tcmessential.Medicine.ViewMedicineActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ChildClickListener implements ExpandableListView.OnChildClickListener {
    public final int mode;

    public final BaseExpandableListAdapter primaryAdapter;
    public final BaseExpandableListAdapter secondaryAdapter;
    public final ArrayList groupNames;
    /**
     * Maps each group name to its list of ItemRef; it is indexed by the same childPosition the
     * view reports.
     */
    public final LinkedHashMap childrenByGroup;

    public ChildClickListener(
            BaseExpandableListAdapter adapter,
            BaseExpandableListAdapter adapter2,
            ArrayList arrayList,
            LinkedHashMap map,
            int mode) {
        this.mode = mode;
        this.primaryAdapter = adapter;
        this.secondaryAdapter = adapter2;
        this.groupNames = arrayList;
        this.childrenByGroup = map;
    }

    @Override
    public final boolean onChildClick(
            ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        // The mode is fixed at construction: 0 takes the formula path, and every other value takes
        // the medicine path.
        switch (mode) {
            case 0:
                ReferenceListAdapter adapter = ((ReferenceListAdapter) primaryAdapter);
                adapter.selectedChild = childPosition;
                ReferenceListAdapter adapter2 = (ReferenceListAdapter) secondaryAdapter;
                adapter2.selectedChild = childPosition;
                // The primary adapter only receives the new selection value, and the redraw comes
                // from this one.
                adapter2.notifyDataSetChanged();

                // This cast requires the primary adapter to have been built with a MainActivity,
                // although its context field is declared as AppCompatActivity.
                final MainActivity activity = (MainActivity) adapter.context;
                Intent intent = new Intent(activity, ViewFormulaActivity.class);
                String groupName = (String) groupNames.get(groupPosition);
                final ArrayList itemsForGroup = (ArrayList) childrenByGroup.get(groupName);
                // A group with no list in the map opens nothing, and the intent is dropped.
                if (itemsForGroup != null) {
                    ItemRef ref = (ItemRef) itemsForGroup.get(childPosition);
                    Formula result = DataStore.getInstance().getFormula(ref.id);
                    intent.putExtra("formula", result);
                    activity.startActivity(intent);
                }
                // Returning false reports the click to ExpandableListView as unhandled, even when
                // an activity was started.
                return false;
            default:
                // ResultsAdapter keeps its selection in selectedIndex and its context in activity,
                // whereas ReferenceListAdapter uses selectedChild and context.
                ResultsAdapter adapter3 = ((ResultsAdapter) primaryAdapter);
                adapter3.selectedIndex = childPosition;
                ResultsAdapter adapter4 = (ResultsAdapter) secondaryAdapter;
                adapter4.selectedIndex = childPosition;
                adapter4.notifyDataSetChanged();

                final Context activity1 = adapter3.activity;
                Intent intent2 = new Intent(activity1, ViewMedicineActivity.class);
                String groupName1 = (String) groupNames.get(groupPosition);
                ArrayList itemsForGroup1 = (ArrayList) childrenByGroup.get(groupName1);
                if (itemsForGroup1 != null) {
                    ItemRef ref = (ItemRef) itemsForGroup1.get(childPosition);
                    Medicine result = MedicineRepository.getInstance().findMedicine(ref.id);
                    intent2.putExtra("medicine", result);
                    activity1.startActivity(intent2);
                }
                return false;
        }
    }
}
