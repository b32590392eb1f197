package com.dratara.speedometer.odometer.digihud.tripmeter.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.dratara.speedometer.odometer.digihud.tripmeter.adapters.WAdapter
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.FragmentOBinding

/**
 * Onboarding pager. The host context must implement FragmentOFace, which receives onIntroFinished from both
 * Get Started and abort.
 */
class FragmentO : Fragment() {
    private var _binding: FragmentOBinding? = null
    private val binding get() = _binding!!
    private lateinit var oFace: FragmentOFace

    interface FragmentOFace {
        fun onIntroFinished()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This throws ClassCastException if the host does not implement FragmentOFace.
        oFace = context as FragmentOFace
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("Mode", "FragmentO(): onViewCreated")
        binding.viewPager.adapter = WAdapter(this, requireContext())
        // Keeps one page on each side of the current page alive.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Page index 2 is treated as the last page. Only there is Next swapped for Get
                // Started and abort hidden.
                if (position == 2) {
                    with(binding) {
                        btnGetStarted.visibility = View.VISIBLE
                        btnNextStep.visibility = View.GONE
                        MissionAbort.visibility = View.GONE
                    }
                } else {
                    with(binding) {
                        btnGetStarted.visibility = View.GONE
                        btnNextStep.visibility = View.VISIBLE
                        MissionAbort.visibility = View.VISIBLE
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        TabLayoutMediator(
            binding.pageIndicator,
            binding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position -> }).attach()

        binding.btnNextStep.setOnClickListener {
            // On the last page Next is hidden, so this never advances past index 2 from a click.
            binding.viewPager.setCurrentItem(item + 1, true)
        }
        binding.btnGetStarted.setOnClickListener {
            oFace.onIntroFinished()
        }
        binding.MissionAbort.setOnClickListener {
            oFace.onIntroFinished()
        }
    }

    private val item: Int
        get() = binding.viewPager.currentItem

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
