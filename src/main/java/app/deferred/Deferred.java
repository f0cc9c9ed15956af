package app.deferred;

import callback.ResultListener;

public interface Deferred extends ResultListener {
}
