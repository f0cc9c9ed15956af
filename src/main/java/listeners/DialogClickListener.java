/*
 * Dialog button handler whose kind decides whether pressing it records the disclaimer flag before
 * dismissing the dialog.
 */
package listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import util.AppUtils;

/** Kind 0 accepts the disclaimer for good, kind 1 just closes the dialog. */
public class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background. Dismissal follows for both kinds.
            AppUtils.getPreferences(((Dialog) dialog).getContext()).edit().putBoolean("__DISCLAIMER_SCCEPTED__", true).apply();
        }
        dialog.dismiss();
    }
}
