// Stand-in for the Play Billing client response codes (outside code).
package com.android.billingclient.api;

public abstract class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
    }
}
