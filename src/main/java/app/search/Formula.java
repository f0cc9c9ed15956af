/*
 * Plain record of three public string fields with no behavior.
 */
package app.search;

/**
 * A medicine alias record: alias is another name of the medicine named medicineName.
 */
public class Formula {
    public String id;
    public String alias;
    public String medicineName;
}
