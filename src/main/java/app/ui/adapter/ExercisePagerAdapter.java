package app.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.content.VideoFragment;
import app.ui.content.YouTubeFragment;

/**
 * The two pages of the exercise detail screen: "Animation" plays the exercise clip named by
 * secondaryParam, "Video" plays the YouTube video videoUrl. Both must be set before the adapter is
 * attached.
 */
public final class ExercisePagerAdapter extends FragmentStatePagerAdapter {
    public String videoUrl;
    public String secondaryParam;

    public ExercisePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Animation" : "Video";
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        Fragment fragment;
        if (position == 0) {
            fragment = new VideoFragment();
            args.putString("video_demo", secondaryParam);
        } else {
            fragment = new YouTubeFragment();
            args.putString("param1", videoUrl);
        }
        fragment.setArguments(args);
        return fragment;
    }
}
