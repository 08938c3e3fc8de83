// Stand-in for the Google Mobile Ads SDK's AdView, which no registry here serves: no network and
// no real ad. It stays empty until a request is loaded, then shows a plain grey banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only paints grey; it fetches nothing.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
    }
}
