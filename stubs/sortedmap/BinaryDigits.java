// Stand-in for Firebase's sorted-map builder helper: the binary digits of size + 1 below its top bit (outside code).
package sortedmap;

public class BinaryDigits {
    public final long bits;
    public final int length;

    public BinaryDigits(int size) {
        int total = size + 1;
        length = 31 - Integer.numberOfLeadingZeros(total);
        bits = total & ((1L << length) - 1);
    }
}
