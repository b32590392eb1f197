package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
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
import com.dratara.speedometer.odometer.digihud.tripmeter.adapters.SAdapter
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.BottomDeleteOneBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.FragmentStoreViewSecondBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Student
import com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class StoreViewTrainSecondFragment : Hilt_StoreViewTrainSecondFragment() {

    /*This annotation marks fields that should be injected by Dagger. This may be used with
    the "internal" visibility if any injectable field injected by a module is accessed directly.*/
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    private var _binding: FragmentStoreViewSecondBinding? = null
    internal val binding: FragmentStoreViewSecondBinding get() = _binding!!

    private var _oneBinding: BottomDeleteOneBinding? = null
    private val oneBinding: BottomDeleteOneBinding get() = _oneBinding!!

    lateinit var backPressedCallback: OnBackPressedCallback

    // Bottom Sheet Dialog
    internal var bottomSheetDialog: BottomSheetDialog? = null

    //History fragment
    private var mInterstitialAdHistory: InterstitialAd? = null
    private var mAdIsLoadingHistory: Boolean = false

    private var multipleItemAdapter: SAdapter? = null
    internal val mainViewModel: MainViewModel by activityViewModels()

    internal var historyItems = mutableListOf<Student>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adMobInterInitialiseHistory()
        this.bottomSheetDialog = BottomSheetDialog(this.requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStoreViewSecondBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backPressedCallback =
            object : OnBackPressedCallback(true) { // default to enabled
                override fun handleOnBackPressed() {
                    // The callback disables itself before re-dispatching, so the second dispatch
                    // skips this callback and reaches the next handler instead of looping back
                    // here.
                    if (this@StoreViewTrainSecondFragment.backPressedCallback.isEnabled) {
                        if (mInterstitialAdHistory != null) {
                            mInterstitialAdHistory?.show(requireActivity())
                            // Set right after show(); if showing fails, the ad reference is
                            // cleared here and back stays enabled, so the next press falls through
                            // to the else branch.
                            mInterstitialAdHistory?.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        super.onAdFailedToShowFullScreenContent(adError)
                                        mInterstitialAdHistory = null
                                    }

                                    override fun onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent()

                                        mInterstitialAdHistory = null
                                        // Disable callback and call super to handle the event naturally
                                        backPressedCallback.isEnabled = false
                                        // Runs only after the ad closes, so the back navigation
                                        // the user asked for still happens, just delayed until the
                                        // interstitial is gone.
                                        requireActivity().onBackPressedDispatcher.onBackPressed()
                                    }
                                }
                        } else {
                            // Disable callback and call super to handle the event naturally
                            backPressedCallback.isEnabled = false
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    } else {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        binding.deleteAllPedometer.setOnClickListener {
            showBottomSheetDialogAll()
        }

    }

    private fun adMobInterInitialiseHistory() {
        Log.d(TAG, "adMobInterInitialiseHistory()")
        // Load the exit interstitial only if none is loaded or loading.
        if (!mAdIsLoadingHistory && mInterstitialAdHistory == null) {
            mAdIsLoadingHistory = true
            val adRequest = AdRequest.Builder().build()
            // Called from onCreate, so requireContext() relies on the fragment being attached at
            // that point.
            InterstitialAd.load(requireContext(), this.resources.getString(R.string.interstitial_history_pedometer_exit), adRequest, object : InterstitialAdLoadCallback() {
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

    internal fun showBottomSheetDialog(itemID: Long, position: Int) {
        _oneBinding = BottomDeleteOneBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetDialog?.setContentView(this.oneBinding.root)

        oneBinding.bottomHeading.text = getString(R.string.alert_delete_one_heading)
        oneBinding.bottomDescription.text = getString(R.string.alert_delete_one_description)

        oneBinding.bottomPositive.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    mainViewModel.deleteSingleStudentItem(itemID)
                }
                withContext(Dispatchers.Main) {
                    // The position comes from the click and the delete runs asynchronously, so the
                    // list may have shrunk meanwhile; the check avoids removeAt throwing on a
                    // stale index.
                    if (inRange(position)) {
                        // The backing list is removed before notifying, so the adapter's count
                        // already matches when notifyItemRemoved runs.
                        historyItems.removeAt(position)
                        multipleItemAdapter?.notifyItemRemoved(position)
                    }
                }
                bottomSheetDialog?.dismiss()
            }
        }
        oneBinding.bottomNegative.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        bottomSheetDialog?.show()
    }

    internal fun inRange(index: Int): Boolean {
        return index >= 0 && index < this.historyItems.size
    }

    private fun showBottomSheetDialogAll() {
        _oneBinding = BottomDeleteOneBinding.inflate(LayoutInflater.from(this.requireContext()))
        bottomSheetDialog?.setContentView(this.oneBinding.root)

        oneBinding.bottomHeading.text = getString(R.string.alert_clear_all_heading)
        oneBinding.bottomDescription.text = getString(R.string.alert_clear_all_description)

        oneBinding.bottomPositive.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    mainViewModel.deleteAllStudentItems()

                }
                withContext(Dispatchers.Main) {
                    // The size is captured before clear(), since notifyItemRangeRemoved needs the
                    // old count; with an empty list this notifies a range of zero.
                    val removedCount = historyItems.size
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

    override fun onPause() {
        super.onPause()
        // The adapter is detached on pause; onResume rebuilds it from the observed list, so the
        // list is redrawn every time the screen returns.
        binding.rvList.adapter = null

        // Dismissing here keeps the dialog from outliving the visible screen, since its buttons
        // launch work on the view lifecycle scope.
        if ((this.bottomSheetDialog != null) && this.bottomSheetDialog!!.isShowing) {
            this.bottomSheetDialog!!.dismiss()
        }

    }

    override fun onDestroyView() {
        // After this, binding throws, so the view callbacks must not touch it once the view is
        // destroyed.
        _binding = null
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        // Reset the session state on the IO dispatcher
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                mainViewModel.deleteAllPCurrentSessionItem()
                dataStoreManager.setXIsStarted(false)
                dataStoreManager.setXIsPaused(false)
                dataStoreManager.setXIsStopped(true)
                dataStoreManager.setXCurrentSession(0L)
                dataStoreManager.setXTimerValue(0L)
            }

            // Requested after the reset finishes, so the list is loaded only once the session
            // state has been cleared.
            mainViewModel.getAllStudentItemsFlow()
            // Observe the stored items and show the empty state when there are none; the previous
            // resume's observer goes first.
            mainViewModel.listOfStudentItem.removeObservers(viewLifecycleOwner)
            mainViewModel.listOfStudentItem.observe(viewLifecycleOwner, androidx.lifecycle.Observer { studentList ->
                if (!studentList.isNullOrEmpty()) {
                    // The list is refilled in place rather than replaced, because the adapter and
                    // the delete handlers hold this same list.
                    if (historyItems.isNotEmpty()) {
                        historyItems.clear()
                    }
                    for (student in studentList) {
                        historyItems.add(student)
                    }

                    multipleItemAdapter = SAdapter(historyItems)
                    // A span count of 1 gives one column; the span lookup below returns each
                    // item's spanSize.
                    val layoutManager = GridLayoutManager(requireContext(), 1)
                    binding.rvList.layoutManager = layoutManager

                    // when you create this recyclerview object, you have to specify span size
                    multipleItemAdapter!!.setGridSpanSizeLookup { gridLayoutManager, viewType, position ->
                        historyItems[position].spanSize
                    }

                    binding.rvList.adapter = multipleItemAdapter

                    binding.xProgressMain.visibility = View.GONE

                    multipleItemAdapter?.setOnItemClickListener { baseQuickAdapter, view, position ->
                        val itemID = historyItems[position].id
                        val action =
                            StoreViewTrainSecondFragmentDirections
                                .actionStoreViewTrainSecondFragmentToDetailViewSensorFragment(itemID)
                        findNavController().navigate(action)
                    }

                    multipleItemAdapter?.setOnItemChildClickListener { baseQuickAdapter, view, i ->
                        val itemID = historyItems[i].id
                        Log.d("Mode", "setOnItemChildClickListener $itemID")
                        //Delete
                        when (view.id) {
                            R.id.img_del -> {
                                showBottomSheetDialog(itemID, i)
                            }
                        }
                    }

                } else {
                    // Only the empty state hides the clear-all button; a non-empty list never
                    // shows it again here, so its initial visibility comes from the layout.
                    binding.records.visibility = View.VISIBLE
                    binding.deleteAllPedometer.visibility = View.GONE
                    binding.xProgressMain.visibility = View.GONE
                }

            })
        }

    }

    companion object {
        private const val TAG = "StoreViewTrainSecondFragment"
    }

}
