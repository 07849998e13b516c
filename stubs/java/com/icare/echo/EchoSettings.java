// Stand-in for the echo-cancellation library's settings: whether it is off, and the talk mode handed to the codec.
package com.icare.echo;

public final class EchoSettings {
    public static boolean disabled;

    private EchoSettings() {
    }

    public static Boolean getConfig() {
        return EchoManager.fullDuplex;
    }
}
