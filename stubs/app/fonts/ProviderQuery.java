// Stand-in for the AndroidX font provider content query wrapper (outside code).
package app.fonts;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderQuery {
    Cursor query(Uri uri, String[] projection, String[] queryArgs);

    void close();
}
