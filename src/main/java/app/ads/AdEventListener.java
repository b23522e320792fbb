/*
 * Binder interface for ad lifecycle callbacks (click, close, impression, open) and a mute toggle;
 * each call can fail with RemoteException when it crosses processes.
 */
package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdEventListener extends IInterface {
    void onAdClicked() throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;
}
