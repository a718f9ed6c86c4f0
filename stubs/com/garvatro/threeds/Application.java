// Stand-in for the 3-D Secure vendor SDK's hidden-string class (outside code that can't be had). It
// decodes nothing: each call hands back what it is given.
package com.garvatro.threeds;

public final class Application {
    private Application() {}

    public static String EzEtbCCx(String value) { return value; }

    public static String decodeString(String value) { return value; }
}
