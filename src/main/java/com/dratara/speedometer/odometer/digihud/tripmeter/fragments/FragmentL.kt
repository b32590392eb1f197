package com.dratara.speedometer.odometer.digihud.tripmeter.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.FragmentLBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.AllAboutL

/**
 * Location-permission screen. It hands off to the host activity through AllAboutL once fine or
 * coarse location is granted, or when the user aborts.
 */
class FragmentL : Fragment() {

    private var _binding: FragmentLBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var allAboutL: AllAboutL
    private var dialogBuilderLocationRationale: MaterialAlertDialogBuilder? = null
    private var alertDialogLocationRationale: AlertDialog? = null
    private var dialogBuilderLocationGoToSettings: MaterialAlertDialogBuilder? = null
    private var alertDialogLocationGoToSettings: AlertDialog? = null
    private lateinit var callLocationPermissionForResult: ActivityResultLauncher<Array<String>>

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement AllAboutL, otherwise this cast throws
        // ClassCastException at attach time.
        allAboutL = activity as AllAboutL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launcher is registered in onCreate because Activity Result launchers must be
        // registered before the fragment is started.
        callLocationPermissionForResult = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val fineLocationPermission = result[Manifest.permission.ACCESS_FINE_LOCATION]
            val coarseLocationPermission = result[Manifest.permission.ACCESS_COARSE_LOCATION]
            // Either grant is enough. A user who allows only approximate location still goes on.
            if ((fineLocationPermission == true) || (coarseLocationPermission == true)) {
                allAboutL.showAfterL()
            } else {
                // Checked after the denial. A false rationale here means the system will no longer
                // show the prompt, so the user is sent to settings instead.
                val rationale = checkingLocationRationale()
                if (!rationale) {
                    // Permission permanently denied: point the user to the app settings
                    dialogForLocationGotoSettings()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If permission was already granted, this skips the screen entirely without waiting for a
        // tap.
        if (checkingPermissions()) {
            allAboutL.showAfterL()
        }

        binding.GoWithThePlan.setOnClickListener {
            if (checkingPermissions()) {
                allAboutL.showAfterL()
            } else {
                requestLocationPermissions()
            }
        }

        binding.MissionAbort.setOnClickListener {
            allAboutL.closeApp()
        }
    }

    /**
     * Returns true when at least one of fine or coarse location is granted.
     */
    private fun checkingPermissions(): Boolean {
        val permissionFineLocation = ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        val permissionCoarseLocation = ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
        return (permissionFineLocation == PackageManager.PERMISSION_GRANTED) ||
            (permissionCoarseLocation == PackageManager.PERMISSION_GRANTED)

    }

    /**
     * Android returns true only after an earlier denial that was not permanent, so this is false
     * both before the first request and after a permanent denial.
     */
    private fun checkingLocationRationale(): Boolean {
        val fineLocationRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        val coarseLocationRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
        return (fineLocationRationale) || (coarseLocationRationale)
    }

    private fun requestLocationPermissions() {
        // Should Show Rationale
        val rationale = checkingLocationRationale()
        // After a prior denial the explanation is shown first. The OK button launches the same
        // request.
        if (rationale) {
            dialogForLocationRationale()
        } else {
            callLocationPermissionForResult.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    private fun dialogForLocationRationale() {
        dialogBuilderLocationRationale = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderLocationRationale?.setTitle(getString(R.string.permission_heading))
        dialogBuilderLocationRationale?.setMessage(getString(R.string.permission_description))
        // Not cancelable, so the user must choose OK or Cancel. Cancel leaves the screen waiting
        // for another tap.
        dialogBuilderLocationRationale?.setCancelable(false)
        dialogBuilderLocationRationale?.setPositiveButton(R.string.ok) { dialogInterface, _ ->
            callLocationPermissionForResult.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
            dialogInterface.dismiss()
        }
        dialogBuilderLocationRationale?.setNegativeButton(R.string.cancel) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        alertDialogLocationRationale = dialogBuilderLocationRationale?.create()
        alertDialogLocationRationale?.show()
    }

    private fun dialogForLocationGotoSettings() {
        dialogBuilderLocationGoToSettings = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderLocationGoToSettings?.setTitle("Allow Location Permission from App Settings")
        dialogBuilderLocationGoToSettings?.setMessage("You have permanently denied Location permissions, please go to setting to enable these permissions.")
        dialogBuilderLocationGoToSettings?.setPositiveButton(R.string.ok_go_to_settings) { dialogInterface, _ ->
            goToApplicationSettings()
            dialogInterface.dismiss()
        }
        dialogBuilderLocationGoToSettings?.setNegativeButton(R.string.cancel) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        alertDialogLocationGoToSettings = dialogBuilderLocationGoToSettings?.create()
        alertDialogLocationGoToSettings?.show()
    }

    private fun goToApplicationSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package URI opens this app's own details page in system settings.
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not hold the destroyed view hierarchy.
        _binding = null

        super.onDestroyView()
    }
}
