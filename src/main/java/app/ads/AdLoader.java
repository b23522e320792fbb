/*
 * Binder interface for an ad loader: it starts a load, optionally with a retry count, and reports
 * whether a load is running and the adapter's name and version.
 */
package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdLoader extends IInterface {
    String getAdapterName();

    String getAdapterVersion();

    boolean isLoading();

    void loadAd(AdRequestParcel adRequestParcel) throws RemoteException;

    void loadAdWithRetries(AdRequestParcel adRequestParcel, int retries);
}
