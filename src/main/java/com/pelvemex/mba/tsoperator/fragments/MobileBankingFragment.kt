/*
 * Shows fixed step-by-step payment instructions as one block of text. The binding is nullable: it
 * is created in onCreateView, filled in onViewCreated through init, and released in onDestroyView.
 * Between those calls the non-null getter gives access to the views.
 */
package com.pelvemex.mba.tsoperator.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelvemex.mba.tsoperator.databinding.FragmentMobileBankingBinding

/**
 * A simple [Fragment] subclass.
 * Use the [MobileBankingFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MobileBankingFragment : Fragment() {
    private var _binding: FragmentMobileBankingBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    companion object {
        fun newInstance() = MobileBankingFragment().apply {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMobileBankingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be freed while the fragment instance
        // itself may stay alive, for example on the back stack.
        _binding = null
    }

    private fun init() {
        // Each step ends with a newline, so the steps show on separate lines in one text view.
        binding.tvMobileBankingFragment.setText(
            "Go to Mandiri Internet Banking website: https://ibank.bankmandiri.co.id/retail3/ \n" +
                    "Login with your USER ID and PIN \n" +
                    "Select Payment \n" +
                    "Select Multi Payment \n" +
                    "Select My Account Number \n" +
                    "Select Xendit 88908 as service provider \n" +
                    "Select Virtual Account Number \n" +
                    "Enter your virtual account number \n" +
                    "Go to confirmation page 1"
        )

    }
}
