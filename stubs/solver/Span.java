// Stand-in for a ConstraintLayout solver item with an index (outside code).
package solver;

public class Span {
    public int index;
}
