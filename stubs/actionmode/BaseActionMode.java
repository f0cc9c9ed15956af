// Stand-in for AppCompat's own action mode base class (outside code).
package actionmode;

import android.view.ActionMode;

/**
 * Extends the platform ActionMode, unlike AppCompat's own ActionMode, which has no such
 * superclass.
 */
public abstract class BaseActionMode extends ActionMode {
}
