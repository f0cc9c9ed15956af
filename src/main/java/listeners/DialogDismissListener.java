/*
 * Implements DialogInterface.OnDismissListener with no state and an empty callback, so dismissing
 * the dialog only closes it and triggers no further work.
 */
package listeners;

import android.app.Activity;
import android.content.DialogInterface;

import dialogs.DialogBuilder;

/** Dismiss listener of the update dialog; closing it needs nothing more. */
public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public DialogDismissListener(Activity activity, DialogBuilder builder) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
