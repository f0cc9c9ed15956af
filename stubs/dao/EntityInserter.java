// Stand-in for Room's entity insertion adapter (outside code).
package dao;

import androidx.work.impl.WorkDatabase_Impl;

public class EntityInserter {
    public final WorkDatabase_Impl database;
    public final int kind;

    public EntityInserter(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
