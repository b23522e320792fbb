/*
 * Shows one list in one of two layouts, fixed at construction by viewType: 0 shows app promotion
 * cards from AppInfo entries, and any other value shows nutrition rows from NutritionItem entries.
 * l inflates the layout for that mode, looks up its views and stores the parent's context. j then
 * casts the holder and the list entry at the position to the matching types and fills in the
 * views. So items must hold only the type the mode expects, and must be set before b, j or
 * updateItemProgress run.
 */
package app.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.a0_2;

import app.fitness.callbacks.DispatchClickListener;
import com.bumptech.glide.Glide;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.food.NutritionHolder;
import com.talnotec.homeworkouts.customui.ProgressStackedView;
import com.talnotec.homeworkouts.model.AppInfo;
import com.talnotec.homeworkouts.model.NutritionItem;

import java.util.ArrayList;

import v1.A_2;
import v1.Z_2;

public final class AdNutritionAdapter extends A_2
{
    public Context context;
    /**
     * Untyped list whose entries are AppInfo when viewType is 0 and NutritionItem otherwise, cast
     * at each read.
     */
    public ArrayList items;
    public final int viewType;

    public AdNutritionAdapter(int type) {
        this.viewType = type;
    }


    @Override
    public final int b() {
        // Both branches return the size of items, so items must be assigned before this runs.
        switch (viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void j(final Z_2 recyclerHolder, final int n) {
        switch (viewType) {
            case 0:
                // Position -1 skips binding and leaves the card's views as they were.
                if (n != -1) {
                    final AdCardHolder adCardHolder = (AdCardHolder)recyclerHolder;
                    final AppInfo appInfo = (AppInfo) items.get(n);
                    adCardHolder.subtitleText.setText(appInfo.getDescriptions());
                    adCardHolder.titleText.setText(appInfo.getAppName());
                    adCardHolder.detailText.setText(appInfo.getPromotion());
                    final com.bumptech.glide.request.RequestOptions override = new com.bumptech.glide.request.RequestOptions();
                    override.centerCrop();
                    Glide.with(context).load(Uri.parse("file:///android_asset/ads/" + appInfo.getIcon()))
                            .apply(override).into(adCardHolder.adImage);
                    // The listener gets mode 3, this adapter and the bound AppInfo, so each bind
                    // replaces the previous listener on a recycled button.
                    adCardHolder.actionButton.setOnClickListener((View.OnClickListener)new DispatchClickListener(3, this, appInfo));
                }
                return;
            default:
                final NutritionHolder nutritionHolder = (NutritionHolder)recyclerHolder;
                final NutritionItem nutritionItem = (NutritionItem) items.get(n);
                // For name Protein, progress 12.34 and unit g the line reads "Protein 12.3 g";
                // %.1f rounds to one decimal in the default locale.
                nutritionHolder.nameText.setText(String.format("%s %.1f %s", nutritionItem.name, nutritionItem.progress, nutritionItem.unit));
                nutritionHolder.nutritionView.setNutritionData(nutritionItem);
                final StringBuilder sb = new StringBuilder();
                // The detail text is the localized food-sources label, a colon and a newline, then
                // the item's description.
                sb.append(context.getString(R.string.txt_food_sources));
                sb.append(":\n");
                sb.append(nutritionItem.description);
                nutritionHolder.detailText.setText((CharSequence)sb.toString());
        }
    }

    @Override
    public final Z_2 l(final ViewGroup viewGroup, int n) {
        switch (viewType) {
            case 0:
                // The context is captured each time a row is built, because j reads it for Glide
                // and string lookups.
                context = viewGroup.getContext();
                final View f;
                f = a0_2.f(viewGroup, R.layout.native_ad_card, viewGroup, false);
                final AdCardHolder adCardHolder = new AdCardHolder(f);
                adCardHolder.titleText = (TextView)f.findViewById(R.id.txt_ad_title);
                adCardHolder.subtitleText = (TextView)f.findViewById(R.id.txt_ad_subtitle);
                adCardHolder.adImage = (ImageView)f.findViewById(R.id.img_ad);
                adCardHolder.detailText = (TextView)f.findViewById(R.id.txt_ad_detail);
                adCardHolder.actionButton = (Button)f.findViewById(R.id.btn_ad_action);
                return adCardHolder;
            default:
                context = viewGroup.getContext();
                final View inflate = a0_2.f(viewGroup, R.layout.item_nutrition, viewGroup, false);
                final NutritionHolder nutritionHolder = new NutritionHolder(inflate);
                nutritionHolder.nameText = (TextView)inflate.findViewById(R.id.txt_nutrition_name);
                nutritionHolder.nutritionView = (ProgressStackedView)inflate.findViewById(R.id.progress_stacked);
                nutritionHolder.detailText = (TextView)inflate.findViewById(R.id.txt_nutrition_detail);
                return nutritionHolder;
        }
    }

    /**
     * Writes progress j into the NutritionItem at n and then calls f(n). Positions at or past the
     * end are ignored, and n must not be negative.
     */
    public void updateItemProgress(final float j, final int n) {
        if (n < this.items.size()) {
            ((NutritionItem) this.items.get(n)).progress = j;
            this.f(n);
        }
    }
}
