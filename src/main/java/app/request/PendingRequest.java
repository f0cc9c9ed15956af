/*
 * Mutable holder for one untyped callback.
 */
package app.request;

/**
 * A load still under way; callback is told when it ends.
 */
public class PendingRequest {
    public Object callback;
}
