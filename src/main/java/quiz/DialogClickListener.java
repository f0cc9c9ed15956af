/*
 * Handles the buttons of the exam's completion dialog, either finishing the activity or rewinding
 * it to the first question. The rewind reuses the already loaded question list in its existing
 * order and does not load again.
 */
package quiz;

import android.content.DialogInterface;

import com.garvevex.tcmessential.Quiz.ExamActivity;
import com.garvevex.tcmessential.R;

/** Completion dialog: kind 0 (OK) closes the exam, kind 1 (Retry) starts the same questions again. */
public class DialogClickListener implements DialogInterface.OnClickListener {
    public final ExamActivity activity;
    public final int kind;

    public DialogClickListener(ExamActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        // Resets progress and score before the views; with totalCount 20, the counter then reads
        // the label followed by " 1/20".
        activity.currentIndex = 0;
        activity.correctCount = 0;
        activity.scoreText.setText("");
        activity.feedbackText.setText("");
        activity.questionCounter.setText(activity.getString(R.string.question_label) + " 1/" + activity.totalCount);
        activity.fragment.showQuestion(activity.questions.get(0));
        // Answering and the Next button are enabled again for the restarted run.
        activity.fragment.setOptionsEnabled(true);
        activity.nextButton.setEnabled(true);
    }
}
