// Stand-in for the AndroidX webkit message port wrapper (outside code).
package androidx.webkit.internal;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public class WebMessagePortImpl {
    public WebMessagePortBoundaryInterface boundary;
}
