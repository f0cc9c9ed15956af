/*
 * Receives the outcome of a storage download started by Loader.download. On success it decodes the
 * local file at filePath into a bitmap. Depending on kind, it shows the bitmap in the point or
 * medicine screen's figure view and makes its container visible. It then attaches a ClickAction
 * that opens the figure screen. filePath must hold a String despite its Object type, and activity
 * must match kind, or the casts fail.
 */
package v4;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.browse.ClickAction;

import com.garvevex.tcmessential.Acupuncture.ViewPointActivity;
import com.garvevex.tcmessential.Medicine.ViewMedicineActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * A figure download for a detail screen, activity, into filePath. Kind 2 is the point screen,
 * any other the medicine screen. Once downloaded the figure is shown and opens the figure screen.
 */
public class FigureRequest implements OnSuccessListener<Object>, OnFailureListener {
    public final int kind;
    public final Object activity;
    public final Object filePath;

    public FigureRequest(Object activity, int kind, Object filePath) {
        this.activity = activity;
        this.kind = kind;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(Object download) {
        // The download snapshot is ignored; the bitmap is decoded from disk, so filePath must name
        // the file the download wrote.
        Bitmap bitmap = BitmapFactory.decodeFile((String) filePath);
        if (kind == 2) {
            ViewPointActivity pointActivity = (ViewPointActivity) activity;
            pointActivity.figureImage.setImageBitmap(bitmap);
            pointActivity.figureContainer.setVisibility(View.VISIBLE);
            // ClickAction receives mode 0 here and 1 for medicines, and in both cases this
            // request.
            pointActivity.figureImage.setOnClickListener(new ClickAction(0, this));
        } else {
            ViewMedicineActivity medicineActivity = (ViewMedicineActivity) activity;
            medicineActivity.figureView.setImageBitmap(bitmap);
            medicineActivity.contentLayout.setVisibility(View.VISIBLE);
            medicineActivity.figureView.setOnClickListener(new ClickAction(1, this));
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Without a figure its container stays hidden.
    }
}
