// Stand-in for the AndroidX profile installer broadcast receiver (outside code).
package androidx.profileinstaller;

import android.content.BroadcastReceiver;

public abstract class ProfileInstallReceiver extends BroadcastReceiver {
}
