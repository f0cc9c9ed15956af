// Stand-in for Firebase's black red-black tree node (outside code).
package sortedmap;

public class PlainNode extends ValueNode {
    public PlainNode(Object key, Object value, TreeNode left, TreeNode right) {
        super(key, value, left, right);
    }
}
