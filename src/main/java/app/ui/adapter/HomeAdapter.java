/*
 * Shows a capped list of workout programs with at most one native ad row inserted at adPosition. b
 * counts the visible programs plus the ad slot, and d gives kind 1 only to the position equal to
 * adPosition. l builds a program row for kind 0 and an ad row otherwise. j maps each program row
 * back to its index in items by skipping the ad slot, then fills in text, progress and image; for
 * the ad row it shows nativeAd if one is set and hides the container if not. items, host and
 * progressStore must be set before j runs.
 */
package app.ui.adapter;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.datastore.preferences.protobuf.a0_2;

import app.ads.NativeAdBinder;
import app.ads.NativeAdManager;
import helper.AdsHelper;
import app.fitness.callbacks.DispatchClickListener;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.home.HomeFragment;
import com.talnotec.homeworkouts.model.ProgramObject;

import java.util.ArrayList;

import v1.A_2;
import v1.Z_2;

public final class HomeAdapter extends A_2
{
    /**
     * Row index of the ad, or -1 for none; programs after it sit one position later.
     */
    public int adPosition;
    public HomeFragment homeFragment;
    /**
     * Upper bound on how many programs are shown, however many items holds.
     */
    public int itemCount;
    public ArrayList items;
    public ProgramListener listener;
    public androidx.fragment.app.FragmentActivity host;
    public NativeAd nativeAd;
    public AdsHelper progressStore;

    /**
     * The items capped by itemCount, plus one for the ad row once they reach its position. With
     * itemCount 5, an ad at 1 and 10 items the result is 6; with only 4 items it is 5.
     */
    @Override
    public final int b() {
        int n = Math.min(this.itemCount, this.items.size());
        if (this.adPosition != -1 && n >= this.adPosition) {
            n++;
        }
        return n;
    }

    @Override
    public final int d(final int n) {
        int n2;
        // Only the ad slot gets kind 1; with adPosition -1, every position from 0 up is kind 0.
        if (n == this.adPosition) {
            n2 = 1;
        }
        else {
            n2 = 0;
        }
        return n2;
    }

    @Override
    public final void j(final Z_2 recyclerHolder, final int n) {
        final BaseAdHolder baseAdHolder = (BaseAdHolder)recyclerHolder;
        Log.d("HAHA", "item count =" + this.b());
        if (this.d(n) == 0) {
            // Rows after the ad map back one slot: with the ad at 2, position 3 reads items[2]
            // while position 1 reads items[1].
            int n3 = n;
            if (this.adPosition != -1) {
                n3 = n;
                if (n >= this.adPosition) {
                    n3 = n - 1;
                }
            }
            final ProgramObject obj = (ProgramObject) items.get(n3);
            final com.bumptech.glide.request.RequestOptions override = new com.bumptech.glide.request.RequestOptions();
            override.centerCrop();
            final ProgramDetailHolder obj2 = (ProgramDetailHolder)baseAdHolder;
            obj2.nameText.setText(obj.name);
            obj2.bodyText.setText(obj.body);
            obj2.levelText.setText(host.getString(R.string.level) + " " + obj.level);
            obj2.focusText.setText(obj.focus);
            // Programs with total above 1 show weeks by integer division and a progress bar. Total
            // 30 gives "4 weeks" and a bar of max 30, filled with the stored progress for obj.id.
            if (obj.total > 1) {
                obj2.countText.setText(obj.total / 7 + " " + host.getString(R.string.weeks));
                obj2.progressBar.setMax(obj.total);
                obj2.progressBar.setProgress(this.progressStore.getProgress(obj.id));
                obj2.progressBar.setVisibility(View.VISIBLE);
            }
            else {
                // INVISIBLE keeps the bar's space, so the row layout does not shift between the
                // two cases.
                obj2.progressBar.setVisibility(View.INVISIBLE);
                obj2.countText.setText(this.host.getText(R.string.txt_not_started));
            }
            // Only premium value 1 shows the badge; GONE removes it from the layout.
            if (obj.premium == 1) {
                obj2.premiumBadge.setVisibility(View.VISIBLE);
            }
            else {
                obj2.premiumBadge.setVisibility(View.GONE);
            }
            Glide.with(this.host.getApplicationContext()).load(Uri.parse("file:///android_asset/demo/" + obj.image)).apply(override).into(obj2.thumbnail);
            // The start button's listener gets mode 4, this adapter and the program; rebinding a
            // recycled row replaces it.
            obj2.startButton.setOnClickListener((View.OnClickListener)new DispatchClickListener(4, this, obj));
        }
        else {
            final NativeAdHolder nativeAdHolder = (NativeAdHolder)baseAdHolder;
            if (this.adPosition != -1) {
                // With an ad loaded, the shimmer is hidden and the container is emptied before a
                // newly inflated NativeAdView is bound and added, so rebinding never stacks two ad
                // views.
                if (this.nativeAd != null) {
                    NativeAdManager.getInstance();
                    final NativeAd ad = this.nativeAd;
                    final ViewGroup container = nativeAdHolder.adContainer;
                    nativeAdHolder.shimmerView.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                    container.removeAllViews();
                    final NativeAdView adView = (NativeAdView) this.host.getLayoutInflater().inflate(R.layout.native_ad_view, (ViewGroup)null);
                    NativeAdBinder.getInstance();
                    NativeAdBinder.bind(ad, adView);
                    container.addView(adView);
                }
                else {
                    // Without an ad the container is hidden, while the shimmer keeps whatever
                    // visibility it had.
                    nativeAdHolder.adContainer.setVisibility(View.GONE);
                }
            }
            else {
                nativeAdHolder.adContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final Z_2 l(final ViewGroup viewGroup, int n) {
        // Kind 0 gets the program layout; any other kind gets the ad layout, whose container and
        // shimmer are looked up here.
        if (n == 0) {
            final View f = a0_2.f(viewGroup, R.layout.item_program, viewGroup, false);
            final ProgramDetailHolder programDetailHolder = new ProgramDetailHolder(f);
            return programDetailHolder;
        }
        final View f2 = a0_2.f(viewGroup, R.layout.item_native_ad, viewGroup, false);
        final NativeAdHolder nativeAdHolder = new NativeAdHolder(f2);
        nativeAdHolder.adContainer = (FrameLayout)f2.findViewById(R.id.layoutAdNative);
        nativeAdHolder.shimmerView = (ShimmerFrameLayout)f2.findViewById(R.id.shimmer_container_native);
        return nativeAdHolder;
    }
}
