/*
 * Inflates the fragment_yes_no layout, requires four TextViews in it, and keeps the root and two
 * of them in a BindingHolder. a0 then gives the holder's second and third entries a
 * HealthAppClickListener of kind 0 and of kind 1. P must run before a0, because a0 reads binding
 * through !! and throws if it is still null.
 */
package app.fitness.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.common.BindingHolder
import com.talnotec.homeworkouts.R

class BindingFragment : y0.l_2() {
    @JvmField
    var binding: BindingHolder? = null

    override fun P(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = y().inflate(R.layout.fragment_yes_no, null, false)
        // Each of the four ids must be present: a null lookup throws NullPointerException naming
        // the missing resource, so a layout that drops any of them fails here, at inflation.
        val btnYes: TextView = l9.b_2.n(root, R.id.dialogDone) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.dialogDone)))
        val btnNo: TextView = l9.b_2.n(root, R.id.btn_no) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.btn_no)))
        val tvBtnYes: TextView = l9.b_2.n(root, R.id.tv_btn_yes) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tv_btn_yes)))
        val tvBtnNo: TextView = l9.b_2.n(root, R.id.tv_btn_no) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tv_btn_no)))
        val view = root as LinearLayout
        binding = BindingHolder(view, btnYes, btnNo, 8)
        return view
    }

    override fun a0(savedInstanceState: Bundle?, view: View) {
        (binding!!.second as TextView).setOnClickListener(HealthAppClickListener(this, 0))
        (binding!!.third as TextView).setOnClickListener(HealthAppClickListener(this, 1))
    }
}
