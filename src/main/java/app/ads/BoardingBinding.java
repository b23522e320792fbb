package app.ads;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the onboarding screen (BoardingActivity): ad container, page dots, next and skip
 * buttons and the page pager.
 */
public final class BoardingBinding {
    public final RelativeLayout root;
    public final FrameLayout adContainer;
    public final TabLayout tabLayout;
    public final TextView nextButton;
    public final TextView skipButton;
    public final ViewPager pager;

    public BoardingBinding(RelativeLayout root, FrameLayout adContainer, TabLayout tabLayout, TextView nextButton, TextView skipButton, ViewPager pager) {
        this.root = root;
        this.adContainer = adContainer;
        this.tabLayout = tabLayout;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.pager = pager;
    }
}
