// Stand-in for DataTransport's work scheduler (outside code).
package scheduling;

public class JobPlanner {
}
