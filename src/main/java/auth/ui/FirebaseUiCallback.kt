/*
 * Combines FirebaseUI callbacks for three screens, picked by callbackType: 0 for
 * CredentialSaveActivity, 1 for SingleSignInActivity, and any other value for WelcomeBackIdpPrompt
 * with a T2.d_2 view model. The fields first and second hold different objects for each type, so
 * each branch casts them and a mismatch throws ClassCastException. Failures arrive in a and
 * results in c, and each branch either calls the activity's C with a result code and an intent or
 * passes a response to a view model.
 */
package auth.ui

import E2.j
import H2.c_2
import android.content.Intent
import com.firebase.ui.auth.ui.credentials.CredentialSaveActivity
import com.firebase.ui.auth.ui.idp.SingleSignInActivity
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt

class FirebaseUiCallback : Q2.d_2 {
    // Selects which of the merged callbacks runs
    private val callbackType: Int
    private val first: Any?
    private val second: Any?

    constructor(first: c_2, host: c_2, second: Any?, callbackType: Int) : super(host) {
        this.callbackType = callbackType
        this.first = first
        this.second = second
    }

    /**
     * Here the response goes into first and the activity into second, the reverse of the other
     * types, where first holds the activity.
     */
    constructor(activity: CredentialSaveActivity, response: j?) : super(activity) {
        this.callbackType = 0
        this.second = activity
        this.first = response
    }

    override fun a(exception: Exception) {
        when (this.callbackType) {
            0 -> {
                val activity: H2.e_2 = second as CredentialSaveActivity
                val listenerData = this.first as j?
                if (listenerData != null) {
                    // A failure still reports result code -1, the same code the success path uses.
                    activity.C(-1, listenerData.g())
                } else {
                    activity.C(-1, null)
                }
            }
            1 -> {
                val isAuthException = exception is E2.e_2
                val activity = this.first as SingleSignInActivity
                // Only E2.e_2 exceptions go back through C, with result code 0 and the response
                // under extra_idp_response, while other exceptions go to the activity's X.
                if (isAuthException) {
                    activity.C(0, Intent().putExtra("extra_idp_response", j.a(exception)))
                } else {
                    activity.X.m(j.a(exception))
                }
            }
            else -> {
                (this.second as T2.d_2).l(j.a(exception))
            }
        }
    }

    override fun c(result: Any?) {
        val response: j
        when (this.callbackType) {
            0 -> {
                response = result as j
                val intent = response.g()
                (this.second as CredentialSaveActivity).C(-1, intent)
            }
            1 -> {
                response = result as j
                val contains = E2.d_2.e.contains(this.second as String?)
                val activity = this.first as SingleSignInActivity
                // When second is in E2.d_2.e, D runs and the response still reaches X. Otherwise a
                // response whose f() is true ends through C with -1.
                if (contains) {
                    activity.D()
                } else if (response.f()) {
                    activity.C(if (response.f()) -1 else 0, response.g())
                    return
                }
                activity.X.m(response)
            }
            else -> {
                response = result as j
                val welcomeBackIdpPrompt: c_2 = this.first as WelcomeBackIdpPrompt
                welcomeBackIdpPrompt.D()
                val contains = E2.d_2.e.contains(response.e())
                val viewModel = this.second as T2.d_2
                // C with -1 runs only when all three checks pass, and otherwise the view model
                // gets the response.
                if (!contains && response.b == null && viewModel.g == null) {
                    welcomeBackIdpPrompt.C(-1, response.g())
                } else {
                    viewModel.l(response)
                }
            }
        }
    }
}
