// Stand-in for Material's calendar with its day/year selector (outside code).
package com.google.android.material.datepicker;

public class k_2 {
    public int i0;

    public void I(int selector) {
        i0 = selector;
    }
}
