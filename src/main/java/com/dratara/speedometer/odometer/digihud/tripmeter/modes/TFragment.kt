package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import androidx.fragment.app.Fragment
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.Slider
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.FragmentTBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager
import com.dratara.speedometer.odometer.digihud.tripmeter.ui.MultipleItemUseActivity2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class TFragment : Hilt_TFragment() {

    private var _binding: FragmentTBinding? = null

    /**
     * Valid only between onCreateView and view destruction; access outside that window throws.
     */
    private val binding get() = _binding!!

    internal var alertDialogSetLimit: AlertDialog? = null
    private var alertDialogMoreApps: AlertDialog? = null

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    private var listener: MultipleItemUseActivity2? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        Log.d("logTheSpread", "S onAttach()")

        // The cast to MultipleItemUseActivity2 runs for any AppCompatActivity and throws
        // ClassCastException if the host is some other activity type.
        if (context is AppCompatActivity) {
            listener = context as MultipleItemUseActivity2
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentTBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The four reads run in sequence on IO; the UI is only populated once all have returned,
        // so the controls show layout defaults until then.
        viewLifecycleOwner.lifecycleScope.launch {

            val speedLimit =
                withContext(Dispatchers.IO) { dataStoreManager.getSpeedLimit() }

            val currentSpeed =
                withContext(Dispatchers.IO) { dataStoreManager.getUnitSpeed() }

            val currentDistance =
                withContext(Dispatchers.IO) { dataStoreManager.getUnitDistance() }

            val isEnableSpeedLimit =
                withContext(Dispatchers.IO) { dataStoreManager.getEnableSpeedLimit() }

            // The saved state is applied before the listener is attached, so restoring the switch
            // does not write the same value back to the store.
            binding.switchLimit.isChecked = isEnableSpeedLimit

            if (isEnableSpeedLimit) {
                binding.limitLayout.visibility = View.VISIBLE
            } else {
                binding.limitLayout.visibility = View.GONE
            }

            binding.switchLimit.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    binding.limitLayout.visibility = View.VISIBLE
                    // The write runs in the fragment scope, not the view scope, so it still
                    // completes if the view is torn down right after the toggle.
                    lifecycleScope.launch {
                        dataStoreManager.setEnableSpeedLimit(true)
                    }
                } else {
                    binding.limitLayout.visibility = View.GONE
                    lifecycleScope.launch {
                        dataStoreManager.setEnableSpeedLimit(false)
                    }
                }
            }

            binding.txtSpeedLimit.text = "$speedLimit"

            // Any stored value other than "kph" or "knot", including an empty or unknown one,
            // selects MPH.
            if (currentSpeed == "kph") {
                binding.prefSpeedUnitGroup.check(binding.toggleKPH.id)
            } else if (currentSpeed == "knot") {
                binding.prefSpeedUnitGroup.check(binding.toggleKNOT.id)
            } else {
                binding.prefSpeedUnitGroup.check(binding.toggleMPH.id)
            }

            // Any stored value other than "km" falls back to miles.
            if (currentDistance == "km") {
                binding.prefDistanceUnitGroup.check(binding.toggleDisKM.id)

            } else {
                binding.prefDistanceUnitGroup.check(binding.toggleDisMI.id)
            }

            // Listeners are added only after the initial check() calls above, so restoring the
            // saved unit triggers no write; any id other than KPH or KNOT is stored as "mph".
            binding.prefSpeedUnitGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
                if (isChecked) {
                    if (checkedId == binding.toggleKPH.id) {
                        lifecycleScope.launch {
                            dataStoreManager.setUnitSpeed("kph")
                        }
                    } else if (checkedId == binding.toggleKNOT.id) {
                        lifecycleScope.launch {
                            dataStoreManager.setUnitSpeed("knot")
                        }
                    } else {
                        lifecycleScope.launch {
                            dataStoreManager.setUnitSpeed("mph")
                        }
                    }
                } else {
                    // A toggle group emits an unchecked event before the new check; only when
                    // nothing remains checked is MPH forced back, so the group never stays empty
                    // and the stored unit keeps a value.
                    if (group.checkedButtonId == View.NO_ID) {
                        // No selection left: check MPH again
                        binding.prefSpeedUnitGroup.check(binding.toggleMPH.id)
                    }
                }
            }

            binding.prefDistanceUnitGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
                if (isChecked) {
                    if (checkedId == binding.toggleDisKM.id) {
                        lifecycleScope.launch {
                            dataStoreManager.setUnitDistance("km")
                        }
                    } else {
                        lifecycleScope.launch {
                            dataStoreManager.setUnitDistance("mi")
                        }
                    }
                } else {
                    // Same guard as the speed group: re-checking MI keeps one distance unit
                    // selected whenever the last button is unchecked.
                    if (group.checkedButtonId == View.NO_ID) {
                        // No selection left: check MI again
                        binding.prefDistanceUnitGroup.check(binding.toggleDisMI.id)
                    }
                }
            }
        }


        binding.btChangeLimit.setOnClickListener {
            showSpeedLimitDialog()
        }

        binding.btRateUS.setOnClickListener {
            dialogRateUS()
        }

        binding.btShareUS.setOnClickListener {
            shareUS()
        }

        binding.btMoreOfUS.setOnClickListener {
            showMoreAppsDialog()
        }
    }

    private fun showSpeedLimitDialog() {
        val view: View =
            LayoutInflater.from(requireContext()).inflate(R.layout.fragment_mode_limit, null)
        alertDialogSetLimit = MaterialAlertDialogBuilder(requireContext()).create()
        alertDialogSetLimit?.setView(view)
        val slider = view.findViewById<Slider>(R.id.xSlider)
        val sliderToText = view.findViewById<TextView>(R.id.sliderToText)
        val btSave: Button = view.findViewById(R.id.prefLimitSave)
        val btCancel: Button = view.findViewById(R.id.prefLimitCancel)
        // Save stays disabled until the slider moves, so opening and saving without a change
        // writes nothing.
        btSave.isEnabled = false

        viewLifecycleOwner.lifecycleScope.launch {
            val speedLimit = dataStoreManager.getSpeedLimit()
            sliderToText.text = "$speedLimit"
            // The stored limit must lie inside the slider's range and step, or the Slider rejects
            // the value.
            slider.value = speedLimit.toFloat()
            // Setting the stored value fired the listener below; Save waits for a real change.
            btSave.isEnabled = false
        }

        // Any change of the slider's value enables Save.
        slider.addOnChangeListener { _, value, _ ->
            btSave.isEnabled = true
            sliderToText.text = "${value.toInt()}"
        }

        btSave.setOnClickListener {

            // Bound to the view lifecycle so the binding access below does not run after the view
            // is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                // The slider value is truncated to Int, so 72.9 is stored and shown as 72.
                dataStoreManager.setSpeedLimit(slider.value.toInt())
                binding.txtSpeedLimit.text = "${slider.value.toInt()}"
                alertDialogSetLimit?.dismiss()
            }
        }

        btCancel.setOnClickListener {
            alertDialogSetLimit?.dismiss()
        }

        alertDialogSetLimit?.show()
    }

    /**
     * Dialogs are dismissed on pause so they do not outlive the visible fragment.
     */
    override fun onPause() {
        super.onPause()
        if (alertDialogSetLimit?.isShowing == true) {
            alertDialogSetLimit?.dismiss()
        }
        if (alertDialogMoreApps?.isShowing == true) {
            alertDialogMoreApps?.dismiss()
        }
    }

    private fun dialogRateUS() {
        val uri = Uri.parse("market://details?id=${requireContext().packageName}")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            requireActivity().startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(), "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun shareUS() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            (getString(R.string.share_text_1) + "\n\n") + getString(R.string.share_text_2) + "\n${("https://play.google.com/store/apps/details?id=${requireContext().packageName}")}"
        )
        // A null chooser title leaves the system default heading.
        startActivity(Intent.createChooser(shareIntent, null))
    }

    private var dialogBuilderMoreApps: MaterialAlertDialogBuilder? = null

    private fun showMoreAppsDialog() {


        dialogBuilderMoreApps = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderMoreApps?.setTitle("Sample Studio")
        dialogBuilderMoreApps?.setMessage(getString(R.string.alert_more_description))
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialogBuilderMoreApps?.setCancelable(false)
        dialogBuilderMoreApps?.setPositiveButton(
            resources.getString(android.R.string.ok)
        ) { dialog, _ ->
            moreOfUS()
            dialog.dismiss()
        }
        dialogBuilderMoreApps?.setNegativeButton(
            resources.getString(R.string.cancel)
        ) { dialog, _ ->
            dialog.dismiss()
        }

        alertDialogMoreApps = dialogBuilderMoreApps?.create()
        alertDialogMoreApps?.show()

    }

    private fun moreOfUS() {
        val uri =
            Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")
        val goToServiceWeb = Intent(Intent.ACTION_VIEW, uri)
        try {
            requireActivity().startActivity(goToServiceWeb)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(), "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onDestroyView() {
        // The binding is cleared so the destroyed view hierarchy is not kept alive while the
        // fragment instance survives on the back stack.
        _binding = null
        super.onDestroyView()
    }

}
