// Stand-in for the Google Mobile Ads SDK's AdRequest, which no registry here serves: a request
// carries nothing, since the stand-in ads fetch nothing.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /**
         * The id is ignored.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
