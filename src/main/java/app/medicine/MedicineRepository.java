/*
 * Holds the medicine groups, group names, per-group medicine references, medicines and alias
 * records in public collections shared through one lazily created instance. Loaders replace or
 * fill these lists and screens read them. getChildrenByGroup and hasSubGroups reuse ListEntry's
 * helpers, so groups take the same shape as formula categories.
 */
package app.medicine;

import app.catalog.ItemRef;
import app.reference.ListEntry;
import app.search.Medicine;
import app.search.MedicineGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import util.AppUtils;

/**
 * The medicine store: the medicine groups, their top-level names, each group's medicine references
 * and all medicines.
 */
public class MedicineRepository {
    public static MedicineRepository instance;
    public ArrayList<MedicineGroup> medicineGroups = new ArrayList<>();
    public final ArrayList<String> groupNames = new ArrayList<>();
    public final LinkedHashMap<MedicineGroup, ArrayList<ItemRef>> groupMedicines = new LinkedHashMap<>();
    public ArrayList<Medicine> medicines = new ArrayList<>();
    // The medicine alias records (app.search.Formula) of QueryCompleteListener kind 1.
    public ArrayList formulas = new ArrayList();

    public static MedicineRepository getInstance() {
        if (instance == null) {
            instance = new MedicineRepository();
        }
        return instance;
    }

    /**
     * Per top-level name: its sub-group names, or its medicine references when it has none.
     */
    public LinkedHashMap getChildrenByGroup() {
        return ListEntry.childrenByName(medicineGroups, groupNames, groupMedicines);
    }

    public boolean hasSubGroups(String name) {
        return ListEntry.hasSubCategories(medicineGroups, name);
    }

    /**
     * Returns the first medicine in list order whose id equals the argument, or null. Every stored
     * medicine needs a non-null id.
     */
    public Medicine findMedicine(String id) {
        for (Medicine medicine : medicines) {
            if (medicine.id.equals(id)) {
                return medicine;
            }
        }
        return null;
    }

    /**
     * The medicine of this name in either script, or null.
     */
    public Medicine findByName(String name) {
        // The wanted name is normalized once, and each stored name is normalized the same way. The
        // match is therefore on normalized forms, and the first hit in list order wins.
        String wanted = AppUtils.normalize(name, true);
        for (Medicine medicine : medicines) {
            if (AppUtils.normalize(medicine.name, true).equals(wanted)) {
                return medicine;
            }
        }
        return null;
    }
}
