/*
 * Shows a single fixed label; newInstance takes no arguments and sets nothing up.
 */
package com.pelvemex.mba.tsoperator.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelvemex.mba.tsoperator.databinding.FragmentInternetBankingBinding

/**
 * A simple [Fragment] subclass.
 * Use the [InternetBankingFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class InternetBankingFragment : Fragment() {
    /**
     * Set in onCreateView and never cleared.
     */
    private lateinit var binding: FragmentInternetBankingBinding
    companion object {
        fun newInstance(
        ) = InternetBankingFragment().apply {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInternetBankingBinding.inflate(layoutInflater)

        return binding.root
    }

    /**
     * The label is written in every onResume rather than once, so it is set again each time the
     * fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        init()
    }

    private fun init() {
        binding.tvInternetBankingFragment.setText("Internet Banking")
    }
}
