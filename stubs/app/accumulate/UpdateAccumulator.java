// Stand-in for the Firestore user-data parse accumulator (outside code).
package app.accumulate;

import java.util.ArrayList;
import java.util.HashSet;

public class UpdateAccumulator {
    public int source;
    public HashSet fieldMask = new HashSet();
    public ArrayList transforms = new ArrayList();
}
