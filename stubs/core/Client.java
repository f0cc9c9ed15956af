// Stands in for Firestore's client: a listen is answered once, on the main looper, from the seed.
package core;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.firestore.core.EventManager.ListenOptions;

public class Client {
    public QueryListener listen(QueryTarget target, ListenOptions options, ExecutorListener listener) {
        QueryListener query = new QueryListener(target, listener);
        new Handler(Looper.getMainLooper()).post(query);
        return query;
    }
}
