/*
 * Multipurpose helper keyed by kind. load passes its arguments to a new Loader of the same kind.
 * onClose swaps the medicine screen's menu items when its search view closes.
 */
package core;

import android.widget.SearchView;

import com.garvevex.tcmessential.Medicine.MainActivity;

import java.io.File;

import loader.Loader;

import v4.FigureRequest;

/**
 * Kind 3 downloads figures as Loader kind 3 does, kind 8 closes the medicine screen's search, kind
 * 24 is an ad request.
 */
public class Helper implements SearchView.OnCloseListener {
    public static Helper instance;
    public final int kind;
    public final MainActivity activity;

    public Helper(int kind) {
        this(kind, null);
    }

    public Helper(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void load(String folder, String name, File file, FigureRequest request) {
        new Loader(kind).download(folder, name, file, request);
    }

    @Override
    public boolean onClose() {
        activity.searchMenuItem.setVisible(false);
        activity.clearMenuItem.setVisible(true);
        // Returning false lets SearchView run its default close handling. onClose needs the
        // two-argument constructor, because it uses activity.
        return false;
    }
}
