package com.dratara.speedometer.odometer.digihud.tripmeter.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.FragmentPBinding

/**
 * Agreement screen. onPrivacyAgreed on the host context fires only from the enabled agree button.
 */
class FragmentP : Fragment() {
    private var _binding: FragmentPBinding? = null
    private val binding get() = _binding!!
    private lateinit var pFace: FragmentPFace

    interface FragmentPFace {
        fun onPrivacyAgreed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement FragmentPFace, otherwise this cast throws.
        pFace = context as FragmentPFace
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This syncs the enabled state with the checkbox on view creation. A restored checked
        // state does not fire the listener.
        binding.btnAgree.isEnabled = binding.isAgreeBox.isChecked
        // Needed for the links in the pp text to respond to taps.
        binding.pp.movementMethod = LinkMovementMethod.getInstance()
        binding.pp.setLinkTextColor(Color.BLUE)
        binding.isAgreeBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnAgree.visibility = View.VISIBLE
                binding.btnAgree.isEnabled = true
                binding.btnAgreeDisabled.visibility = View.GONE
                binding.btnAgreeDisabled.isEnabled = false

            } else {
                binding.btnAgree.visibility = View.GONE
                binding.btnAgree.isEnabled = false
                binding.btnAgreeDisabled.visibility = View.VISIBLE
                binding.btnAgreeDisabled.isEnabled = false
            }
        }

        binding.btnAgree.setOnClickListener {
            pFace.onPrivacyAgreed()
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
