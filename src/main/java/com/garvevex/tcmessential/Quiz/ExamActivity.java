/*
 * Runs one practice-exam session over the question list passed in the launching intent. onCreate
 * reads the questions and table name, sets the title and zeroes the counters, and ExamFragment
 * then sets the fragment field and shows the question at currentIndex. showAnswer grades the
 * current choice without advancing, then locks the options and highlights the correct one.
 * moveToNext scores the choice, advances currentIndex, updates the running percentage, and either
 * shows the next question or opens a completion dialog. All of these share currentIndex,
 * correctCount and the question list.
 */
package com.garvevex.tcmessential.Quiz;

import app.browse.AdShowAction;

import quiz.DialogClickListener;
import quiz.ExamListener;
import quiz.Question;

import handlers.ResultHandler;

import com.google.android.gms.ads.AdRequest;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.garvevex.tcmessential.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ExamActivity extends AppCompatActivity implements ExamListener {
	public ExamFragment fragment;
	public ArrayList<Question> questions;
	public ExamActivity self;
	/**
	 * Fixed at the size of the intent's question list in onCreate; used as the denominator in the
	 * counter label and the final accuracy.
	 */
	public int totalCount;
	/**
	 * Index of the question on screen; moveToNext advances it only after grading, and ExamFragment
	 * reads it when its view is created.
	 */
	public int currentIndex;
	public int correctCount;
	public TextView questionCounter;
	public TextView scoreText;
	public TextView feedbackText;
	public Button nextButton;

	public void moveToNext(View view) {
		String realAnswer = questions.get(currentIndex).answer;
		String userAnswer = fragment.getSelectedAnswer();

		if ((userAnswer != null) && userAnswer.equals(realAnswer)) {
			correctCount++;
		}

		currentIndex++;
		// Divides by the number answered so far, which is at least one after the increment;
		// integer division truncates, so 2 correct out of 3 shows 66%.
		int percentage = (correctCount * 100) / currentIndex;
		String scoreStr = getString(R.string.score_label) + " " + percentage + "%";
		scoreText.setText(scoreStr);

		if (currentIndex < questions.size()) {
			feedbackText.setText("");
			nextButton.setEnabled(true);
			questionCounter.setText(getString(R.string.question_label) + " " + (currentIndex + 1) + "/" + totalCount);

			Question nextQuestion = questions.get(currentIndex);
			fragment.showQuestion(nextQuestion);
			fragment.setOptionsEnabled(true);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(self, R.style.AlertDialogTheme);
			builder.setView(R.layout.complete_exam);

			// Set dialog title and buttons
			builder.setTitle(R.string.quiz_completed);
			builder.setPositiveButton(getString(R.string.btn_ok), new DialogClickListener(this, 0));
			builder.setNegativeButton(getString(R.string.btn_retry), new DialogClickListener(this, 1));

			// Show the dialog
			Dialog dialog = builder.show();
			// Back presses and outside touches cannot dismiss the dialog, so it ends only through
			// OK or Retry.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);

			// The custom layout's views are looked up after show(), once the dialog content has
			// been created.
			TextView dialogScoreText = (TextView) dialog.findViewById(R.id.dialog_score);
			TextView dialogAccuracyText = (TextView) dialog.findViewById(R.id.dialog_accuracy);
			dialogScoreText.setText(correctCount + "/" + totalCount);
			dialogAccuracyText.setText((correctCount * 100 / totalCount) + "%");
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		self = this;

		Intent intent = getIntent();

		questions = intent.getParcelableArrayListExtra("exam_list");
		String tableName = intent.getStringExtra("table");
		totalCount = questions.size();
		setContentView(R.layout.activity_exam);

		// An unrecognised table name keeps the activity's default title.
		switch (tableName) {
			case "AcupunctureTest":
				setTitle(R.string.menu_practice_acu);
				break;
			case "FormulaTest":
				setTitle(R.string.menu_practice_formula);
				break;
			case "GeneralTest":
				setTitle(R.string.menu_practice_general);
				break;
			default:
				break;
		}

		questionCounter = findViewById(R.id.question_count);
		feedbackText = findViewById(R.id.feedback);
		nextButton = findViewById(R.id.button_next);
		scoreText = findViewById(R.id.score);

		currentIndex = 0;
		correctCount = 0;
		questionCounter.setText(getString(R.string.question_label) + " " + (currentIndex + 1) + "/" + totalCount);
	}

	@Override
	public final void onStart() {
		super.onStart();
		AdView mAdView = findViewById(R.id.adView);
		mAdView.setAdListener(new AdShowAction(mAdView, 3));
		mAdView.loadAd(new AdRequest(new ResultHandler(24)));
	}

	public void showAnswer(View view)
	{
		// Grades the current selection without advancing; with nothing selected no feedback is
		// written, but the options still lock and the correct one is highlighted.
		String realAnswer = questions.get(currentIndex).answer;
		String userAnswer = fragment.getSelectedAnswer();

		if(userAnswer != null) {

			if (userAnswer.equals(realAnswer)) {
				feedbackText.setText(getString(R.string.feedback_correct));
				feedbackText.setTextColor(getColor(R.color.green_3));
				feedbackText.setTypeface(null, Typeface.BOLD);
			} else {
				feedbackText.setText(getString(R.string.feedback_incorrect));
				feedbackText.setTextColor(getColor(R.color.red_2));
				feedbackText.setTypeface(null, Typeface.BOLD);
			}
		}

		// Show answer (button_next) stays disabled until moveToNext re-enables it for the following question.
		nextButton.setEnabled(false);
		// setOptionsEnabled also resets every option's text colour to black_1.
		fragment.setOptionsEnabled(false);
		fragment.context.getColor(R.color.green_3);

		// Maps the stored answer letter to its option button; any value other than A to E
		// highlights nothing.
		RadioButton correctButton = switch (realAnswer) {
			case "A" -> fragment.optionA;
			case "B" -> fragment.optionB;
			case "C" -> fragment.optionC;
			case "D" -> fragment.optionD;
			case "E" -> fragment.optionE;
			default -> null;
		};
		if (correctButton != null) {
			fragment.highlightButton(correctButton);
		}
	}
}
