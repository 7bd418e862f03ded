/*
 * Carries the outcome of one operation: either a result with its a_2 value or a VolleyError, never
 * both, built only through the two static a factories. The nested b and a interfaces receive a
 * result or an error.
 */
package com.android.volley;

public class l<T> {

    public final T a;

    public final com.android.volley.a.a_2 b;

    public final VolleyError c;

    public boolean d = false;

    public static <T> l<T> a(T result, com.android.volley.a.a_2 cacheEntry) {
        return new l<T>(result, cacheEntry);
    }

    public static <T> l<T> a(VolleyError error) {
        return new l<T>(error);
    }

    private l(T result, com.android.volley.a.a_2 cacheEntry) {
        this.a = result;
        this.b = cacheEntry;
        this.c = null;
    }

    private l(VolleyError error) {
        this.a = null;
        this.b = null;
        this.c = error;
    }

    /**
     * True even for a null result, since only the error constructor sets c.
     */
    public boolean a() {
        return c == null;
    }

    public static interface b<T> {
        public void a(T response);
    }

    public static interface a {
        public void a(VolleyError error);
    }
}
