// Stand-in for Firebase's red-black tree node holding a key and value (outside code).
package sortedmap;

public abstract class ValueNode extends TreeNode {
    public final Object key;
    public final Object value;
    public TreeNode left;
    public final TreeNode right;

    public ValueNode(Object key, Object value, TreeNode left, TreeNode right) {
        this.key = key;
        this.value = value;
        this.left = left == null ? EmptyNode.INSTANCE : left;
        this.right = right == null ? EmptyNode.INSTANCE : right;
    }

    public void attach(ValueNode node) {
        this.left = node;
    }
}
