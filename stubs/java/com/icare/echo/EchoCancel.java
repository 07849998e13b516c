// Stand-in for the echo-cancellation library's entry point: binds it to the phone's audio service.
package com.icare.echo;

import android.content.Context;

public final class EchoCancel {
    private EchoCancel() {
    }

    public static void init(Context context) {
        EchoManager.init(context, null);
    }
}
