/*
 * Connects to the Play billing service when constructed. When setup finishes, it queries existing
 * subscription and in-app purchases and loads details for two subscription products and two
 * one-time products. Purchase results come in through the listener methods, which wrap each
 * BillingResult as a BillingResponse and send purchases to handlePurchase or
 * acknowledgeExistingPurchases. Those methods set isPremium or adsRemoved when a purchase's SKU
 * text contains "premium" or "hazard.remove.ads", and acknowledge any purchase not yet
 * acknowledged. SkuDetailsCallback fills subscriptionProducts and inAppProducts, and the two
 * launch methods look products up there by ID, returning without effect until those maps have been
 * loaded.
 */
package app.clicks;

import com.talnotec.homeworkouts.admodule.AppOpenManager;
import app.billing.BillingLog;
import app.billing.BillingResponse;
import app.billing.BillingResponses;
import app.billing.BillingServiceConnection;
import app.billing.PlayBillingClient;
import app.billing.ProductInfo;
import app.billing.ProductParams;
import app.billing.SubscriptionOffer;
import app.broadcast.receivers.AdLoadCallback;
import app.broadcast.receivers.BillingConfig;
import app.builders.ParamsBuilder;
import config.FeatureFlags;
import app.flow.AdsHelper;
import app.flow.FoodListBinding;
import app.params.PlanLoadCallback;
import app.productquery.ProductDetailsQuery;
import app.products.ProductBuilder;
import app.purchasequery.QueryPurchasesRequest;
import app.runnables.TimeoutAction;
import app.tasks.AsyncCall;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.H_2;

import com.android.billingclient.api.Purchase;
import app.billing.zzaa;
import app.billing.zzb;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.talnotec.homeworkouts.activity.ui.premium.PremiumActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PremiumViewModel extends AndroidViewModel implements PurchasesUpdatedListener, BillingClientStateListener, PurchasesResponseListener {
    /**
     * The four product IDs offered. The same IDs are written out again in onBillingSetupFinished,
     * so a change to the catalogue has to be made in both places.
     */
    public static final List productIds;

    static {
        SkuList skuList = new SkuList();
        skuList.add("hazard.remove.ads");

        skuList.add("hazard.premium.member.left.time");
        skuList.add("hazard.premium.member.monthly");
        skuList.add("hazard.premium.member.yearly");
        // skuList is referenced nowhere else, so the read-only view wrapped around it cannot
        // change after class initialisation.
        productIds = Collections.unmodifiableList(skuList);
    }

    /**
     * Given 2 once the constructor's connection attempt has been started or settled.
     */
    public final H_2 connectionState;
    /**
     * isPremium and adsRemoved are passed false at the start of every successful setup callback,
     * then true again for each matching purchase that the queries report.
     */
    public final H_2 isPremium;
    public final H_2 adsRemoved;
    public final PlayBillingClient billingClient;
    /**
     * Keyed by productId. SkuDetailsCallback of kind 0 supplies this map; kind 1 supplies
     * inAppProducts.
     */
    public final H_2 subscriptionProducts = new H_2();
    public final H_2 inAppProducts = new H_2();

    public PremiumViewModel(Application application) {
        super(application);
        new H_2();
        isPremium = new H_2();
        adsRemoved = new H_2();
        connectionState = new H_2();
        BillingConfig co = new BillingConfig(
                14);
        // The client is built with this view model as its purchases-updated listener, so results
        // of launched billing flows arrive at onPurchasesUpdated.
        billingClient = new PlayBillingClient(co, application, this);
        if (!billingClient.isReady()) {
            Log.d("PremiumViewModel", "BillingClient: Start connection...");
            // Billing service connection setup, written out in place
            if (billingClient.isReady()) {
                zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
                billingClient.logSuccess(BillingLog.success(6));
                onBillingSetupFinished(BillingResponses.OK);
            } else {
                // The log texts show the meaning of state: 1 means a connection is in progress and
                // 3 means the client was closed. Any other value starts a new bind.
                int state = billingClient.state;
                // Stays 1 only when the first resolved service has no serviceInfo. Otherwise 39,
                // 40 or 41 records a refused bind, a service outside the store package, or no
                // matching service at all.
                int errorCode = 1;
                if (state == 1) {
                    zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
                    BillingResponse connecting = BillingResponses.ALREADY_CONNECTING;
                    billingClient.logFailure(BillingLog.failure(37, 6, connecting));
                    // Every failure branch still calls onBillingSetupFinished, so the purchase and
                    // product queries are issued even though the client is not ready.
                    onBillingSetupFinished(connecting);
                } else if (billingClient.state == 3) {
                    zzb.zzk("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    BillingResponse closed = BillingResponses.SERVICE_DISCONNECTED;
                    billingClient.logFailure(BillingLog.failure(38, 6, closed));
                    onBillingSetupFinished(closed);
                } else {
                    // Marking the client as connecting before binding makes a second start see the
                    // in-progress state. Any failure below resets it to 0, which lets a later
                    // start try again.
                    billingClient.state = 1;
                    zzb.zzj("BillingClient", "Starting in-app billing setup.");
                    billingClient.connection = new BillingServiceConnection(billingClient, this);
                    // The bind intent is pinned to the store package. Only the first resolved
                    // service is used, and it must belong to that same package.
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List<ResolveInfo> services = billingClient.context.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String name = serviceInfo.name;
                            if ("com.android.vending".equals(packageName) && name != null) {
                                ComponentName component = new ComponentName(packageName, name);
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(component);
                                bindIntent.putExtra("playBillingLibraryVersion", billingClient.libraryVersion);
                                // A true return only means the bind was accepted. The outcome of
                                // the connection reaches the BillingServiceConnection created
                                // above, which was given this view model as its listener.
                                if (billingClient.context.bindService(bindIntent, billingClient.connection, Context.BIND_AUTO_CREATE)) {
                                    zzb.zzj("BillingClient", "Service was bonded successfully.");
                                    connectionState.k(2);
                                    isPremium.k(false);
                                    // The early return skips the identical assignments at the end
                                    // of the constructor.
                                    return;
                                }
                                zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                                errorCode = 39;
                            } else {
                                zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                                errorCode = 40;
                            }
                        }
                    } else {
                        errorCode = 41;
                    }
                    billingClient.state = 0;
                    zzb.zzj("BillingClient", "Billing service unavailable on device.");
                    BillingResponse unavailable = BillingResponses.BILLING_UNAVAILABLE;
                    billingClient.logFailure(BillingLog.failure(errorCode, 6, unavailable));
                    onBillingSetupFinished(unavailable);
                }
            }
        }
        // Reached when the client was already ready or when any setup failure was reported.
        connectionState.k(2);

        isPremium.k(false);
    }

    /**
     * Pending purchases are skipped entirely: no flag is set and nothing is acknowledged until a
     * later update reports them in another state. Matching runs on the SKU list's string form, so
     * "[hazard.premium.member.yearly]" contains "premium" and sets isPremium.
     */
    public final void handlePurchase(Purchase purchases) {
        if (purchases.getPurchaseState() != Purchase.PurchaseState.PENDING) {
            if (purchases.getSkus().toString().contains("premium")) {
                isPremium.i(true);
            }

            if (purchases.getSkus().toString().contains("hazard.remove.ads")) {
                adsRemoved.i(true);
            }

            if (!purchases.isAcknowledged()) {
                String token = purchases.getPurchaseToken();
                if (token == null) {
                    // An unacknowledged purchase must carry a token; a null token stops the method
                    // with an exception before any request is built.
                    throw new IllegalArgumentException("Purchase token must be set");
                }

                // Acknowledge the purchase, written out in place
                ParamsBuilder ack = new ParamsBuilder(6);
                ack.value = token;
                // Receives the acknowledgement outcome. Each branch below either reports a failure
                // straight to it or hands it to the asynchronous call.
                ApiCallback callback = new ApiCallback(0, this, purchases);
                PlayBillingClient bm = billingClient;
                // Checks run in this order: client not ready, empty token, API unsupported, task
                // not scheduled. Each failure logs its own code and passes the matching response
                // to the callback.
                if (!bm.isReady()) {
                    BillingResponse disconnected = BillingResponses.SERVICE_DISCONNECTED;
                    bm.logFailure(BillingLog.failure(2, 3, disconnected));
                    callback.onResult(disconnected);
                } else if (TextUtils.isEmpty(ack.value)) {
                    zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                    BillingResponse invalidToken = BillingResponses.INVALID_TOKEN;
                    bm.logFailure(BillingLog.failure(26, 3, invalidToken));
                    callback.onResult(invalidToken);
                } else if (!bm.billingApiSupported) {
                    BillingResponse notSupported = BillingResponses.NOT_SUPPORTED;
                    bm.logFailure(BillingLog.failure(27, 3, notSupported));
                    callback.onResult(notSupported);
                } else if (bm.executeAsync(new AsyncCall(bm, ack, callback, 7), 30000L,
                        new TimeoutAction(13, bm, callback), bm.callbackHandler()) == null) {
                    BillingResponse result = bm.connectionResult();
                    bm.logFailure(BillingLog.failure(25, 3, result));
                    callback.onResult(result);
                }
            }
        }

    }

    /**
     * A client that is not ready is only logged; the method continues. If the product map is not
     * loaded yet, it returns before app-open resume is disabled. launchInAppFlow disables resume
     * before any check.
     */
    public final void launchSubscriptionFlow(PremiumActivity activity, String productId) {
        if (!billingClient.isReady()) {
            Log.e("PremiumViewModel", "launchBillingFlow: BillingClient is not ready");
        }
        Map productDetailsList = (Map) subscriptionProducts.d();
        if (productDetailsList == null) {
            return;
        }
        AppOpenManager.getInstance().appResumeEnabled = false;

        ProductInfo productDetails = (ProductInfo) productDetailsList.get(productId);
        if (productDetails == null) {
            return;
        }
        // The first subscription offer supplies the token. Because it is assigned after the
        // one-time token below, it replaces that token for subscriptions.
        String offerToken = ((SubscriptionOffer) productDetails.subscriptionOffers.get(0)).offerToken;
        ArrayList productDetailsParamsList = new ArrayList();

        FoodListBinding productDetailsParams = new FoodListBinding();
        productDetailsParams.product = productDetails;
        if (productDetails.oneTimeOffer() != null) {
            productDetails.oneTimeOffer();
            String s = productDetails.oneTimeOffer().offerToken;
            if (s != null) {
                productDetailsParams.offerToken = s;
            }
        }
        // A null or empty offer token throws IllegalArgumentException, so no flow is launched.
        if (TextUtils.isEmpty(offerToken)) {
            throw new IllegalArgumentException("offerToken can not be empty");
        } else{
            productDetailsParams.offerToken = offerToken;
            zzaa.zzc((ProductInfo) productDetailsParams.product, "ProductDetails is required for constructing ProductDetailsParams.");
            if (((ProductInfo) productDetailsParams.product).subscriptionOffers != null) {
                zzaa.zzc((String) productDetailsParams.offerToken, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }

            // The flow is built from a single product entry. The params list is copied into the
            // AdsHelper before build.
            productDetailsParamsList.add(new ProductParams(productDetailsParams));
            AdsHelper v = new AdsHelper(11);
            v.subscriptionUpdate = new AdLoadCallback(13);
            v.productParams = new ArrayList<>(productDetailsParamsList);
            // The purchase outcome does not come from this return value. It arrives later at
            // onPurchasesUpdated.
            if(billingClient.launchBillingFlow(activity, v.build()).responseCode==0){

            }
        }
    }

    /**
     * Same steps as launchSubscriptionFlow, but products come from inAppProducts and the only
     * offer token used is the one-time offer's. App-open resume is disabled before the product
     * lookup, so an unknown productId leaves it disabled.
     */
    public final void launchInAppFlow(Activity activity, String productId) {
        if (!billingClient.isReady()) {
            Log.e("PremiumViewModel", "launchBillingFlow: BillingClient is not ready");
        }
        AppOpenManager.getInstance().appResumeEnabled = false;
        Map productDetailsList = (Map) inAppProducts.d();
        if (productDetailsList == null) {
            return;
        }
        ProductInfo productDetails = (ProductInfo) productDetailsList.get(productId);
        if (productDetails == null) {
            return;
        }
        ArrayList productDetailsParamsList = new ArrayList();

        FoodListBinding productDetailsParams = new FoodListBinding();
        productDetailsParams.product = productDetails;
        if (productDetails.oneTimeOffer() != null) {
            productDetails.oneTimeOffer();
            String s = productDetails.oneTimeOffer().offerToken;
            if (s != null) {
                productDetailsParams.offerToken = s;
            }
        }
        zzaa.zzc((ProductInfo) productDetailsParams.product, "ProductDetails is required for constructing ProductDetailsParams.");
        // A token is required only when the product has subscription offers.
        if (((ProductInfo) productDetailsParams.product).subscriptionOffers != null) {
            zzaa.zzc((String) productDetailsParams.offerToken, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }

        productDetailsParamsList.add(new ProductParams(productDetailsParams));
        AdsHelper v = new AdsHelper(11);
        v.subscriptionUpdate = new AdLoadCallback(13);
        v.productParams = new ArrayList<>(productDetailsParamsList);
        if(billingClient.launchBillingFlow(activity, v.build()).responseCode==0){

        }

    }

    // The real billing client's listener calls, handed on in the app's BillingResponse form.
    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        onBillingSetupFinished(BillingResponse.of(billingResult));
    }

    /**
     * A lost service connection is not handled here. The flags and product maps keep their last
     * values.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        onPurchasesUpdated(BillingResponse.of(billingResult), (List) purchases);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        onQueryPurchasesResponse(BillingResponse.of(billingResult), (List) purchases);
    }

    /**
     * A null result is only logged and no queries run. Otherwise both flags are passed false
     * first, so only purchases reported by the queries that follow set them true again. Both
     * purchase queries answer through onQueryPurchasesResponse.
     */
    public final void onBillingSetupFinished(BillingResponse billingResult) {
        if (billingResult == null) {
            android.util.Log.d("PremiumViewModel", "billingResult is null");
        } else {
            android.util.Log.d("PremiumViewModel", "onBillingSetupFinished: " + billingResult.responseCode + " " + billingResult.debugMessage);
            PlayBillingClient billingClient = this.billingClient;
            // A client that is not ready is only logged; all four queries are still issued.
            if (!billingClient.isReady()) {
                Log.e("PremiumViewModel", "queryPurchases: BillingClient is not ready");
            }

            this.isPremium.i(false);
            this.adsRemoved.i(false);
            Log.d("PremiumViewModel", "queryPurchases: SUBS");
            PlayBillingClient billingClient2 = this.billingClient;
            String queryProductString = "subs";
            ParamsBuilder listener = new ParamsBuilder(7);
            listener.value = queryProductString;
            QueryPurchasesRequest queryPurchasesParams = new QueryPurchasesRequest(listener);
            // The "subs" and "inapp" queries go out back to back. Each reply separately reaches
            // onQueryPurchasesResponse.
            billingClient2.queryPurchases(queryPurchasesParams, this);
            ParamsBuilder listener1 = new ParamsBuilder(7);
            listener1.value = "inapp";
            QueryPurchasesRequest queryPurchasesParams1 = new QueryPurchasesRequest(listener1);
            billingClient2.queryPurchases(queryPurchasesParams1, this);


            Log.d("PremiumViewModel", "BillingClient: querySkuDetails...");

            List productList = new ArrayList();
            ProductBuilder productItemBucketItem1 = new ProductBuilder();
            productItemBucketItem1.productId = "hazard.premium.member.monthly";
            productItemBucketItem1.productType = "subs";
            productList.add(productItemBucketItem1.build());
            ProductBuilder productItemBucketItem2 = new ProductBuilder();
            productItemBucketItem2.productId = "hazard.premium.member.yearly";
            productItemBucketItem2.productType = "subs";
            productList.add(productItemBucketItem2.build());
            PlanLoadCallback productListParams = new PlanLoadCallback(8,false);
            productListParams.setProductList(productList);
            ProductDetailsQuery productDetailsParams = new ProductDetailsQuery(productListParams);
            // A new map is made on each setup and filled by the kind 0 callback, which passes it
            // to subscriptionProducts.
            HashMap productDetailsMap = new HashMap();

            billingClient.queryProductDetails(productDetailsParams, new SkuDetailsCallback(this, productDetailsMap,0));

            List inAppList = new ArrayList();
            ProductBuilder itemBucketItem1 = new ProductBuilder();
            itemBucketItem1.productId = "hazard.premium.member.left.time";
            itemBucketItem1.productType = "inapp";
            inAppList.add(itemBucketItem1.build());
            ProductBuilder itemBucketItem2 = new ProductBuilder();
            itemBucketItem2.productId = "hazard.remove.ads";
            itemBucketItem2.productType = "inapp";
            inAppList.add(itemBucketItem2.build());
            PlanLoadCallback inAppquery = new PlanLoadCallback(8,false);
            inAppquery.setProductList(inAppList);
            ProductDetailsQuery inAppParams = new ProductDetailsQuery(inAppquery);
            HashMap inAppMap = new HashMap();
            // Kind 1 sends these results to inAppProducts instead.
            billingClient.queryProductDetails(inAppParams, new SkuDetailsCallback(this, inAppMap,1));
        }
    }

    /**
     * Code 0 sends each purchase to handlePurchase; a null list does nothing. Code 1 is only
     * logged. Code 7 shows the toast and then treats the list as existing purchases, so an owned
     * item still sets its flag. Other codes only show a toast; for example, code 3 gives
     * "unsuccessful-BILLING_UNAVAILABLE".
     */
    public final void onPurchasesUpdated(BillingResponse billingResult, List purchases) {
        int code = billingResult.responseCode;
        if (code != 0) {
            if (code != 1) {
                // The default name is kept for -2, because that case breaks without assigning.
                String responseName = "FEATURE_NOT_SUPPORTED";
                if (code != 7) {
                    Application application = getApplication();
                    switch (code) {
                        case -2:
                            break;
                        case -1:
                            responseName = "SERVICE_DISCONNECTED";
                            break;
                        case 0:
                            responseName = "OK";
                            break;
                        case 1:
                            responseName = "USER_CANCELED";
                            break;
                        case 2:
                            responseName = "SERVICE_UNAVAILABLE";
                            break;
                        case 3:
                            responseName = "BILLING_UNAVAILABLE";
                            break;
                        case 4:
                            responseName = "ITEM_UNAVAILABLE";
                            break;
                        case 5:
                            responseName = "DEVELOPER_ERROR";
                            break;
                        case 6:
                            responseName = "ERROR";
                            break;
                        case 7:
                            responseName = "ITEM_ALREADY_OWNED";
                            break;
                        case 8:
                            responseName = "ITEM_NOT_OWNED";
                            break;
                        default:
                            responseName = "Not Know??";
                            break;
                    }
                    Toast.makeText(application, "unsuccessful-".concat(responseName), Toast.LENGTH_SHORT).show();
                } else {
                    Application application = getApplication();
                    switch (code) {
                        case -2:
                            break;
                        case -1:
                            responseName = "SERVICE_DISCONNECTED";
                            break;
                        case 0:
                            responseName = "OK";
                            break;
                        case 1:
                            responseName = "USER_CANCELED";
                            break;
                        case 2:
                            responseName = "SERVICE_UNAVAILABLE";
                            break;
                        case 3:
                            responseName = "BILLING_UNAVAILABLE";
                            break;
                        case 4:
                            responseName = "ITEM_UNAVAILABLE";
                            break;
                        case 5:
                            responseName = "DEVELOPER_ERROR";
                            break;
                        case 6:
                            responseName = "ERROR";
                            break;
                        case 7:
                            responseName = "ITEM_ALREADY_OWNED";
                            break;
                        case 8:
                            responseName = "ITEM_NOT_OWNED";
                            break;
                        default:
                            responseName = "Not Know??";
                            break;
                    }
                    Toast.makeText(application, "unsuccessful-".concat(responseName), Toast.LENGTH_SHORT).show();
                    // Goes through the same checks as the purchase queries: acknowledged matches
                    // set their flag directly, and others are handed to handlePurchase.
                    acknowledgeExistingPurchases(purchases);
                }
            } else {
                Log.e("HAHA", "Canceled");
            }
        } else if (purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                handlePurchase(purchase);
            }
        }
        // Runs after every response code. App-open resume is turned back on only when the
        // "appopen_resume" flag is true.
        if (FeatureFlags.getInstance().getBoolean("appopen_resume")) {
            AppOpenManager.getInstance().appResumeEnabled = true;
        }
    }

    public final void onQueryPurchasesResponse(BillingResponse billingResult, List purchases) {
        // A non-zero code is ignored, so the flags keep the false given during setup.
        if (billingResult.responseCode == 0) {
            acknowledgeExistingPurchases(purchases);
        }
    }

    /**
     * A null list does nothing. Purchases whose SKU text matches neither "premium" nor
     * "hazard.remove.ads" are skipped. "premium" is checked first, so an item matching both counts
     * only as premium.
     */
    public final void acknowledgeExistingPurchases(List purchases) {
        if (purchases != null) {
            Iterator iterator = purchases.iterator();

            Purchase purchase;
            boolean matches;
            while (iterator.hasNext()) {
                purchase = (Purchase) iterator.next();
                matches = purchase.getSkus().toString().contains("premium");
                if (matches) {
                    matches = purchase.isAcknowledged();
                    if (matches) {
                        isPremium.i(true);
                        Log.d("PremiumViewModel", "premium is purchased");
                    } else {
                        this.handlePurchase(purchase);
                    }
                } else {
                    matches = purchase.getSkus().toString().contains("hazard.remove.ads");
                    if (matches) {
                        matches = purchase.isAcknowledged();
                        if (matches) {
                            Log.d("PremiumViewModel", "remove ad is purchased");
                            adsRemoved.i(true);
                        } else {
                            this.handlePurchase(purchase);
                        }
                    }
                }
            }

            // Second pass over the list, used only to count acknowledged purchases for the log.
            iterator = purchases.iterator();

            int ack;
            boolean acknowledged;
            // The update clause runs after each body and adds 1 when the purchase just read is
            // acknowledged. For three purchases with two acknowledged, the log shows
            // acknowledged=2 unacknowledged=1.
            for (ack = 0; iterator.hasNext(); ack += acknowledged ? 1 : 0) {
                purchase = (Purchase) iterator.next();
                acknowledged = purchase.isAcknowledged();
            }

            int unacknowledged = purchases.size() - ack;
            Log.d("PremiumViewModel", "logAcknowledgementStatus: acknowledged=" + ack + " unacknowledged=" + unacknowledged);
        }
    }

}
