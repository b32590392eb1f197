package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.adapters.RealmRecyclerAdapterCopy
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.BottomDeleteOneBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.FragmentStoreViewBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Employee
import com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class StoreViewTrainFragment : Hilt_StoreViewTrainFragment() {

    companion object {
        internal const val TAG = "StoreViewTrainFragment"
    }

    private var _binding: FragmentStoreViewBinding? = null
    private val binding get() = _binding!!

    private var _oneBinding: BottomDeleteOneBinding? = null
    private val oneBinding get() = _oneBinding!!

    lateinit var backPressedCallback: OnBackPressedCallback

    internal var  multipleItemAdapter: RealmRecyclerAdapterCopy? = null
    internal val historyItems: MutableList<Employee> = java.util.ArrayList()

    internal var mInterstitialAdHistory: InterstitialAd? = null
    private var mAdIsLoadingHistory = false

    internal var bottomSheetDialog: BottomSheetDialog? = null

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    internal val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")
        adMobInterInitialiseHistory()

        bottomSheetDialog = BottomSheetDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        Log.i(TAG, "onCreateView")

        _binding = FragmentStoreViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.i(TAG, "onViewCreated")

        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (backPressedCallback.isEnabled) {
                    if (mInterstitialAdHistory != null) {
                        mInterstitialAdHistory?.show(requireActivity())
                        // The content callback is assigned after show() is called. It still takes
                        // effect because dismissal and show-failure events arrive later, on the
                        // main thread.
                        mInterstitialAdHistory?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    super.onAdFailedToShowFullScreenContent(adError)
                                    // A failed show clears the ad but leaves the callback enabled.
                                    // The next back press then takes the no-ad branch and leaves.
                                    mInterstitialAdHistory = null
                                }

                                override fun onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent()
                                    mInterstitialAdHistory = null
                                    // This must be disabled before onBackPressed(), or the
                                    // dispatcher would route straight back into this callback.
                                    backPressedCallback.isEnabled = false
                                    requireActivity().onBackPressedDispatcher.onBackPressed()
                                }
                            }
                    } else {
                        backPressedCallback.isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                } else {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view and a recreated
        // view registers a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        binding.deleteAllSpeed.setOnClickListener {
            showBottomSheetDialogAll()
        }
    }

    private fun adMobInterInitialiseHistory() {

        Log.d(TAG, "adMobInterInitialiseHistory()")

        // This guard stops a second load from starting while one is in flight or an ad is already
        // held. The ad is requested once per fragment creation, from onCreate.
        if (!mAdIsLoadingHistory && mInterstitialAdHistory == null) {
            mAdIsLoadingHistory = true
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                requireContext(),
                resources.getString(R.string.interstitial_history_speed_exit),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        mInterstitialAdHistory = interstitialAd
                        mAdIsLoadingHistory = false
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        mInterstitialAdHistory = null
                        mAdIsLoadingHistory = false
                    }
                })
        }
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause")

        //Dissociate Adapter from the list
        binding.rvList.adapter = null

        if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
            bottomSheetDialog?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()

        Log.i(TAG, "onResume")

        // Every resume resets the tracking session. Current-session items are deleted and the
        // started, paused and stopped flags, session id and timer are zeroed on IO, before the
        // history list is loaded.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                mainViewModel.deleteAllCurrentSessionItem()         //delete all the CurrentSession Items
                dataStoreManager.setIsStarted(false)
                dataStoreManager.setIsPaused(false)
                dataStoreManager.setIsStopped(true)
                dataStoreManager.setCurrentSession(0L)
                dataStoreManager.setTimerValue(0L)
            }

            mainViewModel.getAllEmployeeItemsFlow()     //Fetch all the employee Item
            // The previous resume's observer is removed before a new one is added against the same
            // viewLifecycleOwner. Each emission clears historyItems and replaces the adapter, so the list
            // is rebuilt rather than appended to.
            mainViewModel.listEmployeeItem.removeObservers(viewLifecycleOwner)
            mainViewModel.listEmployeeItem.observe(viewLifecycleOwner) { items ->
                if (!items.isNullOrEmpty()) {

                    binding.records.visibility = View.GONE
                    binding.deleteAllSpeed.visibility = View.VISIBLE

                    // historyItems is the single backing list shared with the adapter. Click positions
                    // and span sizes index into it, so it must match what the adapter displays.
                    if (historyItems.isNotEmpty()) historyItems.clear()

                    items.forEach { item ->
                        historyItems.add(item)
                    }

                    multipleItemAdapter = RealmRecyclerAdapterCopy(historyItems)
                    val linearGrid = GridLayoutManager(requireContext(), 1)  //Single column
                    binding.rvList.layoutManager = linearGrid
                    // The layout uses one column, so each item's spanSize only matters if the span
                    // count is raised.
                    multipleItemAdapter?.setGridSpanSizeLookup { _, _, position ->
                        historyItems[position].spanSize
                    }
                    binding.rvList.adapter = multipleItemAdapter

                    binding.xProgressMain.visibility = View.GONE

                    multipleItemAdapter?.setOnItemClickListener { _, _, position ->
                        val detailId = historyItems[position].id
                        val action = StoreViewTrainFragmentDirections.actionStoreViewTrainFragmentToDetailViewFragment(detailId)
                        findNavController().navigate(action)
                    }

                    multipleItemAdapter?.setOnItemChildClickListener { _, view, position ->
                        val itemID = historyItems[position].id

                        when(view.id) {
                            R.id.img_del ->  showBottomSheetDialog(itemID, position)
                        }
                    }

                } else {
                    binding.records.visibility = View.VISIBLE
                    binding.deleteAllSpeed.visibility = View.GONE
                    // An empty or null result hides the delete-all button and shows the
                    // empty-records view.
                    binding.xProgressMain.visibility = View.GONE
                }
            }
        }
    }

    internal fun showBottomSheetDialog(itemID: Long, position: Int) {
        // Single and all-delete share one BottomSheetDialog. Each call inflates a new content view
        // and rebinds the buttons for that action.
        _oneBinding = BottomDeleteOneBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetDialog?.setContentView(oneBinding.root)

        oneBinding.bottomHeading.text = getString(R.string.alert_delete_one_heading)
        oneBinding.bottomDescription.text = getString(R.string.alert_delete_one_description)

        oneBinding.bottomPositive.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    mainViewModel.deleteSingleEmployeeItem(itemID)
                }
                // The position was captured when the sheet opened. The range check prevents an
                // index exception if the list shrank in the meantime.
                if (inRange(position)) {
                    // The row is removed locally and the adapter is notified for that one
                    // position, instead of waiting for the observer to rebuild everything.
                    historyItems.removeAt(position)
                    multipleItemAdapter?.notifyItemRemoved(position)
                } else
                    Log.d(TAG, "Item Not in Range")

                bottomSheetDialog?.dismiss()
            }
        }

        oneBinding.bottomNegative.setOnClickListener {
            bottomSheetDialog?.cancel()
            bottomSheetDialog?.dismiss()
        }
        bottomSheetDialog?.show()
    }

    internal fun inRange(position: Int): Boolean {
        // The range is 0 until historyItems.size. An empty list rejects every position.
        return position >= 0 && position < historyItems.size
    }

    private fun showBottomSheetDialogAll() {
        _oneBinding = BottomDeleteOneBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetDialog?.setContentView(oneBinding.root)

        oneBinding.bottomHeading.text = getString(R.string.alert_clear_all_heading)
        oneBinding.bottomDescription.text = getString(R.string.alert_clear_all_description)

        oneBinding.bottomPositive.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // Item count before clearing, so the adapter is told how many rows went away
                val removedCount = historyItems.size
                // historyItems is cleared on Main, where the list reads it, just before the adapter is
                // notified. removedCount was read earlier, so with 5 rows the adapter is told that
                // rows 0 to 4 went away.
                withContext(Dispatchers.IO) {
                    mainViewModel.deleteAllEmployeeItems()
                }

                withContext(Dispatchers.Main) {
                    historyItems.clear()
                    multipleItemAdapter?.notifyItemRangeRemoved(0, removedCount)
                    bottomSheetDialog?.dismiss()
                }
            }
        }

        oneBinding.bottomNegative.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        bottomSheetDialog?.show()
    }

    override fun onDestroyView() {
        // The binding is cleared before super so the view hierarchy is not retained after
        // destruction. Any later access through binding will throw.
        _binding = null
        super.onDestroyView()
    }
}
