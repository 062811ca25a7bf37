package com.android.volley;

import java.util.Collections;
import java.util.Map;

/**
 * Replacement for Volley's Cache (not served by any registry): only the Entry that
 * {@link com.android.volley.toolbox.HttpHeaderParser} fills from a reply's headers.
 */
public interface Cache {

    class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long ttl;
        public long softTtl;
        public Map<String, String> responseHeaders = Collections.emptyMap();
    }
}
