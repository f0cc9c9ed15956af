// Stand-in for WorkManager's work specification (outside code).
package app.model;

public class WorkSpec {
    public String id;
    public Constraints constraints = new Constraints();

    public static class Constraints {
        public int requiredNetworkType;
    }
}
