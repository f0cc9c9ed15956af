/*
 * Shows one question with up to five radio options inside ExamActivity. When its view is created,
 * it registers itself in the host's fragment field and shows the question at the host's
 * currentIndex. The activity then calls showQuestion, getSelectedAnswer, setOptionsEnabled and
 * highlightButton on each step.
 */
package com.garvevex.tcmessential.Quiz;

import quiz.ExamListener;
import quiz.Question;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.garvevex.tcmessential.R;
import com.garvevex.tcmlib.Font.DynamicRadioButton;
import com.garvevex.tcmlib.Font.DynamicTextView;

import util.AppUtils;

public class ExamFragment extends Fragment {

	public DynamicTextView questionText;
	public RadioGroup optionsGroup;
	public DynamicRadioButton optionA;
	public DynamicRadioButton optionB;
	public DynamicRadioButton optionC;
	public DynamicRadioButton optionD;
	public DynamicRadioButton optionE;
	public Context context;

	public ExamFragment() {
		super(R.layout.fragment_exam);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		context = getContext();

		questionText = view.findViewById(R.id.question_text);
		optionsGroup = view.findViewById(R.id.options_group);
		optionA = view.findViewById(R.id.option_a);
		optionB = view.findViewById(R.id.option_b);
		optionC = view.findViewById(R.id.option_c);
		optionD = view.findViewById(R.id.option_d);
		optionE = view.findViewById(R.id.option_e);

		// The host is cast to ExamListener and then to ExamActivity; any failure, including a host
		// of another type or an empty question list, is caught and only logged, so no question is
		// shown.
		try {
			ExamListener examListener = (ExamListener) context;
			ExamActivity activity = (ExamActivity) examListener;
			activity.fragment = (ExamFragment) activity.getSupportFragmentManager().findFragmentById(R.id.exam_fragment);
			activity.fragment.showQuestion(activity.questions.get(activity.currentIndex));
		} catch (Exception e) {
			Log.d("com.garvevex.tcmessential.Quiz.ExamFragment", "No listener implemented. Ignored");
		}
	}

	public final void setOptionsEnabled(boolean enabled) {
		// Every child of the group is cast to RadioButton, so the group must hold only radio
		// buttons; the text colour is reset to black_1 both when enabling and when disabling.
		for (int i = 0; i < optionsGroup.getChildCount(); i++) {
			optionsGroup.getChildAt(i).setEnabled(enabled);
			((RadioButton) optionsGroup.getChildAt(i)).setTextColor(context.getColor(R.color.black_1));
		}
	}

	public final String getSelectedAnswer() {
		// Returns null when nothing is checked; the letters follow button order A to E, which
		// matches the answer letters ExamActivity compares against.
		int selectedId = optionsGroup.getCheckedRadioButtonId();
		String userAnswer = null;
		if (selectedId == optionA.getId()) {
			userAnswer = "A";
		} else if (selectedId == optionB.getId()) {
			userAnswer = "B";
		} else if (selectedId == optionC.getId()) {
			userAnswer = "C";
		} else if (selectedId == optionD.getId()) {
			userAnswer = "D";
		} else if (selectedId == optionE.getId()) {
			userAnswer = "E";
		}
		return userAnswer;
	}

	public final void highlightButton(RadioButton selBtn) { // mark the correct answer with a highlighted background
		// The trailing space and background set here are replaced by the next showQuestion, which
		// rewrites each option's text and makes its background transparent.
		selBtn.setText(selBtn.getText().toString() + " ");
		selBtn.setBackground(context.getDrawable(R.drawable.highlight_option));
	}

	public final void showQuestion(Question question) {
		questionText.setText(AppUtils.localize(context, question.question + "："));
		questionText.setCustomTextSize(3);
		String[] options = question.options.split("\n"); // Split options by newline

		optionsGroup.clearFocus(); // clear selection
		// Clearing the check makes getSelectedAnswer return null until the user picks an option.
		optionsGroup.clearCheck();

		// Example: "x\r\ny\r\nz" gives three options once each \r is stripped, so the fourth and
		// fifth buttons are hidden; options beyond the fifth button are ignored.
		for (int i = 0; i < optionsGroup.getChildCount(); i++) {
			DynamicRadioButton radioButton = (DynamicRadioButton) optionsGroup.getChildAt(i);
			String option = (options.length > i) ? options[i] : null;
			if (option != null) {
				radioButton.setText(AppUtils.localize(context, option.replace("\r", "")));
				radioButton.setCustomTextSize(3);
				radioButton.setVisibility(View.VISIBLE);
				radioButton.setBackgroundColor(Color.TRANSPARENT);
			} else {
				radioButton.setVisibility(View.GONE); // Hide if no option
			}
		}
	}
}
