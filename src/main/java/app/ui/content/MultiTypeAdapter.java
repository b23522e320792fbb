/*
 * Serves four kinds of list from one adapter, chosen once by viewType: 0 for reminders held as an
 * ArrayList of SummaryRecord, 1 for a ProductGroup's names as checkboxes, 2 for SectionItem rows
 * that each hold a nested list, and any other value for Food rows. owner and items are plain
 * Objects cast in each method to the type viewType implies, so a mode must always come with the
 * matching owner and items. b gives the row count, l builds the view holder, and j binds a row and
 * attaches listeners that call back into owner.
 */
package app.ui.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import app.ui.adapter.ProgramAdapter2;

import androidx.datastore.preferences.protobuf.a0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.explore.ExploreFragment;
import com.talnotec.homeworkouts.activity.ui.explore.SectionItem;
import com.talnotec.homeworkouts.activity.ui.explore.SectionViewHolder;
import com.talnotec.homeworkouts.activity.ui.food.FoodDetailViewHolder;
import com.talnotec.homeworkouts.activity.ui.food.FoodLongClickListener;
import com.talnotec.homeworkouts.activity.ui.food.FoodScaleClickListener;
import com.talnotec.homeworkouts.activity.ui.food.FoodScaleUpListener;
import com.talnotec.homeworkouts.activity.ui.food.FoodServingClickListener;
import com.talnotec.homeworkouts.fragment.ReminderFragment;
import com.talnotec.homeworkouts.model.ProductGroup;
import com.talnotec.homeworkouts.model.SummaryRecord;
import com.talnotec.homeworkouts.platform.model.Food;

import java.util.ArrayList;

import helper.AdsHelper;
import v1.A_2;
import v1.Z_2;

public final class MultiTypeAdapter extends A_2
{
    /**
     * The callback target: a ReminderFragment in mode 0, a DietFragment in mode 1 and an
     * ExploreFragment in mode 2.
     */
    public Object owner;
    public final int viewType;
    /**
     * An ArrayList in modes 0, 2 and the default; a ProductGroup in mode 1, which setProduct
     * replaces.
     */
    public Object items;

    /**
     * Leaves owner and items null, so the caller must set both before b, j or l run.
     */
    public MultiTypeAdapter(int viewType) { this.viewType = viewType; }

    public MultiTypeAdapter(DietFragment dietFragment, ProductGroup productGroup)
    {
        this.viewType = 1;
        this.owner = dietFragment;
        this.items = productGroup;
    }

    public MultiTypeAdapter(ReminderFragment reminderFragment)
    {
        this.viewType = 0;
        this.owner = reminderFragment;
        // Starts empty; ReminderDialogClickListener later refills this same list in place.
        this.items = new ArrayList();
    }

    @Override
    public final int b()
    {
        switch (this.viewType) {
            case 0: return ((ArrayList) this.items).size();
            // In mode 1 each name of the group is one row.
            case 1: return ((ProductGroup) this.items).names.size();
            case 2: return ((ArrayList) this.items).size();
            default:return ((ArrayList) this.items).size();
        }
    }

    @Override
    public final void j(Z_2 viewHolder, int position) {
        switch(this.viewType)
        {
            case 0: {
                ReminderViewHolder viewHolder1 = ((ReminderViewHolder) viewHolder);
                SummaryRecord reminder = (SummaryRecord) ((ArrayList) this.items).get(position);
                viewHolder1.timeView.setText(reminder.label);
                // offset holds the enabled state as 1 or 0, and ReminderSwitchListener writes it
                // back the same way.
                boolean isEnabled = reminder.offset == 1;
                Switch aSwitch = viewHolder1.enabledSwitch;
                // The previous row's listener is removed first, so setting the state of a recycled
                // switch does not act on the reminder bound before.
                aSwitch.setOnCheckedChangeListener(null);
                aSwitch.setChecked(isEnabled);
                // Days are a bitmask, one bit per day of the week
                StringBuilder daysString = new StringBuilder();
                // Bit i of limit selects dayNames[i], and each match adds a name plus a separator,
                // so the text ends with a comma and space. Example: limit 5 gives dayNames[0],
                // dayNames[2] and a trailing comma and space.
                for (int i = 0; i < 7; i++) {
                    int days = reminder.limit;
                    if (((days >> i) & 1) == 1) {
                        daysString.append(((ReminderFragment) this.owner).dayNames[i]);
                        daysString.append(", ");
                    }
                }
                String str = daysString.toString();
                TextView daysView = viewHolder1.daysView;
                daysView.setText(str);
                // 127 has all seven bits set, so the joined names are replaced by the every-day
                // string.
                if (reminder.limit == 127) { daysView.setText(((ReminderFragment) this.owner).D(R.string.every_day)); }
                // Listeners are rebuilt on each bind, so they act on the record now shown and not
                // on the one a recycled holder showed before.
                ReminderItemClickListener reminderItemClickListener = new ReminderItemClickListener(this, reminder, 0);
                viewHolder1.editView.setOnClickListener(reminderItemClickListener);
                ReminderSwitchListener reminderSwitchListener = new ReminderSwitchListener(this, reminder);
                // Attached only after setChecked, so the initial state change does not schedule or
                // cancel an alarm.
                aSwitch.setOnCheckedChangeListener(reminderSwitchListener);
                ReminderItemClickListener deleteClickListener = new ReminderItemClickListener(this, reminder, 1);
                viewHolder1.deleteView.setOnClickListener(deleteClickListener);
                return;
            }
            case 1: {
                CheckBoxViewHolder checkBoxViewHolder = (CheckBoxViewHolder) viewHolder;
                AdsHelper settings = ((DietFragment) this.owner).settings;
                // Uses the same key as CheckBoxViewHolder's toggle, so a bind shows what a click
                // stored. Example: id 3 at position 5 gives 305.
                int key = (((ProductGroup) this.items).id * 100) + position;
                checkBoxViewHolder.checkBox.setChecked(settings.isPurchased(key));
                CharSequence charSequence = (CharSequence) ((ProductGroup) this.items).names.get(position);
                checkBoxViewHolder.checkBox.setText(charSequence);
                return;
            }
            case 2: {
                SectionViewHolder sectionViewHolder = (SectionViewHolder) viewHolder;
                SectionItem sectionItem = (SectionItem) ((ArrayList) this.items).get(position);
                sectionViewHolder.title.setText(sectionItem.title);
                if (sectionItem.title.isEmpty()) {
                    // An empty title takes no space.
                    sectionViewHolder.title.setVisibility(View.GONE);
                } else {
                    // Shown again on a recycled row.
                    sectionViewHolder.title.setVisibility(View.VISIBLE);
                }
                // Each bind gives the nested list the section's own layout manager and a new
                // ProgramAdapter2 built from the section's items, layout id and selected index.
                sectionViewHolder.list.setLayoutManager(sectionItem.layoutManager);
                sectionViewHolder.list.setAdapter(new ProgramAdapter2(this, sectionItem.items, (ExploreFragment) this.owner, sectionItem.layoutId, sectionItem.selectedIndex));
                return;
            }
            default: {
                FoodDetailViewHolder foodDetailViewHolder = (FoodDetailViewHolder) viewHolder;
                Food food = (Food) ((ArrayList) this.items).get(position);
                float scale = food.scale;
                // Calories and units come from the default serving, and both are multiplied by
                // scale. Example: 200 calories and 1.5 units at scale 2 show as 400 Cal | 3.0,
                // followed by the measurement description.
                float calories = food.getServings().get(food.defaultServingIndex).getCalories().floatValue() * scale;
                float floatValue = food.getServings().get(food.defaultServingIndex).getNumberOfUnits().floatValue();
                TextView textView = foodDetailViewHolder.titleText;
                textView.setText(food.getName());
                TextView textView2 = foodDetailViewHolder.subtitleText;
                // Formatted with the default locale, so the decimal separator follows the device
                // settings.
                String str = String.format("%.0f Cal | %.1f %s", Float.valueOf(calories), Float.valueOf(floatValue * scale), food.getServings().get(food.defaultServingIndex).getMeasurementDescription());
                textView2.setText(str);
                // Each listener captures the scale and position read at this bind.
                FoodScaleUpListener foodScaleUpListener = new FoodScaleUpListener(this, position, scale);
                foodDetailViewHolder.thumbView.setOnClickListener(foodScaleUpListener);
                FoodScaleClickListener foodScaleClickListener = new FoodScaleClickListener(this, scale, position, food);
                foodDetailViewHolder.iconView.setOnClickListener(foodScaleClickListener);
                FoodServingClickListener foodServingClickListener = new FoodServingClickListener(this, position, food, 1);
                View view = foodDetailViewHolder.rootView;
                view.setOnClickListener(foodServingClickListener);
                FoodLongClickListener foodLongClickListener = new FoodLongClickListener(this, food);
                view.setOnLongClickListener(foodLongClickListener);
                return;
            }
        }
    }

    @Override
    public final Z_2 l(ViewGroup parent, int viewType) {
        // The choice follows this.viewType, not the viewType argument, so every holder in one
        // adapter is of the same kind and must match the cast in j.
        switch (this.viewType) {
            case 0: {
                // Inflated without a parent; the row's views are then looked up and stored in the
                // holder, which j needs before it can bind.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder, null);
                final ReminderViewHolder viewHolder = new ReminderViewHolder(v);
                viewHolder.timeView = (TextView) v.findViewById(R.id.reminder_time);
                viewHolder.daysView = (TextView) v.findViewById(R.id.reminder_days);
                viewHolder.editView = (TextView) v.findViewById(R.id.reminder_edit);
                viewHolder.enabledSwitch = (Switch) v.findViewById(R.id.reminderSwitch);
                viewHolder.deleteView = (ImageView) v.findViewById(R.id.reminder_delete);
                return viewHolder;
            }
            case 1:
                // Inflated with the DietFragment's x() rather than the parent's context; the
                // holder wires its own click listener.
                return new CheckBoxViewHolder(this, LayoutInflater.from(((DietFragment) this.owner).x()).inflate(R.layout.item_checkbox, parent, false));
            case 2: {
                final View inflate = a0_2.f(parent, R.layout.item_section, parent, false);
                SectionViewHolder sectionViewHolder = new SectionViewHolder(inflate);
                sectionViewHolder.title = (TextView) inflate.findViewById(R.id.section_title);
                sectionViewHolder.list = (RecyclerView) inflate.findViewById(R.id.recycler_view);
                return sectionViewHolder;
            }
            default: {
                View itemView = a0_2.f(parent, R.layout.item_food_detail, parent, false);
                FoodDetailViewHolder foodDetailViewHolder = new FoodDetailViewHolder(itemView);
                foodDetailViewHolder.rootView = itemView.findViewById(R.id.rootView);
                foodDetailViewHolder.titleText = (TextView) itemView.findViewById(R.id.nameText);
                foodDetailViewHolder.subtitleText = (TextView) itemView.findViewById(R.id.measureText);
                foodDetailViewHolder.iconView = (ImageView) itemView.findViewById(R.id.iconSmall);
                foodDetailViewHolder.thumbView = (ImageView) itemView.findViewById(R.id.thumbView);
                return foodDetailViewHolder;
            }
        }
    }

    /**
     * Appends one row and then calls e(). It only works in modes whose items is an ArrayList.
     */
    public void addItem(SectionItem sectionItem) {
        ((ArrayList) this.items).add(sectionItem);
        e();
    }

    public void setProduct(ProductGroup productGroup) {
        // A null group is ignored, and the rows already shown stay as they were.
        if (productGroup == null) {
            return;
        }
        // Copies the id and names into a new group, so the adapter's list is its own and later
        // changes to the passed group's list do not reach it.
        ProductGroup productGroup2 = new ProductGroup();
        productGroup2.id = productGroup.id;
        productGroup2.names = new ArrayList();
        productGroup2.names.addAll(productGroup.names);
        this.items = productGroup2;
        e();
    }
}
