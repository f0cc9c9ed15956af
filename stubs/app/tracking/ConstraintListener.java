// Stand-in for WorkManager's all-constraints-met callback (outside code).
package app.tracking;

import java.util.ArrayList;

public interface ConstraintListener {
    void onConstraintsMet(ArrayList workSpecIds);
}
