package com.android.volley;

/**
 * Replacement for Volley's AuthFailureError (not served by any registry): the checked error that
 * getHeaders, getParams and getBody may throw.
 */
public class AuthFailureError extends VolleyError {

    public AuthFailureError() {
    }
}
