// Stand-in for the 3-D Secure vendor SDK's hidden-call dispatcher (outside code that can't be had).
// It resolves nothing: each call hands back what it is given (the first argument, or the number).
package com.garvatro.threeds;

public final class LibApplication {
    private LibApplication() {}

    public static int i(int value) { return value; }

    public static Object i_3(int value) { return value; }

    public static Object ii(Object... values) { return values[0]; }

    public static Object ii_3(Object target, Object value, int index) { return value; }
}
