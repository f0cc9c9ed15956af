// Stand-in for the custom tabs service interface (outside code).
package tabs;

public interface TabsService {
}
