// Stand-in for AndroidX core's static per-view map (outside code).
package viewcompat;

import java.util.WeakHashMap;

public class ViewRegistry {
    public static WeakHashMap viewMap = new WeakHashMap();
}
