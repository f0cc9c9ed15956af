/*
 * Routes callbacks from many unrelated Android, WebView, billing, ads, profile-installer and
 * Firestore interfaces through one object. The object's behaviour is chosen by its integer kind
 * and its untyped target. Each constructor stores a kind and a matching target, and most callback
 * methods cast target to the type their branch expects, so pairing a router with the wrong target
 * fails with a ClassCastException at call time. The class also converts Java values into Firestore
 * ValueMessage protos, recursively, while recording field masks and transforms in the caller's
 * accumulator. A static helper turns a Firestore document snapshot into an AcupuncturePoint.
 */
package app.bridge;

import app.accumulate.UpdateAccumulator;
import app.ads.AdServiceClient;
import app.ads.AdServiceProxy;
import app.binder.BinderProxy;
import app.binder.ParcelCodec;
import app.check.Assertions;
import app.codec.ByteEncoding;
import app.connection.ResultCallback;
import app.medicine.MedicineRepository;
import app.core.ViewOptions;
import app.data.AppDataStore;
import app.encode.EncodeContext;
import app.fonts.ProviderQuery;
import app.geo.LatLngMessage;
import app.input.ContentInfoApi25;
import app.loader.AdLoaderHolder;
import app.medicine.CategoryCompletion;
import app.message.JsMessage;
import app.model.DatabaseRef;
import app.model.PathSegments;
import app.model.ValueConstants;
import app.mutation.PathTransform;
import app.mutation.TimestampTransform;
import app.outcome.TaskOutcome;
import androidx.webkit.internal.WebMessagePortImpl;
import app.profile.InstallListener;
import app.progress.ProgressListener;
import app.proto.ArrayBuilder;
import app.proto.ArrayMessage;
import app.proto.MapBuilder;
import app.proto.MapMessage;
import app.proto.ValueBuilder;
import app.proto.ValueMessage;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import app.remote.RemoteCall;
import app.reply.PeerFactory;
import app.request.MedicineFigureRequest;
import app.request.PendingRequest;
import app.store.BinaryBlob;
import app.store.DeleteSentinel;
import app.store.FieldSentinel;
import app.store.GeoCoordinate;
import app.store.TimestampSentinel;
import app.store.VectorData;
import app.stream.StreamSink;
import app.stream.TransportState;
import app.text.TextViewHelper;
import app.time.PointInTime;
import app.trace.Tracer;
import app.transport.RequestHeaders;
import app.util.TypeNames;
import app.widget.ViewCallback;
import app.widget.WidgetCallback;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.D_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.ads.We;
import com.google.android.gms.internal.ads.Zj;
import com.google.android.gms.internal.ads.kr;
import com.google.android.gms.internal.ads.ld;
import com.google.android.gms.internal.ads.nf;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.zs;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.protobuf.A0_2;
import com.google.protobuf.C_2;

import app.browse.AcupuncturePoint;
import app.compat.TaggedHolder;
import app.reference.FirestoreRepository;
import app.reference.ReferenceListAdapter;

import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;
import com.garvevex.tcmessential.R;
import callback.ResultListener;

/**
 * A generic transfer object to pass values and can be unpacked in recipient.
 */
public class CallbackRouter implements WebMessageListenerBoundaryInterface, WidgetCallback, ResultListener,
        androidx.activity.result.ActivityResultCallback, ProgressListener, InstallListener, ViewCallback, RemoteCall,
        ProviderQuery, SearchView.OnCloseListener, nf {
    /**
     * Selects the branch taken in onResult, onActivityResult and toString. It is final, so a
     * router keeps the behaviour chosen at construction.
     */
    public final int kind;
    /**
     * Its runtime type must match what the invoked method casts it to. takeStream is the one place
     * in this class that clears it after construction.
     */
    public Object target;
    public static CallbackRouter instance;

    /**
     * Returns null when the snapshot does not exist or getData() yields null. Otherwise each field
     * starts as an empty string and is overwritten with toString() of the matching document key
     * when that key is present and non-null, so callers never see null fields. For example, a
     * document whose PointNum is the number 36 and which has no Notes key yields pointNum "36" and
     * notes "".
     */
    public static AcupuncturePoint parsePointInfo(CallbackRouter callbackRouter, DocumentSnapshot documentSnapshot) {
        Map<String, Object> docDict;
        AcupuncturePoint pointInfo;

        if (documentSnapshot.exists()) {
            docDict = documentSnapshot.getData();
            if (docDict != null) {
                pointInfo = new AcupuncturePoint();
                // These defaults cover keys that are absent or null in the document; the lookups
                // below only replace them.
                pointInfo.id = "";
                pointInfo.sectionKey = "";
                pointInfo.pointNum = "";
                pointInfo.name = "";
                pointInfo.location = "";
                pointInfo.function = "";
                pointInfo.alias = "";
                pointInfo.appliedTo = "";
                pointInfo.keywords = "";
                pointInfo.operation = "";
                pointInfo.figure = "";
                pointInfo.notes = "";

                Object obj;

                obj = docDict.get("ID");
                if (obj != null) {
                    pointInfo.id = obj.toString();
                }
                // Document key MeridianId fills sectionKey, and PointName below fills name, so the
                // document keys and field names do not line up one to one.
                obj = docDict.get("MeridianId");
                if (obj != null) {
                    pointInfo.sectionKey = obj.toString();
                }
                obj = docDict.get("PointNum");
                if (obj != null) {
                    pointInfo.pointNum = obj.toString();
                }
                obj = docDict.get("PointName");
                if (obj != null) {
                    pointInfo.name = obj.toString();
                }
                obj = docDict.get("Location");
                if (obj != null) {
                    pointInfo.location = obj.toString();
                }
                obj = docDict.get("Function");
                if (obj != null) {
                    pointInfo.function = obj.toString();
                }
                obj = docDict.get("Alias");
                if (obj != null) {
                    pointInfo.alias = obj.toString();
                }
                obj = docDict.get("AppliedTo");
                if (obj != null) {
                    pointInfo.appliedTo = obj.toString();
                }
                obj = docDict.get("Keywords");
                if (obj != null) {
                    pointInfo.keywords = obj.toString();
                }
                obj = docDict.get("Operation");
                if (obj != null) {
                    pointInfo.operation = obj.toString();
                }
                obj = docDict.get("Figure");
                if (obj != null) {
                    pointInfo.figure = obj.toString();
                }
                obj = docDict.get("Notes");
                if (obj != null) {
                    pointInfo.notes = obj.toString();
                }

                return pointInfo;
            }
        }


        return null;
    }

    /**
     * Default Constructor.
     *
     * @param kind   Instructs receiving object on handling the callback.
     * @param target Any value can be saved within this object.
     */
    public CallbackRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Constructor that only sets the kind.
     *
     * @param kind Instructs receiving object on handling the callback.
     */
    public CallbackRouter(int kind, boolean flag) {
        // target is left null here. sendTransaction then writes the absent marker, and query and
        // close treat the router as having no client.
        this.kind = kind;
    }

    /**
     * Fast constructor.
     *
     * @param kind Instructs receiving object on handling the callback.
     */
    public CallbackRouter(int kind) {
        this.kind = kind;
        // Kind 10 gets a fresh string list, which appendField fills and toString prints. Every
        // other kind passed to this constructor holds the default Firestore instance.
        switch (kind) {
            case 10:
                this.target = new ArrayList<String>();
                break;
            default:
                this.target = FirebaseFirestore.getInstance();
        }

    }

    public CallbackRouter(TextView textView) {
        // Kind 15 wraps the view in a TextViewHelper, which becomes the target.
        this.kind = 15;
        this.target = new TextViewHelper(textView);
    }

    public CallbackRouter(Context context, Uri uri) {
        // Kind 8 holds an unstable provider client. Android returns null when no provider matches
        // the uri, and query and close check for that. The client must be released through close.
        this.kind = 8;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }


    public CallbackRouter(Uri contentUri, ClipDescription description, Uri linkUri) {
        // Kind 14 keeps the same three arguments in either case. API 25 and later use
        // ContentInfoApi25, and older releases build a kr with an extra leading 9 and trailing
        // false.
        this.kind = 14;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ContentInfoApi25(contentUri, description, linkUri);
        } else {
            this.target = new kr(9, contentUri, description, linkUri, false);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] queryArgs) {
        // Throws ClassCastException unless the router was built with the Context and Uri
        // constructor or has a null target.
        final ContentProviderClient client = (ContentProviderClient) target;
        if (client == null) {
            return null;
        }

        try {
            // The selection is fixed to "query = ?", and queryArgs supply its argument. No sort
            // order and no cancellation signal are passed. A RemoteException from the provider
            // process is logged and turned into a null cursor, so callers must handle null both
            // for failure and for a missing client.
            return client.query(uri, projection, "query = ?", queryArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void close() {
        // Releases the client acquired in the constructor. When no client was acquired it does
        // nothing.
        final ContentProviderClient client = (ContentProviderClient) target;
        if (client != null) {
            client.release();
        }
    }

    @Override
    public void onResult(Object inp, boolean success) {
        // The kind decides both what success means and where a failure is forwarded.
        switch (this.kind) {
            case 3:
                // Kind 3 loads medicine categories, then reports through a CategoryCompletion that
                // holds this router.
                if (success) {
                    final MedicineRepository medicineRepository = MedicineRepository.getInstance();
                    CategoryCompletion responseCompletion = new CategoryCompletion(5, this);

                    // An empty medicineGroups list means nothing is cached. The categories then
                    // come from Firestore at medicine/Categories/Categories, and the result passes
                    // through ResultCallback and MedicineFigureRequest before it reaches the
                    // completion. A non-empty list skips the request and signals success straight
                    // away with a null result.
                    if (((ArrayList) medicineRepository.medicineGroups).isEmpty()) {
                        final FirestoreRepository firestoreRepository = FirestoreRepository.getDefault();

                        MedicineFigureRequest requestCompletion = new MedicineFigureRequest(medicineRepository, 7, responseCompletion);

                        // start request
                        firestoreRepository.firestore.collection("medicine").document("Categories").collection("Categories").get().addOnCompleteListener(new ResultCallback(firestoreRepository, requestCompletion, 5));
                    } else {
                        // use cached data
                        responseCompletion.onResult(null, true);
                    }
                } else {
                    ((CallbackRouter) ((PendingRequest) ((TaggedHolder) ((TaskOutcome) target).result).quaternary).callback).onResult(null, false);
                }
                break;
            // Kind 4 refreshes the formula list from AppDataStore on success or shows a
            // load_failed toast on failure. The progress bar is hidden in both cases.
            case 4:
                final com.garvevex.tcmessential.Formula.MainActivity mainActivity = (com.garvevex.tcmessential.Formula.MainActivity) target;
                if (success) {
                    ReferenceListAdapter formulaAdapter = mainActivity.formulaAdapter;
                    formulaAdapter.childrenByGroup = AppDataStore.getInstance().getCategoryMap();
                    formulaAdapter.groups = (ArrayList) AppDataStore.getInstance().categoryNames;
                    // Without this notify the list keeps drawing the old groups even though its
                    // backing fields were replaced.
                    mainActivity.formulaAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(mainActivity.activity, mainActivity.getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
                }
                mainActivity.progressBar.setVisibility(View.INVISIBLE);
                break;
            default:
                ((ResultListener) ((PendingRequest) ((TaggedHolder) ((TaskOutcome) target).result).quaternary).callback).onResult(null, success);
                break;
        }
    }

    @Override
    public void onProgress(int curr) {
    }

    @Override
    public void onStageChanged(int stage) {
    }

    @Override
    public void onPercentChanged(int stage, float percent) {
    }

    @Override
    public void onInstallResult(int resultCode, Serializable data) {
        // Result codes with no case below leave the name empty, so such a code is logged at debug
        // level with an empty message.
        String resultToString = "";
        switch (resultCode) {
            case ProfileInstaller.RESULT_INSTALL_SUCCESS:
                resultToString = "RESULT_INSTALL_SUCCESS";
                break;
            case ProfileInstaller.RESULT_ALREADY_INSTALLED:
                resultToString = "RESULT_ALREADY_INSTALLED";
                break;
            case ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION:
                resultToString = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case ProfileInstaller.RESULT_NOT_WRITABLE:
                resultToString = "RESULT_NOT_WRITABLE";
                break;
            case ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED:
                resultToString = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND:
                resultToString = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case ProfileInstaller.RESULT_IO_EXCEPTION:
                resultToString = "RESULT_IO_EXCEPTION";
                break;
            case ProfileInstaller.RESULT_PARSE_EXCEPTION:
                resultToString = "RESULT_PARSE_EXCEPTION";
                break;
            case ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS:
                resultToString = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS:
                resultToString = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }

        // For these three codes, data must be the Throwable behind the failure; any other object
        // makes the cast fail. Every other code is logged at debug level only.
        if (resultCode == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND
                || resultCode == ProfileInstaller.RESULT_IO_EXCEPTION
                || resultCode == ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            Log.e("ProfileInstaller", resultToString, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", resultToString);
        }

        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    @Override
    public void onDiagnosticCompressed() {
        // Only a debug log entry records that the diagnostic profile was compressed.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void x(String node, int stage, String data, boolean impact) {
        // All four arguments are ignored. The call simply pokes the holder's adLoader with Z()
        // when one is set.
        We adLoader = ((AdLoaderHolder) target).adLoader;
        if (adLoader != null) {
            adLoader.Z();
        }
    }

    @Override
    public void sendTransaction(Object inp, Object outp) {
        try {
            AdServiceClient iObjectWrapper = (AdServiceClient) inp;
            TaskCompletionSource iAppEventListener = (TaskCompletionSource) outp;

            BinderProxy proxy = (AdServiceProxy) iObjectWrapper.getService();
            Parcel obtain = Parcel.obtain();

            // Write the interface token.
            obtain.writeInterfaceToken(proxy.descriptor);

            // Write the parcelable.
            int transactionType = ParcelCodec.state;
            ViewOptions adManagerAdViewOptions = (ViewOptions) target;
            // A leading int 1 or 0 tells the receiving side whether a ViewOptions parcel follows.
            // With a null target only the 0 is written.
            if (adManagerAdViewOptions == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                adManagerAdViewOptions.writeToParcel(obtain, 0);
            }

            try {
                // Code 1 is sent with no reply parcel and flags 1, which is IBinder.FLAG_ONEWAY,
                // so the call does not wait for the remote side. The finally block returns the
                // parcel to the pool even when transact throws.
                proxy.remote.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }

            iAppEventListener.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * target must be a StreamSink. The request path is "/" plus the method's full name.
     */
    public void sendRequest(RequestHeaders inp, byte[] data) {
        Tracer.begin();
        try {
            String query = "/" + ((StreamSink) this.target).method.fullName;
            // With a payload the request is marked as GET, and the bytes are encoded with
            // ByteEncoding.standard and appended after "?". With null data the path carries no
            // query string.
            if (data != null) {
                // The payload travels in the query string of the request path.
                ((StreamSink) this.target).usesGet = true;
                query += "?" + ByteEncoding.standard.encode(data);
            }
            // startStream runs while holding the transport state's lock, so it cannot interleave
            // with other code synchronized on that lock.
            synchronized (((StreamSink) this.target).state.lock) {
                TransportState.startStream(((StreamSink) this.target).state, inp, query);
            }
        } catch (Throwable failure) {
            // Tracer.current.getClass() throws NullPointerException when no current tracer is set.
            // On the failure path such an error is added as suppressed, so the original failure is
            // still the one rethrown.
            try {
                Tracer.current.getClass();
            } catch (Throwable suppressed) {
                failure.addSuppressed(suppressed);
            }
            throw failure;
        }
        Tracer.current.getClass();
    }

    @Override
    public boolean onClose() {
        // Closing search hides the search item and shows the info item again. Returning false
        // keeps SearchView's default close behaviour of clearing the query and collapsing.
        final com.garvevex.tcmessential.Acupuncture.MainActivity mainActivity = (com.garvevex.tcmessential.Acupuncture.MainActivity) this.target;
        mainActivity.searchMenuItem.setVisible(false);
        mainActivity.infoMenuItem.setVisible(true);
        return false;
    }

    /**
     * Parses a message posted from JS into a native message and hands session start and finish
     * requests over to the JavaScript session service.
     *
     * @param view    a <WebView>
     * @param inp     the message from JS, can be a string or bytes.
     * @param data    the source uri for the frame that the message is from.
     * @param frame   false to indicate the sending frame is not the main frame.
     * @param outp,   function replyProxy to be performed.
     */
    @Override
    public void onPostMessage(final WebView view, InvocationHandler inp, Uri data, final boolean frame, InvocationHandler outp) {

        // Raw InvocationHandlers from the WebView side are wrapped as support-library boundary
        // interfaces before any of their methods are used.
        final WebMessageBoundaryInterface impl = (WebMessageBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, inp);
        InvocationHandler[] portsInvoke = impl.getPorts();
        WebMessagePortImpl[] ports = new WebMessagePortImpl[portsInvoke.length];
        // Each incoming port handler gets its own WebMessagePortImpl holding the wrapped boundary
        // port.
        for (int i = 0; i < portsInvoke.length; i++) {
            InvocationHandler portInvoke = portsInvoke[i];
            WebMessagePortImpl portCompat = new WebMessagePortImpl();
            portCompat.boundary = (WebMessagePortBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, portInvoke);
            ports[i] = portCompat;
        }

        JsMessage message = null;
        // With array-buffer support the payload type decides the message: 0 gives string data and
        // 1 gives bytes. Any other type leaves the message null, so the method returns without
        // replying or throwing. Without that support the data is always read as a string.
        if (BridgeFeature.ARRAY_BUFFER.isSupported()) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, impl.getMessagePayload());

            int t = payload.getType();
            switch (t) { // IntDef values
                case 0:
                    message = new JsMessage(payload.getAsString());
                    break;
                case 1:
                    message = new JsMessage(payload.getAsArrayBuffer());
                    break;
            }

        } else {
            String m = impl.getData();
            message = new JsMessage(m);
        }
        if (message == null) {
            return;
        }

        final JsReplyProxyBoundaryInterface jsReplyProxy = (JsReplyProxyBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, outp);
        // A peer is fetched or created for the reply proxy through a PeerFactory built with 4.
        final ReplyProxy replyProxy = (ReplyProxy) jsReplyProxy.getOrCreatePeer(new PeerFactory(4, jsReplyProxy));
        // target must be a Zj; its l field is cast to ld for the session calls below.
        final Zj replyChannel = (Zj) this.target;
        CharSequence m;
        switch (message.type) { // IntDef values
            case 0:
                // String messages must be JSON with a "method" string and a "data" object holding
                // "adSessionId". A missing key or bad JSON raises JSONException, which is caught
                // and handed to ot.s with a description.
                m = message.data;

                try {
                    String message2 = m.toString();
                    JSONObject obtainedMessage = new JSONObject(message2);
                    String obtainedServiceMethodName = obtainedMessage.getString("method");
                    String sessionId = obtainedMessage.getJSONObject("data").getString("adSessionId");
                    // startSession hands the id to ld.u. finishSession looks the id up in the
                    // HashMap held in n, calls a() on the entry and removes it, so a second finish
                    // for the same id does nothing. Unknown ids and any other method name are
                    // ignored.
                    if (obtainedServiceMethodName.equals("startSession")) {
                        ld.u((ld) replyChannel.l, sessionId);
                    } else if (obtainedServiceMethodName.equals("finishSession")) {
                        zs adSession = (zs) ((HashMap) ((ld) replyChannel.l).n).get(sessionId);
                        if (adSession != null) {
                            adSession.a();
                            ((HashMap) ((ld) replyChannel.l).n).remove(sessionId);
                        }
                    }
                } catch (JSONException e) {
                    ot.s("Error parsing JS message in JavaScriptSessionService.", e);
                }
                return;
            // A bytes message is not handled and ends in the exception below. For example, type 1
            // produces "Wrong data accessor type detected. ArrayBuffer expected, but got String".
            case 1:
                m = "ArrayBuffer";
                break;
            default:
                m = "Unknown";
                break;
        }

        throw new IllegalStateException("Wrong data accessor type detected. " + m + " expected, but got " + "String");
    }

    @Override
    public void onActivityResult(Object data) {
        // The kind picks the result handler: 6 for the medicine search screen, 12 for the billing
        // proxy activity, and anything else for a FragmentManager.
        switch (this.kind) {
            case 6:
                final androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) data;

                final com.garvevex.tcmessential.Medicine.MainActivity activity = (com.garvevex.tcmessential.Medicine.MainActivity) target;
                SearchView mSearchView = activity.searchView;
                // Each view reference may be null, for example before the options menu exists, so
                // each is checked before use.
                if (mSearchView != null) {
                    mSearchView.setIconified(true); // Close widget view
                }
                MenuItem mSearchMenuItem = activity.searchMenuItem;
                if (mSearchMenuItem != null) {
                    mSearchMenuItem.setVisible(false);
                }
                MenuItem mClearMenuItem = activity.clearMenuItem;
                if (mClearMenuItem != null) {
                    mClearMenuItem.setVisible(true);
                }
                return;
            case 12:
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) data;
                final ProxyBillingActivityV2 popup = (ProxyBillingActivityV2) this.target;

                // The intent may be null. The receiver then gets null extras, while responseCode
                // is still taken from field c of what o_2.a returns for the intent.
                Intent intent = activityResult.data;
                int responseCode = com.google.android.gms.internal.play_billing.o_2.a(intent, "ProxyBillingActivityV2").c;
                ResultReceiver resultReceiver = popup.E;
                if (resultReceiver != null) {
                    resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
                }

                int resultCode = activityResult.resultCode;
                // A warning is logged when either the activity result is not RESULT_OK or the
                // billing response is not OK. The popup finishes in every case.
                if (resultCode != Activity.RESULT_OK || responseCode != BillingClient.BillingResponseCode.OK) {
                    com.google.android.gms.internal.play_billing.o_2.c("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
                }
                popup.finish();
                return;
            default:
                androidx.activity.result.ActivityResult fragmentResult = (androidx.activity.result.ActivityResult) data;
                final FragmentManager manager = (FragmentManager) this.target;
                // Launch records are consumed oldest first. An empty queue means no launch is
                // pending, so the result is only logged and dropped.
                D_2 startedActivityRecord = (D_2) manager.C.pollFirst();
                if (startedActivityRecord == null) {
                    Log.w("FragmentManager", "No Activities were started for result for " + this);
                    return;
                }
                String who = startedActivityRecord.k;
                // Field k of the record names the fragment that started the activity. If no
                // fragment with that id is found, the result is logged and not delivered.
                Fragment fragment = manager.c.j(who);
                if (fragment == null) {
                    Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
                } else {
                    // The record's l field goes to the fragment along with the result code and
                    // intent.
                    fragment.q(startedActivityRecord.l, fragmentResult.resultCode, fragmentResult.data);
                }
        }
    }

    /**
     * target must be the list created for kind 10. Each call appends one "sid=value" entry; for
     * example, appendField(5, "a") adds "a=5", and toString then prints "[a=5]". A null on either
     * side shows up as the text "null".
     */
    public void appendField(Object creditCard, String sid) {
        ((ArrayList) this.target).add(String.valueOf(sid) + "=" + creditCard);
    }

    /**
     * Hands ownership of the stream to the caller and clears target, so a second call returns
     * null.
     */
    public InputStream takeStream() {
        InputStream source = (InputStream) this.target;
        this.target = null;
        return source;
    }

    /**
     * Builds a ValueMessage for a Java value, recursing into maps and lists. Field paths go into
     * context.accumulator's fieldMask, and server transforms go into its transforms list. Sentinel
     * values return null because they produce no stored value, and callers skip them. The checks
     * run in a fixed order: maps, then sentinels, then the leaf mask entry, then lists, scalars
     * and special types.
     */
    public ValueMessage encodeValue(Object object, EncodeContext context) {
        UpdateAccumulator fieldTransforms = context.accumulator;
        PathSegments path = context.path;

        if (object instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) object;
            // An empty map below the top level is added to the mask so the empty value is written.
            // At the top level, where path is null or empty, only the empty map value is returned.
            if (map.isEmpty()) {
                // Preserve empty map value if it is not the top-level call.
                if (path != null && !path.isEmpty()) {
                    fieldTransforms.fieldMask.add(path);
                }
                ValueBuilder mapWrapper = ValueMessage.newBuilder();
                mapWrapper.setMapValue(MapMessage.getDefaultInstance());
                return (ValueMessage) mapWrapper.b();
            }
            MapBuilder mapWrapper = MapMessage.newBuilder();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw context.createError(String.format("Non-String Map key (%s) is not allowed", entry.getKey()));
                }
                String entryKey = (String) entry.getKey();

                // Recursively encode the values into Values
                Object entrySubValue = entry.getValue();
                // Inside arrays path is null, so child paths stay null and children of array
                // elements are never added to the mask.
                PathSegments childPath = path == null ? null : path.append(entryKey);
                EncodeContext childContext = new EncodeContext(fieldTransforms, childPath, false);
                if (entryKey.isEmpty()) {
                    throw childContext.createError("Document fields must not be empty");
                }
                // The reserved-name check applies only to writes. For example, "__name__" is
                // rejected, while "__name" and "name__" are accepted.
                if (childContext.isWrite() && entryKey.startsWith("__") && entryKey.endsWith("__")) {
                    throw childContext.createError("Document fields cannot begin and end with \"__\"");
                }

                ValueMessage childValue = encodeValue(entrySubValue, childContext);
                // A null child is a sentinel already recorded in the accumulator, so it gets no
                // map entry.
                if (childValue != null) {
                    mapWrapper.putField(entryKey, childValue);
                }
            }
            ValueBuilder mapValue = ValueMessage.newBuilder();
            mapValue.setMapValueBuilder(mapWrapper);
            return (ValueMessage) mapValue.b();
        }
        if (object instanceof FieldSentinel) {
            final FieldSentinel fieldFlag = (FieldSentinel) object;
            // A sentinel is allowed only in a write context, outside arrays; array elements are
            // encoded with a null path, so they always reach the second error.
            if (!context.isWrite()) {
                throw context.createError(fieldFlag.methodName().concat("() can only be used with set() and update()"));
            }
            if (path == null) {
                throw context.createError(fieldFlag.methodName().concat("() is not currently supported inside arrays"));
            }
            if (fieldFlag instanceof DeleteSentinel) {
                // A delete is accepted only when the accumulator's source is 2, and then it adds
                // just a mask entry. Source 3 raises the top-level error after asserting the path
                // is non-empty, and every other source raises the set()/update() error.
                if (fieldTransforms.source != 2) {
                    if (fieldTransforms.source == 3) {
                        int length = path.segments.size();
                        Assertions.check((length > 0), "FieldValue.delete() at the top level should have already been handled.");
                        throw context.createError("FieldValue.delete() can only appear at the top level of your update data");
                    }
                    throw context.createError("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()");
                }

                // No transform to add for a delete, but we need to add it to our fieldMask so it gets deleted.
                fieldTransforms.fieldMask.add(path);
            } else if (fieldFlag instanceof TimestampSentinel) {
                // A server timestamp adds a transform at this path and no mask entry.
                fieldTransforms.transforms.add(new PathTransform(path, TimestampTransform.INSTANCE));
            } else {
                int typeNamesState = TypeNames.state;
                // Assertions.fail reports the unknown sentinel class. The following throw null
                // ensures the branch cannot fall through to return null.
                Assertions.fail("Unknown FieldValue type: %s", fieldFlag == null ? "null" : fieldFlag.getClass().getName());
                throw null;
            }
            return null;
        }

        // has field path
        if (path != null) {
            // Leaf values at a path are masked here. Non-empty maps are masked only through their
            // children, so updating {a: {b: 1}} masks a.b, not a.
            fieldTransforms.fieldMask.add(path);
        }

        // plain encode
        if (object instanceof List) {
            // A list inside an array is rejected unless the accumulator's source is 5. Elements
            // are encoded with a null path and inArray set, so sentinels inside lists also fail.
            if (context.inArray && fieldTransforms.source != 5) {
                throw context.createError("Nested arrays are not supported");
            }
            List<?> list = (List<?>) object;
            ArrayBuilder listValue = ArrayMessage.newBuilder();
            for (Object elementObject : list) {
                ValueMessage encodedElement = encodeValue(elementObject, new EncodeContext(fieldTransforms, null, true));
                // A null result is stored as an explicit null value so the element keeps its
                // position in the array.
                if (encodedElement == null) {
                    // Replace with a null value.
                    C_2 mString = ValueMessage.newBuilder();
                    mString.d();
                    ValueMessage.setNull((ValueMessage) mString.l);
                    encodedElement = (ValueMessage) mString.b();
                }
                listValue.d();
                ArrayMessage.addValue((ArrayMessage) listValue.l, encodedElement);
            }
            ValueBuilder arrayObj = ValueMessage.newBuilder();
            arrayObj.setArrayValueBuilder(listValue);
            return (ValueMessage) arrayObj.b();
        }

        // A Java null is stored as a null value and is still recorded in the field mask above when
        // it has a path.
        if (object == null) {
            C_2 arrayString = ValueMessage.newBuilder();
            arrayString.d();
            ValueMessage.setNull((ValueMessage) arrayString.l);
            return (ValueMessage) arrayString.b();
        }
        if (object instanceof Integer) {
            // Integers are widened to the same 64-bit integer value as Long, so 7 and 7L encode
            // identically.
            C_2 integerValue = ValueMessage.newBuilder();
            int intValue = ((Integer) object).intValue();
            integerValue.d();
            ValueMessage.setInteger((ValueMessage) integerValue.l, (long) intValue);
            return (ValueMessage) integerValue.b();
        }
        if (object instanceof Long) {
            C_2 longValue = ValueMessage.newBuilder();
            long longVal = ((Long) object).longValue();
            longValue.d();
            ValueMessage.setInteger((ValueMessage) longValue.l, longVal);
            return (ValueMessage) longValue.b();
        }
        if (object instanceof Float) {
            // Floats are widened to double, so 0.1f is stored as 0.10000000149011612 rather than
            // 0.1.
            ValueBuilder doubleValue = ValueMessage.newBuilder();
            double doubleVal = ((Float) object).doubleValue();
            doubleValue.setDouble(doubleVal);
            return (ValueMessage) doubleValue.b();
        }
        if (object instanceof Double) {
            ValueBuilder doubleValue = ValueMessage.newBuilder();
            double doubleVal = ((Double) object).doubleValue();
            doubleValue.setDouble(doubleVal);
            return (ValueMessage) doubleValue.b();
        }
        if (object instanceof Boolean) {
            C_2 boolValue = ValueMessage.newBuilder();
            boolean boolVal = (Boolean) object;
            boolValue.d();
            ValueMessage.setBoolean((ValueMessage) boolValue.l, boolVal);
            return (ValueMessage) boolValue.b();
        }
        if (object instanceof String) {
            ValueBuilder stringValue = ValueMessage.newBuilder();
            String stringVal = (String) object;
            stringValue.setString(stringVal);
            return (ValueMessage) stringValue.b();
        }
        if (object instanceof Date) {
            // A Date is first converted to a PointInTime, so it passes through the same
            // microsecond truncation.
            return toTimestampValue(new PointInTime((Date) object));
        }
        if (object instanceof PointInTime) {
            return toTimestampValue((PointInTime) object);
        }
        if (object instanceof GeoCoordinate) {
            GeoCoordinate geoPoint = (GeoCoordinate) object;
            C_2 geoValue = ValueMessage.newBuilder();
            C_2 geoPointBuilder = LatLngMessage.newBuilder();
            geoPointBuilder.d();
            LatLngMessage.setLatitude((LatLngMessage) geoPointBuilder.l, geoPoint.latitude);
            geoPointBuilder.d();
            LatLngMessage.setLongitude((LatLngMessage) geoPointBuilder.l, geoPoint.longitude);
            LatLngMessage latLng = (LatLngMessage) geoPointBuilder.b();
            geoValue.d();
            ValueMessage.setGeoPoint((ValueMessage) geoValue.l, latLng);
            return (ValueMessage) geoValue.b();
        }
        if (object instanceof BinaryBlob) {
            C_2 blobValue = ValueMessage.newBuilder();
            com.google.protobuf.l_2 byteString = ((BinaryBlob) object).bytes;
            blobValue.d();
            ValueMessage.setBytes((ValueMessage) blobValue.l, byteString);
            return (ValueMessage) blobValue.b();
        }
        if (object instanceof DocumentReference) {
            DocumentReference ref = (DocumentReference) object;
            // This branch needs target to be a DatabaseRef; a router holding a Firestore instance
            // or anything else fails the cast. A reference whose firestore is null skips the
            // database check.
            DatabaseRef firestoreFirestoreId = ((DatabaseRef) target);
            String firestoreProjectName = firestoreFirestoreId.projectId;
            String firestoreDatabaseName = firestoreFirestoreId.databaseId;
            FirebaseFirestore firestoredb = ref.firestore;
            if (firestoredb != null) {
                DatabaseRef targetFirestoreId = firestoredb.databaseId;
                if (!targetFirestoreId.equals(firestoreFirestoreId)) {
                    throw context.createError(String.format("Document reference is for database %s/%s but should be for database %s/%s", targetFirestoreId.projectId, targetFirestoreId.databaseId, firestoreProjectName, firestoreDatabaseName));
                }
            }
            C_2 refValue = ValueMessage.newBuilder();
            // For example, project p1, database db1 and key cities/SF give
            // "projects/p1/databases/db1/documents/cities/SF".
            String reference = String.format("projects/%s/databases/%s/documents/%s", firestoreProjectName, firestoreDatabaseName, ref.key.path.canonicalString());
            refValue.d();
            ValueMessage.setReference(reference, (ValueMessage) refValue.l);
            return (ValueMessage) refValue.b();
        }
        if (object instanceof VectorData) {
            VectorData vector = (VectorData) object;
            MapBuilder vectorProperties = MapMessage.newBuilder();
            // Vectors become a map holding a "__type__" marker and a "value" list. putField
            // bypasses the reserved-name check, which only runs on keys of incoming maps.
            vectorProperties.putField("__type__", ValueConstants.vectorType);
            List<Double> list = new ArrayList<>(vector.values.length);
            for (double element : vector.values) {
                list.add(element);
            }
            // The doubles are encoded through the list branch with this same context, so the
            // vector's path is masked there, and a vector inside an array hits the nested-array
            // rule.
            vectorProperties.putField("value", encodeValue(list, context));
            ValueBuilder vectorValue = ValueMessage.newBuilder();
            vectorValue.setMapValueBuilder(vectorProperties);
            return (ValueMessage) vectorValue.b();
        }
        // Java arrays, including primitive arrays, are rejected so callers use List. Any other
        // unmatched class fails with its name in the message.
        if (object.getClass().isArray()) {
            throw context.createError("Arrays are not supported; use a List instead");
        }
        int typeNamesState = TypeNames.state;
        throw context.createError("Unsupported type: ".concat(object.getClass().getName()));
    }

    public static ValueMessage toTimestampValue(PointInTime timestamp) {
        // Integer division drops the last three digits, truncating to microseconds; for example,
        // 123456789 nanos become 123456000 while the seconds are kept unchanged.
        int roundedNanos = (timestamp.nanos / 1000) * 1000;
        C_2 value = ValueMessage.newBuilder();
        C_2 bT = A0_2.A();
        bT.d();
        A0_2.v((A0_2) bT.l, timestamp.seconds);
        bT.d();
        A0_2.w((A0_2) bT.l, roundedNanos);
        value.d();
        ValueMessage.setTimestamp((ValueMessage) value.l, (A0_2) bT.b());
        return (ValueMessage) value.b();
    }

    @Override
    public String[] getSupportedFeatures() {
        // Declares both features this listener relies on, so the WebView side can deliver
        // ArrayBuffer payloads as well as strings.
        return new String[]{"WEB_MESSAGE_LISTENER",
                "WEB_MESSAGE_ARRAY_BUFFER"
        };
    }

    @Override
    public String toString() {
        // Kind 10 prints the collected "sid=value" entries, and every other kind falls back to
        // Object's identity string.
        switch (this.kind) {
            case 10:
                return ((ArrayList) this.target).toString();
        }

        return super.toString();
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes unchanged while
        // callers need no throws clause. The method never returns normally; its return type only
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
