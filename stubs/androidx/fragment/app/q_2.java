// Stands in for AndroidX Fragment, over the platform Fragment that a layout's <fragment> tag makes.
package androidx.fragment.app;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class q_2 extends Fragment {
    public int a0;
    public G D_3;
    public boolean K;
    public String o;
    public boolean u;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a0 == 0 ? null : inflater.inflate(a0, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        A(view);
    }

    public void A(View view) {
    }

    public Context h() {
        return getContext();
    }

    public void q(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
