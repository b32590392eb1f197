package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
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
class StoreViewFragment : Hilt_StoreViewFragment() {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    private var _binding: FragmentStoreViewBinding? = null
    private var _oneBinding: BottomDeleteOneBinding ?= null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Valid only after one of the delete sheets has been inflated.
     */
    private val oneBinding get() = _oneBinding!!
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var multipleItemAdapter: RealmRecyclerAdapterCopy? = null
    private val mainViewModel: MainViewModel by activityViewModels()

    private val historyItems: MutableList<Employee> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG,"onCreate FragmentStoreView")
        // One dialog is made per fragment instance and reused by both delete prompts, each of
        // which replaces its content.
        bottomSheetDialog = BottomSheetDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.i(TAG,"onCreateView FragmentStoreView")
        _binding = FragmentStoreViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG,"onViewCreated FragmentStoreView")

        binding.deleteAllSpeed.setOnClickListener{
            showBottomSheetDialogAll()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG,"onPause FragmentStoreView")
        // The adapter is detached on pause and attached again in onResume, when the observer
        // builds a new one.
        binding.rvList.adapter = null
        // The open sheet is closed on pause so it does not outlive the view it acts on.
        if (bottomSheetDialog?.isShowing == true){
            bottomSheetDialog?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG,"onResume FragmentStoreView")

        viewLifecycleOwner.lifecycleScope.launch {

            // Starts collecting the saved trips into listEmployeeItem
                mainViewModel.getAllEmployeeItemsFlow()
                val listEmployeeItem = mainViewModel.listEmployeeItem
                // Every emission rebuilds the adapter and its listeners from scratch, so rows
                // always match the newest set. The previous resume's observer goes first.
                listEmployeeItem.removeObservers(viewLifecycleOwner)
                listEmployeeItem.observe(viewLifecycleOwner) { employeeItemSet ->
                    if (!employeeItemSet.isNullOrEmpty()) {

                        binding.records.visibility = View.GONE
                        binding.deleteAllSpeed.visibility = View.VISIBLE

                        // The adapter is given this same list object, so it is refilled in place
                        // and not replaced.
                        if (historyItems.isNotEmpty()) historyItems.clear()

                        for (item in employeeItemSet) historyItems.add(item)

                        multipleItemAdapter = RealmRecyclerAdapterCopy(historyItems)
                        val gridLayoutManager = GridLayoutManager(requireContext(), 1)
                        binding.rvList.layoutManager = gridLayoutManager
                        // Each row takes its span count from its item; with a single-column grid,
                        // a span above 1 does not fit.
                        multipleItemAdapter?.setGridSpanSizeLookup { _, _, position ->
                            historyItems[position].spanSize
                        }
                        multipleItemAdapter?.setOnItemClickListener { _, _, position ->
                            val employee = historyItems[position]
                            val itemID = employee.id

                            val action = StoreViewFragmentDirections.actionStoreViewFragmentToDetailViewFragment(
                                amount = itemID
                            )
                            findNavController().navigate(
                                action
                            )
                        }

                        multipleItemAdapter?.setOnItemChildClickListener { _, view, position ->
                            val employee = historyItems[position]
                            val itemID = employee.id
                            // Only taps on the delete icon open the confirmation; other child
                            // views do nothing here.
                            if (view.id == R.id.img_del) {
                                showBottomSheetDialog(
                                    itemID = itemID,
                                    position = position,
                                )
                            }
                        }
                        binding.rvList.adapter = multipleItemAdapter
                        binding.xProgressMain.visibility = View.GONE
                    } else {
                        binding.records.visibility = View.VISIBLE
                        binding.deleteAllSpeed.visibility = View.GONE
                        binding.xProgressMain.visibility = View.GONE
                    }
                }
        }
    }

    private fun showBottomSheetDialog(itemID: Long, position: Int) {

        // The sheet's content view is inflated again each time it opens, so listeners from the
        // last opening do not carry over.
        _oneBinding = BottomDeleteOneBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetDialog?.setContentView(oneBinding.root)

        oneBinding.bottomHeading.text = getString(R.string.alert_delete_one_heading)
        oneBinding.bottomDescription.text = getString(R.string.alert_delete_one_description)

        oneBinding.bottomPositive.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // The delete runs off the main thread; the list and the adapter are updated only
                // after it returns, back on the lifecycle scope's main dispatcher.
                withContext(Dispatchers.IO) {
                    mainViewModel.deleteSingleEmployeeItem(sessionID = itemID)
                }
                // The index was captured when the dialog opened, and the list may have been
                // rebuilt or shortened since then, so the bounds check keeps removeAt from
                // throwing.
                if (inRange(position)){
                    historyItems.removeAt(position)
                    multipleItemAdapter?.notifyItemRemoved(position)
                }else{
                    Log.d(TAG,"Item Not in Range")
                }
                bottomSheetDialog?.dismiss()
            }
        }

        oneBinding.bottomNegative.setOnClickListener {
            bottomSheetDialog?.cancel()
            bottomSheetDialog?.dismiss()
        }
        bottomSheetDialog?.show()

    }

    /**
     * True only for a valid index into the current list, from 0 up to size minus 1.
     */
    private fun inRange(position: Int):Boolean{
        return position in historyItems.indices
    }

    private fun showBottomSheetDialogAll() {

        _oneBinding = BottomDeleteOneBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetDialog?.setContentView(oneBinding.root)

        oneBinding.bottomHeading.text = getString(R.string.alert_clear_all_heading)
        oneBinding.bottomDescription.text = getString(R.string.alert_clear_all_description)

        oneBinding.bottomPositive.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // Count taken before clearing so the adapter is told how many rows went away
                val removedCount = historyItems.size
                withContext(Dispatchers.IO) {
                    mainViewModel.deleteAllEmployeeItems()
                }
                withContext(Dispatchers.Main){
                    historyItems.clear()
                    multipleItemAdapter?.notifyItemRangeRemoved(0,removedCount)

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
        Log.i(TAG,"onDestroyView FragmentStoreView")
        // The binding is released so the destroyed view hierarchy is not held on to.
        _binding = null
        super.onDestroyView()
    }

    companion object{
        const val TAG = "StoreViewFragment"
    }
}
