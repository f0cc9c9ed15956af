/*
 * Completion listener for Play Services and Firestore tasks, with one class serving nine
 * behaviours picked by type. Types 0 and 1 only drop a finished TaskCompletionSource from the set
 * or map that tracked it. Types 2 to 7 turn a query snapshot into a list of ListEntry, Formula,
 * MedicineGroup or Medicine objects and pass it to a listener, either directly or by storing it in
 * a repository and then notifying a router. Type 8 fills a question list from single documents and
 * opens the exam screen once enough have arrived.
 */
package app.connection;

import android.content.Intent;
import android.util.Log;

import app.reference.FirestoreRepository;
import app.reference.Formula;
import app.reference.ItemListHolder;
import app.reference.ListEntry;
import app.reference.ListHolder;
import app.search.GroupItems;
import app.search.Medicine;
import app.search.MedicineGroup;
import app.search.SearchResultItems;
import app.compat.TaggedHolder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import com.garvevex.tcmessential.Quiz.ExamActivity;
import com.garvevex.tcmessential.Quiz.MainActivity;

import quiz.Question;
import quiz.QuizStore;
import app.request.MedicineFigureRequest;
import app.collect.IteratorSource;
import app.store.DocumentIterator;
import app.request.FigureRequest;
import app.data.AppDataStore;
import app.medicine.MedicineRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import callback.ResultListener;

/**
 * target and arg are untyped so one listener class can carry the objects every branch needs, and
 * each branch casts them to what it expects.
 */
public final class ResultCallback implements OnCompleteListener {
    /**
     * Picks the branch in onComplete: values 0 to 7 have their own cases, and any other value
     * takes the type 8 path.
     */
    public final int type;
    /**
     * These are cast per branch, so a mismatch between type and these objects fails with
     * ClassCastException when the task completes.
     */
    public final Object target;
    public final Object arg;

    /**
     * Note the argument order: arg comes first here, but target comes first in the
     * TaskCompletionSource constructor.
     */
    public ResultCallback(Object arg, callback.ResultListener target, int type) {
        this.type = type;
        this.arg = arg;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        // entry stays null unless a type 8 document holds data.
        Question entry = null;
        switch (type) {
            case 0:
                {
                    // Pairs with ConnectTask: the record added there is removed here under the
                    // connector lock, whatever the task's result.
                    ServiceConnector connector = (ServiceConnector) target;
                    TaskCompletionSource completer = (TaskCompletionSource) arg;
                    synchronized (connector.lock) {
                        connector.pendingRecords.remove(completer);
                        return;
                    }
                }
            // Removes the finished completion source from the map held in the request's host field
            // without inspecting the outcome.
            case 1:
                {
                    ((Map) ((MedicineFigureRequest) target).host).remove((TaskCompletionSource) arg);
                    return;
                }
            case 2:
                {
                    // On success the listener gets a holder and true, even when the list is empty.
                    boolean success = task.isSuccessful();
                    ResultListener callback = (ResultListener) target;
                    if (success) {
                        ArrayList list = new ArrayList();
                        // The snapshot's iterator must be a DocumentIterator. The loop asks its
                        // wrapped source iterator whether more documents remain, then takes the
                        // next one through the wrapper.
                        Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                        while (true) {
                            DocumentIterator queryIterator = (DocumentIterator) iterator;
                            if (!((IteratorSource) queryIterator.source).iterator.hasNext()) {
                                break;
                            }
                            QueryDocumentSnapshot document = (QueryDocumentSnapshot) queryIterator.next();
                            ((FirestoreRepository) arg).getClass();
                            Map map;
                            ListEntry listEntry;
                            // A document that does not exist or has no data map yields no entry
                            // and is skipped rather than added as null.
                            if (document.exists() && (map = document.getData()) != null) {
                                listEntry = new ListEntry();
                                // Fields start empty so absent keys leave "" instead of null; for
                                // example, {ID: 12, Category: "Roots"} gives id "12", name
                                // "Roots", subCategory "".
                                listEntry.id = "";
                                listEntry.name = "";
                                listEntry.subCategory = "";
                                Object id = map.get("ID");
                                if (id != null) {
                                    listEntry.id = id.toString();
                                }
                                // The Category value goes into name.
                                Object category = map.get("Category");
                                if (category != null) {
                                    listEntry.name = category.toString();
                                }
                                Object subCategory = map.get("SubCategory");
                                if (subCategory != null) {
                                    listEntry.subCategory = subCategory.toString();
                                }
                            } else {
                                listEntry = null;
                            }
                            if (listEntry != null) {
                                list.add(listEntry);
                            }
                        }
                        ItemListHolder holder = new ItemListHolder();
                        holder.items = list;
                        callback.onResult(holder, true);
                        return;
                    }
                    // Failure path: the exception is logged and the listener gets (null, false);
                    // no partial list is kept.
                    Log.d("F3.h", "Error getting documents: ", task.getException());
                    callback.onResult(null, false);
                    return;
                }
            case 3:
                {
                    boolean success = task.isSuccessful();
                    // Type 3 converts each document with FirestoreRepository.toFormula and passes
                    // the surviving formulas to a TaggedHolder inside a ListHolder.
                    TaggedHolder callback = (TaggedHolder) target;
                    if (success) {
                        ArrayList list = new ArrayList();
                        Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                        while (true) {
                            DocumentIterator queryIterator = (DocumentIterator) iterator;
                            if (!((IteratorSource) queryIterator.source).iterator.hasNext()) {
                                break;
                            }
                            QueryDocumentSnapshot document = (QueryDocumentSnapshot) queryIterator.next();
                            // toFormula may return null for a document, which is then left out of
                            // the list.
                            Formula formula = FirestoreRepository.toFormula((FirestoreRepository) arg, document);
                            if (formula != null) {
                                list.add(formula);
                            }
                        }
                        callback.onResult(new ListHolder(list), true);
                        return;
                    }
                    Log.d("F3.h", "Error getting documents: ", task.getException());
                    callback.onResult(null, false);
                    return;
                }
            // Like type 3, but the list is stored on the request's target store and the router is
            // told (null, true), so its listener reads formulas from the store.
            case 4:
                {
                    boolean success = task.isSuccessful();
                    FigureRequest callback = (FigureRequest) target;
                    if (success) {
                        ArrayList list = new ArrayList();
                        Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                        while (true) {
                            DocumentIterator queryIterator = (DocumentIterator) iterator;
                            if (!((IteratorSource) queryIterator.source).iterator.hasNext()) {
                                break;
                            }
                            QueryDocumentSnapshot document = (QueryDocumentSnapshot) queryIterator.next();
                            Formula formula = FirestoreRepository.toFormula((FirestoreRepository) arg, document);
                            if (formula != null) {
                                list.add(formula);
                            }
                        }
                        // router must be a ResultListener; it gets no data, only the success flag.
                        ResultListener deferred = (ResultListener) callback.router;
                        ((AppDataStore) callback.target).formulas = list;
                        deferred.onResult(null, true);
                        return;
                    }
                    Log.d("F3.h", "Error getting documents: ", task.getException());
                    // On failure the FigureRequest itself gets (null, false), not its router.
                    callback.onResult(null, false);
                    return;
                }
            // Uses the same field mapping as type 2, producing MedicineGroup objects delivered in
            // a GroupItems holder.
            case 5:
                {
                    boolean success = task.isSuccessful();
                    ResultListener callback = (ResultListener) target;
                    if (success) {
                        ArrayList list = new ArrayList();
                        Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                        while (true) {
                            DocumentIterator queryIterator = (DocumentIterator) iterator;
                            if (!((IteratorSource) queryIterator.source).iterator.hasNext()) {
                                break;
                            }
                            QueryDocumentSnapshot document = (QueryDocumentSnapshot) queryIterator.next();
                            ((FirestoreRepository) arg).getClass();
                            Map map;
                            MedicineGroup group;
                            if (document.exists() && (map = document.getData()) != null) {
                                group = new MedicineGroup();
                                group.id = "";
                                group.name = "";
                                group.subCategory = "";
                                Object id = map.get("ID");
                                if (id != null) {
                                    group.id = id.toString();
                                }
                                Object category = map.get("Category");
                                if (category != null) {
                                    group.name = category.toString();
                                }
                                Object subCategory = map.get("SubCategory");
                                if (subCategory != null) {
                                    group.subCategory = subCategory.toString();
                                }
                            } else {
                                group = null;
                            }
                            if (group != null) {
                                list.add(group);
                            }
                        }
                        GroupItems groupItems = new GroupItems();
                        groupItems.items = list;
                        callback.onResult(groupItems, true);
                        return;
                    }
                    Log.d("F3.h", "Error getting documents: ", task.getException());
                    callback.onResult(null, false);
                    return;
                }
            // Type 6 mirrors type 3 for medicines, calling toMedicine instead of toFormula.
            case 6:
                {
                    boolean success = task.isSuccessful();
                    TaggedHolder callback = (TaggedHolder) target;
                    if (success) {
                        ArrayList list = new ArrayList();
                        Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                        while (true) {
                            DocumentIterator queryIterator = (DocumentIterator) iterator;
                            if (!((IteratorSource) queryIterator.source).iterator.hasNext()) {
                                break;
                            }
                            QueryDocumentSnapshot document = (QueryDocumentSnapshot) queryIterator.next();
                            // toMedicine may return null for a document, which is left out; the
                            // remaining medicines arrive in a SearchResultItems.
                            Medicine medicine = FirestoreRepository.toMedicine((FirestoreRepository) arg, document);
                            if (medicine != null) {
                                list.add(medicine);
                            }
                        }
                        callback.onResult(new SearchResultItems(list), true);
                        return;
                    }
                    Log.d("F3.h", "Error getting documents: ", task.getException());
                    callback.onResult(null, false);
                    return;
                }
            // Follows type 4's flow for medicines: the list replaces the target repository's
            // medicines before the router hears (null, true).
            case 7:
                {
                    boolean success = task.isSuccessful();
                    FigureRequest callback = (FigureRequest) target;
                    if (success) {
                        ArrayList list = new ArrayList();
                        Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                        while (true) {
                            DocumentIterator queryIterator = (DocumentIterator) iterator;
                            if (!((IteratorSource) queryIterator.source).iterator.hasNext()) {
                                break;
                            }
                            QueryDocumentSnapshot document = (QueryDocumentSnapshot) queryIterator.next();
                            Medicine medicine = FirestoreRepository.toMedicine((FirestoreRepository) arg, document);
                            if (medicine != null) {
                                list.add(medicine);
                            }
                        }
                        ResultListener deferred = (ResultListener) callback.router;
                        ((MedicineRepository) callback.target).medicines = list;
                        // The router's listener then reads medicines from the repository.
                        deferred.onResult(null, true);
                        return;
                    }
                    Log.d("F3.h", "Error getting documents: ", task.getException());
                    callback.onResult(null, false);
                    return;
                }
            default:
                {
                    // Type 8 adds one Question per successful lookup to the shared list. An
                    // absent document or a missing data map still adds null, which counts toward
                    // the exam size.
                    boolean success = task.isSuccessful();
                    // arg holds the table name and the host activity used to launch the exam.
                    MedicineFigureRequest request = (MedicineFigureRequest) arg;
                    if (success) {
                        // Type 8 reads one document rather than a query, so the result is a single
                        // DocumentSnapshot.
                        DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
                        if (snapshot.exists()) {
                            Map map = snapshot.getData();
                            if (map != null) {
                                entry = new Question();
                                // Blank defaults keep absent keys as "", and Options and Answer
                                // are copied as strings through toString.
                                entry.id = "";
                                entry.question = "";
                                entry.options = "";
                                entry.answer = "";
                                Object id = map.get("ID");
                                if (id != null) {
                                    entry.id = id.toString();
                                }
                                Object question = map.get("Question");
                                if (question != null) {
                                    entry.question = question.toString();
                                }
                                Object options = map.get("Options");
                                if (options != null) {
                                    entry.options = options.toString();
                                }
                                Object answer = map.get("Answer");
                                if (answer != null) {
                                    entry.answer = answer.toString();
                                }
                            }
                        }
                        ArrayList entries = (ArrayList) target;
                        entries.add(entry);
                        // ExamActivity starts only when the list holds all min(10, set size) questions
                        // chosen; later additions do not start it again. Failed lookups add nothing,
                        // so the count can stay below that.
                        if (entries.size() == Math.min(10, QuizStore.getInstance().listOf((String) request.tableName).size())) {
                            MainActivity activity;
                            // Example: a table of 4 questions launches at the fourth entry and a
                            // table of 25 at the tenth; the intent uses the host's self context.
                            Intent intent = new Intent((activity = (MainActivity) request.host).self, ExamActivity.class);
                            // The whole list, nulls included, travels as the exam_list extra, with
                            // the table name under table.
                            intent.putExtra("exam_list", entries);
                            intent.putExtra("table", (String) request.tableName);
                            // startActivity is called on the host activity, so the exam screen
                            // opens from the screen that made the request.
                            activity.startActivity(intent);
                        }
                    } else {
                        Log.d("F3.h", "Error getting documents: ", task.getException());
                    }
                    return;
                }
        }
    }

    /**
     * Here arg is a TaskCompletionSource, as types 0 and 1 expect.
     */
    public ResultCallback(Object target, TaskCompletionSource arg, int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Type 8 form: target is the question list being filled, and arg is the request naming the
     * table and host.
     */
    public ResultCallback(FirestoreRepository repository, ArrayList entries, MedicineFigureRequest request) {
        this.type = 8;
        this.target = entries;
        this.arg = request;
    }
}
