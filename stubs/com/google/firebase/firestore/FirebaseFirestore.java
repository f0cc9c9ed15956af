// Stands in for Cloud Firestore (the instance, its collection and document references and queries): it answers from an in-memory copy of a JSON seed.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import app.model.DatabaseRef;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.Task;

import requests.ClientProvider;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private static String seedFile;
    private static HashMap<String, ArrayList<Map<String, Object>>> seed;

    public DatabaseRef databaseId;
    public ClientProvider clientProvider;
    private final String path;
    private final LinkedHashMap<String, Object> filters;

    private FirebaseFirestore(String path, LinkedHashMap<String, Object> filters) {
        this.path = path;
        this.filters = filters;
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore("", new LinkedHashMap<>());
            instance.clientProvider = new ClientProvider();
        }
        return instance;
    }

    public FirebaseFirestore collection(String name) {
        // Does no segment-count check, unlike Firestore, which rejects a collection path with an
        // even number of segments.
        return new FirebaseFirestore(path.isEmpty() ? name : path + "/" + name, filters);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(getInstance(), path + "/" + id);
    }

    public FirebaseFirestore whereEqualTo(String field, Object value) {
        LinkedHashMap<String, Object> narrowed = new LinkedHashMap<>(filters);
        narrowed.put(field, value);
        return new FirebaseFirestore(path, narrowed);
    }

    /**
     * Answers from the JSON seed on the main looper, unlike Firestore, which queries its server or
     * local cache; a seed read or parse error fails the task.
     */
    public Task get() {
        Task task = new Task();
        new Handler(Looper.getMainLooper()).post(() -> {
            ArrayList<QueryDocumentSnapshot> found = new ArrayList<>();
            try {
                for (Map<String, Object> data : documents(path)) {
                    if (matches(data)) {
                        found.add(new QueryDocumentSnapshot(data));
                    }
                }
            } catch (IOException | JSONException e) {
                task.setException(e);
                return;
            }
            task.setResult(new QuerySnapshot(found));
        });
        return task;
    }

    public static Map<String, Object> find(String documentPath) throws IOException, JSONException {
        int slash = documentPath.lastIndexOf('/');
        String id = documentPath.substring(slash + 1);
        for (Map<String, Object> data : documents(documentPath.substring(0, slash))) {
            if (id.equals(String.valueOf(data.get("ID")))) {
                return data;
            }
        }
        return null;
    }

    private boolean matches(Map<String, Object> data) {
        for (Map.Entry<String, Object> filter : filters.entrySet()) {
            Object value = data.get(filter.getKey());
            Object wanted = filter.getValue();
            if (value instanceof Number && wanted instanceof Number) {
                value = ((Number) value).doubleValue();
                wanted = ((Number) wanted).doubleValue();
            }
            if (!Objects.equals(value, wanted)) {
                return false;
            }
        }
        return true;
    }

    private static synchronized ArrayList<Map<String, Object>> documents(String collection) throws IOException, JSONException {
        // The seed is the file named by the firestore.seed system property, or the default path;
        // it is parsed again only when that name changes, so later edits to the same file are not
        // seen.
        String file = System.getProperty("firestore.seed", "stubs/firestore-seed.json");
        if (!file.equals(seedFile)) {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            HashMap<String, ArrayList<Map<String, Object>>> loaded = new HashMap<>();
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONArray array = json.getJSONArray(name);
                ArrayList<Map<String, Object>> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject document = array.getJSONObject(i);
                    LinkedHashMap<String, Object> data = new LinkedHashMap<>();
                    for (Iterator<String> keys = document.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        Object value = document.get(key);
                        data.put(key, value instanceof Integer ? Long.valueOf((Integer) value) : value);
                    }
                    list.add(data);
                }
                loaded.put(name, list);
            }
            seed = loaded;
            seedFile = file;
        }
        ArrayList<Map<String, Object>> list = seed.get(collection);
        return list == null ? new ArrayList<>() : list;
    }
}
