/*
 * Keeps the loaded formula categories, top-level names, per-category references and formulas in
 * public collections that loaders fill and screens read. getCategoryMap and hasSubCategories pass
 * these collections to ListEntry's shared static helpers. As a result, the formula and medicine
 * stores shape their lists the same way.
 */
package app.data;

import app.catalog.ItemRef;
import app.reference.Formula;
import app.reference.ListEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The formula store: the categories, their top-level names, each category's formula references
 * and all formulas. Its one instance is the AppDataStore.
 */
public class DataStore {
    public ArrayList<ListEntry> categories = new ArrayList<>();
    public final ArrayList<String> categoryNames = new ArrayList<>();
    public final LinkedHashMap<ListEntry, ArrayList<ItemRef>> formulasByCategory = new LinkedHashMap<>();
    public ArrayList<Formula> formulas = new ArrayList<>();

    public static DataStore getInstance() {
        return AppDataStore.getInstance();
    }

    /**
     * Per top-level name: its sub-category names, or its formula references when it has none.
     */
    public LinkedHashMap getCategoryMap() {
        return ListEntry.childrenByName(categories, categoryNames, formulasByCategory);
    }

    public boolean hasSubCategories(String name) {
        return ListEntry.hasSubCategories(categories, name);
    }

    /**
     * Scans the list in order and returns the first formula whose id matches, or null. A null
     * argument matches nothing, but every stored formula needs a non-null id.
     */
    public Formula getFormula(String id) {
        for (Formula formula : formulas) {
            if (formula.id.equals(id)) {
                return formula;
            }
        }
        return null;
    }
}
