package com.talnotec.homeworkouts;

import com.google.android.gms.ads.nativead.NativeAd;

/** A loaded native ad with fixed texts, as the ads SDK hands it to the app's listeners. */
final class SampleNativeAd extends NativeAd {
    @Override
    public String getHeadline() {
        return "Stretch daily";
    }

    @Override
    public String getBody() {
        return "Ten minutes a day";
    }

    @Override
    public String getCallToAction() {
        return "Install";
    }

    @Override
    public void destroy() {
    }
}
