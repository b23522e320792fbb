package com.talnotec.homeworkouts.activity.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.SwitchPreference;

import app.broadcast.receivers.PrefsUtil;
import app.clicks.PremiumViewModel;
import app.fitness.callbacks.DestinationChangedListener;
import app.fitness.callbacks.SettingsToggleCallback;
import app.services.UserProgressListener;
import app.user.UserUpdateCallback;

import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.WeekActivity;
import com.talnotec.homeworkouts.activity.ui.settings.SettingFragment;
import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity;
import com.talnotec.homeworkouts.model.ProgramObject;

import app.fitness.callbacks.ActivityResultHandler;
import app.fitness.callbacks.BannerAdListener;
import config.FeatureFlags;
import helper.AdsHelper;
import locale.LocaleHelper;
import w7.HistoryViewModel;
import homescreen.ProfileSettings;
import listeners.FragmentInteractionListener;

import java.util.Locale;
import java.util.Set;

/**
 * The main screen: a NavHostFragment (graph main_nav: home, plan, explore, report, settings) with a
 * bottom bar, a banner under it, and the billing state. Hosts HomeFragment (ProfileSettings),
 * SettingFragment (FragmentInteractionListener) and the sign-in sheets (UserUpdateCallback).
 */
public class FitnessActivity extends AppCompatActivity implements ProfileSettings, FragmentInteractionListener, UserUpdateCallback {
    public static int defaultCode = 0;

    /** The program tapped on the home tab, opened by openSavedProgram. */
    public ProgramObject selectedProgram;
    public PremiumViewModel billingViewModel;
    /** Workout history, uploaded by the settings screen's backup. */
    public HistoryViewModel viewModel;
    public NavController navController;
    public AdView adView;
    /** Launches the FirebaseUI sign-in; the result goes to ActivityResultHandler kind 0. */
    public final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(
            new FirebaseAuthUIActivityResultContract(), result -> new ActivityResultHandler(this, 0).onActivityResult(result));
    private AdsHelper myDB;
    /** Health Connect permissions the workout sync needs: writing exercise sessions. */
    public final MutableLiveData<Set<String>> requiredPermissions =
            new MutableLiveData<>((Set<String>) new app.fitness.callbacks.HealthPermissionsSupplier(0).invoke());
    private final ProgressModel progressModel = new ProgressModel();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Like the other screens: the first two letters of ST_LANGUAGE, or the device language.
        String lang = PrefsUtil.getPreferences(newBase).getString("ST_LANGUAGE", "");
        lang = lang.length() > 2 ? lang.substring(0, 2) : Locale.getDefault().getLanguage();
        super.attachBaseContext(LocaleHelper.wrap(newBase, lang));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitness);
        myDB = AdsHelper.getInstance(this);
        adView = findViewById(R.id.adView);

        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        navController = navHost.getNavController();
        BottomNavigationView bottomNavigation = findViewById(R.id.bottom_navigation);
        NavigationUI.setupWithNavController(bottomNavigation, navController);
        navController.addOnDestinationChangedListener(new DestinationChangedListener(this));

        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);

        // Purchases: premium (type 0) and ad removal (type 1) update the store and the ads.
        billingViewModel = new ViewModelProvider(this).get(PremiumViewModel.class);
        SettingsToggleCallback premiumCallback = new SettingsToggleCallback(this, 0);
        SettingsToggleCallback adsRemovedCallback = new SettingsToggleCallback(this, 1);
        billingViewModel.isPremium.observe(this, value -> {
            if (value != null) {
                premiumCallback.invoke(value);
            }
        });
        billingViewModel.adsRemoved.observe(this, value -> {
            if (value != null) {
                adsRemovedCallback.invoke(value);
            }
        });
    }

    /** The remove-ads offer: its button starts the "remove ads" in-app purchase (DispatchClickListener kind 0). */
    public void showRemoveAdsDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_remove_ads, null, false);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.btn_remove_ads).setOnClickListener(new app.fitness.callbacks.DispatchClickListener(0, this, dialog));
        dialog.show();
    }

    public AdsHelper getMyDB() {
        return myDB;
    }

    /** Shows the banner when ads are on, allowed and the "banner" flag is set; hides it otherwise. */
    public void loadAds() {
        if (adView == null) {
            return;
        }
        if (myDB.isBannerEnabled() && myDB.canRequestAds() && FeatureFlags.getInstance().getBoolean("banner")) {
            adView.setAdListener(new BannerAdListener(adView, 0));
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /** Opens selectedProgram: a weekly program (type 1) at its weeks, a single day (type 2) at its preview. */
    public void openSavedProgram() {
        ProgramObject program = selectedProgram;
        if (program == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("PLAN", program);
        Intent intent;
        switch (program.type) {
            case 1:
                intent = new Intent(this, WeekActivity.class);
                break;
            case 2:
                intent = new Intent(this, PreviewActivity.class);
                bundle.putInt("DAY_NUMBER", 0);
                break;
            default:
                return;
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /** Marks the settings switch SYNC_FIT on once the Health Connect permissions are granted. */
    public void enableFitSync() {
        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        Fragment fragment = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        if (fragment instanceof SettingFragment) {
            SwitchPreference preference = ((SettingFragment) fragment).findPreference("SYNC_FIT");
            if (preference != null) {
                preference.setChecked(true);
            }
        }
    }

    /** Restores the plan progress backed up under <uid>/programs (program id -> completed days). */
    public void loadUserData(String uid) {
        FirebaseDatabase.getInstance().getReference().child(uid).child("programs")
                .addListenerForSingleValueEvent(new UserProgressListener(this));
    }

    public ProgressModel progressModel() {
        return progressModel;
    }

    /** Plan progress as restored from the backup: completed days per program. */
    public final class ProgressModel {
        public void updateProgress(int programId, int completedDays) {
            myDB.setCompletedDays(programId, completedDays);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        return navController.navigateUp() || super.onSupportNavigateUp();
    }
}
