// Stand-in for FirebaseUI Auth (not served): the library's EmailLinkCatcherActivity, with only the members the app's
// merged listeners call: static Y (a constant the R8 output reads) and C(resultCode, data) =
// HelperActivityBase.finish(resultCode, data), which sets the result and closes the screen.
package com.firebase.ui.auth.ui.email;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class EmailLinkCatcherActivity extends AppCompatActivity {
    public static int Y;

    public void C(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
