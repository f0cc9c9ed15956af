/*
 * Holds a FirebaseFirestore handle and turns Firestore documents into Formula and Medicine
 * objects. toFormula and toMedicine copy fixed field names out of a snapshot's data map. Every
 * string field starts as the empty string, so absent or null fields never stay null. Both return
 * null when the document does not exist or has no data. loadQuiz starts an asynchronous query and
 * passes its completion to a QueryCompleteListener that wraps the caller's ResultListener. Three
 * lazily created static instances, reached through getDefault, getInstanceOne and getInstanceTwo,
 * share this code.
 */
package app.reference;

import app.browse.QueryCompleteListener;
import com.google.firebase.firestore.DocumentSnapshot;
import app.search.Medicine;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;
import callback.ResultListener;

public final class FirestoreRepository {
    /**
     * Created on the first call to getDefault and returned on every later call; instanceOne and
     * instanceTwo follow the same pattern through their own getters.
     */
    public static FirestoreRepository defaultInstance;
    public static FirestoreRepository instanceOne;
    public static FirestoreRepository instanceTwo;
    /**
     * Assigned once in the constructor; every query this instance makes goes through it.
     */
    public final FirebaseFirestore firestore;

    public static Formula toFormula(FirestoreRepository repository, DocumentSnapshot documentSnapshot) {
        Object formulaName;
        // A missing document gives null rather than an empty Formula, so callers have to check the
        // result.
        if (documentSnapshot.exists()) {
            Map<String, Object> data = documentSnapshot.getData();
            if (data != null) {
                Object idObj;
                // Every field is set to the empty string before reading, so a key missing from the
                // document leaves that field empty instead of null.
                Formula f = new Formula();
                f.id = "";
                f.categoryId = "";
                f.name = "";
                f.ingredient = "";
                f.source = "";
                f.usage = "";
                f.mainTreatment = "";
                f.function = "";
                f.appliedTo = "";
                f.notes = "";
                f.digest = "";
                // Each key is read once, and any non-null value of any type is stored through
                // toString; for example, a numeric ID stored as the Long 42 becomes "42".
                if ((formulaName = data.get("ID")) != null) {
                    idObj = formulaName;
                    f.id = idObj.toString();
                }
                if ((formulaName = data.get("CategoryId")) != null) {
                    idObj = formulaName;
                    f.categoryId = idObj.toString();
                }
                // The formula's display name is read from the key "FormulaName".
                if ((formulaName = data.get("FormulaName")) != null) {
                    idObj = formulaName;
                    f.name = idObj.toString();
                }
                if ((formulaName = data.get("Ingredient")) != null) {
                    idObj = formulaName;
                    f.ingredient = idObj.toString();
                }
                if ((formulaName = data.get("Source")) != null) {
                    idObj = formulaName;
                    f.source = idObj.toString();
                }
                if ((formulaName = data.get("Usage")) != null) {
                    idObj = formulaName;
                    f.usage = idObj.toString();
                }
                if ((formulaName = data.get("MainTreatment")) != null) {
                    idObj = formulaName;
                    f.mainTreatment = idObj.toString();
                }
                if ((formulaName = data.get("Function")) != null) {
                    idObj = formulaName;
                    f.function = idObj.toString();
                }
                if ((formulaName = data.get("AppliedTo")) != null) {
                    idObj = formulaName;
                    f.appliedTo = idObj.toString();
                }
                if ((formulaName = data.get("Notes")) != null) {
                    idObj = formulaName;
                    f.notes = idObj.toString();
                }
                // Keys that are not listed here are ignored, and keys are case-sensitive, so
                // "digest" would not fill this field.
                if ((formulaName = data.get("Digest")) != null) {
                    idObj = formulaName;
                    f.digest = idObj.toString();
                }
                return f;
            }
        }
        // Reached both when the snapshot does not exist and when getData returns null.
        return null;
    }

    /**
     * Uses the same pattern as toFormula for fifteen string fields, each read from a key with the
     * field's capitalised name except name.
     */
    public static Medicine toMedicine(FirestoreRepository repository, DocumentSnapshot documentSnapshot) {
        Object medicineName;
        if (documentSnapshot.exists()) {
            Map<String, Object> data = documentSnapshot.getData();
            if (data != null) {
                Object idObj;
                Medicine m = new Medicine();
                m.id = "";
                m.categoryId = "";
                m.name = "";
                m.source = "";
                m.guiJing = "";
                m.function = "";
                m.character = "";
                m.appliedTo = "";
                m.figure = "";
                m.prescription = "";
                m.usage = "";
                m.formula = "";
                m.digest = "";
                m.notes = "";
                m.alias = "";

                // Any key that is absent or holds null leaves its field as the empty string set
                // above.
                if((medicineName = data.get("ID")) != null) {
                    idObj = medicineName;
                    m.id = idObj.toString();
                }
                if ((medicineName = data.get("CategoryId")) != null) {
                    idObj = medicineName;
                    m.categoryId = idObj.toString();
                }
                // The medicine's display name is read from the key "MedicineName".
                if ((medicineName = data.get("MedicineName")) != null) {
                    idObj = medicineName;
                    m.name = idObj.toString();
                }
                if ((medicineName = data.get("Source")) != null) {
                    idObj = medicineName;
                    m.source = idObj.toString();
                }
                if ((medicineName = data.get("GuiJing")) != null) {
                    idObj = medicineName;
                    m.guiJing = idObj.toString();
                }
                if ((medicineName = data.get("Function")) != null) {
                    idObj = medicineName;
                    m.function = idObj.toString();
                }
                if ((medicineName = data.get("Character")) != null) {
                    idObj = medicineName;
                    m.character = idObj.toString();
                }
                if ((medicineName = data.get("AppliedTo")) != null) {
                    idObj = medicineName;
                    m.appliedTo = idObj.toString();
                }
                if ((medicineName = data.get("Figure")) != null) {
                    idObj = medicineName;
                    m.figure = idObj.toString();
                }
                if ((medicineName = data.get("Prescription")) != null) {
                    idObj = medicineName;
                    m.prescription = idObj.toString();
                }
                if ((medicineName = data.get("Usage")) != null) {
                    idObj = medicineName;
                    m.usage = idObj.toString();
                }
                // "Formula" here is a plain text field of the medicine and is stored as a string
                // like the others.
                if ((medicineName = data.get("Formula")) != null) {
                    idObj = medicineName;
                    m.formula = idObj.toString();
                }
                if ((medicineName = data.get("Digest")) != null) {
                    idObj = medicineName;
                    m.digest = idObj.toString();
                }
                if ((medicineName = data.get("Notes")) != null) {
                    idObj = medicineName;
                    m.notes = idObj.toString();
                }
                if ((medicineName = data.get("Alias")) != null) {
                    idObj = medicineName;
                    m.alias = idObj.toString();
                }
                return m;
            }
        }
        return null;
    }

    public void loadQuiz(final String quizId, ResultListener callback) {
        // Reads the subcollection named after quizId inside the document quizId of collection
        // "quiz"; for quizId "q1", that path is quiz/q1/q1. The results arrive later through the
        // listener, so this method returns before callback runs.
        this.firestore.collection("quiz").document(quizId).collection(quizId).get().addOnCompleteListener(new QueryCompleteListener( callback));
    }

    /**
     * Creates the repository on first use and returns the same object afterwards.
     */
    public static FirestoreRepository getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new FirestoreRepository(0);
        }
        return defaultInstance;
    }

    /**
     * Same lazy pattern as getDefault, but stored in instanceOne.
     */
    public static FirestoreRepository getInstanceOne() {
        if (instanceOne == null) {
            instanceOne = new FirestoreRepository(1);
        }
        return instanceOne;
    }

    /**
     * Same lazy pattern as getDefault, but stored in instanceTwo.
     */
    public static FirestoreRepository getInstanceTwo() {
        if (instanceTwo == null) {
            instanceTwo = new FirestoreRepository(2);
        }
        return instanceTwo;
    }

    /**
     * Every mode calls the same FirebaseFirestore.getInstance(); the mode only decides which static field
     * holds the instance.
     */
    public FirestoreRepository(int mode) {
        switch (mode) {
            case 1: this.firestore = FirebaseFirestore.getInstance(); break;
            case 2: this.firestore = FirebaseFirestore.getInstance(); break;
            default: this.firestore = FirebaseFirestore.getInstance(); break; }
    }
}
