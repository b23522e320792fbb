/*
 * Supplies the pages for three different pagers, picked by the type given at construction, with
 * holder as the screen the pages read from. Type 0 builds onboarding pages from the holder's
 * parallel title, subtitle and image arrays. Type 1 builds two exercise demo tabs. Type 2, and any
 * other number, builds five weekly shopping-list pages. The pager calls getCount, getPageTitle and
 * getItem, and each casts holder to the type its case expects.
 */
package app.ui;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.onboarding.content.OnboardFragment;
import app.ui.content.DietFragment;
import app.ui.content.VideoFragment;
import app.ui.content.YouTubeFragment;

import android.os.Bundle;

import com.talnotec.homeworkouts.activity.ShoppingListActivity;
import com.talnotec.homeworkouts.activity.ui.onboarding.BoardingActivity;
import com.talnotec.homeworkouts.model.ProductGroup;

import app.dialog.ExerciseTabsDialog;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import y0.q_2;

public final class ScreenPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Must be a BoardingActivity for type 0, an ExerciseTabsDialog for type 1 and a
     * ShoppingListActivity otherwise; a mismatch fails at the first cast.
     */
    public final Object holder;
    public final int type;

    public ScreenPagerAdapter(Object object, FragmentManager fragmentManager, int type) {
        super(fragmentManager);
        this.type = type;
        this.holder = object;
    }

    @Override
    public final int getCount() {
        switch (type) {
            case 0:
                BoardingActivity activity = (BoardingActivity) holder;
                return activity.titleIds.length;
            case 1:
                return 2;
            default:
                // Five pages, so the shopping list's pending and done lists need at least five
                // entries each.
                return 5;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (type) {
            case 1:
                return position == 0 ? "Animation" : "Video";
            case 2:
                ShoppingListActivity shoppingListActivity = (ShoppingListActivity) holder;
                // Position 0 gives the week string followed by 1.
                return shoppingListActivity.getString(R.string.week) + " " + (position + 1);
        }
        // Type 0 and any type other than 1 or 2 fall through to the superclass title.
        return super.getPageTitle(position);
    }

    @Override
    public final q_2 getItem(int position) {
        q_2 fragment = null;
        switch (type) {
            case 0:
                BoardingActivity activity = (BoardingActivity) holder;
                // Create fragment object
                String title = activity.getString(activity.titleIds[position]);
                String subtitle = activity.getString(activity.subtitleIds[position]);
                String imageName = activity.imageNames[position];
                fragment = new OnboardFragment();
                Bundle pageArgs = new Bundle();
                // The three strings go into a bundle under param1, param2 and param3, which is
                // passed to the fragment through i0.
                pageArgs.putString("param1", title);
                pageArgs.putString("param2", subtitle);
                pageArgs.putString("param3", imageName);
                fragment.i0(pageArgs);
                break;
            case 1:
                ExerciseTabsDialog dialog = (ExerciseTabsDialog) holder;
                // Position 1 shows the exercise url in a YouTube page and position 0 plays the
                // exercise video, matching the Video and Animation titles.
                if (position == 1) {
                    String videoId = dialog.exercise.url;
                    YouTubeFragment youTubeFragment = new YouTubeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("param1", videoId);
                    youTubeFragment.i0(bundle);
                    fragment = youTubeFragment;
                } else {
                    String videoUri = dialog.exercise.video;
                    VideoFragment videoFragment = new VideoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("video_demo", videoUri);
                    videoFragment.i0(bundle);
                    fragment = videoFragment;
                }
                break;
            default:
                ShoppingListActivity shoppingListActivity = (ShoppingListActivity) holder;
                // The same position indexes both lists, so week 1 pairs pending and done entries
                // 0.
                ProductGroup pendingBasket = (ProductGroup) shoppingListActivity.pendingItems.get(position);
                ProductGroup doneBasket = (ProductGroup) shoppingListActivity.doneItems.get(position);
                fragment = new DietFragment();
                Bundle dietArgs = new Bundle();
                dietArgs.putParcelable("STANDARD_PRODUCT", pendingBasket);
                dietArgs.putParcelable("VEGETARIAN_PRODUCT", doneBasket);
                fragment.i0(dietArgs);
                break;
        }
        return fragment;
    }


}
