/*
 * A clickable text span that opens a detail screen for the object it carries. In mode 0 it carries
 * an ItemEntry inside a ViewFormulaActivity and opens ViewMedicineActivity only when the entry has
 * a link. In other modes it carries a Formula inside a ViewMedicineActivity and always opens
 * ViewFormulaActivity. Drawing removes the underline in both modes and turns mode-0 entries
 * without a link dark gray.
 */
package app.reference;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garvevex.tcmessential.Formula.ViewFormulaActivity;
import com.garvevex.tcmessential.Medicine.ViewMedicineActivity;

public final class LinkSpan extends ClickableSpan {
    public final int mode;
    public final AppCompatActivity host;
    /**
     * In mode 0 this must be an ItemEntry; in other modes it must be a Formula, or the casts below
     * fail.
     */
    public final Object payload;

    public LinkSpan(AppCompatActivity activity, Object payload, int mode) {
        this.mode = mode;
        this.host = activity;
        this.payload = payload;
    }

    @Override
    public final void onClick(View widget) {
        switch (mode) {
            case 0:
                ItemEntry entry = (ItemEntry) payload;

                // Entries without a link ignore taps, and updateDrawState greys them so they look
                // inactive.
                if (entry.hasLink) {
                    ViewFormulaActivity activity = (ViewFormulaActivity) host;
                    Intent intent = new Intent(activity.activity, ViewMedicineActivity.class);
                    intent.putExtra("medicine", entry.medicine);
                    activity.startActivity(intent);
                }
                break;
            default:
                ViewMedicineActivity activity1 = (ViewMedicineActivity) host;
                Intent intent2 = new Intent(activity1.activity, ViewFormulaActivity.class);
                intent2.putExtra("formula", (Formula) payload);
                activity1.startActivity(intent2);
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (mode) {
            case 0:
                // The superclass applies the default link colour and underline first; the
                // underline is then removed, and unlinked entries get their colour overridden.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                if (!((ItemEntry) payload).hasLink) {
                    ds.setColor(Color.DKGRAY);
                }
                break;
            default:
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                break;
        }
    }
}
