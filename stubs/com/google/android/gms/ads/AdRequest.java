// Stand-in for the ad service's AdRequest, which no registry serves: a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    /** The code a load reports when the service has no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
