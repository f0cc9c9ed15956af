// Stand-in for the Play Core service connection manager (outside code).
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import app.integrity.IntegrityCallback;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class ServiceConnector {
    public final Object lock = new Object();
    public Context context;
    public ComponentName component;
    public ServiceConnection connection;
    public ServiceProxy binder;
    public boolean connected;
    public AtomicInteger connectCount = new AtomicInteger();
    public Set pendingRecords = new HashSet();
    public List pendingTasks = new ArrayList();
    public Logger log = new Logger("ServiceConnector");
    public Logger logger = log;
    public IBinder.DeathRecipient deathRecipient = new BinderDeathRecipient(this);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void connect(ServiceConnector connector, IntegrityCallback callback) {
        if (connector.binder != null || connector.connected) {
            return;
        }
        connector.log.info("Initiate binding to the service.");
        connector.connection = new ServiceConnectionImpl(connector);
        connector.connected = connector.context.bindService(new Intent().setComponent(connector.component), connector.connection, Context.BIND_AUTO_CREATE);
        if (!connector.connected) {
            connector.log.info("Failed to bind to the service.");
            connector.cleanup();
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public void cleanup() {
        for (Object record : new ArrayList(pendingRecords)) {
            ((TaskCompletionSource) record).setException(new RemoteException(String.valueOf(component).concat(" : Service connection released.")));
        }
        pendingRecords.clear();
    }

    public void releaseLocked() {
        binder = null;
        connected = false;
        cleanup();
    }
}
