package app.sections;

import app.callback.ResultCallback;

public interface SectionListCallback extends ResultCallback {
}
