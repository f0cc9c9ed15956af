/*
 * Serves as a lazily created, process-wide holder of the question ID lists, filled by LoadListener
 * and read by table name. The lists start empty, never null, so callers can test them with isEmpty
 * before any load.
 */
package quiz;

import java.util.ArrayList;

/**
 * The question IDs of the three practice sets.
 */
public class QuizStore {
    public static QuizStore instance;
    public ArrayList acupunctureList = new ArrayList();
    public ArrayList formulaList = new ArrayList();
    public ArrayList generalList = new ArrayList();
    public boolean acupunctureLoaded;
    public boolean formulaLoaded;
    public boolean generalLoaded;

    public static QuizStore getInstance() {
        if (instance == null) {
            instance = new QuizStore();
        }
        return instance;
    }

    /**
     * True while some set still has to be loaded.
     */
    public boolean isLoaded() {
        // Any one empty list makes this true; only with all three non-empty is it false.
        return acupunctureList.isEmpty() || formulaList.isEmpty() || generalList.isEmpty();
    }

    /**
     * The ID list of the set stored in this table.
     */
    public ArrayList listOf(String table) {
        // Any table name other than GeneralTest and FormulaTest falls to the acupuncture list; a
        // null table throws NullPointerException from the string switch.
        switch (table) {
            case "GeneralTest":
                return generalList;
            case "FormulaTest":
                return formulaList;
            default:
                return acupunctureList;
        }
    }
}
