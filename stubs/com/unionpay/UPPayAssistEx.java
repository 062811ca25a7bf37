package com.unionpay;

import android.content.Context;

/**
 * Stand-in for the UnionPay SDK's UPPayAssistEx: not the real service. It reaches no UnionPay and
 * pays nothing: {@link #startPay} keeps the transaction number in {@link #lastTn} and returns 0.
 */
public class UPPayAssistEx {

    /** The last transaction number handed to the stand-in (null until one is). */
    public static volatile String lastTn;

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        lastTn = tn;
        return 0;
    }
}
