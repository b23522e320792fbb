/*
 * Updates the premium screen's header from billing LiveData, with one observer per mode fixed at
 * construction. Each onChanged casts value by mode. Product maps fill price texts through
 * showPrice, the plan index moves the highlight, and the premium flag is stored and toggles the
 * buy button.
 */
package billing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.talnotec.homeworkouts.activity.ui.premium.PremiumActivity;

import headers.PremiumHeaderBinding;

import java.util.Map;

/**
 * PremiumActivity's billing observers. Mode 0: in-app products, the lifetime price. Mode 1: the
 * chosen plan (0 month, 1 year, 2 lifetime), whose row is highlighted. Mode 2: subscriptions, the
 * month and year prices. Mode 3: the premium state, stored as PREMIUM_MEMBER; while premium the
 * buy button is off.
 */
public final class PremiumObserver implements Observer<Object> {

    public final PremiumActivity activity;

    public final int mode;

    public PremiumObserver(PremiumActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object value) {
        // The header is read on every change, so the activity's binding must exist before any
        // value arrives.
        PremiumHeaderBinding header = (PremiumHeaderBinding) activity.binding.header;
        switch (mode) {
            case 0:
                showPrice((Map) value, "hazard.premium.member.left.time", (TextView) header.lifetimePriceText);
                break;
            case 1: {
                // A null plan becomes -1, which matches no row, so all three rows lose selection
                // and fade to 0.6 alpha.
                int plan = value == null ? -1 : (Integer) value;
                ((View) header.monthButton).setSelected(plan == 0);
                ((View) header.yearButton).setSelected(plan == 1);
                ((View) header.lifetimeButton).setSelected(plan == 2);
                ((View) header.monthButton).setAlpha(plan == 0 ? 1f : 0.6f);
                ((View) header.yearButton).setAlpha(plan == 1 ? 1f : 0.6f);
                ((View) header.lifetimeButton).setAlpha(plan == 2 ? 1f : 0.6f);
                break;
            }
            case 2:
                showPrice((Map) value, "hazard.premium.member.monthly", (TextView) header.monthPriceText);
                showPrice((Map) value, "hazard.premium.member.yearly", (TextView) header.yearPriceText);
                break;
            default: {
                // Null or non-Boolean values count as not premium, so the buy button becomes
                // enabled.
                boolean premium = Boolean.TRUE.equals(value);
                activity.appStore.setPurchased(premium);
                ((Button) activity.binding.premiumButton).setEnabled(!premium);
                break;
            }
        }
    }

    /**
     * A null map or an absent product id leaves the current text unchanged.
     */
    private static void showPrice(Map products, String productId, TextView priceText) {
        if (products == null) {
            return;
        }
        SkuDetails details = (SkuDetails) products.get(productId);
        if (details != null) {
            priceText.setText(details.getPrice());
        }
    }
}
