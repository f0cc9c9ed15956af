/*
 * Holds four untyped slots whose contents are fixed by the constructor and a type tag, and offers
 * methods that each read the slots under one assumed layout, so a method only works on a holder
 * built for it. The jobs include building a sorted tree map from keys and values, a lazily created
 * shared group of four trackers, and bookkeeping of added and active fragments. Others wrap action
 * modes and menus with cached adapters, order nodes by their dependencies depth first, merge
 * batched load results and start the next load, and write a request as JSON. The rest fill a
 * platform notification builder across API levels and index emoji metadata by codepoint. Shared
 * state lives in the slots and the static instance, and the methods that lock do so on a slot
 * object or on the class.
 */
package app.compat;

import notification.ActionSpec;
import notification.BuilderCompat20;
import notification.BuilderCompat21;
import notification.BuilderCompat24;
import notification.BuilderCompat26;
import notification.BuilderCompat28;
import notification.BuilderCompat29;
import notification.BuilderCompat31;
import notification.NotificationSpec;
import notification.BuilderCompat23;

import app.connection.ResultCallback;

import app.browse.AcupuncturePoint;
import app.browse.Section;
import app.browse.ItemList;
import app.browse.SortComparator;
import app.browse.ResultList;

import androidx.emoji2.text.flatbuffer.MetadataItem;

import balancer.BalancerProvider;
import balancer.BalancerRegistry;
import balancer.Picker;

import channel.BalancerHelper;
import channel.ClientChannel;
import channel.PolicyChoice;
import channel.SetFactory;
import channel.SystemTime;

import sortedmap.BinaryDigits;
import sortedmap.EmptyNode;
import sortedmap.MarkedNode;
import sortedmap.PlainNode;
import sortedmap.TreeNode;
import sortedmap.TreeSortedMap;
import sortedmap.ValueNode;

import actionmode.ActionModeAdapter;
import actionmode.BaseActionMode;

import backend.BackendLookup;

import callback.ResultListener;

import cancel.CancelHandler;

import chain.StepListener;

import checks.Checks;

import collection.CompactMap;
import collection.CompactSet;
import collection.LongKeyArray;
import collection.SimpleMap;

import dao.EntityInserter;
import dao.SharedQuery;

import app.data.AppDataStore;

import di.ValueSupplier;

import app.reference.ItemListHolder;
import app.reference.ListEntry;
import app.reference.ListHolder;

import icons.IconConverter;

import inject.InstanceSource;

import json.JsonSupport;
import json.JsonWritable;

import loading.BatchLoad;

import app.reference.FirestoreRepository;
import app.search.Medicine;
import app.search.MedicineGroup;
import app.search.GroupItems;
import app.search.SearchResultItems;

import menu.MenuAdapter;
import menu.MenuItemAdapter;
import menu.MenuModel;

import menuitem.ExtendedMenuItem;

import metadata.MetadataList;

import app.catalog.ItemRef;

import persistence.EventLog;

import pools.ObjectPool;

import app.medicine.MedicineRepository;

import scheduling.EventDispatcher;
import scheduling.JobPlanner;


import session.SessionCallback;

import tabs.TabsService;
import tabs.TabsServiceProxy;

import tasks.WorkRunner;

import util.Helpers;

import v4.CompletionHandler;


import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.drawable.IconCompat;
import androidx.emoji2.text.s_2;
import androidx.emoji2.text.v_2;
import androidx.fragment.app.I_2;
import androidx.fragment.app.M_2;
import androidx.fragment.app.S_2;
import androidx.fragment.app.g_2;
import androidx.fragment.app.Fragment;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.ads.kr;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Implements four callback interfaces, but each implemented method assumes its own slot layout:
 * onResult reads a batch, a section key, a counter and a section list, get reads four providers,
 * onCancel reads a view, a container and an operation, and writeTo reads the parts of a request.
 * Calling one on a holder built for another purpose fails with a ClassCastException.
 */
public final class TaggedHolder implements ResultListener, ValueSupplier, CancelHandler, JsonWritable {

    /**
     * Process-wide instance; getInstance assigns it only while it is null and returns it on every
     * later call.
     */
    public static TaggedHolder sInstance;
    /**
     * Tag set once by the constructor; onResult switches on it, and it tells which layout the four
     * slots below follow.
     */
    public final int type;
    /**
     * The four slots are untyped; depending on the constructor they hold, for example, the
     * added-fragment list, a lock object, an action mode callback, or the sorted key list used
     * while building a tree.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    // Builds a balanced tree from the sorted keys, one chunk per binary digit of the size.
    public static TreeSortedMap buildBalancedTree(List list, Map map, Comparator comparator) {
        // The helper holder keeps the list in primary and the value map in secondary, and
        // addTreeNode collects the chain's first node in tertiary and its last in quaternary.
        // Sorting is done in place, so the caller's list is reordered.
        TaggedHolder builder = new TaggedHolder(list, map);
        Collections.sort(list, comparator);
        BinaryDigits digits = new BinaryDigits(list.size());
        // Walks the bits from most to least significant; size is the index just past the keys not
        // yet used, so chunks are cut from the end of the sorted list towards its start.
        int bit = digits.length - 1;
        int size = list.size();
        while (bit >= 0) {
            boolean isZero = (digits.bits & 1 << bit) == 0L;
            // Each step takes chunks of 2^bit keys: one plain chunk when the bit is clear, or a
            // plain chunk followed by a marked chunk when it is set. For example, with bit 1 set
            // and bit 0 clear the loop cuts chunks of 2, 2 and 1 keys from a five-key list, at
            // start indexes 3, 1 and 0.
            int chunkSize = (int) Math.pow(2.0d, bit);
            bit--;
            size -= chunkSize;
            if (isZero) {
                builder.addTreeNode(2, chunkSize, size);
                continue;
            }
            builder.addTreeNode(2, chunkSize, size);
            size -= chunkSize;
            builder.addTreeNode(1, chunkSize, size);
        }
        TreeNode root;
        ValueNode firstNode = (ValueNode) builder.tertiary;
        // If no chunk was added, as for an empty list, tertiary is still null and the map gets the
        // shared empty node as its root; otherwise the first node added, the one over the highest
        // keys, is the root.
        if (firstNode == null) {
            root = EmptyNode.INSTANCE;
        } else {
            root = firstNode;
        }
        return new TreeSortedMap(root, comparator);
    }

    /**
     * Both the synchronized modifier and the block lock the class object, so concurrent first
     * calls create only one holder. The trackers get the application context, so the shared
     * instance does not keep the caller's context alive.
     */
    public static synchronized TaggedHolder getInstance(Context context, WorkRunner workRunner) {
        TaggedHolder instance;
        synchronized (TaggedHolder.class) {
            if (sInstance == null) {
                // The two-argument constructor leaves every slot null, so the slots are filled
                // here before the holder is stored in sInstance.
                TaggedHolder holder = new TaggedHolder(0, false);
                Context applicationContext = context.getApplicationContext();
                holder.primary = new BatteryChargingTracker(applicationContext, workRunner);
                holder.secondary = new BatteryNotLowTracker(applicationContext, workRunner);
                holder.tertiary = new NetworkStateTracker(applicationContext, workRunner);
                holder.quaternary = new StorageNotLowTracker(applicationContext, workRunner);
                sInstance = holder;
            }
            instance = sInstance;
        }
        return instance;
    }

    /**
     * Throws for a fragment already in the added list. The add runs under the list's own lock, the
     * same lock getAddedFragments holds while copying.
     */
    public final void addFragment(Fragment fragment) {
        if (((ArrayList) this.primary).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized (((ArrayList) this.primary)) {
            ((ArrayList) this.primary).add(fragment);
        }
        fragment.u = true;
    }

    /**
     * Builds a subtree of plain nodes over list[start, start + count) with the middle key as root.
     * Callers pass counts of the form 2^k - 1, so both halves get exactly count / 2 keys; for
     * count 3 from start 4 the root is key 5 with leaves 4 and 6.
     */
    public final TreeNode buildTreeNode(int start, int count) {
        if (count == 0) {
            return EmptyNode.INSTANCE;
        }
        // Values come from the map by key, so a key with no entry gets a null value.
        Map map = (Map) this.secondary;
        List list = (List) this.primary;
        if (count == 1) {
            Object obj = list.get(start);
            return new PlainNode(obj, map.get(obj), null, null);
        }
        int half = count / 2;
        int middle = start + half;
        TreeNode left = buildTreeNode(start, half);
        // middle + 1 skips the root key, so the right half begins right after it.
        TreeNode right = buildTreeNode(middle + 1, half);
        Object obj2 = list.get(middle);
        return new PlainNode(obj2, map.get(obj2), left, right);
    }

    @Override
    public final void onCancel() {
        // The animation is cleared before the container ends the view transition, which lets the
        // container release the view it kept for that transition.
        View view = (View) this.primary;
        view.clearAnimation();
        ((ViewGroup) this.secondary).endViewTransition(view);
        ((g_2) this.tertiary).d();
        // Level 2 is Log.VERBOSE, so the message string is only built when verbose logging is on
        // for the tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animation from operation " + ((S_2) this.quaternary) + " has been cancelled.");
        }
    }

    @Override
    public final void writeTo(JsonWriter jsonWriter) throws IOException {
        // Starts with a name, so the caller must already have begun an enclosing object; the
        // params object is closed at the end, leaving the writer at the caller's level.
        jsonWriter.name("params").beginObject();
        jsonWriter.name("firstline").beginObject();
        // uri and verb go into a nested firstline object, which is closed before the headers so
        // that the headers sit beside it inside params.
        jsonWriter.name("uri").value((String) this.primary);
        jsonWriter.name("verb").value((String) this.secondary);
        jsonWriter.endObject();
        JsonSupport.writeHeaders(jsonWriter, (Map) this.tertiary);
        byte[] body = (byte[]) this.quaternary;
        // A null body omits the body key; otherwise the bytes are Base64-encoded with flag 0, the
        // default mode, which can insert line breaks into the text.
        if (body != null) {
            jsonWriter.name("body").value(Base64.encodeToString(body, 0));
        }
        jsonWriter.endObject();
    }

    // Adds a node over the chunk ending at start and links it after the previous one.
    public final void addTreeNode(int color, int chunkSize, int start) {
        // The node holds list[start]; its right child is a perfect subtree of the next chunkSize -
        // 1 keys and its left child is null. Color 1 picks a MarkedNode, any other value a
        // PlainNode.
        ValueNode node;
        TreeNode subtree = buildTreeNode(start + 1, chunkSize - 1);
        Object obj = ((List) this.primary).get(start);
        Map map = (Map) this.secondary;
        if (color == 1) {
            node = new MarkedNode(obj, map.get(obj), null, subtree);
        } else {
            node = new PlainNode(obj, map.get(obj), null, subtree);
        }
        // tertiary keeps the first node ever added and quaternary the latest, so each new node is
        // attached to the previous one and the chain follows the order of the calls.
        ValueNode firstNode = (ValueNode) this.tertiary;
        if (firstNode == null) {
            this.tertiary = node;
            this.quaternary = node;
        } else {
            ((ValueNode) this.quaternary).attach(node);
            this.quaternary = node;
        }
    }

    /**
     * arrayList is the output and hashSet the nodes on the current path. Each node is appended
     * only after every node listed for it in secondary, so with a listing b, visiting a yields [b,
     * a]. Reaching a node already on the path means a cycle and throws; nodes already in the
     * output are skipped, so a shared dependency appears once.
     */
    public final void visitTopological(Object obj, ArrayList arrayList, HashSet hashSet) {
        if (!arrayList.contains(obj)) {
            if (hashSet.contains(obj)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            }
            hashSet.add(obj);
            // A node with no entry in the map has no dependencies and goes straight to the output.
            ArrayList arrayList2 = (ArrayList) ((SimpleMap) this.secondary).getOrDefault(obj, null);
            if (arrayList2 != null) {
                int size = arrayList2.size();
                for (int i2 = 0; i2 < size; i2++) {
                    visitTopological(arrayList2.get(i2), arrayList, hashSet);
                }
            }
            // Leaves the path before being output, so a later, separate path can reach it without
            // a cycle error; there it is found in the output and skipped.
            hashSet.remove(obj);
            arrayList.add(obj);
        }
    }

    @Override
    public final Object get() {
        // Each call resolves all four providers again and builds a new EventDispatcher; nothing is
        // cached in the holder.
        Executor executor = (Executor) ((InstanceSource) this.primary).get();
        BackendLookup backendLookup = (BackendLookup) ((InstanceSource) this.secondary).get();
        JobPlanner jobPlanner = (JobPlanner) ((kr) this.tertiary).get();
        EventLog eventLog = (EventLog) ((InstanceSource) this.quaternary).get();
        return new EventDispatcher(executor, backendLookup, jobPlanner, eventLog);
    }

    @Override
    public final void onResult(Object obj, boolean z) {
        // Handles one section's answer in a batch of parallel loads. Every holder of a batch
        // shares the one-element counter array in secondary, so the count carries across
        // callbacks. The last success merges all results into the target. Tags 2, 3 and every
        // other tag follow the same steps with different item and store types.
        switch (this.type) {
            case 2:
                BatchLoad batchLoad = (BatchLoad) this.quaternary;
                // A failure or null result reports failure to the batch callback at once. The
                // counter is not advanced, so that batch never reaches its total and the merge
                // below does not run for it.
                if (!z || obj == null) {
                    ((ResultListener) batchLoad.callback).onResult(null, false);
                } else {
                    ResultList resultList = (ResultList) obj;
                    // Items are sorted before storing, so the id lists built below follow the
                    // comparator's order.
                    SortComparator comparator = new SortComparator(1);
                    ArrayList arrayList = resultList.items;
                    Collections.sort(arrayList, comparator);
                    ((LinkedHashMap) batchLoad.results).put((Section) this.primary, arrayList);
                    // The counter is shared, so the increment counts answers from all sections of
                    // the batch, not just this one.
                    int[] iArr = (int[]) this.secondary;
                    iArr[0] = iArr[0] + 1;
                    ItemList categoryList = (ItemList) this.tertiary;
                    // Only the answer that brings the count up to the section total runs the
                    // merge; with 4 sections the fourth success does it, whichever section it
                    // belongs to.
                    if (iArr[0] == categoryList.items.size()) {
                        kr acupunctureStore = (kr) batchLoad.target;
                        acupunctureStore.m = categoryList.items;
                        LinkedHashMap linkedHashMap = (LinkedHashMap) batchLoad.results;
                        // results is a LinkedHashMap, so this walk follows the order in which the
                        // answers arrived, not the order of the section list.
                        Iterator it = linkedHashMap.keySet().iterator();
                        while (it.hasNext()) {
                            Section category = (Section) it.next();
                            ArrayList arrayList2 = (ArrayList) linkedHashMap.get(category);
                            if (arrayList2 != null) {
                                ArrayList arrayList3 = new ArrayList();
                                Iterator it2 = arrayList2.iterator();
                                while (it2.hasNext()) {
                                    AcupuncturePoint acuPoint = (AcupuncturePoint) it2.next();
                                    ArrayList arrayList4 = (ArrayList) acupunctureStore.n;
                                    // A point listed under several sections joins the shared list
                                    // once, yet each section still gets its own id reference to
                                    // it.
                                    if (!arrayList4.contains(acuPoint)) {
                                        arrayList4.add(acuPoint);
                                    }
                                    arrayList3.add(new ItemRef(acuPoint.id));
                                }
                                ((LinkedHashMap) acupunctureStore.l).put(category, arrayList3);
                            }
                        }
                        ((ResultListener) batchLoad.callback).onResult(null, true);
                    }
                }
                return;
            case 3:
                BatchLoad batchLoad2 = (BatchLoad) this.quaternary;
                if (!z || obj == null) {
                    ((ResultListener) batchLoad2.callback).onResult(null, false);
                } else {
                    ListHolder medicineResult = (ListHolder) obj;
                    SortComparator comparator2 = new SortComparator(3);
                    ArrayList arrayList5 = medicineResult.items;
                    Collections.sort(arrayList5, comparator2);
                    ((LinkedHashMap) batchLoad2.results).put((ListEntry) this.primary, arrayList5);
                    int[] iArr2 = (int[]) this.secondary;
                    iArr2[0] = iArr2[0] + 1;
                    if (iArr2[0] == ((ItemListHolder) this.tertiary).items.size()) {
                        AppDataStore appDataStore = (AppDataStore) batchLoad2.target;
                        // The category list replaces the store's list, and the name list is
                        // cleared and rebuilt with each distinct name once, in category order.
                        appDataStore.categories = ((ItemListHolder) this.tertiary).items;
                        ArrayList arrayList6 = (ArrayList) appDataStore.categoryNames;
                        arrayList6.clear();
                        Iterator it3 = ((ArrayList) appDataStore.categories).iterator();
                        while (it3.hasNext()) {
                            ListEntry medicineGroup = (ListEntry) it3.next();
                            if (!arrayList6.contains(medicineGroup.name)) {
                                arrayList6.add(medicineGroup.name);
                            }
                        }
                        LinkedHashMap linkedHashMap2 = (LinkedHashMap) batchLoad2.results;
                        Iterator it4 = linkedHashMap2.keySet().iterator();
                        while (it4.hasNext()) {
                            ListEntry medicineGroup2 = (ListEntry) it4.next();
                            ArrayList arrayList7 = (ArrayList) linkedHashMap2.get(medicineGroup2);
                            if (arrayList7 != null) {
                                ArrayList arrayList8 = new ArrayList();
                                Iterator it5 = arrayList7.iterator();
                                while (it5.hasNext()) {
                                    app.reference.Formula medicine = (app.reference.Formula) it5.next();
                                    ArrayList arrayList9 = (ArrayList) appDataStore.formulas;
                                    // Formulas are deduplicated through the list's contains, that
                                    // is by equals, so equal formulas from two categories are kept
                                    // once.
                                    if (!arrayList9.contains(medicine)) {
                                        arrayList9.add(medicine);
                                    }
                                    arrayList8.add(new ItemRef(medicine.id));
                                }
                                ((LinkedHashMap) appDataStore.formulasByCategory).put(medicineGroup2, arrayList8);
                            }
                        }
                        // After the merge, the medicine list is fetched only if it is still empty;
                        // otherwise the step listener built on this holder gets a success at once,
                        // so the chain goes on either way.
                        MedicineRepository repository = MedicineRepository.getInstance();
                        StepListener stepListener = new StepListener(5, this);
                        if (((ArrayList) repository.medicines).isEmpty()) {
                            FirestoreRepository firestoreRepository = FirestoreRepository.getInstanceOne();
                            CompletionHandler completionHandler = new CompletionHandler(repository, 7, stepListener);
                            // Reads the Medicines subcollection under the medicine/Medicines
                            // document; its result goes through a completion handler built with
                            // the repository and the step listener.
                            firestoreRepository.firestore.collection("medicine").document("Medicines").collection("Medicines").get().addOnCompleteListener(new ResultCallback(firestoreRepository, completionHandler, 7));
                        } else {
                            stepListener.onResult(null, true);
                        }
                    }
                }
                return;
            default:
                // Same steps for medicine groups: names and medicines are merged into the
                // MedicineRepository target, then the formula collection is loaded if the data
                // store has none yet.
                kr formulaBatch = (kr) this.quaternary;
                if (!z || obj == null) {
                    ((ResultListener) formulaBatch.callback).onResult(null, false);
                } else {
                    SearchResultItems formulaResult = (SearchResultItems) obj;
                    SortComparator comparator3 = new SortComparator(5);
                    ArrayList arrayList10 = formulaResult.items;
                    Collections.sort(arrayList10, comparator3);
                    ((LinkedHashMap) formulaBatch.results).put((MedicineGroup) this.primary, arrayList10);
                    int[] iArr3 = (int[]) this.secondary;
                    iArr3[0] = iArr3[0] + 1;
                    if (iArr3[0] == ((GroupItems) this.tertiary).items.size()) {
                        MedicineRepository medicineRepository = (MedicineRepository) formulaBatch.target;
                        medicineRepository.medicineGroups = ((GroupItems) this.tertiary).items;
                        ArrayList arrayList11 = (ArrayList) medicineRepository.groupNames;
                        arrayList11.clear();
                        Iterator it6 = ((ArrayList) medicineRepository.medicineGroups).iterator();
                        while (it6.hasNext()) {
                            MedicineGroup formulaGroup = (MedicineGroup) it6.next();
                            if (!arrayList11.contains(formulaGroup.name)) {
                                arrayList11.add(formulaGroup.name);
                            }
                        }
                        LinkedHashMap linkedHashMap3 = (LinkedHashMap) formulaBatch.results;
                        Iterator it7 = linkedHashMap3.keySet().iterator();
                        while (it7.hasNext()) {
                            MedicineGroup formulaGroup2 = (MedicineGroup) it7.next();
                            ArrayList arrayList12 = (ArrayList) linkedHashMap3.get(formulaGroup2);
                            if (arrayList12 != null) {
                                ArrayList arrayList13 = new ArrayList();
                                Iterator it8 = arrayList12.iterator();
                                while (it8.hasNext()) {
                                    Medicine formulaItem = (Medicine) it8.next();
                                    ArrayList arrayList14 = (ArrayList) medicineRepository.medicines;
                                    if (!arrayList14.contains(formulaItem)) {
                                        arrayList14.add(formulaItem);
                                    }
                                    arrayList13.add(new ItemRef(formulaItem.id));
                                }
                                ((LinkedHashMap) medicineRepository.groupMedicines).put(formulaGroup2, arrayList13);
                            }
                        }
                        // The two loaders start each other through these emptiness checks, so a
                        // list that is already filled is not fetched again.
                        AppDataStore dataStore = AppDataStore.getInstance();
                        StepListener stepListener2 = new StepListener(7, this);
                        if (((ArrayList) dataStore.formulas).isEmpty()) {
                            FirestoreRepository firestoreRepository2 = FirestoreRepository.getDefault();
                            CompletionHandler completionHandler2 = new CompletionHandler(dataStore, 6, stepListener2);
                            firestoreRepository2.firestore.collection("formula").document("Formulas").collection("Formulas").get().addOnCompleteListener(new ResultCallback(firestoreRepository2, completionHandler2, 4));
                        } else {
                            stepListener2.onResult(null, true);
                        }
                    }
                }
                return;
        }
    }

    /**
     * Looks up the active entry by key; an absent key and a key left with a null entry by
     * makeInactive both give null.
     */
    public final Fragment findFragmentByWho(String str) {
        M_2 stateManager = (M_2) ((HashMap) this.secondary).get(str);
        if (stateManager != null) {
            return stateManager.c;
        }
        return null;
    }

    /**
     * Checks each active fragment's o string and, when it does not match, searches that fragment's
     * child store, depth first. The first match in HashMap iteration order is returned; null
     * entries are passed over.
     */
    public final Fragment findFragmentRecursive(String str) {
        Fragment fragment;
        for (M_2 stateManager : (Collection<M_2>) ((HashMap) this.secondary).values()) {
            if (stateManager != null) {
                fragment = stateManager.c;
                if (!str.equals(fragment.o)) {
                    fragment = fragment.D_3.c.findFragmentRecursive(str);
                }
            } else {
                fragment = null;
            }
            if (fragment != null) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Wrappers are cached in the tertiary list and matched by identity, so one mode always gets
     * the same wrapper. Entries are only ever added here, never removed.
     */
    public final ActionModeAdapter getSupportActionModeWrapper(BaseActionMode actionMode) {
        ArrayList arrayList = (ArrayList) this.tertiary;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            ActionModeAdapter adapter = (ActionModeAdapter) arrayList.get(i2);
            if (adapter != null && adapter.mode == actionMode) {
                return adapter;
            }
        }
        ActionModeAdapter newAdapter = new ActionModeAdapter((Context) this.secondary, actionMode);
        arrayList.add(newAdapter);
        return newAdapter;
    }

    /**
     * Returns only the non-null entries; keys left with null by makeInactive are skipped.
     */
    public final ArrayList getActiveFragments() {
        ArrayList arrayList = new ArrayList();
        for (M_2 stateManager : (Collection<M_2>) ((HashMap) this.secondary).values()) {
            if (stateManager != null) {
                arrayList.add(stateManager);
            }
        }
        return arrayList;
    }

    /**
     * Keeps one slot per key, null for inactive ones, so the result has as many elements as the
     * map has keys.
     */
    public final ArrayList getActiveFragmentsWithNulls() {
        ArrayList arrayList = new ArrayList();
        for (M_2 stateManager : (Collection<M_2>) ((HashMap) this.secondary).values()) {
            if (stateManager != null) {
                arrayList.add(stateManager.c);
            } else {
                arrayList.add(null);
            }
        }
        return arrayList;
    }

    /**
     * An empty list returns the shared immutable empty list; otherwise the copy is taken under the
     * list's lock, so the caller can iterate it while fragments are added.
     */
    public final List getAddedFragments() {
        List list;
        if (((ArrayList) this.primary).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized (((ArrayList) this.primary)) {
            list = new ArrayList((ArrayList) this.primary);
        }
        return list;
    }

    /**
     * Stores the entry only when the key has no non-null entry: an existing active entry for that
     * key is kept, while a key left with null by makeInactive is filled again.
     */
    public final void makeActive(M_2 stateManager) {
        Fragment fragment = stateManager.c;
        String str = fragment.o;
        HashMap hashMap = (HashMap) this.secondary;
        if (hashMap.get(str) == null) {
            hashMap.put(fragment.o, stateManager);
            if (Log.isLoggable("FragmentManager", 2)) {
                Log.v("FragmentManager", "Added fragment to active set " + fragment);
            }
        }
    }

    /**
     * The key is overwritten with null instead of removed, so getActiveFragmentsWithNulls still
     * returns a slot for it. The log line appears only if an entry was actually replaced.
     */
    public final void makeInactive(M_2 stateManager) {
        Fragment fragment = stateManager.c;
        if (fragment.K) {
            ((I_2) this.quaternary).d(fragment);
        }
        if (((M_2) ((HashMap) this.secondary).put(fragment.o, null)) != null && Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Removed fragment from active set " + fragment);
        }
    }

    /**
     * Both the mode and the item are wrapped before they reach the platform callback; an item that
     * is not an ExtendedMenuItem makes the cast fail.
     */
    public final boolean dispatchActionItemClicked(BaseActionMode actionMode, MenuItem menuItem) {
        return ((ActionMode.Callback) this.primary).onActionItemClicked(getSupportActionModeWrapper(actionMode), new MenuItemAdapter((Context) this.secondary, (ExtendedMenuItem) menuItem));
    }

    public final boolean dispatchCreateActionMode(BaseActionMode actionMode, MenuModel menuModel) {
        ActionModeAdapter supportActionModeWrapper = getSupportActionModeWrapper(actionMode);
        // Menu wrappers are cached per model in quaternary, so creating a mode again for the same
        // model reuses the same MenuAdapter.
        SimpleMap menus = (SimpleMap) this.quaternary;
        Menu menu = (Menu) menus.getOrDefault(menuModel, null);
        if (menu == null) {
            menu = new MenuAdapter((Context) this.secondary, menuModel);
            menus.put(menuModel, menu);
        }
        return ((ActionMode.Callback) this.primary).onCreateActionMode(supportActionModeWrapper, menu);
    }

    /**
     * Only the first picker is kept; once tertiary is set, later calls return with no change. The
     * picker goes to the transport only if the secondary set was empty at that moment, and that
     * call runs after the lock is released.
     */
    public final void setPendingRequest(Picker picker) {
        boolean isEmpty;
        synchronized (this.primary) {
            if (((Picker) this.tertiary) != null) {
                return;
            }
            this.tertiary = picker;
            isEmpty = ((HashSet) this.secondary).isEmpty();
        }
        if (isEmpty) {
            ((ClientChannel) this.quaternary).transport.updatePicker(picker);
        }
    }

    public final void sendMediaCommand(String command) {
        Bundle bundle = new Bundle();
        // The send runs while holding the lock object in primary. A RemoteException is caught and
        // dropped, so the caller is not told that the send failed.
        synchronized (primary) {
            try {
                ((TabsServiceProxy) secondary).sendMessage((SessionCallback) tertiary, command, bundle);
            } catch (RemoteException e) {
                // ignore
            }
        }
    }

    /**
     * The tag picks the slot contents: 14 gives a list and two maps, 18 keyed containers, and 19 a
     * pool of 10 plus the SimpleMap in secondary that visitTopological reads. Any other tag gives
     * a time source and three sets.
     */
    public TaggedHolder(int type) {
        this.type = type;
        switch (type) {
            case 14:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                this.tertiary = new HashMap();
                return;
            case 18:
                this.primary = new CompactMap();
                this.secondary = new SparseArray();
                this.tertiary = new LongKeyArray();
                this.quaternary = new CompactMap();
                return;
            case 19:
                this.primary = new ObjectPool(10);
                this.secondary = new SimpleMap();
                this.tertiary = new ArrayList();
                this.quaternary = new HashSet();
                return;
            default:
                this.primary = SystemTime.INSTANCE;
                this.secondary = SetFactory.create();
                this.tertiary = SetFactory.create();
                this.quaternary = SetFactory.create();
                return;
        }
    }

    /**
     * Sets only the tag; the flag is not read and every slot starts null, so the caller fills
     * them, as getInstance does.
     */
    public TaggedHolder(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Layout for the action-mode methods: the callback in primary, the context in secondary, the
     * wrapper cache list in tertiary and the menu cache in quaternary.
     */
    public TaggedHolder(Context context, ActionMode.Callback callback) {
        this.type = 15;
        this.secondary = context;
        this.primary = callback;
        this.tertiary = new ArrayList();
        this.quaternary = new SimpleMap();
    }

    /**
     * Layout for setPendingRequest: a private lock object in primary, a set in secondary, and no
     * picker in tertiary until the first one arrives.
     */
    public TaggedHolder(ClientChannel channel) {
        this.type = 8;
        this.quaternary = channel;
        this.primary = new Object();
        this.secondary = new HashSet();
    }

    public TaggedHolder(PolicyChoice policyChoice, BalancerHelper helper) {
        this.type = 6;
        this.quaternary = policyChoice;
        this.primary = helper;
        BalancerRegistry registry = (BalancerRegistry) policyChoice.registry;
        String str = (String) policyChoice.policyName;
        // Looks up the provider by the policy name before a balancer is created with the helper.
        // An unknown name throws IllegalStateException, so no holder is returned.
        BalancerProvider provider = registry.getProvider(str);
        this.tertiary = provider;
        if (provider != null) {
            this.secondary = provider.newBalancer(helper);
            return;
        }
        throw new IllegalStateException("Could not find policy '" + str + "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files.");
    }

    /**
     * Layout for buildBalancedTree; tertiary and quaternary start null and become the chain's
     * first and last nodes.
     */
    public TaggedHolder(List list, Map map) {
        this.type = 10;
        this.primary = list;
        this.secondary = map;
    }

    /**
     * Layout for onResult: the listener argument in quaternary, read there as the batch, the
     * section key in primary, the shared counter in secondary and the full section list in
     * tertiary.
     */
    public TaggedHolder(ResultListener listener, Parcelable parcelable, int[] counter, Object target, int type) {
        this.type = type;
        this.quaternary = listener;
        this.primary = parcelable;
        this.secondary = counter;
        this.tertiary = target;
    }

    public TaggedHolder(TabsService service, SessionCallback callback, ComponentName componentName) {
        this.type = 17;
        // The fresh Object is the lock that sendMediaCommand holds while calling the service.
        this.primary = new Object();
        this.secondary = service;
        this.tertiary = callback;
        this.quaternary = componentName;
    }

    public TaggedHolder(Object obj, Object obj2, Object obj3, Object obj4, int type) {
        this.type = type;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
    }

    /**
     * Binds one inserter and two queries to the same database, so all three use it.
     */
    public TaggedHolder(WorkDatabase_Impl database) {
        this.type = 5;
        this.primary = database;
        this.secondary = new EntityInserter(database, 4);
        this.tertiary = new SharedQuery(database, 1);
        this.quaternary = new SharedQuery(database, 2);
    }

    /**
     * Fills a platform Notification.Builder kept in secondary from the spec in tertiary, while
     * extra values collect in the Bundle in quaternary.
     */
    public TaggedHolder(NotificationSpec spec) {
        this.type = 1;
        new ArrayList();
        this.quaternary = new Bundle();
        this.tertiary = spec;
        Context context = spec.context;
        this.primary = context;
        // From API 26 the builder is created with the spec's channel id; older versions use the
        // plain builder.
        if (Build.VERSION.SDK_INT >= 26) {
            this.secondary = BuilderCompat26.createBuilder(context, spec.channelId);
        } else {
            this.secondary = new Notification.Builder(spec.context);
        }
        // Base fields come from the spec's template notification; its flag bits decide ongoing,
        // only-alert-once, auto-cancel and the full-screen argument.
        Notification notification = spec.notification;
        ((Notification.Builder) this.secondary).setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0).setAutoCancel((notification.flags & 16) != 0).setDefaults(notification.defaults).setContentTitle(spec.contentTitle).setContentText(spec.contentText).setContentInfo(null).setContentIntent(spec.contentIntent).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & 128) != 0).setNumber(0).setProgress(0, 0, false);
        // The large icon is converted only when set; a null icon is passed as null.
        BuilderCompat23.setLargeIcon((Notification.Builder) this.secondary, spec.largeIcon == null ? null : IconConverter.toIcon(spec.largeIcon, context));
        ((Notification.Builder) this.secondary).setSubText(null).setUsesChronometer(false).setPriority(spec.priority);
        Iterator it = spec.actions.iterator();
        while (it.hasNext()) {
            ActionSpec action = (ActionSpec) it.next();
            // An action with only a resource id gets its icon built here and stored back on the
            // action, so the spec is changed and later passes reuse that icon.
            if (action.icon == null && action.iconRes != 0) {
                action.icon = IconCompat.b(action.iconRes);
            }
            IconCompat iconCompat = action.icon;
            Notification.Action.Builder actionBuilder = BuilderCompat23.newActionBuilder(iconCompat != null ? IconConverter.toIcon(iconCompat, null) : null, action.title, action.intent);
            Bundle bundle = action.extras;
            // The action's extras are copied, so the keys written next leave the spec's own bundle
            // unchanged.
            Bundle bundle2 = bundle != null ? new Bundle(bundle) : new Bundle();
            // Each option is written both to the extras under a support key and, where the running
            // API has a setter, to the builder, so older systems still carry the value.
            bundle2.putBoolean("android.support.allowGeneratedReplies", action.allowGeneratedReplies);
            if (Build.VERSION.SDK_INT >= 24) {
                BuilderCompat24.setAllowGeneratedReplies(actionBuilder, action.allowGeneratedReplies);
            }
            bundle2.putInt("android.support.action.semanticAction", 0);
            if (Build.VERSION.SDK_INT >= 28) {
                BuilderCompat28.setSemanticAction(actionBuilder, 0);
            }
            if (Build.VERSION.SDK_INT >= 29) {
                BuilderCompat29.setContextual(actionBuilder, false);
            }
            if (Build.VERSION.SDK_INT >= 31) {
                BuilderCompat31.setAuthenticationRequired(actionBuilder, false);
            }
            bundle2.putBoolean("android.support.action.showsUserInterface", action.showsUserInterface);
            BuilderCompat20.addExtras(actionBuilder, bundle2);
            BuilderCompat20.addAction((Notification.Builder) this.secondary, BuilderCompat20.build(actionBuilder));
        }
        // Spec extras are merged into the holder's bundle here, not into the builder.
        Bundle bundle3 = spec.extras;
        if (bundle3 != null) {
            ((Bundle) this.quaternary).putAll(bundle3);
        }
        ((Notification.Builder) this.secondary).setShowWhen(spec.showWhen);
        BuilderCompat20.setLocalOnly((Notification.Builder) this.secondary, spec.localOnly);
        BuilderCompat20.setGroup((Notification.Builder) this.secondary, null);
        BuilderCompat20.setSortKey((Notification.Builder) this.secondary, null);
        BuilderCompat20.setGroupSummary((Notification.Builder) this.secondary, false);
        BuilderCompat21.setCategory((Notification.Builder) this.secondary, null);
        BuilderCompat21.setColor((Notification.Builder) this.secondary, 0);
        BuilderCompat21.setVisibility((Notification.Builder) this.secondary, 0);
        BuilderCompat21.setPublicVersion((Notification.Builder) this.secondary, null);
        BuilderCompat21.setSound((Notification.Builder) this.secondary, notification.sound, notification.audioAttributes);
        ArrayList people = spec.people;
        ArrayList persons = spec.persons;
        // Below API 28 the persons list is folded into the people strings; a null persons list
        // leaves people as given.
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList personUris;
            if (persons == null) {
                personUris = null;
            } else {
                personUris = new ArrayList(persons.size());
                Iterator personIterator = persons.iterator();
                if (personIterator.hasNext()) {
                    throw Helpers.castFailure(personIterator);
                }
            }
            if (personUris != null) {
                if (people == null) {
                    people = personUris;
                } else {
                    // Merges both lists without duplicates, person entries first.
                    CompactSet merged = new CompactSet(people.size() + personUris.size());
                    merged.addAll(personUris);
                    merged.addAll(people);
                    people = new ArrayList(merged);
                }
            }
        }
        // Each string is added as a person in list order; a null or empty list adds nothing.
        if (people != null && !people.isEmpty()) {
            Iterator it2 = people.iterator();
            while (it2.hasNext()) {
                BuilderCompat21.addPerson((Notification.Builder) this.secondary, (String) it2.next());
            }
        }
        ArrayList invisibleActions = spec.invisibleActions;
        // Invisible actions go into the car extensions bundle as one bundle per action, keyed by
        // its index as a string: "0", "1" and so on.
        if (invisibleActions.size() > 0) {
            if (spec.extras == null) {
                spec.extras = new Bundle();
            }
            // An existing car extensions bundle is reused and changed in place; bundle5 is a
            // separate copy that ends up in the holder's bundle.
            Bundle bundle4 = spec.extras.getBundle("android.car.EXTENSIONS");
            if (bundle4 == null) {
                bundle4 = new Bundle();
            }
            Bundle bundle5 = new Bundle(bundle4);
            Bundle bundle6 = new Bundle();
            for (int i2 = 0; i2 < invisibleActions.size(); i2++) {
                String num = Integer.toString(i2);
                ActionSpec action2 = (ActionSpec) invisibleActions.get(i2);
                Bundle bundle7 = new Bundle();
                if (action2.icon == null && action2.iconRes != 0) {
                    action2.icon = IconCompat.b(action2.iconRes);
                }
                IconCompat iconCompat2 = action2.icon;
                // An action with no icon at all is stored with icon 0.
                bundle7.putInt("icon", iconCompat2 != null ? iconCompat2.c() : 0);
                bundle7.putCharSequence("title", action2.title);
                bundle7.putParcelable("actionIntent", action2.intent);
                Bundle bundle8 = action2.extras;
                Bundle bundle9 = bundle8 != null ? new Bundle(bundle8) : new Bundle();
                bundle9.putBoolean("android.support.allowGeneratedReplies", action2.allowGeneratedReplies);
                bundle7.putBundle("extras", bundle9);
                bundle7.putParcelableArray("remoteInputs", null);
                bundle7.putBoolean("showsUserInterface", action2.showsUserInterface);
                bundle7.putInt("semanticAction", 0);
                bundle6.putBundle(num, bundle7);
            }
            // The same per-action bundle is placed in both the spec's extensions and the copy, so
            // both carry the same actions.
            bundle4.putBundle("invisible_actions", bundle6);
            bundle5.putBundle("invisible_actions", bundle6);
            if (spec.extras == null) {
                spec.extras = new Bundle();
            }
            spec.extras.putBundle("android.car.EXTENSIONS", bundle4);
            ((Bundle) this.quaternary).putBundle("android.car.EXTENSIONS", bundle5);
        }
        // setExtras runs after the car extensions were added, so the builder's extras include
        // them; below API 24 only the holder's bundle carries them.
        if (Build.VERSION.SDK_INT >= 24) {
            ((Notification.Builder) this.secondary).setExtras(spec.extras);
            BuilderCompat24.setRemoteInputHistory((Notification.Builder) this.secondary, null);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            BuilderCompat26.setBadgeIconType((Notification.Builder) this.secondary, 0);
            BuilderCompat26.setSettingsText((Notification.Builder) this.secondary, null);
            BuilderCompat26.setShortcutId((Notification.Builder) this.secondary, null);
            BuilderCompat26.setTimeoutAfter((Notification.Builder) this.secondary, 0L);
            BuilderCompat26.setGroupAlertBehavior((Notification.Builder) this.secondary, 0);
            // With a channel set on API 26 or later, the notification's own sound, defaults,
            // lights and vibration are cleared, since there the channel governs alerting.
            if (!TextUtils.isEmpty(spec.channelId)) {
                ((Notification.Builder) this.secondary).setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            Iterator it3 = persons.iterator();
            if (it3.hasNext()) {
                throw Helpers.castFailure(it3);
            }
        }
        // From API 29 system-generated contextual actions follow the spec, and bubble metadata is
        // cleared.
        if (Build.VERSION.SDK_INT >= 29) {
            BuilderCompat29.setAllowSystemGeneratedContextualActions((Notification.Builder) this.secondary, spec.allowSystemActions);
            BuilderCompat29.setBubbleMetadata((Notification.Builder) this.secondary, null);
        }
    }

    // Reads the emoji metadata list and indexes every entry by its codepoints.
    public TaggedHolder(Typeface typeface, MetadataList metadataList) {
        // primary holds the metadata list, quaternary the typeface, and tertiary the index each
        // entry is added to.
        this.type = 12;
        this.quaternary = typeface;
        this.primary = metadataList;
        this.tertiary = new s_2(1024);
        // Field 6 is read as a vector: the table position plus the field offset locates a stored
        // relative offset, which leads to the vector start whose first int is the element count.
        // An absent field gives 0.
        int listOffset = metadataList.fieldOffset(6);
        int length;
        if (listOffset != 0) {
            int vectorField = listOffset + metadataList.position;
            int vectorStart = metadataList.buffer.getInt(vectorField) + vectorField;
            length = metadataList.buffer.getInt(vectorStart);
        } else {
            length = 0;
        }
        // Two chars per entry leave room for any codepoint, since Character.toChars writes one
        // char for a BMP value and two for a supplementary one.
        this.secondary = new char[length * 2];
        int listOffset2 = metadataList.fieldOffset(6);
        int count;
        if (listOffset2 != 0) {
            int vectorField2 = listOffset2 + metadataList.position;
            int vectorStart2 = metadataList.buffer.getInt(vectorField2) + vectorField2;
            count = metadataList.buffer.getInt(vectorStart2);
        } else {
            count = 0;
        }
        // The count is read again the same way and equals length, so entry i writes only into
        // slots 2i and 2i + 1.
        for (int i = 0; i < count; i++) {
            v_2 emojiMetadata = new v_2(this, i);
            MetadataItem item = emojiMetadata.c();
            int idOffset = item.fieldOffset(4);
            // A missing id field reads as codepoint 0.
            int codepoint = idOffset != 0 ? item.buffer.getInt(idOffset + item.position) : 0;
            Character.toChars(codepoint, (char[]) this.secondary, i * 2);
            // The check throws with the given message unless b() is positive, so the end index b()
            // - 1 passed next is never negative.
            Checks.checkArgument("invalid metadata codepoint length", emojiMetadata.b() > 0);
            ((s_2) this.tertiary).a(emojiMetadata, 0, emojiMetadata.b() - 1);
        }
    }
}
