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
import com.google.android.gms.ads.AdRequest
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
class StoreViewSecondFragment : Hilt_StoreViewSecondFragment() {

    private val mainViewModel: MainViewModel by activityViewModels()

    private var _binding: FragmentStoreViewSecondBinding? = null


    //History
    private var mInterstitialAdHistory: InterstitialAd? = null
    private var mAdIsLoadingHistory = false
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!
    internal val historyItems: MutableList<Student> = mutableListOf()
    private var _oneBinding: BottomDeleteOneBinding? = null

    /**
     * Valid only after a bottom sheet has been opened.
     */
    private val oneBinding get() = _oneBinding!!

    internal var multipleItemAdapter: SAdapter? = null
    internal var bottomSheetDialog: BottomSheetDialog? = null

    companion object {
        private const val TAG = "StoreViewSecondFragment"
    }

    @Inject
    lateinit var dataStoreManager: DataStoreManager
    lateinit var backPressedCallback: OnBackPressedCallback
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One dialog is created per fragment instance and reused; each show call replaces its
        // content view with a fresh binding.
        bottomSheetDialog = BottomSheetDialog(requireContext())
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

        binding.deleteAllPedometer.setOnClickListener {
            showBottomSheetDialogAll()
        }
    }


    private fun adMobInterInitialiseHistory() {
        Log.d(TAG, "adMobInterInitialiseHistory()")
        // Guards against a second load while one is in flight or an ad is already held.
        if (!mAdIsLoadingHistory && mInterstitialAdHistory == null) {
            mAdIsLoadingHistory = true
            val adRequest: AdRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                requireContext(),
                resources.getString(R.string.interstitial_history),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        // Both callbacks clear the loading flag so a later call can retry.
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
        // The binding is replaced on every open, so click handlers always belong to the current
        // content.
        _oneBinding = BottomDeleteOneBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetDialog?.setContentView(oneBinding.root)
        oneBinding.bottomHeading.text = getString(R.string.alert_delete_one_heading)
        oneBinding.bottomDescription.text = getString(R.string.alert_delete_one_description)

        oneBinding.bottomPositive.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {

                withContext(Dispatchers.IO) {
                    // The database delete runs first so the row is gone before the list shrinks;
                    // if it throws, the coroutine ends and the dialog stays open.
                    mainViewModel.deleteSingleStudentItem(itemID)
                }

                withContext(Dispatchers.Main) {

                    // The position was captured when the dialog opened; after a reload or a bulk
                    // delete it may be past the end, so the local removal is skipped while the
                    // database delete still runs.
                    if (inRange(position)) {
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

    /**
     * True for 0 to historyItems.size - 1; with three items, 3 is out of range.
     */
    internal fun inRange(position: Int): Boolean {
        return position >= 0 && position < historyItems.size
    }

    private fun showBottomSheetDialogAll() {
        _oneBinding = BottomDeleteOneBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetDialog?.setContentView(oneBinding.root)
        oneBinding.bottomHeading.text = getString(R.string.alert_clear_all_heading)
        oneBinding.bottomDescription.text = getString(R.string.alert_clear_all_description)

        oneBinding.bottomPositive.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {

                withContext(Dispatchers.IO) {
                    mainViewModel.deleteAllStudentItems()
                }

                withContext(Dispatchers.Main) {
                    // The count must be read before clearing, otherwise the range notification
                    // would report zero removed items.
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
        // Detaching the adapter here means onResume must set it again, which happens only when the
        // observed list is non-empty.
        binding.rvList.adapter = null
        // Dismissing on pause keeps the dialog from outliving the visible screen.
        if (bottomSheetDialog?.isShowing == true) {
            bottomSheetDialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so nothing reads the old view through binding after it is
        // destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch {

            mainViewModel.getAllStudentItemsFlow()
            // The previous resume's observer goes first, so pause/resume cycles within one view
            // do not stack observers that each rebuild the list and adapter.
            mainViewModel.listOfStudentItem.removeObservers(viewLifecycleOwner)
            mainViewModel.listOfStudentItem.observe(viewLifecycleOwner) { listOfItems ->
                if (!listOfItems.isNullOrEmpty()) {
                    // Clearing before refilling keeps historyItems equal to the latest emission instead
                    // of appending duplicates.
                    if (historyItems.isNotEmpty()) {
                        historyItems.clear()
                    }
                    listOfItems.forEach { item ->

                        historyItems.add(item)
                    }
                    multipleItemAdapter = SAdapter(historyItems)
                    val gridLayoutManager = GridLayoutManager(requireContext(), 1)
                    binding.rvList.layoutManager = gridLayoutManager
                    // The span lookup reads historyItems directly, so historyItems must stay in step with the
                    // adapter's data; with one column a span size above one is not meaningful.
                    multipleItemAdapter!!.setGridSpanSizeLookup { _, _, position -> return@setGridSpanSizeLookup historyItems[position].spanSize }

                    binding.rvList.adapter = multipleItemAdapter
                    binding.xProgressMain.visibility = View.GONE
                    //details
                    multipleItemAdapter?.setOnItemClickListener { _, _, position ->
                        val itemID = historyItems[position].id
                        val action = StoreViewSecondFragmentDirections
                            .actionStoreViewSecondFragmentToDetailViewSensorFragment(itemID)
                        findNavController().navigate(action)
                    }
                    //delete
                    multipleItemAdapter?.setOnItemChildClickListener { _, view, position ->
                        val itemID = historyItems[position].id
                        Log.d("Mode", "setOnItemChildClickListener $itemID")

                        when (view.id) {

                            R.id.img_del -> {
                                showBottomSheetDialog(itemID, position)
                            }
                        }
                    }
                } else {
                    binding.records.visibility = View.VISIBLE
                    binding.deleteAllPedometer.visibility = View.GONE
                    binding.xProgressMain.visibility = View.GONE
                }
            }

        }
    }
}
