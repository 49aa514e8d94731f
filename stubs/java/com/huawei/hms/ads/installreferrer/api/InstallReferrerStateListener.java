// Stand-in for the Huawei AppGallery install-referrer API (not served by the package registry): only the
// members that Branch, a library of the program, calls. Branch loads these classes on its first session.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
