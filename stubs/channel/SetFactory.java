// Stand-in for the gRPC identity set factory (outside code).
package channel;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class SetFactory {
    public static Set create() {
        return Collections.newSetFromMap(new IdentityHashMap<>());
    }
}
