// Stand-in for Firebase's shared empty red-black tree node (outside code).
package sortedmap;

public class EmptyNode extends TreeNode {
    public static final EmptyNode INSTANCE = new EmptyNode();
}
