package app.quiz;

import app.callback.ResultCallback;

public interface QuizCallback extends ResultCallback {
}
