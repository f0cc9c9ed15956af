// Stand-in for Kotlin's default platform implementations (outside code).
package strategy;

public class DefaultStrategy extends Strategy {
}
