// Stand-in for the push notification SDK: start-up does nothing.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public void init() {}
    }
}
