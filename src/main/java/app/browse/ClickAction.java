package app.browse;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.garvevex.tcmessential.Acupuncture.ViewPointActivity;
import com.garvevex.tcmessential.Figure.ViewFigureActivity;
import com.garvevex.tcmessential.Medicine.ViewMedicineActivity;

import action.Task;
import compat.ClickTarget;
import figure.MedicineFigureRequest;
import menu.MenuItem;
import navigation.Host;
import v4.FigureRequest;
import widget.ToolbarMenu;

public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FigureRequest r = (FigureRequest) target;
                // The title and subtitle come from the point activity, the file path comes from
                // the request, and the theme is the fixed string "acupuncture", which the medicine
                // case replaces with "medicine".
                Intent intent = new Intent(((ViewPointActivity) r.activity).activity, ViewFigureActivity.class);
                intent.putExtra("title", ((ViewPointActivity) r.activity).title);
                intent.putExtra("subtitle", ((ViewPointActivity) r.activity).subtitle);
                intent.putExtra("file_path", (String) r.filePath);
                intent.putExtra("theme", "acupuncture");
                ((ViewPointActivity) r.activity).startActivity(intent);
                break;
            }

            case 1: {
                MedicineFigureRequest requestObj = (MedicineFigureRequest) target;
                Intent intent = new Intent(((ViewMedicineActivity) requestObj.activity).activity, ViewFigureActivity.class);
                intent.putExtra("title", ((ViewMedicineActivity) requestObj.activity).medicineName);
                intent.putExtra("subtitle", ((ViewMedicineActivity) requestObj.activity).categoryName);
                intent.putExtra("file_path", (String) requestObj.filePath);
                intent.putExtra("theme", "medicine");
                ((ViewMedicineActivity) requestObj.activity).startActivity(intent);
                break;
            }

            case 2:
                com.google.android.material.datepicker.k_2 dSelector = (com.google.android.material.datepicker.k_2) target;
                int mode = dSelector.i0;
                // A value of 2 leads to I(1) and a value of 1 to I(2); any other value makes no
                // call.
                if (mode == 2) {
                    dSelector.I(1);
                } else if (mode == 1) {
                    dSelector.I(2);
                }
                break;

            case 3: {
                ClickTarget tHolder = (ClickTarget) target;
                Button b = tHolder.button;
                // obtainMessage binds the message to the holder's handler with what set to 1 and
                // obj set to the payload, so sendToTarget delivers it to that handler.
                Message m = tHolder.handler.obtainMessage(1, tHolder.payload);
                m.sendToTarget();
                break;
            }

            case 4: {
                Task toRun = (Task) target;
                toRun.execute();
                break;
            }

            case 5: {
                Toolbar t = (Toolbar) target;
                ToolbarMenu dropDown = t.V;
                MenuItem item = null;
                // Both the toolbar's V field and its expanded item may be null, and
                // collapseActionView is called only when both are present.
                if (dropDown != null) {
                    item = dropDown.expandedItem;
                }
                if (item != null) {
                    item.collapseActionView();
                }
                break;
            }

            default: {
                Host t = (Host) target;
                // The state is set before finish so that code reacting to the activity finishing
                // already sees state 2.
                t.state = 2;

                t.activity.finish();
                break;
            }
        }
    }
}
