/*
 * Serves two roles through one BatchLoad subclass with three untyped slots, l, m and n. w() lazily
 * builds the shared store and puts empty collections in those slots. The five-argument constructor
 * fills the same slots with URIs and a description instead. get() returns whatever l holds.
 */
package com.google.android.gms.internal.ads;

import android.content.ClipDescription;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import loading.BatchLoad;

/**
 * The acupuncture store (w()): l maps each meridian to its point references, m lists the meridians
 * in order, n holds all points. Built with a store, it is the medicine categories' batch.
 */
public class kr extends BatchLoad {
    public static kr store;
    public Object l;
    public Object m;
    public Object n;

    public static kr w() {
        if (store == null) {
            // The store's BatchLoad has no target, results or callback and uses kind 0. Its slots
            // are filled right after, so callers of w() never see them as null.
            store = new kr(null, null, null, 0);
            store.l = new LinkedHashMap();
            store.m = new ArrayList();
            store.n = new ArrayList();
        }
        return store;
    }

    public kr(Object target, Object results, Object callback, int kind) {
        super(target, results, callback, kind);
    }

    /**
     * The content info holder of releases before API 25: the content and link URIs and the
     * description.
     */
    public kr(int kind, Uri contentUri, ClipDescription description, Uri linkUri, boolean flag) {
        super(null, null, null, kind);
        this.l = contentUri;
        this.m = description;
        this.n = linkUri;
    }

    /**
     * As a provider it hands out the value it holds.
     */
    public Object get() {
        return l;
    }
}
