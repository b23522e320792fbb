package app.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientStateListener;

/**
 * The connection to the Play Store's billing service bound by PremiumViewModel's set-up code. When
 * the service answers, the Play Billing library client opens its own connection and tells the
 * listener; this one is released.
 */
public final class BillingServiceConnection implements ServiceConnection {
    public final PlayBillingClient billingClient;
    public final BillingClientStateListener listener;

    public BillingServiceConnection(PlayBillingClient billingClient, BillingClientStateListener listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        billingClient.state = 2;
        billingClient.context.unbindService(this);
        billingClient.client.startConnection(listener);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        billingClient.state = 0;
        listener.onBillingServiceDisconnected();
    }
}
