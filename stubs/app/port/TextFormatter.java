// Stand-in for the AndroidX webkit message port wrapper (outside code).
package app.port;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public class TextFormatter {
    public WebMessagePortBoundaryInterface boundary;
}
