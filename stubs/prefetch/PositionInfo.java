// Stand-in for RecyclerView's prefetch task (outside code).
package prefetch;

public class PositionInfo {
    public int distance;
    public boolean immediate;
    public Object recyclerView;
    public int weight;
}
