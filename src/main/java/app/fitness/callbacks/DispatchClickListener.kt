/*
 * Handles a view click by running the action picked by kind, casting owner and payload to the
 * types that kind expects, so a mismatched pairing throws ClassCastException at click time. The
 * actions start the remove-ads purchase and close the dialog, open an app's store page, hand a
 * program to an adapter's listener, start a week or preview screen for a program, pass a food to a
 * listener, or load a food by id for the search fragment.
 */
package app.fitness.callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.talnotec.homeworkouts.activity.WeekActivity
import com.talnotec.homeworkouts.activity.ui.explore.AllWorkoutActivity
import com.talnotec.homeworkouts.activity.ui.explore.ExploreFragment
import com.talnotec.homeworkouts.activity.ui.explore.MultiTypeAdapter
import com.talnotec.homeworkouts.activity.ui.food.FoodItemListener
import com.talnotec.homeworkouts.activity.ui.food.FoodResultCallback
import com.talnotec.homeworkouts.activity.ui.food.FoodSearchFragment
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity
import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity
import com.talnotec.homeworkouts.model.AppInfo
import com.talnotec.homeworkouts.model.ProgramObject
import com.talnotec.homeworkouts.platform.model.CompactFood
import com.talnotec.homeworkouts.platform.model.Food
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.recipe.query.FoodRepository
import app.rx.FragmentConsumer
import app.ui.adapter.ProgramListener
import app.ui.adapter.ProgramAdapter
import app.ui.adapter.ProgramAdapter2
import app.ui.adapter.AdNutritionAdapter
import app.ui.adapter.HomeAdapter

class DispatchClickListener(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = owner as FitnessActivity
                val dialog = payload as androidx.appcompat.app.AlertDialog
                // The purchase flow starts before the dialog closes; billingViewModel!! throws if
                // the activity has none yet.
                activity.billingViewModel!!.launchInAppFlow(activity, "hazard.remove.ads")
                dialog.dismiss()
            }
            // Kinds 1 and 2 were FirebaseUI's own clicks (its email screen's trouble-signing-in
            // link and its welcome-back prompt), merged in by R8; FirebaseUI's screens are not in
            // this build (it is replaced by a stand-in), so they are left out.
            3 -> {
                val adapter = owner as AdNutritionAdapter
                val info = payload as AppInfo
                val appId = info.appId
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appId")
                ).apply {
                    addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    )
                }
                try {
                    adapter.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No store app installed: open the store page in a browser instead.
                    adapter.context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$appId"))
                    )
                }
            }
            4 -> {
                val adapter = owner as HomeAdapter
                (payload as ProgramObject).let { adapter.listener.onProgramSelected(it) }
            }
            5 -> {
                // Works like kind 4, but the listener is first cast to ProgramListener, which
                // throws if the adapter holds another listener type.
                val adapter = owner as ProgramAdapter
                val listener = adapter.listener as ProgramListener
                listener.onProgramSelected(payload as ProgramObject)
            }
            6 -> {
                // switch over ProgramObject.type: 1 -> WeekActivity, 2 -> PreviewActivity
                val adapter = owner as ProgramAdapter2
                // A null viewIds makes the click do nothing, while a non-null value that is not an
                // ExploreFragment throws.
                val frag = adapter.viewIds as ExploreFragment? ?: return
                val program = payload as ProgramObject
                // Only types 1 and 2 open a screen and any other type is ignored; both screens get
                // the program under PLAN, and the preview also gets DAY_NUMBER 0.
                when (program.type) {
                    1 -> {
                        val intent = Intent(frag.v(), WeekActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("PLAN", program)
                        intent.putExtras(bundle)
                        frag.n0(intent)
                    }
                    2 -> {
                        val intent = Intent(frag.v(), PreviewActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("PLAN", program)
                        bundle.putInt("DAY_NUMBER", 0)
                        intent.putExtras(bundle)
                        frag.n0(intent)
                    }
                }
            }
            7 -> {
                val adapter = owner as MultiTypeAdapter
                // Mirrors kind 6 for the all-workouts screen, which is its own context and starts
                // the activity itself; a null selection does nothing.
                val screen = adapter.selection as AllWorkoutActivity? ?: return
                val program = payload as ProgramObject
                when (program.type) {
                    1 -> {
                        val intent = Intent(screen, WeekActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("PLAN", program)
                        intent.putExtras(bundle)
                        screen.startActivity(intent)
                    }
                    2 -> {
                        val intent = Intent(screen, PreviewActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("PLAN", program)
                        bundle.putInt("DAY_NUMBER", 0)
                        intent.putExtras(bundle)
                        screen.startActivity(intent)
                    }
                }
            }
            8 -> {
                // The holder data must be a FoodItemListener, and the food payload reaches it as
                // it is, with no lookup.
                val adapter = owner as MultiTypeAdapter
                (adapter.holderData as FoodItemListener).onFoodClick(payload as Food)
            }
            else -> {
                // Every kind not matched above ends here, including 1, 2, negative kinds and any
                // kind from 9 up, so each must carry a MultiTypeAdapter and a CompactFood.
                val adapter = owner as MultiTypeAdapter
                val foodId = (payload as CompactFood).getId()
                val fragment = adapter.selection as FoodSearchFragment
                // The repository is reached through the fragment's view model and its dao, cast to
                // FoodRepository.
                val repository = fragment.viewModel.repository.dao as FoodRepository
                // Loads the food with this id off the main thread and hands the result to the fragment.
                val observed = repository.getFood(foodId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                val consumer = FragmentConsumer(fragment, 3)
                val resultCallback = FoodResultCallback(fragment, foodId, 0)
                // The first consumer receives the loaded food and the second receives any error,
                // along with the food id it was built with.
                observed.subscribe(consumer, resultCallback)
            }
        }
    }
}
