/*
 * Completion handler for one of several per-point queries started together; all instances share
 * the results list and the one-element counter array, so each answer adds its point and raises the
 * shared count. When the count equals the number of queued records in items, the collected
 * ResultList goes to the callback. A failed query reports null and false at once.
 */
package app.browse;

import android.util.Log;

import app.bridge.CallbackRouter;
import app.collect.IteratorSource;
import app.compat.TaggedHolder;
import app.store.DocumentIterator;

import java.util.ArrayList;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public final class PointFetchListener implements OnCompleteListener {
    public final CallbackRouter repository;
    public final ArrayList results;
    public final int[] counter;
    public final ArrayList items;
    public final TaggedHolder callback;

    public PointFetchListener(CallbackRouter repository, ArrayList results, int[] counter, ArrayList items, TaggedHolder callback) {
        this.repository = repository;
        this.results = results;
        this.counter = counter;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            QuerySnapshot snapshot = (QuerySnapshot) task.getResult();
            DocumentIterator it = (DocumentIterator) snapshot.iterator();
            // This is an if, not a loop, so only the first document of the snapshot is parsed; a
            // point that parses to null is skipped but the answer still counts toward the total.
            if (((IteratorSource) it.source).iterator.hasNext()) {
                AcupuncturePoint point = CallbackRouter.parsePointInfo(repository, (DocumentSnapshot) it.next());
                if (point != null) {
                    results.add(point);
                }
            }
            // Deliver the results once every queued query has answered.
            counter[0] = counter[0] + 1;
            if (counter[0] == items.size()) {
                ResultList result = new ResultList(results);
                callback.onResult(result, true);
            }
            return;
        }
        Log.d("z0.j", "Error getting documents: ", task.getException());
        callback.onResult(null, false);
    }
}
