// Stand-in for the AndroidX webkit feature flag (outside code).
package app.bridge;

public class BridgeFeature {
    /**
     * Fixed true; AndroidX asks the installed WebView.
     */
    public static final BridgeFeature ARRAY_BUFFER = new BridgeFeature(true);

    public final boolean supported;

    public BridgeFeature(boolean supported) {
        this.supported = supported;
    }

    public boolean isSupported() {
        return supported;
    }
}
