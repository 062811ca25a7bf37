package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Replacement for Volley's toolbox.Volley (not served by any registry): makes the
 * {@link RequestQueue} this app's data loader uses.
 */
public class Volley {

    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
