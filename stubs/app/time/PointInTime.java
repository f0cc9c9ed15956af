// Stand-in for the Firebase timestamp (outside code).
package app.time;

import java.util.Date;

public class PointInTime {
    public final long seconds;
    public final int nanos;

    /**
     * Does no range check, unlike Firebase Timestamp, which rejects dates outside its supported
     * years.
     */
    public PointInTime(Date date) {
        long millis = date.getTime();
        seconds = Math.floorDiv(millis, 1000L);
        nanos = (int) Math.floorMod(millis, 1000L) * 1000000;
    }
}
