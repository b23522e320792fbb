package com.talnotec.homeworkouts.activity.ui.firstsetup;

import app.broadcast.receivers.PrefsUtil;
import app.splash.SplashClickHandler;
import app.ui.ResultCallback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.H_2;
import androidx.lifecycle.ViewModelProvider;

import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.firstsetup.content.GenderSetupFragment;
import com.talnotec.homeworkouts.activity.ui.firstsetup.content.PushUpLevelSetupFragment;
import com.talnotec.homeworkouts.activity.ui.firstsetup.content.ReminderFirstSetupFragment;
import com.talnotec.homeworkouts.activity.ui.firstsetup.content.UserInfoSetupFragment;
import com.talnotec.homeworkouts.activity.ui.firstsetup.content.UserYearOldFragment;
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity;
import com.talnotec.homeworkouts.model.SummaryRecord;
import com.talnotec.homeworkouts.receiver.AlarmReceiver;

import helper.AdsHelper;
import config.FeatureFlags;
import data.ReminderDao;
import locale.LocaleHelper;
import u7.UserSetupData;
import viewmodel.SetupViewModel;

import java.util.Locale;

/**
 * First setup after onboarding: five pages (gender, age, weight and height, push-up level,
 * reminder time) in a pager that does not swipe. Next (SplashClickHandler 2) checks and stores the
 * weight and height and moves one page on; on the last page it calls dismissLoadingDialog, which
 * marks the setup done, saves the daily reminder and opens the main screen.
 */
public class UserFirstSetupActivity extends AppCompatActivity {

    public static int DEFAULT_STATE = 0;

    public static final int PAGE_COUNT = 5;

    public UserFirstSetupBinding binding;

    public AdsHelper adsHelper;

    // The pages' SetupViewModel (same activity-scoped instance).
    public UserSetupData userData;

    public int stepIndex = DEFAULT_STATE;

    @Override
    public void attachBaseContext(Context newBase) {
        // Same language choice as the onboarding screen: the first two letters of ST_LANGUAGE.
        SharedPreferences pref = PrefsUtil.getPreferences(newBase);
        String lang = pref.getString("ST_LANGUAGE", "");
        if (lang.isEmpty() || lang.length() <= 2) {
            lang = Locale.getDefault().getLanguage();
        } else {
            lang = lang.substring(0, 2);
        }
        super.attachBaseContext(LocaleHelper.applyLanguage(newBase, lang));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_user_first_setup, null, false);
        binding = new UserFirstSetupBinding(view);
        setContentView(view);

        adsHelper = new AdsHelper(this);
        userData = new ViewModelProvider(this).get(SetupViewModel.class);

        binding.viewPager.swipeEnabled = false;
        binding.viewPager.setOffscreenPageLimit(PAGE_COUNT - 1);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new GenderSetupFragment();
                    case 1:
                        return new UserYearOldFragment();
                    case 2:
                        return new UserInfoSetupFragment();
                    case 3:
                        return new PushUpLevelSetupFragment();
                    default:
                        return new ReminderFirstSetupFragment();
                }
            }

            @Override
            public int getCount() {
                return PAGE_COUNT;
            }
        });
        showStep();
        binding.nextButton.setOnClickListener(new SplashClickHandler(this, 2));

        // The setup native ad (preloaded by onboarding, reloaded on each Next) shows under the pager.
        if (adsHelper.isAdReady() && adsHelper.isConnected() && FeatureFlags.getInstance().isEnabled("native_setup")) {
            ((H_2) ((FitnessApplication) getApplicationContext()).adState.nativeAd).e(this, new ResultCallback(this, 8));
        } else {
            binding.nativeAdFrame.setVisibility(View.GONE);
        }
    }

    public final void showStep() {
        binding.stepTitle.setText(getString(R.string.text_first_setup_scr_x) + " " + (stepIndex + 1) + "/" + PAGE_COUNT);
        binding.viewPager.setCurrentItem(stepIndex);
    }

    @Override
    public void onBackPressed() {
        // Back steps one page back; on the first page it leaves the screen.
        if (stepIndex > 0) {
            stepIndex--;
            showStep();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 101 is the notification permission asked for by the last Next; setup finishes
        // whatever the answer.
        if (requestCode == 101) {
            dismissLoadingDialog();
        }
    }

    /**
     * Ends the first setup: it is marked done, the picked time becomes a daily reminder (stored and
     * scheduled), then the main screen opens in a fresh task.
     */
    public final void dismissLoadingDialog() {
        adsHelper.setSetupDone(true);
        SummaryRecord reminder = new SummaryRecord();
        reminder.label = String.format(Locale.US, "%02d:%02d", userData.hour, userData.minute);
        reminder.limit = 127;
        reminder.offset = 1;
        reminder.amount = ReminderDao.getInstance(this).insert(reminder);
        AlarmReceiver.schedule(this, reminder);
        // Marks the first run as complete, so the splash screen opens the main screen from now on.
        AdsHelper.getInstance(this).setSetupDone(true);

        Intent intent = new Intent(this, FitnessActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        ((H_2) ((FitnessApplication) getApplicationContext()).adState.nativeAd).i(null);
        finish();
    }
}
