package app.callback;

import callback.ResultListener;

public interface ResultCallback extends ResultListener {
}
