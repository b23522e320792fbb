/*
 * Lists foods from the Room Food table in two RecyclerViews. One query returns the favourites and
 * the other returns up to 50 other foods whose brand is not custom. Each list is a LiveData made
 * by the database's invalidation tracker, so its query runs again whenever the Food table changes.
 * The shared FoodViewModel is fetched in onCreate and must exist before onViewCreated reads its
 * dataSource. Item clicks arrive through FoodItemListener and either open the detail screen or go
 * to the view model.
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
import androidx.room.RoomSQLiteQuery
import com.talnotec.homeworkouts.activity.ui.explore.MultiTypeAdapter
import com.talnotec.homeworkouts.databinding.FoodListBinding
import com.talnotec.homeworkouts.platform.model.Food
import app.recipe.query.RecipeQueryTask
import com.google.gson.Gson
import decoration.ItemSpacing as SpacingItemDecoration

class FoodListFragment: Fragment(),FoodItemListener{
    lateinit var binding: FoodListBinding
    lateinit var viewModel:FoodViewModel
    lateinit var firstAdapter: MultiTypeAdapter
    lateinit var secondAdapter: MultiTypeAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(FoodViewModel::class.java)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FoodListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView1.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView1.isNestedScrollingEnabled = false
        binding.recyclerView2.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView1.addItemDecoration(SpacingItemDecoration(requireContext()))
        binding.recyclerView2.addItemDecoration(SpacingItemDecoration(requireContext()))

        secondAdapter = MultiTypeAdapter(this)
        firstAdapter = MultiTypeAdapter(this)
        binding.recyclerView2.adapter = secondAdapter
        binding.recyclerView1.adapter = firstAdapter

        // favourite foods, observed as a live query on the Food table
        val favoriteRepository = viewModel.dataSource.repository
        // acquire takes the SQL and the number of bind arguments, here 0 because the query has no
        // placeholders.
        val favoriteQuery = RoomSQLiteQuery.acquire("select * from Food where isFavorite = 1", 0)
        val favoriteDatabase = favoriteRepository.database
        // The table array names what the tracker watches. false means the query does not run
        // inside a transaction. This query uses tag 3 with observer tag 0, and the one below uses
        // tag 4 with observer tag 1.
        val favoriteFoods = favoriteDatabase.invalidationTracker.createLiveData(
            arrayOf("Food"), false, RecipeQueryTask(favoriteRepository, favoriteQuery, 3)
        )
        // The observer is tied to this fragment's view lifecycle.
        favoriteFoods.observe(viewLifecycleOwner, FoodResultObserver(this,0))

        // up to 50 non-favourite foods that are not custom ones
        val remainingRepository = viewModel.dataSource.repository
        // In SQLite, LIKE without wildcards compares the whole brandName and ignores ASCII case,
        // so only brands equal to custom in any case are excluded. Rows with a null brandName also
        // drop out, because the comparison yields null rather than true.
        val remainingQuery = RoomSQLiteQuery.acquire(
            "select * from Food where isFavorite = 0  and brandName not like 'custom' Limit 50", 0
        )
        val remainingDatabase = remainingRepository.database
        val remainingFoods = remainingDatabase.invalidationTracker.createLiveData(
            arrayOf("Food"), false, RecipeQueryTask(remainingRepository, remainingQuery, 4)
        )
        remainingFoods.observe(viewLifecycleOwner, FoodResultObserver(this,1))
    }

    /**
     * Builds the same intent as in FavoriteFoodsFragment: the food as JSON under FOOD_ITEM, OPTION
     * 2 and request code 1222.
     */
    override fun onFoodClick(food: Food) {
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


}
