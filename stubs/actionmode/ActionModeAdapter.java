// Stand-in for AppCompat's wrapper that shows its own action mode as a platform ActionMode (outside code).
package actionmode;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/**
 * Only the overridden calls reach mode. Tag and title-optional calls keep this object's own state,
 * unlike AppCompat's wrapper, which forwards those to the wrapped mode too.
 */
public class ActionModeAdapter extends ActionMode {
    public final Context context;
    public final BaseActionMode mode;

    public ActionModeAdapter(Context context, BaseActionMode mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void setTitle(CharSequence title) {
        mode.setTitle(title);
    }

    @Override
    public void setTitle(int titleRes) {
        mode.setTitle(titleRes);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        mode.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int subtitleRes) {
        mode.setSubtitle(subtitleRes);
    }

    @Override
    public void setCustomView(View view) {
        mode.setCustomView(view);
    }

    @Override
    public void invalidate() {
        mode.invalidate();
    }

    @Override
    public void finish() {
        mode.finish();
    }

    @Override
    public Menu getMenu() {
        return mode.getMenu();
    }

    @Override
    public CharSequence getTitle() {
        return mode.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return mode.getSubtitle();
    }

    @Override
    public View getCustomView() {
        return mode.getCustomView();
    }

    @Override
    public MenuInflater getMenuInflater() {
        return mode.getMenuInflater();
    }
}
