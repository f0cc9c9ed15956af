// Stand-in for AndroidX collection's simple array map (outside code).
package collection;

import java.util.HashMap;

public class SimpleMap extends HashMap {
}
