// Stand-in for a library progress callback (outside code).
package app.progress;

public interface ProgressListener {
    void onProgress(int curr);
}
