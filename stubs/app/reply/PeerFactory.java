// Stand-in for the AndroidX webkit reply proxy peer factory (outside code).
package app.reply;

import app.bridge.ReplyProxy;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import java.util.concurrent.Callable;

public class PeerFactory implements Callable {
    public final int kind;
    public final JsReplyProxyBoundaryInterface boundary;

    public PeerFactory(int kind, JsReplyProxyBoundaryInterface boundary) {
        this.kind = kind;
        this.boundary = boundary;
    }

    @Override
    public Object call() {
        return new ReplyProxy(boundary);
    }
}
