// Stands in for Firestore's client provider: makes the client on first use.
package requests;

import core.Client;

public class ClientProvider {
    public Object client;

    public void ensureClient() {
        if (client == null) {
            client = new Client();
        }
    }
}
