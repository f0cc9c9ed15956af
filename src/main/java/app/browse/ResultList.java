/*
 * Keeps the list passed to the constructor in a final public field and has no other behaviour.
 */
package app.browse;

import java.util.ArrayList;

public final class ResultList {
    public final ArrayList items;
    public ResultList(ArrayList list) {
        this.items = list;
    }
}
