// Stands in for AppCompatActivity: the one base activity, over the platform action bar and fragments.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class AppCompatActivity extends Activity {
    public final ArrayList<ActivityResultCallback> resultCallbacks = new ArrayList<>();

    public WindowDecorActionBar getSupportActionBar() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new WindowDecorActionBar(actionBar);
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    public ActivityResultLauncher<Intent> registerForActivityResult(StartActivityForResult contract, ActivityResultCallback callback) {
        resultCallbacks.add(callback);
        // The request code is the callback's index in resultCallbacks, unlike AndroidX, whose
        // registry generates its own codes; onActivityResult dispatches by that index.
        int requestCode = resultCallbacks.size() - 1;
        return new ActivityResultLauncher<Intent>() {
            @Override
            public void launch(Intent intent) {
                startActivityForResult(intent, requestCode);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >= 0 && requestCode < resultCallbacks.size()) {
            resultCallbacks.get(requestCode).onActivityResult(new ActivityResult(resultCode, data));
        }
    }
}
