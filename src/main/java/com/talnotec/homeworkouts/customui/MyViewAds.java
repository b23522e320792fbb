/*
 * Renders a banner view whose content comes from six XML attributes read once in the constructor
 * into public fields, then inflates a layout and fills its name, description, icon and optional
 * sale image from them. Later setter calls change the fields but not the already-filled views.
 * Tapping the install button stores a preference flag keyed by the id and opens the package's
 * store page.
 */
package com.talnotec.homeworkouts.customui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.homeworkouts.R;

import app.fitness.core.Styleables;
import app.fitness.core.helper.PreferenceHelper;
import e.b.a.b_2;

public class MyViewAds extends FrameLayout implements View.OnClickListener {
    /**
     * Suffix of the preference key written on click; 0 when the attribute is absent.
     */
    public int appAdsId = 0;
    /**
     * Overwritten in the constructor, where getString yields null for any unset attribute.
     */
    public String appName = "",adsPackageName = "",appDescription = "",appSale = "",appIcon = "";

    public int getAppAdsId() {
        return appAdsId;
    }

    public void setAppAdsId(int appAdsId) {
        this.appAdsId = appAdsId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAdsPackageName() {
        return adsPackageName;
    }

    public void setAdsPackageName(String adsPackageName) {
        this.adsPackageName = adsPackageName;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getAppSale() {
        return appSale;
    }

    public void setAppSale(String appSale) {
        this.appSale = appSale;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public MyViewAds(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indexes map as 0 id, 1 description, 2 icon, 3 name, 4 sale, 5 package; all reads must
        // precede recycle.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.myViewAds, 0, 0);
        appName = typedArray.getString(3);
        adsPackageName = typedArray.getString(5);
        appDescription = typedArray.getString(1);
        appIcon = typedArray.getString(2);
        appSale = typedArray.getString(4);
        appAdsId = typedArray.getInt(0,0);
        typedArray.recycle();

        // Inflated without a parent, so it only joins this view at the addView call below.
        View view = FrameLayout.inflate(getContext(), R.layout.my_banner_ads, null);
        ImageView imgICon = view.findViewById(R.id.img_my_ads_icon);
        ImageView imgSale = view.findViewById(R.id.img_my_ads_sale);
        TextView txtName = view.findViewById(R.id.txt_my_ads_app_name);
        TextView txtDetail = view.findViewById(R.id.txt_my_ads_description);
        View btnMyAds = view.findViewById(R.id.btn_my_ads_install);

        btnMyAds.setOnClickListener(this);

        txtName.setText(this.getAppName());
        txtDetail.setText(this.getAppDescription());
        b_2.e(getContext()).j(Uri.parse("file:///android_asset/ads/" + this.getAppIcon())).v(imgICon);

        // A null or empty sale value hides the image with GONE, so it takes no space.
        if (this.getAppSale() != null && !this.getAppSale().isEmpty()) {
            imgSale.setVisibility(VISIBLE);
            b_2.e(getContext()).j(Uri.parse("file:///android_asset/ads/" + this.getAppSale())).v(imgSale);
        } else {
            imgSale.setVisibility(GONE);
        }

        this.addView(view);
    }



    @Override
    public void onClick(View v) {
        // Only the install button gets this listener, but the id check keeps other views from
        // triggering it.
        if (v.getId() == R.id.btn_my_ads_install) {
            PreferenceHelper preferences = PreferenceHelper.getInstance(getContext());
            int adsId = this.getAppAdsId();
            // For id 3 this sets STATUS_ADS_3 to false; commit writes it synchronously before the
            // store activity starts.
            preferences.editor.putBoolean("STATUS_ADS_" + adsId, false);
            preferences.editor.commit();
            final String appPackageName = this.getAdsPackageName();
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK + Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No market app installed: open the store page in a browser instead
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
    }
}
