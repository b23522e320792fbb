package com.talnotec.homeworkouts.customui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import app.clicks.ActionClickListener;

import com.bumptech.glide.Glide;
import com.talnotec.homeworkouts.R;

import listeners.UserUpdateListener;

/**
 * The cloud-backup preference: title and summary as usual, plus an account button (the user's
 * photo) shown while someone is signed in; tapping it goes to ActionClickListener kind 10
 * (log out), which reads accountListener.
 */
public class CustomPreference extends Preference {

    public Uri photoUrl;

    public boolean isLoggedIn;

    public UserUpdateListener accountListener;

    public CustomPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.preference_account_button);
    }

    public CustomPreference(Context context) {
        this(context, null);
    }

    /** Redraws the row after photoUrl or isLoggedIn changed. */
    public void refresh() {
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        ImageView account = (ImageView) holder.findViewById(R.id.img_account);
        if (account == null) {
            return;
        }
        account.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        if (isLoggedIn && photoUrl != null) {
            Glide.with(getContext()).load(photoUrl).into(account);
        }
        account.setOnClickListener(new ActionClickListener(this, 10));
    }
}
