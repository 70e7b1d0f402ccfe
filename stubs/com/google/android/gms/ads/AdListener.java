// A plain stand-in for an ad service's listener: callers override what they need.
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * The only callback here, whereas the library's listener has others.
     */
    public void onAdClosed() {
    }
}
