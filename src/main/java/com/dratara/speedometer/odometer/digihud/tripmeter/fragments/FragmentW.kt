package com.dratara.speedometer.odometer.digihud.tripmeter.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.FragmentWBinding

/**
 * One onboarding page that shows a description and an image passed in through arguments.
 */
class FragmentW : Fragment() {


    private var _binding: FragmentWBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments this displays the text "null", because toString is applied to the null
        // string.
        binding.description.text = arguments?.getString(ARG_DESCRIPTION).toString()
        // The default drawable is used only when arguments are absent. A missing key with
        // arguments present yields 0.
        binding.thumbnailMain.setImageResource(arguments?.getInt(ARG_IMAGE_RESOURCE) ?: R.drawable.skip_01_main_update)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_DESCRIPTION = "param2"
        private const val ARG_IMAGE_RESOURCE = "param3"

        /**
         * Use this rather than the constructor so the values survive fragment recreation via the
         * arguments Bundle.
         */
        fun newInstance(description: String, imageResource: Int): FragmentW {
            val fragment = FragmentW()
            val args = Bundle()
            args.putString(ARG_DESCRIPTION, description)
            args.putInt(ARG_IMAGE_RESOURCE, imageResource)
            fragment.arguments = args
            return fragment
        }
    }
}
