// Stand-in for Room's shared SQLite statement (outside code).
package dao;

import androidx.work.impl.WorkDatabase_Impl;

public class SharedQuery {
    public final WorkDatabase_Impl database;
    public final int kind;

    public SharedQuery(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
