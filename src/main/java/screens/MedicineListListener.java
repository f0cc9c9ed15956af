package screens;

import callback.ResultListener;

public interface MedicineListListener extends ResultListener {
}
