package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.broadcast.receivers.BillingConfig;
import app.clicks.SkuDetailsCallback;
import app.productquery.ProductDetailsQuery;
import app.purchasequery.QueryPurchasesRequest;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * The app's billing client: the members PremiumViewModel's connection, query, purchase and
 * acknowledgement code uses, forwarded to the Play Billing 4.0.0 BillingClient (client).
 * state: 0 disconnected, 1 connecting, 2 connected, 3 closed. The connection code binds the Play
 * Store's billing service itself; once bound, BillingServiceConnection lets the library client
 * connect, and isReady() is the library client's.
 */
public final class PlayBillingClient {
    public final BillingClient client;
    public final Context context;
    public int state;
    public ServiceConnection connection;
    public final String libraryVersion = "4.0.0";
    /** Acknowledgement is part of every billing API version Play Billing 4.0.0 connects to. */
    public boolean billingApiSupported = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public PlayBillingClient(BillingConfig config, Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.client = BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build();
    }

    public boolean isReady() {
        return client.isReady();
    }

    public void logSuccess(String record) {
        Log.d("BillingClient", record);
    }

    public void logFailure(String record) {
        Log.w("BillingClient", record);
    }

    public Handler callbackHandler() {
        return handler;
    }

    /** Runs call on the client's executor and, past timeoutMillis, cancels it and runs onTimeout; null if it cannot run. */
    public Future<?> executeAsync(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler callbackHandler) {
        final Future<?> future;
        try {
            future = executor.submit(call);
        } catch (RejectedExecutionException e) {
            Log.w("BillingClient", "Async task is taking too long, cancel it!", e);
            return null;
        }
        callbackHandler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    /** The result to report when a call could not be made: disconnected, or an internal error. */
    public BillingResponse connectionResult() {
        return state == 0 || state == 3 ? BillingResponses.SERVICE_DISCONNECTED : BillingResponses.ERROR;
    }

    public BillingResponse launchBillingFlow(Activity activity, BillingFlowParams params) {
        return BillingResponse.of(client.launchBillingFlow(activity, params));
    }

    public void queryPurchases(QueryPurchasesRequest request, PurchasesResponseListener listener) {
        client.queryPurchasesAsync(request.productType, listener);
    }

    public void queryProductDetails(ProductDetailsQuery query, SkuDetailsCallback callback) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(query.productIds).setType(query.productType).build();
        client.querySkuDetailsAsync(params, (result, detailsList) -> {
            ArrayList products = new ArrayList();
            if (detailsList != null) {
                for (SkuDetails details : (List<SkuDetails>) detailsList) {
                    try {
                        products.add(new ProductInfo(details));
                    } catch (JSONException e) {
                        Log.w("BillingClient", "Got a JSON exception trying to decode SkuDetails.", e);
                    }
                }
            }
            callback.onProductDetailsResponse(BillingResponse.of(result), products);
        });
    }
}
