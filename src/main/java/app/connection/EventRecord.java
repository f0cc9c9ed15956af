/*
 * Value object for one timestamped event; equality and hash depend only on the timestamp.
 */
package app.connection;

public final class EventRecord {
    public final long timestamp;

    public EventRecord(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventRecord) {
            EventRecord other = (EventRecord) o;
            other.getClass();
            if (timestamp == other.timestamp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timestamp = this.timestamp;
        // Folds the 64-bit timestamp into an int by XORing its two halves, then XORs a fixed
        // constant, so equal timestamps hash equally.
        return (int) (timestamp ^ (timestamp >>> 32)) ^ 0xd4d2d6c0;
    }

    @Override
    public final String toString() {
        return "EventRecord{eventType=3, eventTimestamp=" + timestamp + "}";
    }
}
