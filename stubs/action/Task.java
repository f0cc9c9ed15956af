// Stand-in for a library task run from a click (outside code).
package action;

public interface Task {
    void execute();
}
