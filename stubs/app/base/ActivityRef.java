// Stands in for AppCompatActivity: the one base activity, over the platform action bar and fragments.
package app.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.a_2;
import androidx.activity.result.b_2;
import androidx.activity.result.c;
import androidx.fragment.app.C_2;
import androidx.fragment.app.G;

import base.DecorBar;
import e.H_2;

import java.util.ArrayList;

public class ActivityRef extends Activity {
    public final ArrayList<b_2> resultCallbacks = new ArrayList<>();

    public DecorBar getSupportActionBar() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new DecorBar(actionBar);
    }

    public H_2 n() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new H_2(actionBar);
    }

    public G o() {
        return new G(getFragmentManager());
    }

    public c registerForActivityResult(C_2 contract, b_2 callback) {
        resultCallbacks.add(callback);
        return new c(this, resultCallbacks.size() - 1);
    }

    public ActivityResultLauncher<Intent> l(C_2 contract, b_2 callback) {
        return registerForActivityResult(contract, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >= 0 && requestCode < resultCallbacks.size()) {
            resultCallbacks.get(requestCode).f(new a_2(resultCode, data));
        }
    }
}
