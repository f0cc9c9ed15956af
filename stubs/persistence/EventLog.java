// Stand-in for DataTransport's event store (outside code).
package persistence;

public class EventLog {
}
