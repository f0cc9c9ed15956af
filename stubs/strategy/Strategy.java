// Stand-in for Kotlin's platform implementations base (outside code).
package strategy;

public class Strategy {
}
