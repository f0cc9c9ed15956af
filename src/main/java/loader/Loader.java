/*
 * Serves the acupuncture screen in two roles: a completion listener and a download helper. As a
 * ResultListener it receives the outcome of the meridian batch. On success it points the screen's
 * expandable-list adapter at fields m and l of kr.w() and refreshes it. On failure it shows a
 * toast. In both cases it hides the progress bar. download starts a storage fetch whose outcome
 * goes to a FigureRequest.
 */
package loader;

import android.view.View;
import android.widget.Toast;

import callback.ResultListener;

import com.garvevex.tcmessential.Acupuncture.MainActivity;
import com.garvevex.tcmessential.R;
import com.google.android.gms.internal.ads.kr;
import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import v4.FigureRequest;

/**
 * Kind 2 ends the acupuncture screen's load, kind 3 downloads figures, kind 24 is an ad request.
 */
public class Loader implements ResultListener {
    public static Loader instance;
    public final int kind;
    public final MainActivity activity;

    public Loader(int kind) {
        this(kind, null);
    }

    public Loader(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResult(Object result, boolean success) {
        // Reads activity on both branches, so a Loader built without an activity must never
        // receive a result.
        if (success) {
            // The batch replaced the store's meridian list, so the adapter takes both anew.
            kr store = kr.w();
            activity.adapter.groups = (ArrayList) store.m;
            activity.adapter.childrenByGroup = (LinkedHashMap) store.l;
            activity.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity, activity.getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
        }
        // Runs after either branch, so the spinner stops whether or not the load succeeded.
        activity.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Downloads folder/name from the figure storage into file and reports to request.
     */
    public void download(String folder, String name, File file, FigureRequest request) {
        // The same request object is registered for success and failure, so one FigureRequest
        // handles both outcomes. The storage path is folder and name joined by a slash; for
        // example, folder "a" and name "b" give "a/b".
        FirebaseStorage.getInstance().getReference(folder + "/" + name).getFile(file).addOnSuccessListener(request).addOnFailureListener(request);
    }
}
