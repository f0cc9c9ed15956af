// Stand-in for Firebase's immutable red-black tree node (outside code).
package sortedmap;

public abstract class TreeNode {
}
