/*
 * Takes a loaded list of groups, sorts it, and starts one Firestore query per group. Each query is
 * answered through a TaggedHolder, and every holder of the batch shares one counter array. Control
 * runs from onResult here to the per-group query listeners, which feed the holders. Completion and
 * the final callback happen in those holders, not here. A failed, null or empty list skips the
 * queries and reports failure to callback at once. The collection queried depends on kind and, for
 * meridians, on each Section's level.
 */
package loading;

import android.os.Parcelable;

import app.bridge.CallbackRouter;
import app.browse.ItemList;
import app.browse.PointQueryListener;
import app.browse.Section;
import app.browse.SortComparator;
import app.compat.TaggedHolder;
import app.connection.ResultCallback;
import app.reference.FirestoreRepository;
import app.reference.ItemListHolder;
import app.reference.ListEntry;
import app.request.PendingRequest;
import app.search.GroupItems;

import callback.ResultListener;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Loads the items of every group of a list: one TaggedHolder per group collects the group's items
 * into results, and the holder completing the batch fills target, the store, and tells callback.
 * kind is the holder type: 2 meridians, 3 formula categories, any other medicine categories.
 */
public class BatchLoad extends PendingRequest implements ResultListener {
    public Object target;
    public Object results;
    public final int kind;

    public BatchLoad(Object target, Object results, Object callback, int kind) {
        this.target = target;
        this.results = results;
        // callback is inherited from PendingRequest; onResult casts it to ResultListener, so
        // whatever is passed here must implement that interface.
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result, boolean success) {
        ArrayList groups = null;
        if (success && result != null) {
            // Picks the list field of the result type that matches kind; a result of a different
            // type than kind implies fails with ClassCastException.
            groups = kind == 2 ? ((ItemList) result).items : kind == 3 ? ((ItemListHolder) result).items : ((GroupItems) result).items;
        }
        // With no group, no holder would ever complete the batch.
        if (groups == null || groups.isEmpty()) {
            ((ResultListener) callback).onResult(null, false);
            return;
        }
        // Sorts before any query starts, using SortComparator mode 0 for meridians, 2 for formula
        // categories and 4 for medicine categories. Sections therefore come out in display order.
        Collections.sort(groups, new SortComparator(kind == 2 ? 0 : kind == 3 ? 2 : 4));
        // A one-element array, so every holder receives a reference to the same mutable int rather
        // than its own copy of a value.
        int[] counter = new int[] { 0 };
        for (Object group : groups) {
            // Each holder receives this batch, its own group, the shared counter, the whole loaded
            // result and kind.
            TaggedHolder holder = new TaggedHolder(this, (Parcelable) group, counter, result, kind);
            switch (kind) {
                case 2:
                    // An extraordinary vessel (level not 0) borrows its points from other meridians.
                    Section section = (Section) group;
                    CallbackRouter router = CallbackRouter.instance;
                    // Level 0 queries Points and any other level queries VesselPoints. Both filter
                    // on MeridianId equal to the section key and pass 0 or 1 to PointQueryListener
                    // to match the branch.
                    if (section.level == 0) {
                        ((FirebaseFirestore) router.target).collection("acupuncture").document("Points").collection("Points").whereEqualTo("MeridianId", section.key).get().addOnCompleteListener(new PointQueryListener(router, holder, 0));
                    } else {
                        ((FirebaseFirestore) router.target).collection("acupuncture").document("VesselPoints").collection("VesselPoints").whereEqualTo("MeridianId", section.key).get().addOnCompleteListener(new PointQueryListener(router, holder, 1));
                    }
                    break;
                case 3:
                    // Formulas and medicines use different repository instances, getDefault and
                    // getInstanceOne, and ResultCallback modes 3 and 6. Both filter on CategoryId
                    // equal to the category's id.
                    FirestoreRepository formulaRepository = FirestoreRepository.getDefault();
                    formulaRepository.firestore.collection("formula").document("Formulas").collection("Formulas").whereEqualTo("CategoryId", ((ListEntry) group).id).get().addOnCompleteListener(new ResultCallback(formulaRepository, holder, 3));
                    break;
                default:
                    FirestoreRepository medicineRepository = FirestoreRepository.getInstanceOne();
                    medicineRepository.firestore.collection("medicine").document("Medicines").collection("Medicines").whereEqualTo("CategoryId", ((ListEntry) group).id).get().addOnCompleteListener(new ResultCallback(medicineRepository, holder, 6));
            }
        }
    }
}
