package app.callback;

import callback.ResultListener;

public interface CompletionListener extends ResultListener {
}
