// Stand-in for the Chromium WebView boundary interface of a JavaScript reply proxy (outside code).
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface JsReplyProxyBoundaryInterface {
    Object getOrCreatePeer(Callable peerFactory);
}
