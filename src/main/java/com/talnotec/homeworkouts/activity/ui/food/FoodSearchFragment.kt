/*
 * Sets up a food search screen: a RecyclerView with a MultiTypeAdapter, a SearchView that reports
 * to this fragment, an AdsHelper holding API credentials, and a FoodRepository request queue with
 * its own worker threads. In onViewCreated the queue gets one CacheWorker plus one NetworkWorker
 * per slot in dispatchers. All of them share the queue's cache queue, network queue, cache and
 * delivery. onDestroyView stops those threads, so each view lifetime owns one set. Both query
 * callbacks return false, which leaves the SearchView's default handling in place.
 */
package com.talnotec.homeworkouts.activity.ui.food

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnotec.homeworkouts.FitnessApplication
import com.talnotec.homeworkouts.activity.ui.explore.MultiTypeAdapter
import com.talnotec.homeworkouts.databinding.FoodSearchBinding
import api.Credentials
import cache.DiskCache
import common.AdsHelper
import common.CacheDirSupplier
import common.HttpNetwork
import app.recipe.query.FoodRepository
import http.ConnectionStack
import worker.CacheWorker
import worker.NetworkWorker
import v1.SpacingItemDecoration

class FoodSearchFragment : Fragment() ,SearchView.OnQueryTextListener{
    lateinit var binding: FoodSearchBinding
    lateinit var searchAdapter:MultiTypeAdapter
    var pollInterval = 102L
    lateinit var ads: AdsHelper
    lateinit var viewModel: FoodViewModel
    lateinit var searchAds: AdsHelper
    lateinit var repository: FoodRepository
    lateinit var localeParts:Array<String>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(FoodViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FoodSearchBinding.inflate(layoutInflater)
        return binding.root

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ads = AdsHelper.getInstance(requireContext())
      binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
      binding.recyclerView.addItemDecoration(SpacingItemDecoration(requireContext()))
        searchAdapter = MultiTypeAdapter(2)
        searchAdapter.selection =this
        searchAdapter.items = ArrayList<Any>()
        searchAdapter.holderData = BooleanArray(1000)
        binding.recyclerView.adapter = searchAdapter



        val application = requireActivity().applicationContext as FitnessApplication

        // The credentials depend on whether the package name contains haza. appId and appKey use
        // the same test, so the two always come from the same pair.
        val appId = if(application.packageName.contains("haza"))
                "YOUR_APP_ID"
            else   "YOUR_APP_ID_2"
        val appKey = if(application.packageName.contains("haza"))
                "YOUR_APP_KEY"
            else   "YOUR_APP_KEY_2"

        // Splits the AdsHelper locale on underscores and drops trailing empty parts. For example,
        // en_US gives [en, US], while en, en_ or en_US_POSIX give a size other than two and fall
        // back to the configuration locale. Index 0 is read as the language and index 1 as the
        // region, as in the log line.
        localeParts = ads.getLocale().split(Regex("_")).dropLastWhile { it.isEmpty() }.toTypedArray()
        if(localeParts.size!=2){
            localeParts = arrayOf(
            requireContext().resources.configuration.locale.language,
            requireContext().resources.configuration.locale.country)
        }
        Log.d("HAHA","region=${localeParts[1]} language =${localeParts[0]}")

        // build the request queue, stop any running workers and start new ones
        val context = requireContext()
        val network = HttpNetwork(ConnectionStack(16))
        val cacheDirSupplier = CacheDirSupplier(context.applicationContext)
        val queue = FoodRepository(DiskCache(cacheDirSupplier), network)
        // Workers already attached to the queue are stopped before new ones are made, and the null
        // checks skip empty dispatcher slots.
        queue.cacheDispatcher?.quit()
        for (dispatcher in queue.dispatchers) {
            if (dispatcher != null) {
                dispatcher.quitRequested = true
                dispatcher.interrupt()
            }
        }
        val cacheDispatcher = CacheWorker(queue.cacheQueue, queue.networkQueue, queue.cache, queue.delivery)
        queue.cacheDispatcher = cacheDispatcher
        cacheDispatcher.start()
        // One NetworkWorker is made and started for each slot in dispatchers. It is stored back in
        // that slot so onDestroyView can find and stop it.
        for (i in queue.dispatchers.indices) {
            val dispatcher = NetworkWorker(queue.networkQueue, queue.network, queue.cache, queue.delivery)
            queue.dispatchers[i] = dispatcher
            dispatcher.start()
        }
        repository = queue

        searchAds = AdsHelper(9)
        searchAds.credentials = Credentials(appId, appKey)
        searchAds.listener = this

        binding.searchView.setOnQueryTextListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // repository is lateinit and is assigned only after the workers start in onViewCreated. If
        // the view is destroyed before that point, reading it would throw, so this check skips the
        // shutdown.
        if (::repository.isInitialized) {
            repository.cacheDispatcher?.quit()
            for (dispatcher in repository.dispatchers) {
                if (dispatcher != null) {
                    dispatcher.quitRequested = true
                    dispatcher.interrupt()
                }
            }
        }
    }

    /**
     * Returning false lets the SearchView handle the submit itself, and no search is started from
     * here.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean = false

}
