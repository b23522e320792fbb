/*
 * Shows the premium purchase screen and starts purchase flows through PremiumViewModel. onCreate
 * checks the inflated activity_premium layout for every required view, builds a
 * PremiumHeaderBinding and a PremiumBinding from them, and then wires the toolbar, the observers
 * and the click listeners. appStore and premiumViewModel are assigned only in onCreate, so onClick
 * and onBackPressed depend on onCreate having completed. Each plan row writes 0, 1 or 2 into
 * connectionState and starts the matching product flow; the main btn_premium case reads that value
 * back to choose the product. On back, the stored PREMIUM_MEMBER flag is returned to the caller in
 * the result intent.
 */
package com.talnotec.homeworkouts.activity.ui.premium

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.clicks.ActionClickListener
import billing.PremiumObserver
import app.clicks.PremiumViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talnotec.homeworkouts.R
import helper.AdsHelper
import headers.PremiumHeaderBinding
import androidx.appcompat.app.AppCompatActivity
import locale.LocaleHelper
import app.broadcast.receivers.PrefsUtil
import widgets.PremiumBinding
import java.util.Locale

class PremiumActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Created in onCreate; its preferences supply the PREMIUM_MEMBER flag that onBackPressed
     * returns.
     */
    lateinit var appStore: AdsHelper
    lateinit var binding: PremiumBinding
    /**
     * Scoped to this activity. Its connectionState carries the chosen plan as onClick uses it: 0
     * for monthly, 1 for yearly, 2 for lifetime.
     */
    lateinit var premiumViewModel: PremiumViewModel

    /**
     * Copies every setting from the base context's configuration, locale included, into the
     * override but restores the override's own uiMode afterwards. A null configuration passes
     * through unchanged.
     */
    override fun applyOverrideConfiguration(configuration: Configuration?) {
        configuration?.let {
            val uiMode = it.uiMode
            it.setTo(baseContext.resources.configuration)
            it.uiMode = uiMode
        }
        super.applyOverrideConfiguration(configuration)
    }

    /**
     * Uses the first two characters of ST_LANGUAGE only when the stored value is longer than two
     * characters. For example, "en_US" gives "en", while an empty value or a two-character value
     * such as "fr" falls back to the device's default language.
     */
    override fun attachBaseContext(context: Context) {
        val lang = PrefsUtil.getPreferences(context).getString("ST_LANGUAGE", "")!!
        super.attachBaseContext(
            LocaleHelper.updateLocale(
                context,
                if (!lang.isEmpty() && lang.length > 2) lang.substring(0, 2) else Locale.getDefault().language
            )
        )
    }

    override fun onBackPressed() {
        val intent = getIntent()
        val bundle = Bundle()
        // Defaults to false, so a missing key reports the user as a non-member.
        val isPremiumMember = (appStore.preferences as SharedPreferences).getBoolean("PREMIUM_MEMBER", false)
        bundle.putBoolean("PREMIUM_MEMBER", isPremiumMember)
        // The flag is added to the intent that launched this activity, so the caller receives its
        // original extras plus PREMIUM_MEMBER.
        intent.putExtras(bundle)
        setResult(-1, intent)
        finish()
        super.onBackPressed()
    }

    /**
     * Dispatches on the view id; any id not listed here is ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_premium -> {
                // connectionState must already hold an Int here, because a null value fails the
                // cast. A value of 2 starts the lifetime in-app flow and 0 starts the monthly
                // subscription; 1, or any other number, starts the yearly subscription.
                if ((premiumViewModel.connectionState.value as Int) == 2) {
                    premiumViewModel.launchInAppFlow(this, "hazard.premium.member.left.time")
                } else if ((premiumViewModel.connectionState.value as Int) == 0) {
                    premiumViewModel.launchSubscriptionFlow(this, "hazard.premium.member.monthly")
                } else {
                    premiumViewModel.launchSubscriptionFlow(this, "hazard.premium.member.yearly")
                }
            }
            // The selection is stored before the flow starts, so a later btn_premium click repeats
            // the same product.
            R.id.btn_premium_pickup_lifetime -> {
                premiumViewModel.connectionState.value = 2
                premiumViewModel.launchInAppFlow(this, "hazard.premium.member.left.time")
            }
            // Selecting monthly stores 0, the value the btn_premium branch maps back to the
            // monthly product.
            R.id.btn_premium_pickup_month -> {
                premiumViewModel.connectionState.value = 0
                premiumViewModel.launchSubscriptionFlow(this, "hazard.premium.member.monthly")
            }
            // Selecting yearly stores 1, which the btn_premium branch treats as yearly through its
            // final else.
            R.id.btn_premium_pickup_year -> {
                premiumViewModel.connectionState.value = 1
                premiumViewModel.launchSubscriptionFlow(this, "hazard.premium.member.yearly")
            }
            R.id.toolbar_back_btn -> {
                finish()
            }
        }
    }

    /**
     * Checks each required view in order, throws a NullPointerException naming the first one that
     * is missing, and only after every check passes sets the content view and wires the screen.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val inflate = layoutInflater.inflate(R.layout.activity_premium, null, false)

        // Tracks the top-level id being checked, so the throw that follows a failed lookup names
        // that view.
        var missingId = R.id.app_bar
        if ((l9.b_2.n(inflate, R.id.app_bar) as AppBarLayout?) != null) {
            missingId = R.id.btn_premium
            val bottomView = l9.b_2.n(inflate, R.id.btn_premium) as Button?
            if (bottomView != null) {
                missingId = R.id.container
                val containerView = l9.b_2.n(inflate, R.id.container)
                if (containerView != null) {
                    // Views inside the container are tracked separately, and their error is
                    // resolved through the container's own resources at the throw after the header
                    // checks.
                    var headerMissingId = R.id.btn_close
                    val ivClose = l9.b_2.n(containerView, R.id.btn_close) as ImageView?
                    if (ivClose != null) {
                        headerMissingId = R.id.iv_crown
                        val ivCrown = l9.b_2.n(containerView, R.id.iv_crown) as ImageView?
                        if (ivCrown != null) {
                            headerMissingId = R.id.iv_big_logo
                            val ivBigLogo = l9.b_2.n(containerView, R.id.iv_big_logo) as ImageView?
                            if (ivBigLogo != null) {
                                headerMissingId = R.id.btn_premium_pickup_lifetime
                                val ivLifetime = l9.b_2.n(containerView, R.id.btn_premium_pickup_lifetime) as LinearLayout?
                                if (ivLifetime != null) {
                                    headerMissingId = R.id.btn_premium_pickup_month
                                    val ivMonthly = l9.b_2.n(containerView, R.id.btn_premium_pickup_month) as LinearLayout?
                                    if (ivMonthly != null) {
                                        headerMissingId = R.id.btn_premium_pickup_year
                                        val ivYearly = l9.b_2.n(containerView, R.id.btn_premium_pickup_year) as LinearLayout?
                                        if (ivYearly != null) {
                                            headerMissingId = R.id.sub_title
                                            if ((l9.b_2.n(containerView, R.id.sub_title) as TextView?) != null) {
                                                headerMissingId = R.id.tv_terms
                                                val tvTerms = l9.b_2.n(containerView, R.id.tv_terms) as TextView?
                                                if (tvTerms != null) {
                                                    headerMissingId = R.id.tv_price_lifetime
                                                    val tvPriceLifetime = l9.b_2.n(containerView, R.id.tv_price_lifetime) as TextView?
                                                    if (tvPriceLifetime != null) {
                                                        headerMissingId = R.id.tv_price_month
                                                        val tvPriceMonth = l9.b_2.n(containerView, R.id.tv_price_month) as TextView?
                                                        if (tvPriceMonth != null) {
                                                            headerMissingId = R.id.tv_price_year
                                                            val tvPriceYear = l9.b_2.n(containerView, R.id.tv_price_year) as TextView?
                                                            if (tvPriceYear != null) {
                                                                // The container must be a NestedScrollView, or this
                                                                // cast throws a ClassCastException.
                                                                val nestedScrollView = containerView as NestedScrollView
                                                                // The header binding is filled only after all ten
                                                                // header views have been found, so none of its
                                                                // fields is assigned a null lookup result.
                                                                val premiumHeaderBinding = PremiumHeaderBinding()
                                                                premiumHeaderBinding.closeImage = ivClose
                                                                premiumHeaderBinding.crownImage = ivCrown
                                                                premiumHeaderBinding.logoImage = ivBigLogo
                                                                premiumHeaderBinding.lifetimeButton = ivLifetime
                                                                premiumHeaderBinding.monthButton = ivMonthly
                                                                premiumHeaderBinding.yearButton = ivYearly
                                                                premiumHeaderBinding.termsText = tvTerms
                                                                premiumHeaderBinding.lifetimePriceText = tvPriceLifetime
                                                                premiumHeaderBinding.monthPriceText = tvPriceMonth
                                                                premiumHeaderBinding.yearPriceText = tvPriceYear
                                                                // Once the header is complete, checking resumes on
                                                                // the root layout and missingId again tracks the id.
                                                                missingId = R.id.fab
                                                                val fab = l9.b_2.n(inflate, R.id.fab) as FloatingActionButton?
                                                                if (fab != null) {
                                                                    missingId = R.id.btn_pick_up
                                                                    val imageView = l9.b_2.n(inflate, R.id.btn_pick_up) as ImageView?
                                                                    if (imageView != null) {
                                                                        missingId = R.id.pb_sub
                                                                        val progressBar = l9.b_2.n(inflate, R.id.pb_sub) as ProgressBar?
                                                                        if (progressBar != null) {
                                                                            missingId = R.id.toolbar
                                                                            if ((l9.b_2.n(inflate, R.id.toolbar) as Toolbar?) != null) {
                                                                                missingId = R.id.toolbar_layout
                                                                                if ((l9.b_2.n(inflate, R.id.toolbar_layout) as CollapsingToolbarLayout?) != null) {
                                                                                    missingId = R.id.toolbar_back_btn
                                                                                    val textView = l9.b_2.n(inflate, R.id.toolbar_back_btn) as TextView?
                                                                                    if (textView != null) {
                                                                                        missingId = R.id.tv_process_sub
                                                                                        val textView2 = l9.b_2.n(inflate, R.id.tv_process_sub) as TextView?
                                                                                        if (textView2 != null) {
                                                                                            val root = inflate as RelativeLayout
                                                                                            // PremiumBinding receives the root, btn_premium, the
                                                                                            // header binding, the fab, btn_pick_up, the progress
                                                                                            // bar, toolbar_back_btn and tv_process_sub.
                                                                                            this.binding = PremiumBinding(
                                                                                                root,
                                                                                                bottomView,
                                                                                                premiumHeaderBinding,
                                                                                                fab,
                                                                                                imageView,
                                                                                                progressBar,
                                                                                                textView, textView2)
                                                                                            // The content view is set before the toolbar lookup,
                                                                                            // so findViewById can find R.id.toolbar in this
                                                                                            // layout.
                                                                                            setContentView(root)
                                                                                            setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
                                                                                            // The support action bar is non-null here because a
                                                                                            // Toolbar was just installed as the action bar.
                                                                                            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                                                                                            appStore = AdsHelper(this)
                                                                                            // The view model is created before the observers and
                                                                                            // click listeners that use it are registered.
                                                                                            premiumViewModel = ViewModelProvider(this).get(PremiumViewModel::class.java)
                                                                                            // Three observers are registered with modes 0, 1 and
                                                                                            // 2, for in-app products, connectionState and
                                                                                            // subscription products.
                                                                                            premiumViewModel.inAppProducts.observe(this, PremiumObserver(this, 0))
                                                                                            premiumViewModel.connectionState.observe(this, PremiumObserver(this, 1))
                                                                                            premiumViewModel.subscriptionProducts.observe(this, PremiumObserver(this, 2))
                                                                                            ((binding.header as PremiumHeaderBinding).termsText as TextView).movementMethod = LinkMovementMethod.getInstance()
                                                                                            ((binding.header as PremiumHeaderBinding).termsText as TextView).text = Html.fromHtml(resources.getString(R.string.premium_visible))
                                                                                            ((binding.header as PremiumHeaderBinding).lifetimeButton as LinearLayout).setOnClickListener(ActionClickListener(this, 0))
                                                                                            ((binding.header as PremiumHeaderBinding).yearButton as LinearLayout).setOnClickListener(ActionClickListener(this, 0))
                                                                                            ((binding.header as PremiumHeaderBinding).monthButton as LinearLayout).setOnClickListener(ActionClickListener(this, 0))
                                                                                            (binding.premiumButton as Button).setOnClickListener(ActionClickListener(this, 0))
                                                                                            (binding.backButton as TextView).setOnClickListener(ActionClickListener(this, 0))
                                                                                            // A fourth observer, with mode 3, watches isPremium.
                                                                                            premiumViewModel.isPremium.observe(this, PremiumObserver(this, 3))
                                                                                            // Loads the bundled premium image from the app's
                                                                                            // assets into the banner view.
                                                                                            com.bumptech.glide.Glide.with(this)
                                                                                                .load(Uri.parse("file:///android_asset/demo/img_premium.webp"))
                                                                                                .into(binding.bannerImage as ImageView)
                                                                                            (binding.progressBar as ProgressBar).visibility = View.INVISIBLE
                                                                                            (binding.processText as TextView).setVisibility(View.INVISIBLE)
                                                                                            return
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Reached when the fab, btn_pick_up, pb_sub,
                                                                // toolbar, toolbar_layout, toolbar_back_btn or
                                                                // tv_process_sub is absent.
                                                                val resourceName = inflate.resources.getResourceName(missingId)
                                                                throw NullPointerException("Missing required view with ID: $resourceName")
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when any of the ten header views inside the container is absent.
                    val resourceName = containerView.resources.getResourceName(headerMissingId)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
            }
        }
        // Reached when app_bar, btn_premium or container is absent.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Only the item whose id equals 16908332 is handled here; it goes through onBackPressed, so
     * the PREMIUM_MEMBER result is set. Every other item goes to super.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId != 16908332) {
            super.onOptionsItemSelected(menuItem)
        } else {
            onBackPressed()
            true
        }
    }

    companion object {
        const val NONE_ID = 0
    }
}
