// Stands in for the Play services TaskCompletionSource.
package Y1;

public class CompletionSource {
    public final i_2 task = new i_2();

    public void setResult(Object result) {
        task.t(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
