/*
 * Base activity that holds a lifecycle registry and routes key events through
 * FragmentManagerCompat before normal dispatch. Both dispatch overrides first offer the event to
 * the decor view hook and stop there if the hook consumes it.
 */
package app.lifecycle

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.N_2
import androidx.lifecycle.Q_2
import androidx.lifecycle.o_2
import androidx.lifecycle.v_2
import androidx.lifecycle.x_2
import compat.FragmentManagerCompat
import viewModel.RescheduleViewModel

abstract class LifecycleActivity : Activity(), v_2, RescheduleViewModel {
    @JvmField
    val lifecycleRegistry: x_2 = x_2(this)

    /**
     * Gives code that holds this activity the platform's own dispatch, since calling
     * dispatchKeyEvent would re-enter the override below.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        if (FragmentManagerCompat.dispatchBeforeHierarchy(decorView, event)) {
            return true
        }
        return FragmentManagerCompat.dispatchKeyEvent(this, decorView, this, event)
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        if (FragmentManagerCompat.dispatchBeforeHierarchy(decorView, event)) {
            return true
        }
        return super.dispatchKeyShortcutEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Q_2.b
        N_2.b(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The registry is given CREATED before the superclass saves state, so this order must be
        // kept.
        this.lifecycleRegistry.g(o_2.CREATED)
        super.onSaveInstanceState(outState)
    }

    open fun getAppContext(): Context {
        return applicationContext
    }
}
