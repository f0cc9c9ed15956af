// Stand-in for the Chromium WebView boundary interface of a web message port (outside code).
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
