// Stand-in for the Play Integrity AIDL service interface (outside code).
package app.connection;

import android.os.IInterface;

public interface IIntegrityService extends IInterface {
}
