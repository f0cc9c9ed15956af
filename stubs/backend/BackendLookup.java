// Stand-in for DataTransport's backend registry (outside code).
package backend;

public class BackendLookup {
}
