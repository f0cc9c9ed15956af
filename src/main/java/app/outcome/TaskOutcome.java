/*
 * Plain holder of one untyped result that subclasses set and readers cast.
 */
package app.outcome;

/**
 * Holds what a finished task left: result.
 */
public class TaskOutcome {
    public Object result;
}
