/*
 * Receiving side of the ad loader Binder interface. It maps each incoming transaction code to one
 * of the abstract AdLoader methods that a subclass implements, and writes any result into the
 * reply parcel.
 */
package app.ads;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbae;
import com.google.android.gms.internal.ads.zzbaf;

public abstract class AdLoaderStub extends zzbae implements AdLoader {
    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override // com.google.android.gms.internal.ads.zzbae
    public final boolean zzdF(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            AdRequestParcel adRequestParcel = (AdRequestParcel) zzbaf.zza(parcel, AdRequestParcel.CREATOR);
            zzbaf.zzc(parcel);
            loadAd(adRequestParcel);
            // The no-exception marker goes before any result, so the caller reads the status first
            // and the return value after it.
            reply.writeNoException();
        } else if (code == 2) {
            String adapterName = getAdapterName();
            reply.writeNoException();
            reply.writeString(adapterName);
        } else if (code != 3) {
            if (code == 4) {
                String adapterVersion = getAdapterVersion();
                reply.writeNoException();
                reply.writeString(adapterVersion);
            } else if (code != 5) {
                return false;
            } else {
                AdRequestParcel adRequestParcel = (AdRequestParcel) zzbaf.zza(parcel, AdRequestParcel.CREATOR);
                // The request is read before the retry count, so the sender must write them in
                // that order.
                int retries = parcel.readInt();
                zzbaf.zzc(parcel);
                loadAdWithRetries(adRequestParcel, retries);
                reply.writeNoException();
            }
        } else {
            boolean isLoading = isLoading();
            reply.writeNoException();
            int marker = zzbaf.zza;
            // The boolean travels as an int, 1 for true and 0 for false.
            reply.writeInt(isLoading ? 1 : 0);
        }
        return true;
    }
}
