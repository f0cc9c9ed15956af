// Stand-in for the Firestore database id (outside code).
package app.model;

import java.util.Objects;

public class DatabaseRef {
    public String projectId;
    public String databaseId;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DatabaseRef)) {
            return false;
        }
        DatabaseRef ref = (DatabaseRef) other;
        return Objects.equals(projectId, ref.projectId) && Objects.equals(databaseId, ref.databaseId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(projectId, databaseId);
    }
}
