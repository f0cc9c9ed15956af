/*
 * Handles the result of a point query in one of two ways chosen by kind. Kind 0 parses every
 * returned document into an AcupuncturePoint and hands the list to the callback as a ResultList.
 * Any other kind first reads each document into a small PointRecord of ID, meridian ID and point
 * number, then starts a second query per record for the matching full point and leaves delivery to
 * PointFetchListener. Failures are logged and reported as null with false.
 */
package app.browse;

import android.util.Log;

import app.bridge.CallbackRouter;
import app.collect.IteratorSource;
import app.compat.TaggedHolder;
import app.store.DocumentIterator;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public final class PointQueryListener implements OnCompleteListener {
    public final int kind;
    public final CallbackRouter repository;
    public final TaggedHolder callback;

    public PointQueryListener(CallbackRouter repository, TaggedHolder callback, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        TaggedHolder listener = callback;
        switch (kind) {
            case 0:
                // Kind 0 needs no follow-up query: the snapshot alone yields the full points.
                if (task.isSuccessful()) {
                    ArrayList items = new ArrayList();
                    QuerySnapshot snapshot = (QuerySnapshot) task.getResult();
                    Iterator iterator = snapshot.iterator();
                    DocumentIterator documents = (DocumentIterator) iterator;
                    while (((IteratorSource) documents.source).iterator.hasNext()) {
                        // Documents that parsePointInfo turns into null are dropped, so the list
                        // can be shorter than the snapshot.
                        AcupuncturePoint point = CallbackRouter.parsePointInfo(repository, (DocumentSnapshot) documents.next());
                        if (point != null) {
                            items.add(point);
                        }
                    }
                    ResultList result = new ResultList(items);
                    listener.onResult(result, true);
                    return;
                }
                Log.d("z0.j", "Error getting documents: ", task.getException());
                listener.onResult(null, false);
                return;
            default:
                if (task.isSuccessful()) {
                    ArrayList unfilteredItems = new ArrayList();
                    QuerySnapshot snapshot = (QuerySnapshot) task.getResult();
                    Iterator iterator = snapshot.iterator();
                    DocumentIterator documents = (DocumentIterator) iterator;
                    while (((IteratorSource) documents.source).iterator.hasNext()) {
                        DocumentSnapshot document = (DocumentSnapshot) documents.next();
                        PointRecord record = null;
                        // Missing documents or ones without data yield no record; absent fields
                        // stay as empty strings rather than null, so whereEqualTo below never
                        // receives a null point number from this step.
                        if (document.exists()) {
                            Map data = document.getData();
                            if (data != null) {
                                record = new PointRecord();
                                record.id = "";
                                record.meridianId = "";
                                record.pointNum = "";
                                Object id = data.get("ID");
                                if (id != null) {
                                    record.id = id.toString();
                                }
                                Object meridianId = data.get("MeridianId");
                                if (meridianId != null) {
                                    record.meridianId = meridianId.toString();
                                }
                                Object pointNum = data.get("PointNum");
                                if (pointNum != null) {
                                    record.pointNum = pointNum.toString();
                                }
                            }
                        }
                        if (record != null) {
                            unfilteredItems.add(record);
                        }
                    }
                    // The one-element array acts as a counter shared by reference among all fetch
                    // listeners, and finalItems likewise collects every fetched point.
                    int[] completedCount = new int[] { 0 };
                    ArrayList finalItems = new ArrayList();
                    // Example: three records start three queries, and the listener whose answer
                    // brings the count to 3 delivers finalItems. Points are appended in the order
                    // answers arrive, not in record order.
                    if (unfilteredItems.size() > 0) {
                        Iterator unfilteredIt = unfilteredItems.iterator();
                        while (unfilteredIt.hasNext()) {
                            PointRecord record = (PointRecord) unfilteredIt.next();
                            // Look up the full point for every record; the fetch listener reports when all are done.
                            ((FirebaseFirestore) repository.target).collection("acupuncture").document("Points").collection("Points").whereEqualTo("PointNum", record.pointNum).get().addOnCompleteListener(new PointFetchListener(repository, finalItems, completedCount, unfilteredItems, listener));
                        }
                        return;
                    }
                    // No records at all is reported as failure, not as an empty success.
                    listener.onResult(null, false);
                    return;
                }
                Log.d("z0.j", "Error getting documents: ", task.getException());
                listener.onResult(null, false);
        }
    }
}
