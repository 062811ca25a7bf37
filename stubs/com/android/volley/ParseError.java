package com.android.volley;

/**
 * Replacement for Volley's ParseError (not served by any registry): a reply that could not be
 * parsed.
 */
public class ParseError extends VolleyError {

    public ParseError(String message) {
        super(message);
    }
}
