/*
 * Builds an alert dialog and, once it is shown, installs its own button handlers.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** The update dialog: Yes opens the app's store page, No closes it. */
public class DialogBuilder extends AlertDialog.Builder {
    public Activity activity;

    public DialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public AlertDialog show() {
        AlertDialog dialog = super.show();
        // The buttons exist only after show, so the handlers are set here. A listener set directly
        // on a button replaces the dialog's automatic dismissal, hence the explicit dismiss.
        // activity must be assigned before show, since the page address uses its package name.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            dialog.dismiss();
        });
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(view -> dialog.dismiss());
        return dialog;
    }
}
