/*
 * Adds nothing to v4.FigureRequest; its three constructor arguments go through unchanged and in
 * order.
 */
package figure;

import v4.FigureRequest;

/**
 * The medicine screen's figure download.
 */
public class MedicineFigureRequest extends FigureRequest {
    public MedicineFigureRequest(Object activity, int kind, Object filePath) {
        super(activity, kind, filePath);
    }
}
