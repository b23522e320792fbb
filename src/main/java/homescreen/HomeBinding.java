package homescreen;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import common.ListSectionBinding;

/**
 * Views of fragment_home: the shortcut frame and card, the top-programs block, the category list
 * and the food info line.
 */
public final class HomeBinding {

    public final RelativeLayout root;
    public final Object homeFrame;
    public final Object topSection;
    public final Object homeCard;
    public final Object sectionList;
    public final TextView infoText;

    public HomeBinding(RelativeLayout root, FrameLayout homeFrame, ListSectionBinding topSection, ConstraintLayout homeCard, RecyclerView sectionList, TextView infoText) {
        this.root = root;
        this.homeFrame = homeFrame;
        this.topSection = topSection;
        this.homeCard = homeCard;
        this.sectionList = sectionList;
        this.infoText = infoText;
    }
}
