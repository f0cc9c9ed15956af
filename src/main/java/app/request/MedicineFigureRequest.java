/*
 * A result listener whose kind decides what host and tableName mean. Kind 9 hands the whole result
 * to a LoadListener for the quiz store. Every other kind takes a successful result as the loaded
 * medicine groups, sorts them and stores them on the medicine repository. It then tells the next
 * step only whether the load succeeded.
 */
package app.request;

import app.browse.SortComparator;
import app.medicine.MedicineRepository;
import app.search.GroupItems;

import callback.ResultListener;

import handlers.ResultHandler;

import java.util.Collections;

import quiz.LoadListener;
import quiz.QuizStore;

/**
 * A request carrying two values. Kind 7: host is the medicine store, tableName the next step; the
 * loaded medicine categories are stored. Kind 9: host is the quiz store, tableName the handler of
 * the formula question set. Kind 10: host is the quiz menu, tableName the table of an exam.
 */
public class MedicineFigureRequest implements ResultListener {
    public final int kind;
    public Object host;
    public Object tableName;

    public MedicineFigureRequest(Object host, int kind, Object tableName) {
        this.host = host;
        this.kind = kind;
        this.tableName = tableName;
    }

    @Override
    public void onResult(Object result, boolean success) {
        // Returns right after delegating, so the next-step notification below never runs for kind
        // 9.
        if (kind == 9) {
            new LoadListener((QuizStore) host, (ResultHandler) tableName, kind).onResult(result, success);
            return;
        }
        if (success) {
            // Sorting happens in place, so the same list object, now ordered by SortComparator(4),
            // becomes medicineGroups before the next step runs. On failure the repository keeps
            // its previous groups.
            GroupItems groups = (GroupItems) result;
            Collections.sort(groups.items, new SortComparator(4));
            ((MedicineRepository) host).medicineGroups = groups.items;
        }
        ((ResultListener) tableName).onResult(null, success);
    }
}
