/*
 * Ends the medicine screen's load. Success rebuilds the adapter from the medicine repository,
 * failure shows a toast, and both hide the progress bar.
 */
package callback;

import android.view.View;
import android.widget.Toast;

import app.medicine.MedicineRepository;

import com.garvevex.tcmessential.Medicine.MainActivity;
import com.garvevex.tcmessential.R;


/**
 * Kind 7 ends the medicine screen's load: the adapter shows the loaded groups.
 */
public class FinishCallback implements ResultListener {
    public final int kind;
    public final MainActivity activity;

    public FinishCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResult(Object result, boolean success) {
        // The result argument is never read; the data comes from the repository singleton. groups
        // points at the groupNames list itself, so later changes to that list appear after the
        // next refresh.
        if (success) {
            MedicineRepository repository = MedicineRepository.getInstance();
            activity.adapter.groups = repository.groupNames;
            activity.adapter.childrenByGroup = repository.getChildrenByGroup();
            activity.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity, activity.getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
        }
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
