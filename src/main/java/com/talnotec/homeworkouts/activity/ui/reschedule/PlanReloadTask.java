/*
 * Requests the plan again for the view model's current position; StartClickListener posts it five
 * seconds after the survey is done.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import callbacks.PlanLoadCallback;

public final class PlanReloadTask implements Runnable {
    public final RescheduleViewModel presenter;

    public PlanReloadTask(RescheduleViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        RescheduleViewModel realPresenter = this.presenter;
        // Every ".json" is removed, so "beginner.json" becomes "beginner" before being passed to
        // fetchPlan.
        String plan = realPresenter.program.plan.replace(".json", "");
        realPresenter.api.fetchPlan(plan, realPresenter.position, 1)
                .w(new PlanLoadCallback(realPresenter, 15));
    }
}
