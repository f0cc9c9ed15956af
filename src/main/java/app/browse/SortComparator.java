/*
 * A comparator whose mode code chooses the element type and the ordering. Sections are ordered by
 * sortOrder, acupuncture points by point number, and four record types by numeric id. Prefetch
 * positions are ordered by priority, views by top edge and spans by index. The default mode orders
 * views by descending elevation.
 */
package app.browse;

import android.view.View;

import java.util.Comparator;
import java.util.WeakHashMap;

import solver.Span;
import viewcompat.ViewProperties;
import viewcompat.ViewRegistry;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (mode) {
            case 0: {
                Section e1 = (Section) o1, e2 = (Section) o2;
                // Integer.compare avoids the overflow that subtracting two sort orders could
                // cause.
                return Integer.compare(e1.sortOrder, e2.sortOrder);
            }

            case 1: {
                AcupuncturePoint e1 = (AcupuncturePoint) o1, e2 = (AcupuncturePoint) o2;

                String name1 = e1.pointNum;
                String name2 = e2.pointNum;

                // Within one section a shorter point number sorts first, so "9" comes before "10".
                // Equal lengths, or points in different sections, fall through to string
                // comparison, except that an empty first number switches to comparing the parsed
                // ids.
                if (e1.sectionKey.equals(e2.sectionKey) && name1.length() != name2.length()) {
                    return Integer.compare(name1.length(), name2.length());
                } else if (name1.isEmpty()) {
                    return Integer.compare(Integer.parseInt(e1.id), Integer.parseInt(e2.id));
                }

                return name1.compareTo(name2);
            }

            case 2: {
                app.reference.ListEntry e1 = (app.reference.ListEntry) o1, e2 = (app.reference.ListEntry) o2;
                // Ids are parsed as integers, so "10" sorts after "9"; an id that is not numeric
                // throws NumberFormatException. Modes 3 to 5 do the same.
                return Integer.compare(Integer.parseInt(e1.id), Integer.parseInt(e2.id));
            }
            case 3: {
                app.reference.Formula e1 = (app.reference.Formula) o1, e2 = (app.reference.Formula) o2;
                return Integer.compare(Integer.parseInt(e1.id), Integer.parseInt(e2.id));
            }
            case 4: {
                app.search.MedicineGroup e1 = (app.search.MedicineGroup) o1, e2 = (app.search.MedicineGroup) o2;
                return Integer.compare(Integer.parseInt(e1.id), Integer.parseInt(e2.id));
            }
            case 5: {
                app.search.Medicine e1 = (app.search.Medicine) o1, e2 = (app.search.Medicine) o2;
                return Integer.compare(Integer.parseInt(e1.id), Integer.parseInt(e2.id));
            }

            case 6: {
                prefetch.PositionInfo e1 = (prefetch.PositionInfo) o1, e2 = (prefetch.PositionInfo) o2;
                // Entries without a RecyclerView sort last; among the rest, immediate entries come
                // first.
                boolean firstMissing = e1.recyclerView == null;
                boolean secondMissing = e2.recyclerView == null;
                if (firstMissing != secondMissing) {
                    return firstMissing ? 1 : -1;
                }
                if (e1.immediate != e2.immediate) {
                    return e1.immediate ? -1 : 1;
                }
                // The difference is taken as e2 minus e1, so a larger weight sorts earlier. Ties
                // then go to the smaller distance, so distances 3 and 7 give -4.
                int iGain = e2.weight - e1.weight;
                if (iGain != 0) {
                    return iGain;
                }
                int iVal = e1.distance - e2.distance;
                if (iVal != 0) {
                    return iVal;
                }
                return 0;
            }

            case 7: {
                View e1 = (View) o1;
                View e2 = (View) o2;
                // Subtracting top edges puts views in ascending vertical order.
                return e1.getTop() - e2.getTop();
            }

            case 8: {
                Span lhs = (Span) o1;
                Span rhs = (Span) o2;
                return lhs.index - rhs.index;
            }

            default: {
                View v1 = (View) o1;
                View v2 = (View) o2;
                WeakHashMap views = ViewRegistry.viewMap;
                float elev1 = ViewProperties.getElevation(v1);
                float elev2 = ViewProperties.getElevation(v2);
                // A higher elevation sorts first, and equal elevations compare as 0.
                if (elev1 > elev2) return -1;
                else if (elev1 < elev2) return 1;
                return 0;
            }
        }
    }
}
