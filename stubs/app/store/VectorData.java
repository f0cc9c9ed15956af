// Stand-in for the Firestore vector value (outside code).
package app.store;

public class VectorData {
    public double[] values;
}
