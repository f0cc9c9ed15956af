/*
 * Feeds an ExpandableListView in one of three modes, chosen by the constructor. Mode 2 takes
 * Section groups and their ItemRef lists from a kr store and shows each child as an acupoint. Mode
 * 0 uses DataStore's category names and map, and a category with subcategories gets a single child
 * row containing a nested list. That nested list is backed by a mode-1 adapter, which shows given
 * group names and their ItemRef lists as formula rows. selectedChild marks the highlighted child
 * and is written by ChildClickListener and GroupExpandListener. Only mode-1 child rows reuse
 * convertView; every other row is inflated anew on each call.
 */
package app.reference;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import app.browse.AcupuncturePoint;
import app.browse.Section;
import app.catalog.ItemRef;
import app.data.DataStore;
import localization.LocaleUtils;
import util.AppUtils;

import com.google.android.gms.internal.ads.kr;
import com.garvevex.tcmessential.CustExpandableListView;
import com.garvevex.tcmessential.Formula.MainActivity;
import com.garvevex.tcmessential.R;
import com.garvevex.tcmlib.Font.DynamicTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ReferenceListAdapter extends BaseExpandableListAdapter {
    public final int mode;

    public final AppCompatActivity context;
    /**
     * The highlighted child's position, or -1 for none. It is compared only with childPosition and
     * not with the group, so it relies on one group being open at a time.
     */
    public int selectedChild;

    /**
     * Keys are Section objects in mode 2 and group-name strings otherwise. Leaf groups map to
     * lists of ItemRef, but in mode 0 a category with subcategories maps to its list of
     * subcategory names.
     */
    public LinkedHashMap childrenByGroup;
    public ArrayList groups;

    /**
     * Mode 2 reads its groups and children from fields of kr.w().
     */
    public ReferenceListAdapter(com.garvevex.tcmessential.Acupuncture.MainActivity context) {
        this.mode = 2;
        this.context = context;
        this.childrenByGroup = (LinkedHashMap) kr.w().l;
        this.groups = (ArrayList) kr.w().m;
        selectedChild = -1;
    }

    /**
     * Mode 0 reads the top-level categories and their map from the DataStore singleton.
     */
    public ReferenceListAdapter(MainActivity context) {
        this.mode = 0;
        this.context = context;
        this.childrenByGroup = DataStore.getInstance().getCategoryMap();
        this.groups = (ArrayList) DataStore.getInstance().categoryNames;
        selectedChild = -1;
    }

    /**
     * Mode 1 takes its groups and children from the caller; mode-0 getChildView builds it for a
     * nested subcategory list.
     */
    public ReferenceListAdapter(MainActivity context, ArrayList groups, LinkedHashMap childrenByGroup) {
        this.mode = 1;
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        selectedChild = -1;
    }

    @Override
    public final long getGroupId(int groupPosition) {
        // Every mode uses the position as the id, consistent with hasStableIds returning true.
        if (mode == 2) {
            return groupPosition;
        } else if (mode == 1) {
            return groupPosition;
        }
        return groupPosition;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        if (mode == 2) {
            return this.groups.get(groupPosition);
        } else if(mode == 1) {
            return this.groups.get(groupPosition);
        }
        return this.groups.get(groupPosition);
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        if (mode == 2) {
            ArrayList childrenList = (ArrayList) this.childrenByGroup.get((Section) this.groups.get(groupPosition));

            if (childrenList != null) {
                return childrenList.size();
            }
            return 0;
        } else if (mode == 1) {
            ArrayList childrenList = (ArrayList) this.childrenByGroup.get((String) this.groups.get(groupPosition));

            if (childrenList != null) {
                return childrenList.size();
            }
            return 0;
        }

        // In mode 0, a category with subcategories reports exactly one child, the row that hosts
        // the nested list. For example, a category with subcategories A and B has one child, and
        // that child's view shows groups A and B.
        String mainCategory = (String) this.groups.get(groupPosition);
        if( DataStore.getInstance().hasSubCategories(mainCategory) ) {
            return 1;
        } else {
            ArrayList<ItemRef> list;
            // A leaf category counts its ItemRefs, and a category missing from the map has 0
            // children.
            if ( (list=(ArrayList) this.childrenByGroup.get(mainCategory)) != null )
                return list.size();
        }
        return 0;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (mode == 2) {
            Section section = (Section) getGroup(groupPosition);
            com.garvevex.tcmessential.Acupuncture.MainActivity acuActivity = (com.garvevex.tcmessential.Acupuncture.MainActivity) context;
            LayoutInflater inflater = LayoutInflater.from(acuActivity);
            // convertView is ignored here, and a new group view is inflated each time.
            convertView = inflater.inflate(R.layout.groupview_acu_formula, parent, false);
            ImageView imgExpandCollapse = (ImageView) convertView.findViewById(R.id.imgExpandCollapse);
            imgExpandCollapse.setSelected(isExpanded);

            DynamicTextView textContent = (DynamicTextView) convertView.findViewById(R.id.txtAcuFormulaChild);

            textContent.setTypeface(null, Typeface.BOLD);
            textContent.setText(AppUtils.localize(acuActivity, section.title));
            textContent.setCustomTextSize(4);
        } else if (mode == 1) {
            LayoutInflater inflater = LayoutInflater.from((MainActivity)context);
            convertView = inflater.inflate(R.layout.childview_integratedsearch_2, parent, false);

            ImageView imgExpandCollapse = (ImageView) convertView.findViewById(R.id.imgExpandCollapse);
            imgExpandCollapse.setSelected(isExpanded);

            String mainCategory = (String) getGroup(groupPosition);
            DynamicTextView txtMainCategory = (DynamicTextView) convertView.findViewById(R.id.idtxtISMainCategory);
            txtMainCategory.setText(AppUtils.localize((MainActivity)context, mainCategory));
            txtMainCategory.setCustomTextSize(4);
        } else {
            MainActivity mainActivity = (MainActivity) context;
            LayoutInflater inflater = LayoutInflater.from(mainActivity);
            convertView = inflater.inflate(R.layout.groupview_acu_formula, parent, false);

            ImageView imgExpandCollapse = (ImageView) convertView.findViewById(R.id.imgExpandCollapse);
            imgExpandCollapse.setSelected(isExpanded);

            String mainCategory = (String) getGroup(groupPosition);
            DynamicTextView txtMainCategory = (DynamicTextView) convertView.findViewById(R.id.txtAcuFormulaChild);
            txtMainCategory.setTypeface(null, Typeface.BOLD);
            txtMainCategory.setText(AppUtils.localize(mainActivity, mainCategory));
            txtMainCategory.setCustomTextSize(4);
        }
        return convertView;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        if (mode == 2) {
            return childPosition;
        } else if (mode == 1) {
            return childPosition;
        }
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (mode == 2) {
            ItemRef i = (ItemRef) getChild(groupPosition, childPosition);
            // Linear search through the store's n list for the point whose id equals the item's
            // id; a matching point must exist, since p is used without a check.
            kr acuStore = kr.w();
            // Find the acupoint whose id matches the selected item
            AcupuncturePoint p = null;
            for (AcupuncturePoint point : (ArrayList<AcupuncturePoint>) acuStore.n) {
                if (point.id.equals(i.id)) {
                    p = point;
                    break;
                }
            }
            com.garvevex.tcmessential.Acupuncture.MainActivity mainActivity = (com.garvevex.tcmessential.Acupuncture.MainActivity) context;
            LayoutInflater inflater = LayoutInflater.from(mainActivity);
            convertView = inflater.inflate(R.layout.childview_acusearchexpandable, parent, false);
            DynamicTextView txtAcupoint = (DynamicTextView) convertView.findViewById(R.id.idtxtAcupoint);
            // Builds the formula label, a space and the point name, then three spaces and the
            // point number when it is non-empty.
            String title = mainActivity.getResources().getString(R.string.app_text_formula_label) + " " + p.name;
            if ( p.pointNum != null && !p.pointNum.equals("") )
                title = title + "   " + p.pointNum;
            // The text is converted to simplified Chinese only when LocaleUtils reports a
            // simplified-Chinese locale.
            txtAcupoint.setText(AppUtils.convertChinese(title , LocaleUtils.isSimplifiedChinese(mainActivity)));
            txtAcupoint.setCustomTextSize(3);
            // Only the row at selectedChild gets the list background colour; clearing the
            // background on every other row removes a highlight left from an earlier selection.
            if (childPosition == this.selectedChild) {
                txtAcupoint.setBackgroundColor(mainActivity.getResources().getColor(R.color.my_list_bg_color, mainActivity.getTheme()));
            } else {
                txtAcupoint.setBackground(null);
            }
        } else if (mode == 1) {
            MainActivity mainActivity = (MainActivity) context;

            // All mode-1 child rows use childview_formula, so a recycled view can be reused as is.
            if (convertView == null) {
                convertView = LayoutInflater.from(mainActivity).inflate(R.layout.childview_formula, parent, false);
            }

            ItemRef i = (ItemRef) getChild(groupPosition, childPosition);
            // The formula is looked up in DataStore by the ItemRef's id for every bind.
            Formula formula = DataStore.getInstance().getFormula(i.id);

            String text = mainActivity.getResources().getString(R.string.app_text_formula_label) + " " + formula.name;

            DynamicTextView tv = (DynamicTextView) convertView.findViewById(R.id.idtxtFormulaChild);
            tv.setText(AppUtils.convertChinese(text , LocaleUtils.isSimplifiedChinese(mainActivity)));
            tv.setCustomTextSize(3);
            if (childPosition == selectedChild) {
                tv.setBackgroundColor(mainActivity.getColor(R.color.my_list_bg_color));
            } else {
                tv.setBackground(null);
            }
        } else {
            String mainCategory = (String) getGroup(groupPosition);
            MainActivity mainActivity = (MainActivity) context;
            LayoutInflater inflater = LayoutInflater.from(mainActivity);

            // Categories with subcategories render a whole nested ExpandableListView inside this
            // single child row.
            if (DataStore.getInstance().hasSubCategories(mainCategory) ) {
                convertView = inflater.inflate(R.layout.childview_browseexpandable_expandablelist, parent, false);
                CustExpandableListView expandableListViewChild = (CustExpandableListView) convertView.findViewById(R.id.exprExpandableListViewChild);
                ReferenceListAdapter childAdapter;
                // In this branch, the map's value for the category is its list of subcategory
                // names, and each name becomes a group of the nested list.
                ArrayList arrFormulaCat = (ArrayList) this.childrenByGroup.get(mainCategory);
                if (arrFormulaCat != null) {
                    ArrayList<String> groupNames = arrFormulaCat;
                    LinkedHashMap<String, ArrayList> childrenByGroup = new LinkedHashMap<>();
                    for (String groupName : groupNames) {
                        DataStore data = DataStore.getInstance();
                        ListEntry cat = null;
                        // Finds the ListEntry whose name is the main category and whose
                        // subCategory is this group; that entry is the key into
                        // formulasByCategory. If none matches, cat stays null, get(null) returns
                        // no list, and the nested adapter then shows 0 children for that group.
                        for (ListEntry c : data.categories)
                            if( c.name.equals(mainCategory) && c.subCategory.equals(groupName) ) {
                                cat = c;
                                break;
                            }
                        ArrayList itemsForGroup = (ArrayList) ((LinkedHashMap) data.formulasByCategory).get(cat);
                        childrenByGroup.put(groupName, itemsForGroup);
                    }
                    // The nested adapter runs in mode 1 with a fresh map built on every bind.
                    childAdapter = new ReferenceListAdapter(mainActivity, groupNames, childrenByGroup);
                    expandableListViewChild.setAdapter(childAdapter);
                    // Both listeners get this adapter as primary and the nested one as secondary,
                    // so a click sets selectedChild on both but redraws only the nested list.
                    expandableListViewChild.setOnGroupExpandListener(new GroupExpandListener(this, expandableListViewChild, childAdapter, 0));
                    expandableListViewChild.setOnChildClickListener(new ChildClickListener(this, childAdapter, groupNames, childrenByGroup, 0));
                }
            } else {
                // For a leaf category, each child is an ItemRef shown as its formula's labelled
                // name.
                ItemRef i = (ItemRef) getChild(groupPosition, childPosition);
                Formula formula = DataStore.getInstance().getFormula(i.id);
                convertView = inflater.inflate(R.layout.childview_formula, parent, false);
                DynamicTextView txtFormulaName = (DynamicTextView) convertView.findViewById(R.id.idtxtFormulaChild);
                txtFormulaName.setText(AppUtils.convertChinese(mainActivity.getResources().getString(R.string.app_text_formula_label) + " " + formula.name, LocaleUtils.isSimplifiedChinese(mainActivity)));
                txtFormulaName.setCustomTextSize(3);
                if (childPosition == this.selectedChild) {
                    txtFormulaName.setBackgroundColor(mainActivity.getResources().getColor(R.color.my_list_bg_color, mainActivity.getTheme()));
                } else {
                    txtFormulaName.setBackground(null);
                }
            }
        }
        return convertView;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        // Returns null when the group has no list in the map.
        if (mode == 2) {
            Section section = (Section) this.groups.get(groupPosition);
            ArrayList<ItemRef> arrSubGroup = (ArrayList) this.childrenByGroup.get(section);
            if (arrSubGroup != null) {
                return arrSubGroup.get(childPosition);
            }
            return null;
        } else if (mode == 1) {
            String name = (String) this.groups.get(groupPosition);
            ArrayList arrSearchedDescendant = (ArrayList) this.childrenByGroup.get(name);

            if (arrSearchedDescendant != null) {
                return arrSearchedDescendant.get(childPosition);
            }
            return null;
        }

        String category = (String) this.groups.get(groupPosition);
        ArrayList arrFormulaCat = (ArrayList) this.childrenByGroup.get(category);

        if (arrFormulaCat != null) {
            // With subcategories, getChildrenCount reports one child, so only position 0 is
            // requested, and it returns the first subcategory name rather than an ItemRef.
            if (DataStore.getInstance().hasSubCategories(category) ) {
                return arrFormulaCat.get(childPosition);
            } else {
                return arrFormulaCat.get(childPosition);
            }
        }
        return null;
    }

    @Override
    public final boolean hasStableIds() {
        // Every mode reports stable ids, which holds because ids are plain positions.
        if(mode == 2)
            return true;
        else if(mode ==1 )
            return true;
        return true;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child in every mode is selectable.
        if (mode == 2)
            return true;
        else if(mode == 1)
            return true;
        return true;
    }

    @Override
    public final int getGroupCount() {
        // In every mode the group count is the size of groups, and nothing is counted from the
        // map's keys.
        if (mode == 2)
            return this.groups.size();
        else if(mode == 1)
            return this.groups.size();
        return this.groups.size();
    }
}
