/*
 * Passes activity, kind and filePath unchanged, in that order, to v4.FigureRequest.
 */
package download;

import v4.FigureRequest;

/**
 * The point screen's figure download.
 */
public class DownloadCallback extends FigureRequest {
    public DownloadCallback(Object activity, int kind, Object filePath) {
        super(activity, kind, filePath);
    }
}
