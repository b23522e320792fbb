/*
 * Shows an exercise in a full-screen dialog with its name and description, a tab strip tied to a
 * ViewPager filled by ScreenPagerAdapter, and a button handled by ScreenClickListener. r0 fetches
 * the shared SettingsViewModel and reads the exercise from the bundle in z. P builds a FrameLayout
 * host filled by inflateLayout, and a0 binds the views. Both a0 and onConfigurationChanged
 * dereference exercise with !!, so that bundle must hold it under "EXERCISE_OBJECT" before they
 * run. A configuration change re-inflates into the view held in a0 and repeats the binding, and
 * dismissal clears the playing flag.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager.widget.ViewPager
import app.done.SettingsViewModel
import app.ui.ScreenPagerAdapter
import com.google.android.gms.ads.AdRequest.Builder as RequestBuilder
import listeners.ScreenClickListener
import com.google.android.material.tabs.TabLayout
import com.talnotec.homeworkouts.model.Exercise
import l9.b_2
import java.util.Locale

class ExerciseTabsDialog : y0.l_2() {

    /**
     * Set only by inflateLayout, and each re-inflation replaces it, so views from an earlier
     * layout are no longer reachable through it.
     */
    lateinit var binding: ExerciseTabsBinding
    /**
     * Stays null if z holds no bundle, and then a0 and onConfigurationChanged throw on exercise!!.
     */
    @JvmField
    var exercise: Exercise? = null
    /**
     * Assigned only in r0, and onDismiss reads it, so r0 must have run before any dismissal.
     */
    lateinit var viewModel: SettingsViewModel

    override fun O(bundle: Bundle?) {
        super.O(bundle)

        t0(2132018393)
        k0(true)

    }

    /**
     * Returns a plain FrameLayout so that inflateLayout can later clear and refill a parent
     * without the returned view itself being replaced.
     */
    override fun P(inflater: LayoutInflater, group: ViewGroup?): View {
        val rootView = FrameLayout(v())
        inflateLayout(rootView)
        return rootView
    }

    override fun R() {
        // Passing null to setDismissMessage drops any Message the dialog would send when
        // dismissed; this happens only while C0 exists and C() returns true.
        if (C0 != null && C()) C0?.setDismissMessage(null)
        super.R()
    }

    override fun Y() {
        super.Y()
        val dialog = C0
        if (dialog != null) {
            // Stretches the dialog window to fill its parent in both directions; the !! means a
            // dialog without a window throws here.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun a0(bundle: Bundle?, view: View) {

        // This construction is repeated in onConfigurationChanged because re-inflation creates a
        // new ViewPager that has no adapter.
        val adapter = ScreenPagerAdapter(this, w(), 1)
        (binding.contentView as ViewPager).adapter = adapter
        (binding.tabs as TabLayout).setupWithViewPager(binding.contentView as ViewPager)
        (binding.primaryView as TextView).text = exercise!!.name
        (binding.detailText as TextView).text = exercise!!.description
        RequestBuilder().build()
        val name = exercise!!.name.lowercase(Locale.getDefault()).replace(" ", "_")
        (binding.button as Button).setOnClickListener(ScreenClickListener(this, 2))
    }

    /**
     * Every binding step of a0 is repeated on the freshly inflated views, so any change to the
     * binding in a0 must be mirrored here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        LayoutInflater.from(v())
        val rootView = a0 as ViewGroup
        inflateLayout(rootView)

        val adapter = ScreenPagerAdapter(this, w(), 1)
        (binding.contentView as ViewPager).adapter = adapter
        (binding.tabs as TabLayout).setupWithViewPager(binding.contentView as ViewPager)
        (binding.primaryView as TextView).text = exercise!!.name
        (binding.detailText as TextView).text = exercise!!.description
        RequestBuilder().build()
        val name = exercise!!.name.lowercase(Locale.getDefault()).replace(" ", "_")
        (binding.button as Button).setOnClickListener(ScreenClickListener(this, 2))
        Y = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resets the playing flag to false after the superclass has handled the dismissal.
        viewModel.setPlaying(false)
    }

    override fun r0(bundle: Bundle?): Dialog {
        val dialog = super.r0(bundle)
        // The provider is scoped to v(), so the SettingsViewModel is shared with any other code
        // that asks the same owner with the same key.
        val provider = androidx.lifecycle.ViewModelProvider(v())
        val modelClass = SettingsViewModel::class
        val className = modelClass.qualifiedName
        if (className == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        // The key is the prefix joined to the qualified name, e.g.
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.done.SettingsViewModel". A
        // different key would yield a second, separate instance.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass.java)
        z?.let {
            exercise = it.getParcelable("EXERCISE_OBJECT")
        }
        return dialog
    }

    /**
     * Required views are checked in a fixed order, and missingId always holds the id under check,
     * so the NullPointerException names the first absent one. Lookups whose result is not
     * null-checked do not affect success. The layout is inflated with no parent, so its root's
     * layout_ attributes are ignored, and it is added to parent only after every required view is
     * found.
     */
    fun inflateLayout(parent: ViewGroup) {
        // Clears the old children without requesting a layout pass; the later addView requests
        // one.
        parent.removeAllViewsInLayout()
        val rootView = y().inflate(2131558511, null, false)
        // Id of the first required view that is missing
        var missingId = 2131361957
        val button = b_2.n(rootView, 2131361957) as Button?
        if (button != null) {
            val guideline = b_2.n(rootView, 2131362185) as Guideline?
            val image = b_2.n(rootView, 2131362230) as ImageView?
            missingId = 2131362255
            // This image view must exist but is not kept in the binding.
            if ((b_2.n(rootView, 2131362255) as ImageView?) != null) {
                val scrollView = b_2.n(rootView, 2131362291) as ScrollView?
                val pageScrollView = b_2.n(rootView, 2131362643) as ScrollView?
                missingId = 2131362720
                val tabs = b_2.n(rootView, 2131362720) as TabLayout?
                if (tabs != null) {
                    missingId = 2131362860
                    val detailText = b_2.n(rootView, 2131362860) as TextView?
                    if (detailText != null) {
                        missingId = 2131362861
                        val nameText = b_2.n(rootView, 2131362861) as TextView?
                        if (nameText != null) {
                            missingId = 2131362995
                            val pager = b_2.n(rootView, 2131362995) as ViewPager?
                            if (pager != null) {
                                // Assumes the layout root is a ConstraintLayout; any other root
                                // type throws ClassCastException.
                                val root = rootView as ConstraintLayout
                                binding = ExerciseTabsBinding(root, button, tabs, detailText, nameText, pager)
                                parent.addView(root)
                                return
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's package:type/entry form for the message.
        val message = "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }

}
