// Stand-in for the Play services ads service AIDL proxy (outside code).
package app.ads;

import app.binder.BinderProxy;

public class AdServiceProxy extends BinderProxy {
}
