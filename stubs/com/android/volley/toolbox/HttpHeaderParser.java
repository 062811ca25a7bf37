/*
 * Unlike Volley, no-cache and no-store still give an entry instead of null, and Expires,
 * Last-Modified and stale-while-revalidate are ignored, so ttl always equals softTtl.
 */
package com.android.volley.toolbox;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Replacement for Volley's toolbox.HttpHeaderParser (not served by any registry): reads a reply's
 * Date, ETag and Cache-Control max-age into a {@link Cache.Entry}.
 */
public class HttpHeaderParser {

    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        long now = System.currentTimeMillis();
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.responseHeaders = response.headers;
        entry.etag = response.headers.get("ETag");
        String date = response.headers.get("Date");
        entry.serverDate = date == null ? 0 : parseDate(date);
        long maxAgeMs = 0;
        String cacheControl = response.headers.get("Cache-Control");
        if (cacheControl != null) {
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                if (token.startsWith("max-age=")) {
                    try {
                        maxAgeMs = Long.parseLong(token.substring(8)) * 1000;
                    } catch (NumberFormatException ignored) {
                        maxAgeMs = 0;
                    }
                }
            }
        }
        entry.softTtl = now + maxAgeMs;
        entry.ttl = entry.softTtl;
        return entry;
    }

    private static long parseDate(String date) {
        try {
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
