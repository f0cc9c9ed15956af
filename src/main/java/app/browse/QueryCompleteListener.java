/*
 * Each branch walks the snapshot's documents through the DocumentIterator, turns each into a model
 * object with empty-string or zero defaults for absent fields, and reports once with true; a
 * failed task is logged and reported with null and false. Kind 1 differs: it stores the formulas
 * on the request's target and signals the request's router with a null result, so the list is read
 * from that shared field rather than from the callback argument.
 */
package app.browse;

import android.util.Log;

import app.bridge.CallbackRouter;
import app.catalog.ItemRef;
import app.catalog.ItemRefList;
import app.collect.IteratorSource;
import app.medicine.MedicineRepository;
import app.request.FigureRequest;
import app.search.Formula;
import app.store.DocumentIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import callback.ResultListener;

/**
 * Turns a finished document query into a model list. Kind 0 builds sections for a
 * ResultListener, kind 1 builds formulas for a FigureRequest, and any other kind collects ID
 * references. callback must have the matching type or the cast throws.
 */
public final class QueryCompleteListener implements OnCompleteListener {
    public final int kind;
    public final ResultListener callback;

    public QueryCompleteListener(Object handler, ResultListener callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Kind 2 selects the default branch, which only needs the plain ResultListener.
     */
    public QueryCompleteListener(ResultListener callback) {
        this.kind = 2;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        ResultListener listener = callback;
        switch (kind) {
            case 0:
                // getResult is read only after isSuccessful, in every branch.
                if (task.isSuccessful()) {
                    ArrayList items = new ArrayList();
                    QuerySnapshot snapshot = (QuerySnapshot) task.getResult();
                    Iterator iterator = snapshot.iterator();
                    DocumentIterator documents = (DocumentIterator) iterator;
                    while (((IteratorSource) documents.source).iterator.hasNext()) {
                        DocumentSnapshot document = (DocumentSnapshot) documents.next();
                        Section section = null;
                        // A document that does not exist or has no data adds no section, so the
                        // list may be shorter than the snapshot.
                        if (document.exists()) {
                            Map data = document.getData();
                            if (data != null) {
                                section = new Section();
                                section.key = "";
                                section.title = "";
                                // The defaults keep every field set: a missing ID or Name stays
                                // "", a missing DisplayOrder or Vessel stays 0.
                                section.sortOrder = 0;
                                section.level = 0;
                                Object id = data.get("ID");
                                if (id != null) {
                                    section.key = id.toString();
                                }
                                Object title = data.get("Name");
                                if (title != null) {
                                    section.title = title.toString();
                                }
                                Object order = data.get("DisplayOrder");
                                if (order != null) {
                                    // Firestore returns whole numbers as Long, so the stored value
                                    // must be an integer or this cast throws; intValue keeps the
                                    // low 32 bits, e.g. 7L gives 7.
                                    section.sortOrder = ((Long) order).intValue();
                                }
                                Object level = data.get("Vessel");
                                if (level != null) {
                                    // Vessel is read into level the same way and needs the same
                                    // integer type.
                                    section.level = ((Long) level).intValue();
                                }
                            }
                        }
                        if (section != null) {
                            items.add(section);
                        }
                    }
                    // Sections are wrapped in snapshot order; sortOrder is stored but not applied
                    // here.
                    ItemList list = new ItemList();
                    list.items = items;
                    listener.onResult(list, true);
                    return;
                }
                Log.d("z0.j", "Error getting documents: ", task.getException());
                listener.onResult(null, false);
                return;
            case 1:
                if (task.isSuccessful()) {
                    ArrayList items = new ArrayList();
                    QuerySnapshot snapshot = (QuerySnapshot) task.getResult();
                    Iterator iterator = snapshot.iterator();
                    DocumentIterator documents = (DocumentIterator) iterator;
                    while (((IteratorSource) documents.source).iterator.hasNext()) {
                        DocumentSnapshot document = (DocumentSnapshot) documents.next();
                        Formula formula = null;
                        if (document.exists()) {
                            Map data = document.getData();
                            if (data != null) {
                                // The same defaults apply: ID, Alias and MedicineName become ""
                                // when absent.
                                formula = new Formula();
                                formula.id = "";
                                formula.alias = "";
                                formula.medicineName = "";
                                Object id = data.get("ID");
                                if (id != null) {
                                    formula.id = id.toString();
                                }
                                Object alias = data.get("Alias");
                                if (alias != null) {
                                    formula.alias = alias.toString();
                                }
                                Object medicineName = data.get("MedicineName");
                                if (medicineName != null) {
                                    formula.medicineName = medicineName.toString();
                                }
                            }
                        }
                        if (formula != null) {
                            items.add(formula);
                        }
                    }
                    // The formulas are not passed as the result: they are written to the request's
                    // MedicineRepository target first, then its router is told the load succeeded
                    // with a null payload, so the new list is already in place when the router's
                    // handler runs.
                    CallbackRouter router = (CallbackRouter) ((FigureRequest) listener).router;
                    ((MedicineRepository) ((FigureRequest) listener).target).formulas = items;
                    router.onResult(null, true);
                    return;
                }
                Log.d("F3.h", "Error getting documents: ", task.getException());
                ((FigureRequest) listener).onResult(null, false);
                return;
            default:
                if (task.isSuccessful()) {
                    ArrayList formulaIds = new ArrayList();
                    QuerySnapshot snapshot = (QuerySnapshot) task.getResult();
                    Iterator iterator = snapshot.iterator();
                    DocumentIterator documents = (DocumentIterator) iterator;
                    while (((IteratorSource) documents.source).iterator.hasNext()) {
                        DocumentSnapshot document = (DocumentSnapshot) documents.next();
                        Map data = document.getData();
                        Object formulaId = data.get("ID");
                        // Only documents with an ID become ItemRef entries; the value goes through
                        // toString, so a number 12 becomes "12".
                        if (formulaId != null) {
                            formulaIds.add(new ItemRef(formulaId.toString()));
                        }
                    }
                    // The references are returned in snapshot order inside an ItemRefList.
                    ItemRefList result = new ItemRefList();
                    result.items = formulaIds;
                    listener.onResult(result, true);
                    return;
                }
                Log.d("F3.h", "Error getting documents: ", task.getException());
                listener.onResult(null, false);
        }
    }
}
