/*
 * Handles clicks on DoneActivity buttons, running one action picked by an integer fixed at
 * construction, so each button gets its own listener instance. Code 0 opens an email chooser,
 * codes 1 to 5 pass the clicked view to the activity's userFeel, code 6 passes the activity's
 * event bundle with "program_rate" and then finishes the activity, and every other code opens a
 * text share chooser.
 */
package app.done

import com.talnotec.homeworkouts.admodule.AppOpenManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.homeworkouts.activity.ui.workout.DoneActivity

class DoneClickListener : View.OnClickListener {
    // Selects which of the screen's buttons this listener serves
    private val action: Int
    private val activity: DoneActivity

    /**
     * The value is stored unchecked, so any number outside 0 to 6 selects the share branch.
     */
    constructor(activity: DoneActivity, i: Int) {
        this.action = i
        this.activity = activity
    }

    override fun onClick(v: View) {
        when (this.action) {
            0 -> {
                DoneActivity.DEFAULT_INDEX
                // Both chooser branches set this flag on the shared AppOpenManager before handing
                // control to another app.
                AppOpenManager.getInstance().disableAdResumeByClick = true
                // SENDTO with a mailto URI limits the chooser to apps that handle that scheme.
                val intent = Intent(
                    "android.intent.action.SENDTO",
                    Uri.parse("mailto:feedback@mail.example")
                )
                intent.putExtra("android.intent.extra.SUBJECT", "[Feedback] Home workouts")
                intent.putExtra("android.intent.extra.TEXT", "")
                this.activity.startActivity(
                    Intent.createChooser(
                        intent,
                        "Send Email"
                    )
                )
            }

            // Codes 1 to 5 behave the same here, so the activity must tell them apart by the view
            // passed in.
            1 -> {
                DoneActivity.DEFAULT_INDEX
                this.activity.userFeel(v)
            }

            2 -> {
                DoneActivity.DEFAULT_INDEX
                this.activity.userFeel(v)
            }

            3 -> {
                DoneActivity.DEFAULT_INDEX
                this.activity.userFeel(v)
            }

            4 -> {
                DoneActivity.DEFAULT_INDEX
                this.activity.userFeel(v)
            }

            5 -> {
                DoneActivity.DEFAULT_INDEX
                this.activity.userFeel(v)
            }

            6 -> {
                val analytics = activity.analytics
                // The !! throws NullPointerException if the activity's analytics field is still
                // null, and finish is then never reached.
                analytics!!.a(activity.eventBundle, "program_rate")
                activity.finish()
            }

            else -> {
                DoneActivity.DEFAULT_INDEX
                FirebaseAnalytics.getInstance(activity)
                    .a(Bundle(), "share_scr_done")
                AppOpenManager.getInstance().disableAdResumeByClick = true
                try {
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    // The shared text is the store URL with the package name appended, e.g.
                    // package com.example.app gives ...details?id=com.example.app.
                    intent.putExtra(
                        "android.intent.extra.TEXT",
                        "https://play.google.com/store/apps/details?id=" + activity.packageName
                    )
                    activity.startActivity(
                        Intent.createChooser(
                            intent,
                            "Share via"
                        )
                    )
                } catch (e: Exception) {
                    // A failure to launch the chooser is only printed, so the screen stays open.
                    e.printStackTrace()
                }
            }
        }
    }
}
