// Stand-in for AndroidX collection's array map (outside code).
package collection;

public class CompactMap extends SimpleMap {
}
