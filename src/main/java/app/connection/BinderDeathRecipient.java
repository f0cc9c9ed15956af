/*
 * Reacts to the connected service's binder dying by failing every queued task with a
 * RemoteException, emptying the queue, and then releasing the connection under the owner's lock.
 */
package app.connection;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final ServiceConnector owner;

    public BinderDeathRecipient(ServiceConnector owner) {
        this.owner = owner;
    }

    @Override
    public final void binderDied() {
        ServiceConnector owner = this.owner;
        owner.log.info("reportBinderDeath");
        if (owner.binder.get() != null) {
            throw new ClassCastException();
        }
        owner.log.info("%s : Binder has died.", owner.component);
        // The message reads "<component> : Binder has died.", and each task's onError decides how
        // to report it.
        for (TaskRunnable task : (ArrayList<TaskRunnable>) owner.pendingTasks) {
            task.onError(new RemoteException(String.valueOf(owner.component).concat(" : Binder has died.")));
        }
        owner.pendingTasks.clear();
        synchronized (owner.lock) {
            owner.releaseLocked();
        }
    }
}
