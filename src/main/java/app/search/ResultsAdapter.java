/*
 * Feeds an expandable list of medicine groups in one of two modes. Mode 0 reads group names and
 * children from MedicineRepository. A group with sub-groups has one child row that holds a nested
 * expandable list, backed by a mode 1 adapter mapping each sub-group name to its medicine list and
 * wired to expand and click listeners that receive this outer adapter. Other children are ItemRef
 * entries whose medicine names are looked up by id, localized and shown, with selectedIndex
 * highlighting one child position. Group and child ids are just positions.
 */
package app.search;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.garvevex.tcmessential.CustExpandableListView;
import com.garvevex.tcmessential.Medicine.MainActivity;
import com.garvevex.tcmessential.R;
import com.garvevex.tcmlib.Font.DynamicTextView;

import app.catalog.ItemRef;

import app.medicine.MedicineRepository;

import app.reference.ChildClickListener;
import app.reference.GroupExpandListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import localization.LocaleUtils;

import util.AppUtils;

public final class ResultsAdapter extends BaseExpandableListAdapter {
    public final MainActivity activity;
    /**
     * Group positions index this list; childrenByGroup is keyed by these names.
     */
    public ArrayList<String> groups;
    /**
     * Maps a group name to an ArrayList. In mode 0 a sub-grouped group maps to sub-group names;
     * otherwise it maps to ItemRef children.
     */
    public LinkedHashMap childrenByGroup;
    /**
     * Highlighted child position, compared only with childPosition, so the match does not depend
     * on the group; -1 highlights nothing.
     */
    public int selectedIndex;
    /**
     * 0 for the repository-backed top level and 1 for the nested sub-group lists built in
     * getChildView.
     */
    public final int mode;

    public ResultsAdapter(final MainActivity activity) {
        super();

        mode = 0;

        this.activity = activity;
        // Both the map and the group names are fetched once, at construction.
        this.childrenByGroup = MedicineRepository.getInstance().getChildrenByGroup();
        this.groups = (ArrayList) MedicineRepository.getInstance().groupNames;
        this.selectedIndex = -1; // unselect any item
    }

    /**
     * Used for nested lists: groups are sub-group names, and each maps to its medicine list.
     */
    public ResultsAdapter(final MainActivity activity, final ArrayList<String> groupNames,  final LinkedHashMap childrenByGroupName) {
        super();

        mode = 1;

        this.activity = activity;
        this.groups = groupNames;
        this.childrenByGroup = childrenByGroupName;
        this.selectedIndex = -1; // unselect any item
    }

    @Override
    public final Object getChild(final int groupPosition, final int childPosition) {
        switch (mode) {
            case 1: {
                final var children = (ArrayList) childrenByGroup.get(groups.get(groupPosition));
                // A group with no entry yields null instead of throwing; an out-of-range
                // childPosition still throws.
                return children != null ? children.get(childPosition) : null;
            }

            default: {
                final var groupName = groups.get(groupPosition);
                final var itr = childrenByGroup.get(groupName);
                var child = (Object)null;

                if (itr != null) {
                    // Both branches of the conditional do the same lookup. For a sub-grouped group
                    // the element is a sub-group name; otherwise it is an ItemRef.
                    child = MedicineRepository.getInstance().hasSubGroups(groupName)
                            ? ((ArrayList) itr).get(childPosition)
                            : ((ArrayList) itr).get(childPosition);
                }

                return child;
            }
        }
    }


    @Override
    public final long getChildId(final int groupPosition, final int childPosition) {
        switch (mode) {
            case 1:
                return childPosition;

            default:
                return childPosition;
        }
    }

    @Override
    public final View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
        switch (mode) {
            case 1: {
                // Only mode 1 reuses convertView; it inflates only when no recycled view is given.
                if (convertView == null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.results_list_med_instance, parent, false);
                }

                // The child must be an ItemRef, and findMedicine is expected to return a medicine
                // for its id.
                final var location = (ItemRef)getChild(groupPosition, childPosition);
                final var medicine = MedicineRepository.getInstance().findMedicine(location.id);
                // The name is the search_title string, a space and the medicine name, then
                // convertChinese is applied with the simplified-Chinese flag from the locale.
                final var medicineName = activity.getResources().getString(R.string.search_title) + " " + medicine.name;
                final var medicineNameTextView = (DynamicTextView)convertView.findViewById(R.id.medicineGroupedNameTextView);

                medicineNameTextView.setText(AppUtils.convertChinese(medicineName, LocaleUtils.isSimplifiedChinese(activity)));
                medicineNameTextView.setCustomTextSize(3);

                // Highlighting clears the background of every other row, because recycled views
                // may still carry an old highlight.
                if (childPosition == selectedIndex) // highlight selection
                    medicineNameTextView.setBackgroundColor(activity.getColor(R.color.selection));
                else
                    medicineNameTextView.setBackground(null);

                break;
            }

            default: {
                final var groupName = groups.get(groupPosition);
                final var inflater = LayoutInflater.from(activity);

                // A sub-grouped group always gets a freshly inflated row with its nested list
                // built anew, ignoring convertView.
                if (MedicineRepository.getInstance().hasSubGroups(groupName)) {
                    convertView = inflater.inflate(R.layout.results_list_grouped_by_indication, parent, false);

                    final var childrenExpListView = (CustExpandableListView)convertView.findViewById(R.id.childrenExpListView);

                    final var itr = childrenByGroup.get(groupName);
                    if (itr != null) {
                        final var segGroups = (ArrayList<String>) itr;

                        // Built per row: each sub-group name maps to the medicine list the
                        // repository holds for its group entry.
                        final var segCroupChildrenByGroup = new LinkedHashMap<String, ArrayList>();
                        for (final String segGroup : segGroups) {
                            final var repository = MedicineRepository.getInstance();

                            // look up the entry for this group and sub-group, null when there is none
                            MedicineGroup medicineGroup = null;
                            for (final Object entry : (ArrayList) repository.medicineGroups) {
                                final var candidate = (MedicineGroup) entry;
                                if (candidate.name.equals(groupName) && candidate.subCategory.equals(segGroup)) {
                                    medicineGroup = candidate;
                                    break;
                                }
                            }

                            // When no entry matched, null is used as the key. If that lookup
                            // returns null, the nested adapter counts 0 children for that
                            // sub-group.
                            segCroupChildrenByGroup.put(segGroup, (ArrayList) ((LinkedHashMap) repository.groupMedicines).get(medicineGroup));
                        }

                        // The nested adapter runs in mode 1 over the sub-group names and the map
                        // just built.
                        final var createSearchResultsListAdapter = new ResultsAdapter(activity, segGroups, segCroupChildrenByGroup);
                        childrenExpListView.setAdapter(createSearchResultsListAdapter);

                        childrenExpListView.setOnGroupExpandListener(new GroupExpandListener(this, childrenExpListView, createSearchResultsListAdapter, 1));

                        // The click listener gets the same names and map as the nested adapter, so
                        // positions it receives line up with that adapter's data.
                        childrenExpListView.setOnChildClickListener(new ChildClickListener(this, createSearchResultsListAdapter, segGroups, segCroupChildrenByGroup, 1));
                    }
                } else {
                    // A group without sub-groups renders one medicine per child, inflating a new
                    // row every time.
                    final var location = (ItemRef)getChild(groupPosition, childPosition);
                    final var medicine = MedicineRepository.getInstance().findMedicine(location.id);

                    convertView = inflater.inflate(R.layout.results_list_med_instance, parent, false);

                    final var medicineNameTextView = (DynamicTextView)convertView.findViewById(R.id.medicineGroupedNameTextView);

                    medicineNameTextView.setText(AppUtils.convertChinese(activity.getResources().getString(R.string.search_title) + " " + medicine.name, LocaleUtils.isSimplifiedChinese(activity)));
                    medicineNameTextView.setCustomTextSize(3);

                    // Same highlight rule as mode 1, but the colour is resolved through the
                    // resources with the activity's theme.
                    if (childPosition == selectedIndex) // highlight selection
                        medicineNameTextView.setBackgroundColor(activity.getResources().getColor(R.color.selection, activity.getTheme()));
                    else
                        medicineNameTextView.setBackground(null);
                }

                break;
            }
        }

        return convertView;
    }

    @Override
    public final int getChildrenCount(final int groupPosition) {
        switch (mode) {
            case 1: {
                final var children = (ArrayList) childrenByGroup.get(groups.get(groupPosition));
                return children != null ? children.size() : 0;
            }

            default: {
                final var groupName = groups.get(groupPosition);
                // A sub-grouped group reports exactly one child, the row holding the nested list,
                // which matches getChildView.
                if (MedicineRepository.getInstance().hasSubGroups(groupName))
                    return 1;

                final var itr = childrenByGroup.get(groupName);
                var count = 0;

                // A group missing from the map counts 0 children.
                if (itr != null)
                    count = ((ArrayList) itr).size();

                return count;
            }
        }
    }

    @Override
    public final Object getGroup(final int groupPosition) {
        switch (mode) {
            case 1:
                return groups.get(groupPosition);

            default:
                return groups.get(groupPosition);
        }
    }

    @Override
    public final int getGroupCount() {
        switch (mode) {
            case 1:
                return groups.size();

            default:
                return groups.size();
        }
    }

    @Override
    public final long getGroupId(final int groupPosition) {
        switch (mode) {
            case 1:
                return groupPosition;

            default:
                return groupPosition;
        }
    }

    @Override
    public final View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        switch (mode) {
            case 1: {
                // Group rows are always inflated anew; the arrow view's selected state follows
                // isExpanded.
                convertView = LayoutInflater.from(activity).inflate(R.layout.childview_integratedsearch_2, parent, false);

                ((ImageView)convertView.findViewById(R.id.groupArrowImageView)).setSelected(isExpanded);

                final var medicineGroupName = groups.get(groupPosition);
                final var medicineGroupNameTextView = (DynamicTextView)convertView.findViewById(R.id.idtxtISMainCategory);

                // The stored name is localized for display; the stored key itself is unchanged.
                medicineGroupNameTextView.setText(AppUtils.localize(activity, medicineGroupName));
                medicineGroupNameTextView.setCustomTextSize(4);

                break;
            }

            default: {
                convertView = LayoutInflater.from(activity).inflate(R.layout.groupview_acu_formula, parent, false);

                ((ImageView)convertView.findViewById(R.id.groupArrowImageView)).setSelected(isExpanded);

                final var groupName = groups.get(groupPosition);
                final var groupNameTextView = (DynamicTextView)convertView.findViewById(R.id.txtAcuFormulaChild);

                // Only mode 0 group titles are drawn in bold.
                groupNameTextView.setTypeface(null, Typeface.BOLD);
                groupNameTextView.setText(AppUtils.localize(activity, groupName));
                groupNameTextView.setCustomTextSize(4);

                break;
            }
        }

        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        switch (mode) {
            case 1:
                return true;

            default:
                return true;
        }
    }

    @Override
    public final boolean isChildSelectable(final int groupPosition, final int childPosition) {
        switch (mode) {
            case 1:
                return true;

            default:
                return true;
        }
    }
}
