// Stand-in for WorkManager's generated database (outside code).
package androidx.work.impl;

public class WorkDatabase_Impl {
}
