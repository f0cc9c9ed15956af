package views;

import callback.ResultListener;

public interface FormulaListListener extends ResultListener {
}
