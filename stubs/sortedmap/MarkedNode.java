// Stand-in for Firebase's red red-black tree node (outside code).
package sortedmap;

public class MarkedNode extends ValueNode {
    public MarkedNode(Object key, Object value, TreeNode left, TreeNode right) {
        super(key, value, left, right);
    }
}
