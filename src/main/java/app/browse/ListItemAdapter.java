/*
 * An ArrayAdapter whose viewType chooses between three custom row renderings and ArrayAdapter's
 * default behaviour. The array constructor always sets type 3, which reports stable ids equal to
 * the position; the list constructor takes the type from its caller. Types 0, 1 and 2 inflate the
 * same view_point_item layout and fill a name line and a parenthesised section or category line
 * for an acupuncture point, formula or medicine. The second line is found by scanning a shared
 * list for a matching key and is converted according to the simplified-Chinese preference.
 */
package app.browse;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.google.android.gms.internal.ads.kr;
import com.garvevex.tcmessential.R;
import com.garvevex.tcmlib.Font.DynamicTextView;

import app.reference.Formula;
import app.reference.ListEntry;
import app.search.Medicine;
import app.search.MedicineGroup;
import app.data.DataStore;
import app.medicine.MedicineRepository;

import java.util.ArrayList;
import java.util.List;

import util.AppUtils;

public final class ListItemAdapter extends ArrayAdapter {
    public final int viewType;



    public ListItemAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
        // Adapters built from an array always get type 3; an adapter built from a list gets type 3
        // only if the caller passes 3.
        this.viewType = 3;
    }

    public ListItemAdapter(Context context, int resource, List objects, int i) {
        super(context, resource, objects);
        this.viewType = i;
    }



    @Override
    public long getItemId(int position) {
        switch (viewType) {
            case 3:
                // For type 3 the id is the position itself, so row 4 has id 4.
                return position;

            default:
                return super.getItemId(position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (viewType) {
            case 0: {
                Context context = getContext();

                // A recycled row is reused without reinflating. Its fields are overwritten below
                // only when the item, and for the second line the matching section or category, is
                // found; otherwise the row keeps whatever text it had.
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    convertView = inflater.inflate(R.layout.view_point_item, parent, false);
                }

                AcupuncturePoint point = (AcupuncturePoint) getItem(position);

                if (point != null) {
                    // Name
                    DynamicTextView name = convertView.findViewById(R.id.list_item_name);
                    name.setText(AppUtils.localize(context, point.name));
                    // In every row type the name uses custom text size 3 and the second line uses
                    // size 2.
                    name.setCustomTextSize(3);

                    // Section
                    Section section = null;
                    DynamicTextView sectionText = convertView.findViewById(R.id.list_item_section);
                    // This is a linear scan of kr.w().m for the first section whose key equals the
                    // point's sectionKey.
                    for (Object item : (ArrayList) kr.w().m) {
                        Section candidate = (Section) item;
                        if (candidate.key.equals(point.sectionKey)) {
                            section = candidate;
                            break;
                        }
                    }

                    if (section != null) {
                        SharedPreferences pref = AppUtils.getPreferences(context);
                        // The title is wrapped in parentheses, so a title T is shown as "(T)"
                        // before conversion.
                        String local = "(" + section.title + ")";
                        // If the __SIMPLIFIED_CHINESE__ preference has never been set, it counts
                        // as true.
                        sectionText.setText(
                                AppUtils.convertChinese(
                                        local,
                                        pref.getBoolean("__SIMPLIFIED_CHINESE__", true)
                                )
                        );
                        sectionText.setCustomTextSize(2);
                    }



                }

                return convertView;
            }

            case 1: {
                Context context = getContext();

                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    convertView = inflater.inflate(R.layout.view_point_item, parent, false);
                }

                Formula formula = (Formula) getItem(position);

                if (formula != null) {
                    DynamicTextView name = convertView.findViewById(R.id.list_item_name);
                    name.setText(AppUtils.localize(context, formula.name));
                    name.setCustomTextSize(3);



                    ListEntry category = null;
                    // The first category whose id equals the formula's categoryId is used.
                    for (Object item : (ArrayList) DataStore.getInstance().categories) {
                        ListEntry entry = (ListEntry) item;
                        if (entry.id.equals(formula.categoryId)) {
                            category = entry;
                            break;
                        }
                    }
                    if (category != null) {
                        DynamicTextView sub = convertView.findViewById(R.id.list_item_section);
                        String pre = "(";

                        String local = pre + category.name;
                        // A non-empty subcategory is appended after a dash: name N with
                        // subcategory S gives "(N - S)", and an empty subcategory gives "(N)".
                        if (!category.subCategory.isEmpty()) {
                            local = local + " - " + category.subCategory;
                        }
                        local = local + ")";
                        SharedPreferences pref = AppUtils.getPreferences(context);
                        sub.setText(
                                AppUtils.convertChinese(
                                        local,
                                        pref.getBoolean("__SIMPLIFIED_CHINESE__", true)
                                )
                        );
                        sub.setCustomTextSize(2);


                    }



                }

                return convertView;
            }

            case 2: {
                Context context = getContext();

                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    convertView = inflater.inflate(R.layout.view_point_item, parent, false);
                }

                Medicine medicine = (Medicine) getItem(position);

                if (medicine != null) {
                    DynamicTextView name = convertView.findViewById(R.id.list_item_name);
                    name.setText(AppUtils.localize(context, medicine.name));
                    name.setCustomTextSize(3);



                    MedicineGroup category = null;
                    // Medicines follow the formula pattern, matching MedicineRepository's groups
                    // by id against the medicine's categoryId.
                    for (Object item : (ArrayList) MedicineRepository.getInstance().medicineGroups) {
                        MedicineGroup group = (MedicineGroup) item;
                        if (group.id.equals(medicine.categoryId)) {
                            category = group;
                            break;
                        }
                    }
                    if (category != null) {
                        DynamicTextView sub = convertView.findViewById(R.id.list_item_section);
                        String pre = "(";

                        String local = pre + category.name;
                        if (!category.subCategory.isEmpty()) {
                            local = local + " - " + category.subCategory;
                        }
                        local = local + ")";
                        SharedPreferences pref = AppUtils.getPreferences(context);
                        sub.setText(
                                AppUtils.convertChinese(
                                        local,
                                        pref.getBoolean("__SIMPLIFIED_CHINESE__", true)
                                )
                        );
                        sub.setCustomTextSize(2);


                    }



                }

                return convertView;
            }

            default:
                // Type 3, and any type outside 0 to 2, falls back to ArrayAdapter's default row
                // built from the constructor's resource.
                return super.getView(position, convertView, parent);
        }
    }

    @Override
    public boolean hasStableIds() {
        switch (viewType) {
            case 3:
                // Stable ids are claimed only for type 3, where getItemId returns the position.
                return true;

            default: {
                return super.hasStableIds();
            }
        }
    }

}
