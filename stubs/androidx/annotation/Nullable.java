// Stands in for AndroidX's @Nullable annotation.
package androidx.annotation;

public @interface Nullable {
}
