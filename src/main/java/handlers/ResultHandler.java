/*
 * Runs after a question-set load ends on the quiz screen. A failure shows a toast and hides the
 * progress bar. A success enables the three practice buttons, but only once all three sets are
 * present.
 */
package handlers;

import android.view.View;
import android.widget.Toast;

import callback.ResultListener;

import com.garvevex.tcmessential.Quiz.MainActivity;
import com.garvevex.tcmessential.R;

import quiz.QuizStore;

/**
 * Kind 9 opens the practice menu once all three question sets are there, kind 24 is an ad
 * request.
 */
public class ResultHandler implements ResultListener {
    public final int kind;
    public final MainActivity activity;

    public ResultHandler(int kind) {
        this(kind, null);
    }

    public ResultHandler(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResult(Object result, boolean success) {
        if (!success) {
            Toast.makeText(activity, activity.getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
            activity.progressBar.setVisibility(View.INVISIBLE);
            return;
        }
        // A set is there when loaded on this start or kept from an earlier one.
        QuizStore store = QuizStore.getInstance();
        // Earlier finishers fail this test and leave the progress bar showing, so the last of the
        // three sets to arrive enables the buttons. Example: acupuncture and formula are ready but
        // the general list is empty and not loaded, so nothing changes yet.
        if ((store.acupunctureLoaded || !store.acupunctureList.isEmpty()) && (store.formulaLoaded || !store.formulaList.isEmpty())
                && (store.generalLoaded || !store.generalList.isEmpty())) {
            activity.acupunctureButton.setEnabled(true);
            activity.formulaButton.setEnabled(true);
            activity.generalButton.setEnabled(true);
            activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
