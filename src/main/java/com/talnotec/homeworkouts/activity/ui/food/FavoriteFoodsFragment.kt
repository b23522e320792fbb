/*
 * Displays two food lists in two RecyclerViews and turns item actions into calls on the
 * activity-scoped FoodViewModel. The view model comes from the hosting activity in onCreate, so it
 * is the same instance the other food fragments of that activity fetch. The binding is made in
 * onCreateView and the adapters in onViewCreated, which needs both to exist. Data from
 * favoriteMeals and customFoods reaches the lists through FoodListObserver instances tagged 0 and
 * 1, and clicks come back through the FoodItemListener overrides.
 */
package com.talnotec.homeworkouts.activity.ui.food

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnotec.homeworkouts.activity.ui.explore.MultiTypeAdapter
import com.talnotec.homeworkouts.databinding.FavoriteFoodsBinding
import com.talnotec.homeworkouts.model.MealFavorite
import com.talnotec.homeworkouts.platform.model.Food
import app.clicks.ActionClickListener
import com.google.gson.Gson
import decoration.ItemSpacing as SpacingItemDecoration

class FavoriteFoodsFragment : Fragment(), FoodItemListener {
    lateinit var binding: FavoriteFoodsBinding
    lateinit var firstAdapter: MultiTypeAdapter
    lateinit var secondAdapter: MultiTypeAdapter
    lateinit var viewModel: FoodViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the arguments are read but their values are not kept
        arguments?.let {
            it.getLong("DATE")
            it.getInt("RECIPE")
        }
        viewModel = ViewModelProvider(requireActivity()).get(FoodViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FavoriteFoodsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firstAdapter = MultiTypeAdapter(this)
        binding.recyclerView1.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView1.isNestedScrollingEnabled = false
        binding.recyclerView1.addItemDecoration(SpacingItemDecoration(requireContext()))
        binding.recyclerView1.adapter = firstAdapter
        secondAdapter = MultiTypeAdapter(this)
        binding.recyclerView2.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView2.adapter = secondAdapter
        binding.recyclerView2.isNestedScrollingEnabled = false
        binding.recyclerView2.addItemDecoration(SpacingItemDecoration(requireContext()))

        // Both observers use the fragment's view lifecycle as owner, so they stay registered until
        // the view is destroyed. The second argument tells the two observers apart.
        viewModel.favoriteMeals.observe(viewLifecycleOwner, FoodListObserver(this,0))

        viewModel.customFoods.observe(viewLifecycleOwner, FoodListObserver(this,1))
        binding.textView.setOnClickListener(ActionClickListener(this, 24))
    }

    override fun onFoodClick(food: Food) {
        // The food goes to the detail screen as Gson JSON under FOOD_ITEM, with OPTION 2 and
        // request code 1222. FoodListFragment builds the same intent with the same keys and
        // values.
        val intent = Intent(requireActivity(), FoodDetailActivity::class.java)
        val bundle = Bundle()
        val json = Gson().toJson(food)
        bundle.putString("FOOD_ITEM", json)
        bundle.putInt("OPTION", 2)
        intent.putExtras(bundle)
        startActivityForResult(intent, 1222)

    }

    override fun onFavoriteClick(food: Food) {
        viewModel.toggleFavorite(food)
    }

    override fun onRemoveClick(food: Food) {
        viewModel.removeFood(food)
    }
    /**
     * For each food in the favorite, removes the first entry with the same id from the current
     * foods list. It then writes the list back so observers of viewModel.foods are notified. The
     * cast does not copy, so the view model's own list is edited in place. Example: favorite ids 5
     * and 7 against list ids 5, 5, 7, 9 leave 5, 9, because the inner loop stops at the first
     * match.
     */
    fun removeMealFoods(favorite:MealFavorite) {
        val foodArr = favorite.foods
        val foodList = viewModel.foods.value as ArrayList<Food>?
        for (x in foodArr.indices) {
            val value = foodArr[x].id
            for (y in foodList!!.indices) {
                if (foodList[y].id == value) {
                    // The break must follow removeAt. The index range was computed before the
                    // removal, so going on would skip the element shifted into slot y and finally
                    // index past the shortened end.
                    foodList.removeAt(y)
                    break
                }
            }
        }
        viewModel.foods.value = foodList
    }

}
