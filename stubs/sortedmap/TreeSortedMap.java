// Stand-in for Firebase's immutable red-black tree sorted map (outside code).
package sortedmap;

import java.util.Comparator;

public class TreeSortedMap {
    public final TreeNode root;
    public final Comparator comparator;

    public TreeSortedMap(TreeNode root, Comparator comparator) {
        this.root = root;
        this.comparator = comparator;
    }
}
