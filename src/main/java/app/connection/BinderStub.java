/*
 * Receives Binder transactions for several service interfaces in one class, and the version field
 * picks which decoder onTransact uses. Version 0 reads a token reply bundle, frees the connector's
 * pending record, posts a connection release, and completes the request's task with a token or an
 * IntegrityError. Version 1 hands calls to handleCustomTransact, version 2 forwards a bundle to
 * BundleStub.onBundle, and any other version reads fixed parcelables per code but acts only on
 * code 8. Each branch checks the caller's interface token for ordinary codes and hands higher
 * codes to Binder.
 */
package app.connection;

import app.api.ApiServiceStub;

import android.app.PendingIntent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.integrity.IntegrityError;
import app.integrity.IntegrityToken;
import app.integrity.IntegrityTokenStub;

import app.bundle.BundleConstants;
import app.bundle.BundleStub;

import app.data.ResponseData;
import app.response.ConfigRequest;
import app.response.ResponseDetails;
import app.response.ResponseHeader;

import app.parcel.ParcelHelper;
import app.intent.IntentExtractor;
import app.action.PostAction;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class BinderStub extends Binder implements IInterface {
    // Selects which service interface this stub dispatches transactions for.
    public final int version;

    /**
     * Numeric form; unlike the descriptor constructor, it accepts any version and does not call
     * attachInterface.
     */
    public BinderStub(int v) {
        super();
        version = v;
    }

    @Override
    public final IBinder asBinder() {
        int version = this.version;
        return this;
    }

    /**
     * Returns true when the code was handled and false for codes the current version does not
     * know.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Parcelable parcelable = null;
        // z stays true unless a code is unknown, so a system code that Binder handled also returns
        // true.
        boolean z = true;
        switch (version) {
            case 0:
                {
                    // Codes above 16777215, the last user transaction code, are system calls such
                    // as interface queries. Binder handles them first, and if it declines, the
                    // switch below still runs.
                    if (code > 16777215) {
                        if (super.onTransact(code, data, reply, flags)) {
                            return z;
                        }
                    } else {
                        // enforceInterface throws SecurityException when the caller's interface
                        // token differs from this stub's descriptor, so a mismatched call stops
                        // before any data is read.
                        data.enforceInterface(getInterfaceDescriptor());
                    }
                    // A version 0 stub must be an IntegrityTokenStub, or this cast fails.
                    IntegrityTokenStub stub = (IntegrityTokenStub) this;
                    if (code == 2) {
                        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                        int defaultValue = DefaultValues.DEFAULT_VALUE;
                        // A leading int of 0 marks a null bundle; any other value is followed by
                        // the bundle itself.
                        Bundle bundle = (Bundle) (data.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(data));
                        int dataAvail = data.dataAvail();
                        // Leftover bytes mean the sender wrote more than this reader expects, so
                        // the call is rejected rather than half-read.
                        if (dataAvail > 0) {
                            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
                        }
                        ServiceConnector connector = stub.manager.connector;
                        TaskCompletionSource completer = stub.completer;
                        // Removed under the same lock that ConnectTask and ResultCallback type 0
                        // hold when they change this set.
                        synchronized (connector.lock) {
                            connector.pendingRecords.remove(completer);
                        }
                        // The release runs on the connector's handler, in order with other posted
                        // connection work.
                        ConnectionReleaser releaser = new ConnectionReleaser(0, connector);
                        connector.getHandler().post(releaser);
                        stub.logger.info("onRequestIntegrityToken");
                        // A nonzero error fails the task with that code and the token is never
                        // read; for example, error 7 gives IntegrityError(7, null).
                        int error = bundle.getInt("error");
                        if (error != 0) {
                            stub.completer.setException(new IntegrityError(error, null));
                        } else {
                            String token = bundle.getString("token");
                            if (token == null) {
                                // An error of zero with no token string fails with code -100.
                                stub.completer.setException(new IntegrityError(-100, null));
                            } else {
                                if (Build.VERSION.SDK_INT >= 33) {
                                    PendingIntent intent = (PendingIntent) IntentExtractor.getPendingIntent(bundle);
                                } else {
                                    PendingIntent dialogIntent = (PendingIntent) bundle.getParcelable("dialog.intent");
                                }
                                TaskCompletionSource completer1 = stub.completer;
                                if (stub.logger == null) {
                                    throw new NullPointerException("Null logger");
                                }
                                // Only error 0 with a token reaches here, and the task completes
                                // with an IntegrityToken holding that string.
                                IntegrityToken result = new IntegrityToken(token);
                                completer1.setResult(result);
                            }
                        }
                    } else {
                        // Version 0 serves only code 2.
                        z = false;
                    }
                    return z;
                }
            case 1:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return z;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // Version 1 behaviour lives in handleCustomTransact, and its result is returned as
                // is.
                z = handleCustomTransact(code, data, reply);
                return z;
            case 2:
                {
                    if (code > 16777215) {
                        if (super.onTransact(code, data, reply, flags)) {
                            return z;
                        }
                    } else {
                        data.enforceInterface(getInterfaceDescriptor());
                    }
                    // A version 2 stub must be a BundleStub.
                    BundleStub bundleStub = (BundleStub) this;
                    if (code == 1) {
                        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                        int bundleConstant = BundleConstants.DEFAULT_VALUE;
                        // Same null marker as version 0; parcelable is still null here, so an int
                        // of 0 gives a null bundle.
                        Bundle bundle = (Bundle) (data.readInt() != 0 ? (Parcelable) creator.createFromParcel(data) : parcelable);
                        int dataAvail = data.dataAvail();
                        if (dataAvail > 0) {
                            throw new BadParcelableException(new StringBuilder(56).append("Parcel data not fully consumed, unread size: ").append(dataAvail).toString());
                        }
                        bundleStub.onBundle(bundle);
                        // Only the no-exception marker is written; the reply carries no other
                        // data.
                        reply.writeNoException();
                    } else {
                        // Version 2 serves only code 1.
                        z = false;
                    }
                    return z;
                }
            default:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return z;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // Each handled code reads its parcelables in the order the sender wrote them, then
                // calls finishRead. Only code 8 acts on what it read.
                switch (code) {
                    case 3:
                        {
                            ResponseData responseData = (ResponseData) ParcelHelper.readParcelable(data, ResponseData.CREATOR);
                            ResponseHeader responseHeader = (ResponseHeader) ParcelHelper.readParcelable(data, ResponseHeader.CREATOR);
                            ParcelHelper.finishRead(data);
                            break;
                        }
                    case 4:
                        {
                            Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                            ParcelHelper.finishRead(data);
                            break;
                        }
                    case 6:
                        {
                            Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                            ParcelHelper.finishRead(data);
                            break;
                        }
                    case 7:
                        {
                            Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                            GoogleSignInAccount account = (GoogleSignInAccount) ParcelHelper.readParcelable(data, GoogleSignInAccount.CREATOR);
                            ParcelHelper.finishRead(data);
                            break;
                        }
                    case 8:
                        {
                            ConfigRequest request = (ConfigRequest) ParcelHelper.readParcelable(data, ConfigRequest.CREATOR);
                            ParcelHelper.finishRead(data);
                            // Code 8 needs an ApiServiceStub, and the request is posted to its
                            // handler rather than handled inside the transaction.
                            ApiServiceStub stub = (ApiServiceStub) this;
                            PostAction action = new PostAction(stub, request, 5, false);
                            stub.handler.post(action);
                            break;
                        }
                    case 9:
                        {
                            ResponseDetails details = (ResponseDetails) ParcelHelper.readParcelable(data, ResponseDetails.CREATOR);
                            ParcelHelper.finishRead(data);
                            break;
                        }
                    default:
                        // Unknown codes, including 1, 2 and 5, return false without writing a
                        // reply.
                        return false;
                }
                // Every handled code ends here with a success marker and no other reply data.
                reply.writeNoException();
                return z;
        }
    }

    /**
     * Hook for version 1 stubs; returning false reports the code as unknown.
     */
    public boolean handleCustomTransact(int code, Parcel data, Parcel reply) {
        return false;
    }

    /**
     * Descriptor form: sets version 1, and attachInterface lets queryLocalInterface with this
     * descriptor return the stub itself to same-process callers.
     */
    public BinderStub(String descriptor) {
        super();
        version = 1;
        attachInterface(this, descriptor);
    }
}
