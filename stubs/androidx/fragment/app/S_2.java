// Stands in for AndroidX SpecialEffectsController.Operation.
package androidx.fragment.app;

public class S_2 {
}
