/*
 * Client-side proxy over an IBinder that forwards loadAd by writing the request into a parcel and
 * sending transaction code 1, which AdLoaderStub decodes back into a loadAd call on the receiving
 * side.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbad;
import com.google.android.gms.internal.ads.zzbaf;

public final class AdLoaderProxy extends zzbad implements AdLoader {
    @Override
    public final void loadAd(AdRequestParcel adRequestParcel) throws RemoteException {
        Parcel data = zza();
        zzbaf.zzd(data, adRequestParcel);
        zzdc(1, data);
    }

    public AdLoaderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
