// Stand-in for the OneSignal push SDK, which can't be had here: it takes MainActivity's settings
// and sends or receives no push message.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum OSInFocusDisplayOption { Notification }

    public static Builder startInit(Context context) { return new Builder(); }

    public static class Builder {
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) { return this; }
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) { return this; }
        public void init() { }
    }
}
