/*
 * Robolectric tests of the quiz module. They cover the practice menu that loads three question
 * sets and enables its buttons, the failure toast and the reload on restart, how an exam picks its
 * questions, and the answer, score and result-dialog flow of ExamActivity. openMenu resets
 * QuizStore and returns a controller that is not yet created, so each test decides when lifecycle
 * steps and the main looper run. startExam clicks a menu button and returns the exam intent, and
 * the small helpers address option buttons by answer letter.
 */
package com.garvevex.tcmessential;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garvevex.tcmessential.Quiz.ExamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.catalog.ItemRef;
import quiz.Question;
import quiz.QuizStore;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * The option buttons in letter order. choose and highlight index this array by letter minus
     * 'A', so C gives 2 and option_c, and a letter past E throws.
     */
    private static final int[] OPTIONS = {R.id.option_a, R.id.option_b, R.id.option_c, R.id.option_d, R.id.option_e};

    private static ActivityController<com.garvevex.tcmessential.Quiz.MainActivity> openMenu() {
        // Nulling the store makes the menu load the sets again instead of reusing an earlier
        // test's.
        QuizStore.instance = null;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.qz_btn).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // The controller is built but not created, so the caller chooses between full setup and
        // stepwise create, start and stop.
        return Robolectric.buildActivity(com.garvevex.tcmessential.Quiz.MainActivity.class, started);
    }

    private static Intent startExam(com.garvevex.tcmessential.Quiz.MainActivity menu, View button) {
        // checkedPerformClick fails the test if the button is not shown and enabled. Idling lets
        // the click's posted work start the exam before the intent is read.
        shadowOf(button).checkedPerformClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(menu).getNextStartedActivity();
    }

    /**
     * Reduces ItemRef or Question lists to ids so either kind compares by id; any other element
     * type throws ClassCastException.
     */
    private static List<String> ids(List<?> items) {
        List<String> ids = new ArrayList<>();
        for (Object item : items) {
            ids.add(item instanceof ItemRef ? ((ItemRef) item).id : ((Question) item).id);
        }
        return ids;
    }

    private static void click(ExamActivity exam, int child) {
        // The exam buttons are reached through the parent of button_next, and child is a position
        // in that bar. The tests use 0 to check the chosen answer and 1 to move on, so reordering
        // the layout changes what they press.
        View bar = (View) exam.findViewById(R.id.button_next).getParent();
        shadowOf(((ViewGroup) bar).getChildAt(child)).checkedPerformClick();
    }

    private static void choose(ExamActivity exam, String letter) {
        ((RadioButton) exam.findViewById(OPTIONS[letter.charAt(0) - 'A'])).setChecked(true);
    }

    private static int highlight(ExamActivity exam, String letter) {
        RadioButton option = exam.findViewById(OPTIONS[letter.charAt(0) - 'A']);
        // Reads the fill color of an option's GradientDrawable background, to tell which option is
        // highlighted.
        return ((GradientDrawable) option.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void practiceMenuEnablesItsButtonsOnceTheThreeSetsHaveLoaded() {
        // After create and start without idling, the buttons stay disabled and the progress bar
        // shows until the looper runs the loads.
        ActivityController<com.garvevex.tcmessential.Quiz.MainActivity> controller = openMenu().create().start();
        com.garvevex.tcmessential.Quiz.MainActivity menu = controller.get();
        View[] buttons = {menu.acupunctureButton, menu.formulaButton, menu.generalButton};
        for (View button : buttons) {
            assertFalse(button.isEnabled());
        }
        assertEquals(View.VISIBLE, menu.progressBar.getVisibility());
        ShadowLooper.idleMainLooper();
        for (View button : buttons) {
            assertTrue(button.isEnabled());
        }
        assertEquals(View.INVISIBLE, menu.progressBar.getVisibility());
        QuizStore store = QuizStore.getInstance();
        // The acupuncture set keeps the order 1 to 12; the other two sets hold 11 questions each.
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"), ids(store.acupunctureList));
        assertEquals(11, store.formulaList.size());
        assertEquals(11, store.generalList.size());
    }

    @Test
    public void practiceMenuShowsToastOnFailureAndUsesLoadedSetsOnReturn() {
        // Pointing firestore.seed at a missing file makes the loads fail. The finally block
        // restores the old value so other tests are unaffected, and clears the property when it
        // was absent, since System.setProperty rejects a null value.
        String seed = System.getProperty("firestore.seed");
        System.setProperty("firestore.seed", "no-such-seed.json");
        ActivityController<com.garvevex.tcmessential.Quiz.MainActivity> controller;
        try {
            controller = openMenu().setup();
            ShadowLooper.idleMainLooper();
        } finally {
            if (seed == null) {
                System.clearProperty("firestore.seed");
            } else {
                System.setProperty("firestore.seed", seed);
            }
        }
        com.garvevex.tcmessential.Quiz.MainActivity menu = controller.get();
        assertEquals(menu.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, menu.progressBar.getVisibility());
        assertFalse(menu.acupunctureButton.isEnabled());
        assertTrue(QuizStore.getInstance().acupunctureList.isEmpty());

        // A restart after the property is restored loads again and enables the buttons once idled.
        // The second restart enables them without idling and keeps progress hidden, so the loaded
        // sets are reused.
        controller.stop().start();
        ShadowLooper.idleMainLooper();
        assertTrue(menu.generalButton.isEnabled());
        controller.stop().start();
        assertTrue(menu.formulaButton.isEnabled());
        assertEquals(View.INVISIBLE, menu.progressBar.getVisibility());
    }

    @Test
    public void examStartsWithTenDistinctQuestionsOfItsSet() {
        com.garvevex.tcmessential.Quiz.MainActivity menu = openMenu().setup().get();
        ShadowLooper.idleMainLooper();
        // From the 12 acupuncture questions, the exam takes 10, all distinct and all from that
        // set, and names its table AcupunctureTest.
        Intent intent = startExam(menu, menu.acupunctureButton);
        assertEquals(ExamActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("AcupunctureTest", intent.getStringExtra("table"));
        ArrayList<Question> questions = intent.getParcelableArrayListExtra("exam_list");
        assertEquals(10, new HashSet<>(ids(questions)).size());
        assertTrue(ids(QuizStore.getInstance().acupunctureList).containsAll(ids(questions)));

        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, intent).setup().get();
        assertEquals(exam.getString(R.string.menu_practice_acu), exam.getTitle().toString());
        assertEquals(exam.getString(R.string.question_label) + " 1/10", exam.questionCounter.getText().toString());
        Question first = questions.get(0);
        // The question is shown with a full-width colon appended, and option A is the first line
        // of the options text.
        assertEquals(first.question + "：", exam.fragment.questionText.getText().toString());
        assertEquals(first.options.split("\n")[0], exam.fragment.optionA.getText().toString());
    }

    @Test
    public void examOfASetWithFewerThanTenQuestionsStartsWithAllOfThem() {
        com.garvevex.tcmessential.Quiz.MainActivity menu = openMenu().setup().get();
        ShadowLooper.idleMainLooper();
        QuizStore store = QuizStore.getInstance();
        // Cutting the general set to 3 shows that a set of fewer than ten is used whole, in any
        // order, with the counter at 1/3; the finally block drops the altered store.
        store.generalList = new ArrayList(store.generalList.subList(0, 3));
        try {
            Intent intent = startExam(menu, menu.generalButton);
            ArrayList<Question> questions = intent.getParcelableArrayListExtra("exam_list");
            assertEquals(new HashSet<>(List.of("1", "2", "3")), new HashSet<>(ids(questions)));
            ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, intent).setup().get();
            assertEquals(exam.getString(R.string.menu_practice_general), exam.getTitle().toString());
            assertEquals(exam.getString(R.string.question_label) + " 1/3", exam.questionCounter.getText().toString());
        } finally {
            QuizStore.instance = null;
        }
    }

    @Test
    public void answeringScoresEachQuestionAndTheDialogClosesOrRetries() {
        com.garvevex.tcmessential.Quiz.MainActivity menu = openMenu().setup().get();
        ShadowLooper.idleMainLooper();
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, startExam(menu, menu.formulaButton)).setup().get();
        String score = exam.getString(R.string.score_label) + " ";
        String counter = exam.getString(R.string.question_label) + " ";
        String first = exam.fragment.questionText.getText().toString();

        // Checking the right answer shows green feedback, highlights that option and disables the
        // options. Moving on then scores 1 of 1, 100%, re-enables the options and clears the
        // feedback.
        String right = exam.questions.get(0).answer;
        choose(exam, right);
        click(exam, 0);
        assertEquals(exam.getString(R.string.feedback_correct), exam.feedbackText.getText().toString());
        assertEquals(exam.getColor(R.color.green_3), exam.feedbackText.getCurrentTextColor());
        assertEquals(exam.getColor(R.color.highlight), highlight(exam, right));
        assertFalse(exam.fragment.optionA.isEnabled());
        click(exam, 1);
        assertEquals(score + "100%", exam.scoreText.getText().toString());
        assertEquals(counter + "2/10", exam.questionCounter.getText().toString());
        assertEquals("", exam.feedbackText.getText().toString());
        assertTrue(exam.fragment.optionA.isEnabled());

        right = exam.questions.get(1).answer;
        // Any letter other than the answer is wrong: the feedback turns red, the highlight still
        // marks the right option, and the score falls to 1 of 2, 50%.
        choose(exam, right.equals("A") ? "B" : "A");
        click(exam, 0);
        assertEquals(exam.getString(R.string.feedback_incorrect), exam.feedbackText.getText().toString());
        assertEquals(exam.getColor(R.color.red_2), exam.feedbackText.getCurrentTextColor());
        assertEquals(exam.getColor(R.color.highlight), highlight(exam, right));
        click(exam, 1);
        assertEquals(score + "50%", exam.scoreText.getText().toString());

        // Moving on with nothing chosen counts as wrong: 1 of 3 is 33%, and after the tenth
        // question 1 of 10 gives 10% and the result dialog.
        click(exam, 1);
        assertEquals(score + "33%", exam.scoreText.getText().toString());
        assertEquals(counter + "4/10", exam.questionCounter.getText().toString());
        for (int i = 3; i < 10; i++) {
            click(exam, 1);
        }
        assertEquals(score + "10%", exam.scoreText.getText().toString());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1/10", ((TextView) dialog.findViewById(R.id.dialog_score)).getText().toString());
        assertEquals("10%", ((TextView) dialog.findViewById(R.id.dialog_accuracy)).getText().toString());

        // The negative button restarts from question 1 with the count and score text reset and the
        // same first question; the positive button later finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(0, exam.currentIndex);
        assertEquals(0, exam.correctCount);
        assertEquals("", exam.scoreText.getText().toString());
        assertEquals(counter + "1/10", exam.questionCounter.getText().toString());
        assertEquals(first, exam.fragment.questionText.getText().toString());
        assertTrue(exam.fragment.optionA.isEnabled());
        for (int i = 0; i < 10; i++) {
            click(exam, 1);
        }
        assertEquals(score + "0%", exam.scoreText.getText().toString());
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("0/10", ((TextView) dialog.findViewById(R.id.dialog_score)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(exam.isFinishing());
    }

    /**
     * Builds a bare question whose options are one line per choice and whose answer is a single
     * letter.
     */
    private static Question question(String id, String options, String answer) {
        Question question = new Question();
        question.id = id;
        question.question = "Q" + id;
        question.options = options;
        question.answer = answer;
        return question;
    }

    @Test
    public void answerLettersMapToTheFiveOptionsAndPercentagesTruncate() {
        // Three questions with five, four and three options. The second uses CRLF line ends, yet
        // its option text comes out as B. b without the carriage return.
        ArrayList<Question> questions = new ArrayList<>(List.of(question("1", "A. a\nB. b\nC. c\nD. d\nE. e", "E"),
                question("2", "A. a\r\nB. b\r\nC. c\r\nD. d", "A"), question("3", "A. a\nB. b\nC. c", "C")));
        Intent intent = new Intent().putExtra("exam_list", questions).putExtra("table", "GeneralTest");
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, intent).setup().get();
        // No option is selected at the start, and each letter from A to E selects the matching
        // button.
        assertNull(exam.fragment.getSelectedAnswer());
        for (String letter : List.of("A", "B", "C", "D", "E")) {
            choose(exam, letter);
            assertEquals(letter, exam.fragment.getSelectedAnswer());
        }
        click(exam, 0);
        assertEquals(exam.getColor(R.color.highlight), highlight(exam, "E"));
        assertEquals(exam.getString(R.string.feedback_correct), exam.feedbackText.getText().toString());
        click(exam, 1);

        // Options past the given lines are GONE, and the selection is cleared for each new
        // question.
        assertEquals("B. b", exam.fragment.optionB.getText().toString());
        assertEquals(View.GONE, exam.fragment.optionE.getVisibility());
        assertNull(exam.fragment.getSelectedAnswer());
        // Checking with nothing selected gives no feedback text but still highlights the right
        // option, A, and the question counts as wrong, so 1 of 2 gives 50%.
        click(exam, 0);
        assertEquals("", exam.feedbackText.getText().toString());
        assertEquals(exam.getColor(R.color.highlight), highlight(exam, "A"));
        click(exam, 1);
        assertEquals(exam.getString(R.string.score_label) + " 50%", exam.scoreText.getText().toString());

        assertEquals(View.GONE, exam.fragment.optionD.getVisibility());
        // Choosing C and moving on without checking counts as right, because the score takes the
        // selection at that point. 2 of 3 shows as 66%: the percentage is truncated, not rounded
        // to 67%.
        choose(exam, "C");
        click(exam, 1);
        assertEquals(exam.getString(R.string.score_label) + " 66%", exam.scoreText.getText().toString());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("2/3", ((TextView) dialog.findViewById(R.id.dialog_score)).getText().toString());
        assertEquals("66%", ((TextView) dialog.findViewById(R.id.dialog_accuracy)).getText().toString());
    }
}
