/*
 * Forwards a click to the ReminderFragment's onReminderClick. The case 0 branch and the default
 * branch make the same call, so every type value behaves the same, and the fragment must be
 * non-null when a click arrives.
 */
package app.ui.content;

import android.view.View;

import com.talnotec.homeworkouts.fragment.ReminderFragment;

public final class ReminderClickListener implements View.OnClickListener {
   public final int type;
   public final ReminderFragment fragment;

   public ReminderClickListener(ReminderFragment reminderFragment, int i) {
      this.type = i;
      this.fragment = reminderFragment;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      int i = this.type;
      ReminderFragment reminderFragment = this.fragment;
      switch (i) {
         case 0:
            reminderFragment.onReminderClick();
            return;
         default:
            reminderFragment.onReminderClick();
            return;
      }
   }
}
