/*
 * Plain data record with public fields and no behavior; callers fill and read it directly.
 */
package app.browse;

/**
 * A point an extraordinary vessel borrows: its PointNum names the point in acupuncture/Points.
 */
public class PointRecord {
    public String id;
    public String meridianId;
    public String pointNum;
}
