/*
 * Adds no behavior; store, kind and step go straight to app.request.FigureRequest.
 */
package v4;

import app.request.FigureRequest;

/**
 * The relay of the load of all medicines (kind 7) or all formulas (kind 6) into a store.
 */
public class CompletionHandler extends FigureRequest {
    public CompletionHandler(Object store, int kind, Object step) {
        super(store, kind, step);
    }
}
