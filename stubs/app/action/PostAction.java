// Stand-in for the Play services runnable a binder stub posts to its handler (outside code).
package app.action;

import app.api.ApiServiceStub;
import app.response.ConfigRequest;

public class PostAction implements Runnable {
    public final ApiServiceStub stub;
    public final ConfigRequest request;
    public final int kind;
    public final boolean flag;

    public PostAction(ApiServiceStub stub, ConfigRequest request, int kind, boolean flag) {
        this.stub = stub;
        this.request = request;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
    }
}
