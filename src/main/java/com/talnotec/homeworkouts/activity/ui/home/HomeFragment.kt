/*
 * Builds the home screen of workout programs: P checks the inflated fragment_home layout for each
 * required view and wraps them in a BoardingBinding, and a0 fills a top-program list and a list of
 * labeled sections from the id arrays in the fields. Both lists take their ProgramObjects from
 * loadPrograms, which picks entries by id from the application's data manager. Program clicks come
 * back through onProgramSelected, which hands the program to the host FitnessActivity.
 * onGroupLoaded opens ExploreDetailActivity with a whole group serialized as JSON. The host
 * context must implement ProfileSettings, and binding is lateinit, so a0 throws unless P has
 * already set it.
 */
package com.talnotec.homeworkouts.activity.ui.home

import actions.IndexedClickListener
import analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.splash.SplashClickHandler as ScreenClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.homeworkouts.FitnessApplication
import com.talnotec.homeworkouts.R
import com.talnotec.homeworkouts.activity.ui.explore.ExploreDetailActivity
import com.talnotec.homeworkouts.activity.ui.food.FoodViewModel
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity
import com.talnotec.homeworkouts.model.ProgramObject
import helper.AdsHelper
import common.ListSectionBinding
import app.compat.FragmentManagerCompat
import config.FeatureFlags
import history.HistoryAdapter
import homescreen.HomeObserver
import homescreen.HomeViewModel
import homescreen.ProfileSettings
import com.google.gson.Gson as PlanSerializer
import homescreen.HomeBinding as BoardingBinding
import app.ui.adapter.HomeAdapter
import app.ui.adapter.ProgramAdapter
import app.ui.adapter.ProgramListener
import y0.q_2
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

@SuppressLint("NonConstantResourceId", "DefaultLocale")
class HomeFragment : q_2(), ProgramListener {
    /**
     * Keys looked up by loadPrograms: allProgramIds feeds the top list, and each of the other
     * arrays feeds one labeled section, in the order a0 adds them. An id with no loaded entry is
     * dropped, so a section can come out shorter than its array or empty.
     */
    val allProgramIds        = intArrayOf(1, 2, 3, 4 ,5)
    val firstSectionIds      = intArrayOf(7, 8, 9)
    val secondSectionIds     = intArrayOf(11, 12, 13)
    val thirdSectionIds      = intArrayOf(15, 16, 17)
    val fourthSectionIds     = intArrayOf(19, 20, 21)
    /**
     * A single id, so the back section holds at most one program.
     */
    val fifthSectionIds      = intArrayOf(23)
    val sixthSectionIds      = intArrayOf(27, 28, 29)
    val seventhSectionIds    = intArrayOf(25, 26)

    /**
     * Set in a0 from AdsHelper.getInstance; its isAdsEnabled is one of the three conditions for
     * keeping the native ad slot.
     */
    lateinit var appStore: AdsHelper
    lateinit var binding: BoardingBinding
    /**
     * Non-null only between N and S; onProgramSelected does nothing while it is null.
     */
    var listener: ProfileSettings? = null
    lateinit var programAdapter: HomeAdapter
    lateinit var sectionAdapter: HistoryAdapter

    /**
     * Any context that does not implement ProfileSettings fails here with a RuntimeException, so
     * listener is never left pointing at a context of the wrong type.
     */
    override fun N(context: Context) {
        super.N(context)
        if (context is ProfileSettings) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnHomeFragmentInteractionListener")
        }
    }

    /**
     * Looks up each required view in a fixed order and returns the RelativeLayout root only when
     * all of them are present. Otherwise it throws a NullPointerException that names the first
     * missing id.
     */
    override fun P(inflater: LayoutInflater, group: ViewGroup?): View {
        // Creates the activity-scoped home view model before the layout is built
        ViewModelProvider(v())[HomeViewModel::class.java]
        val boardingView = y().inflate(R.layout.fragment_home, null, false)
        // Holds the id currently being checked, so when a lookup returns null the throw after the
        // nested checks reports that id. For example, if home_card is absent, missingId is
        // R.id.home_card when the throw runs.
        var missingId = R.id.home_title
        if ((l9.b_2.n(boardingView, R.id.home_title) as TextView?) != null) {
            missingId = R.id.home_frame
            val homeFrame = l9.b_2.n(boardingView, R.id.home_frame) as FrameLayout?
            if (homeFrame != null) {
                missingId = R.id.layout_top_programs
                val topSection = l9.b_2.n(boardingView, R.id.layout_top_programs)
                if (topSection != null) {
                    // Views inside the top section are tracked separately, because their error
                    // message is resolved through the top section's own resources.
                    var sectionMissingId = R.id.rc_top_programs
                    val topList = l9.b_2.n(topSection, R.id.rc_top_programs) as RecyclerView?
                    if (topList != null) {
                        sectionMissingId = R.id.tv_more_top
                        val moreButton = l9.b_2.n(topSection, R.id.tv_more_top) as TextView?
                        if (moreButton != null) {
                            val sectionRoot = topSection as LinearLayout
                            val section = ListSectionBinding(5, topList, moreButton)
                            missingId = R.id.home_card
                            val homeCard = l9.b_2.n(boardingView, R.id.home_card) as ConstraintLayout?
                            if (homeCard != null) {
                                missingId = R.id.rc_sections
                                val sectionList = l9.b_2.n(boardingView, R.id.rc_sections) as RecyclerView?
                                if (sectionList != null) {
                                    missingId = R.id.tv_sections_title
                                    if ((l9.b_2.n(boardingView, R.id.tv_sections_title) as TextView?) != null) {
                                        missingId = R.id.tv_home_info
                                        val infoText = l9.b_2.n(boardingView, R.id.tv_home_info) as TextView?
                                        if (infoText != null) {
                                            // The layout root must be a RelativeLayout; any other
                                            // root fails this cast with a ClassCastException
                                            // rather than the missing-view error.
                                            val root = boardingView as RelativeLayout
                                            binding = BoardingBinding(root, homeFrame, section, homeCard, sectionList, infoText)
                                            return root
                                        }
                                    }
                                }
                            }
                            // Reached when the top section is complete but home_card, rc_sections,
                            // tv_sections_title or tv_home_info is absent.
                            val resourceName = boardingView.resources.getResourceName(missingId)
                            throw NullPointerException("Missing required view with ID: $resourceName")
                        }
                    }
                    // Reached when the top section lacks rc_top_programs or tv_more_top.
                    val resourceName = topSection.resources.getResourceName(sectionMissingId)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
            }
        }
        // Reached when home_title, home_frame or layout_top_programs is absent.
        val resourceName = boardingView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Dropping the listener stops onProgramSelected from forwarding clicks to the host.
     */
    override fun S() {
        super.S()
        listener = null
    }

    override fun a0(bundle: Bundle?, view: View) {
        FirebaseAnalytics.getInstance(x()).a(Bundle(), "scr_home")

        appStore = AdsHelper.getInstance(x())

        (binding.sectionList as RecyclerView).isNestedScrollingEnabled = false
        (binding.sectionList as RecyclerView).layoutManager = LinearLayoutManager(x(), 1, false)
        // Sections are added in display order, and each ProgramAdapter gets its label, its loaded
        // programs, this fragment as listener, and 3.
        sectionAdapter = HistoryAdapter()
        sectionAdapter.addSection(ProgramAdapter(D(R.string.cat_home_upper_body), loadPrograms(firstSectionIds), this,3))
        sectionAdapter.addSection(ProgramAdapter(D(R.string.cat_home_chest), loadPrograms(secondSectionIds), this,3))
        sectionAdapter.addSection(ProgramAdapter(D(R.string.cat_home_shoulder), loadPrograms(thirdSectionIds), this,3))
        sectionAdapter.addSection(ProgramAdapter(D(R.string.cat_home_abs), loadPrograms(fourthSectionIds), this,3))
        sectionAdapter.addSection(ProgramAdapter(D(R.string.cat_home_back), loadPrograms(fifthSectionIds), this,3))
        sectionAdapter.addSection(ProgramAdapter(D(R.string.cat_home_lower_body), loadPrograms(sixthSectionIds), this,3))
        sectionAdapter.addSection(ProgramAdapter(D(R.string.cat_home_full_body), loadPrograms(seventhSectionIds), this,3))

        val activity = v()
        // The top list shows programs 1 to 5, with this fragment as the click listener.
        val programs = loadPrograms(allProgramIds)
        val adapter = HomeAdapter()
        adapter.nativeAd = null
        adapter.items = programs
        adapter.listener = this
        adapter.itemCount = 3
        adapter.host = activity
        // Native ad slot sits at position 1 until ads are ruled out
        adapter.adPosition = 1
        adapter.progressStore = AdsHelper(activity)
        programAdapter = adapter
        ((binding.topSection as ListSectionBinding).recyclerView as RecyclerView).layoutManager = LinearLayoutManager(x(), 1, false)
        ((binding.topSection as ListSectionBinding).recyclerView as RecyclerView).isNestedScrollingEnabled = false
        ((binding.topSection as ListSectionBinding).recyclerView as RecyclerView).adapter = programAdapter
        (binding.sectionList as RecyclerView).adapter = sectionAdapter
        (binding.sectionList as RecyclerView).layoutManager = LinearLayoutManager(x(), 1, false)
        // The day value is whole days since the epoch, truncated by toDays. For example,
        // 1,000,000,000 ms becomes day 11, because 1e9 / 86,400,000 is about 11.57.
        val viewModel = ViewModelProvider(v())[FoodViewModel::class.java]
        viewModel.getDayMeals(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().timeInMillis)).observe(F(), HomeObserver(this, 0))

        // The native ad is requested only when all three checks pass: the FragmentManagerCompat
        // check, the AdsHelper ad setting and the native_home feature flag. If any of them fails,
        // the else branch removes the ad slot before any ad can arrive.
        if (FragmentManagerCompat.canRequestAds() && appStore.isAdsEnabled() && FeatureFlags.getInstance().isEnabled("native_home")) {
            Log.d("HAHA", "start requestNativeHome ")
            // Observes the application-wide homeLiveData rather than a fragment-owned source, so
            // the ad data can outlive this fragment's view.
            val viewModels = (v().applicationContext as FitnessApplication).viewModels
            (viewModels.homeLiveData as LiveData<*>).observe(F(), HomeObserver(this, 1))

        } else {
            // No native ad: drop the ad slot
            programAdapter.adPosition = -1
            programAdapter.nativeAd = null
            programAdapter.e()
        }
        (binding.homeFrame as FrameLayout).findViewById<View>(R.id.btn_nav_to_food)!!.setOnClickListener(ScreenClickListener(this, 3))
        (binding.homeCard as ConstraintLayout).findViewById<View>(R.id.btn_nav_to_workout)!!.setOnClickListener(ScreenClickListener(this, 3))
        ((binding.topSection as ListSectionBinding).moreButton as TextView).setOnClickListener(IndexedClickListener(this, 14))
    }

    /**
     * The group name goes under PLAN_LIST_NAME and the program list under PLAN_MORE as Gson JSON,
     * so ExploreDetailActivity must read both keys in those formats.
     */
    override fun onGroupLoaded(s: String, list: List<ProgramObject>) {
        val moreIntent = Intent(v(), ExploreDetailActivity::class.java)
        val bundle: Bundle = AnalyticsLogger.createBundle("PLAN_LIST_NAME", s)
        bundle.putString("PLAN_MORE", PlanSerializer().toJson(list))
        moreIntent.putExtras(bundle)
        n0(moreIntent)
    }

    /**
     * The listener is cast to FitnessActivity, so a host that implements ProfileSettings but is
     * not a FitnessActivity fails with a ClassCastException.
     */
    override fun onProgramSelected(object_: ProgramObject) {
        val current = listener
        if (current != null) {
            val activity = current as FitnessActivity
            // The selected program is stored on the activity before openSavedProgram runs, so that
            // call can read it.
            activity.selectedProgram = object_
            val bundle = Bundle()
            bundle.putInt("ProgramId", object_.id)
            bundle.putString("ProgramName", object_.name)
            // Logs the click with the program's id and name before navigating.
            FirebaseAnalytics.getInstance(activity).a(bundle, "scr_home_click_program")
            activity.openSavedProgram()
        }
    }

    /**
     * Calls dataManager.loadPrograms() again on every call, and a0 calls this eight times. The
     * output keeps the order of ids and skips missing entries: ids (7, 8, 9) with no entry for 8
     * give [program 7, program 9].
     */
    fun loadPrograms(ids: IntArray): ArrayList<ProgramObject> {
        val dataManager = (x().applicationContext as FitnessApplication).dataManager
        val results = dataManager.loadPrograms()
        val list = ArrayList<ProgramObject>()
        for (id in ids) {
            val program = results[id] as ProgramObject?
            if (program != null) {
                list.add(program)
            }
        }
        return list
    }
}
