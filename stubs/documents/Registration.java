// Stands in for Firestore's ListenerRegistration; a listen here is answered once, so there is nothing to remove.
package documents;

import core.Client;
import core.ExecutorListener;
import core.QueryListener;

public class Registration {
    public Registration(ExecutorListener listener, Client client, QueryListener query, int kind) {
    }
}
