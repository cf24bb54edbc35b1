// Stand-in for the GDT ad SDK: splash listener of the plain stand-in SplashAD, which loads no ad
// and reports onNoAD on the main thread.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {

    void onADDismissed();

    void onNoAD(AdError error);
}
