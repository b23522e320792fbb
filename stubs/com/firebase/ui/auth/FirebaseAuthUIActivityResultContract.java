// Stand-in for FirebaseUI Auth (not served): the Activity Result contract of the sign-in Intent.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;

public class FirebaseAuthUIActivityResultContract extends ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        return new Intent(input).setClassName(context, KickoffActivity.class.getName());
    }

    @Override
    public FirebaseAuthUIAuthenticationResult parseResult(int resultCode, Intent intent) {
        // The result Intent is ignored, so no IdpResponse is kept, unlike FirebaseUI.
        return new FirebaseAuthUIAuthenticationResult(resultCode);
    }
}
