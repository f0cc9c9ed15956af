package app.callback;

import callback.ResultListener;

public interface ListCallback extends ResultListener {
}
