// Stand-in for FirebaseUI Auth (not served): the sign-in screen. No sign-in provider can be reached
// here: the screen asks for an email, signs that user in through the FirebaseAuth stand-in and
// returns RESULT_OK; an empty email is refused. Back returns RESULT_CANCELED.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.talnotec.homeworkouts.R;

public class KickoffActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText email = new EditText(this);
        email.setId(android.R.id.edit);
        email.setHint(R.string.sign_in_email);
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        Button signIn = new Button(this);
        signIn.setId(android.R.id.button1);
        signIn.setText(R.string.sign_in);
        signIn.setOnClickListener(view -> {
            String address = email.getText().toString().trim();
            if (address.isEmpty()) {
                email.setError(getString(R.string.sign_in_email_empty));
                return;
            }
            FirebaseAuth.getInstance().signIn(address);
            setResult(RESULT_OK);
            finish();
        });
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(email);
        form.addView(signIn);
        setContentView(form);
    }
}
