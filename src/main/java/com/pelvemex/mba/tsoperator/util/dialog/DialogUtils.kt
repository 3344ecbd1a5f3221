/*
 * Builds and shows the app's dialogs, either platform AlertDialogs with a title, message and
 * buttons, or custom layouts inflated through view binding, and passes each tap to a listener
 * interface or lambda supplied by the caller. The tinted variants refresh the shared colorCodes
 * from ModelPreferencesManager just before coloring a button, so the most recently stored app
 * colors are used. Every public function creates, wires and shows its dialog in one call. Some
 * return the AlertDialog, and several hand it to their listener, so the caller decides when it
 * closes. The offer image is fetched on an AsyncTask and fills the view after the dialog is
 * already visible.
 */
package com.pelvemex.mba.tsoperator.util.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.AsyncTask
import android.util.Log
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvemex.mba.tsoperator.adapter.DealsAdapter
import com.pelvemex.mba.tsoperator.databinding.DialogAutoSignupBinding
import com.pelvemex.mba.tsoperator.databinding.DialogDealsBinding
import com.pelvemex.mba.tsoperator.databinding.DialogFeedbackBinding
import com.pelvemex.mba.tsoperator.databinding.DialogOfferBinding
import com.pelvemex.mba.tsoperator.databinding.DialogOtpCouponBinding
import com.pelvemex.mba.tsoperator.databinding.DialogOtpValidationBinding
import com.pelvemex.mba.tsoperator.databinding.DialogReferAndEarnBinding
import com.pelvemex.mba.tsoperator.databinding.UpiTransactionStatusCheckDialogBinding
import com.pelvemex.mba.tsoperator.listener.AlertDialogListener
import com.pelvemex.mba.tsoperator.listener.AlertOTPDialogListener
import com.pelvemex.mba.tsoperator.listener.DialogButtonListener
import com.pelvemex.mba.tsoperator.listener.DialogListListener
import com.pelvemex.mba.tsoperator.listener.DialogMultiButtonListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AppColorCodes
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.setDealsDialogVisibility
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible
import java.net.URL

/**
 * Holds only a companion object, so every function is called as DialogUtils.name without an
 * instance.
 */
class DialogUtils {
    companion object {

        private val TAG = DialogUtils::class.simpleName

        /**
         * Shared mutable color set read by the tinted dialogs; it starts as a default
         * AppColorCodes and is replaced by getPrefColor whenever preferences hold a stored
         * response.
         */
        var colorCodes= AppColorCodes()

        /**
         *  get shared preference color
         */
        private fun getPrefColor()
        {
            // When nothing is stored, colorCodes keeps whatever value it already had, the default
            // or an earlier stored one.
            if (ModelPreferencesManager?.getAppColorResponse() != null)
            {
                colorCodes = ModelPreferencesManager?.getAppColorResponse()!!
            }
        }

        fun alertFunction(
            context: Context?,
            title: String,
            message: String,
            btnOk: String,
            btnCancel: String,
            alertDialogListener: AlertDialogListener
        ): AlertDialog {

            // A null context throws here, before any dialog is built.
            val builder = AlertDialog.Builder(context!!)
            // Back and outside taps cannot close it, so one of the two buttons must be used;
            // builder buttons dismiss the dialog after calling their handler.
            builder.setCancelable(false)
            builder.setTitle(title)
            builder.setMessage(message)

            builder.setPositiveButton(btnOk)
            { dialog, which ->
                alertDialogListener.okClick()
            }
            builder.setNegativeButton(btnCancel)
            { dialog, which ->
                alertDialogListener.cancelClick()
            }
            val alert = builder.create()
            // The dialog is shown before getButton is called, because AlertDialog returns null for
            // its buttons until it has been shown.
            alert.show()
            try {
                // Exact match only: for "Wallet Booking" the cancel button gets the theme color;
                // any other title, even "wallet booking", tints the OK button instead.
                if (title == "Wallet Booking") {
                    getPrefColor()
                    alert.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(Color.parseColor(colorCodes.iconsAndButtonsColor))
                } else {
                    getPrefColor()
                    alert.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(Color.parseColor(colorCodes.iconsAndButtonsColor))
                }
            } catch (e: Exception) {
                // Color.parseColor throws on a malformed color string; catching it keeps the
                // default button color, and the dialog is still returned.
                Log.d(TAG, "exceptionMsg ${e.message}")
            }

            return alert
        }

        fun showOkDialog(
            context: Context,
            title: String,
            msg: String,
            isCancelable: Boolean,
            okBtn: String,
            okListener: DialogInterface.OnClickListener
        ): AlertDialog {

            // A show() failure is caught and logged here and the dialog is still returned.
            val alert = AlertDialog.Builder(context).create()
            alert.setTitle(title)
            alert.setMessage(msg)
            // isCancelable decides whether back and outside taps can dismiss this dialog.
            alert.setCancelable(isCancelable)

            // This two-argument form sets the positive button, and the platform dismisses the
            // dialog after okListener runs.
            alert.setButton(okBtn, okListener)

            try {
                alert.show()
            } catch (e: Exception) {
                Log.d(TAG, "exceptionMsg ${e.message}")
            }

            return alert

        }

        fun customSingleButtonDialog(
            context: Context,
            message: String,
            positiveBtnText: String,
            drawable: Int = 0,
            listener: DialogButtonListener
        ) {

            val alert = AlertDialog.Builder(context).create()
            val view = DialogFeedbackBinding.inflate(LayoutInflater.from(context))

            alert.setCancelable(false)

            // The default of 0 leaves the image the layout already defines.
            if (drawable != 0)
                view.imgIcon.setImageResource(drawable)

            view.tvContent.text = message
            view.btnOkay.text = positiveBtnText

            // The dialog is cancelled first, so the listener runs with the dialog already closing.
            view.btnOkay.setOnClickListener {
                alert.cancel()
                listener.onOkButtonClick()
            }

            alert.setView(view.root)
            alert.show()

        }


        fun customMultipleButtonDialog(
            context: Context,
            title: String,
            message: String,
            hint: String,
            buttonLeft: String,
            buttonCenter: String,
            buttonRight: String,
            dialogMultiButtonListener: DialogMultiButtonListener
        ) {

            val alert = AlertDialog.Builder(context).create()
            val view = DialogOtpCouponBinding.inflate(LayoutInflater.from(context))

            alert.setCancelable(false)

            view.tvTitle.text = title
            view.tvContent.text = message
            view.btnLeft.text = buttonLeft
            view.btnCenter.text = buttonCenter
            view.btnRight.text = buttonRight


            // Only the left button closes the dialog by itself.
            view.btnLeft.setOnClickListener {
                alert.cancel()
                dialogMultiButtonListener.onLeftButtonClick()
            }

            // The center button leaves the dialog open and passes three empty strings, as this
            // layout has no name, email or phone fields.
            view.btnCenter.setOnClickListener {
                dialogMultiButtonListener.onCenterButtonClick("", "", "")
            }

            // The entered OTP is sent as typed, with no check, together with the dialog, so the
            // listener chooses whether to dismiss it; the last three arguments are empty here.
            view.btnRight.setOnClickListener {
                val str = view.etOtp.text.toString()
                dialogMultiButtonListener.onRightButtonClick(str, alert, "", "", "")
            }

            alert.setView(view.root)
            alert.show()

        }

        fun imageDialog(context: Context, imageUrl: String) {

            /**
             *  loads the offer image in background and shows it in the dialog
             */
            class MyAsync(private val view: DialogOfferBinding, private val imageUrl: String) :
                AsyncTask<Void, Void, Bitmap?>() {

                override fun doInBackground(vararg params: Void?): Bitmap? {
                    return try {
                        // use closes the stream after decoding; decodeStream returns null for data
                        // it cannot decode, which ends up the same way as the exception path.
                        URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
                    } catch (e: Exception) {
                        Log.d(TAG, "exceptionMsg ${e.message}")
                        null
                    }
                }

                /**
                 * Runs on the main thread after the download; a null result leaves whatever image
                 * the layout shows.
                 */
                override fun onPostExecute(result: Bitmap?) {
                    if (result != null)
                        view.imgOffer.setImageBitmap(result)
                }
            }

            val alert = AlertDialog.Builder(context).create()
            val view = DialogOfferBinding.inflate(LayoutInflater.from(context))

            alert.setCancelable(true)

            // The download starts before the dialog is shown and writes into the same binding even
            // if the user has closed the dialog by then.
            val myAsync = MyAsync(view, imageUrl)
            myAsync.execute()

            alert.setView(view.root)
            alert.show()

        }

        fun customListDialog(
            authToken: String,
            context: Context,
            descriptionList: List<String>,
            dialogListListener: DialogListListener
        ) {

            val alert = AlertDialog.Builder(context).create()
            val view = DialogDealsBinding.inflate(LayoutInflater.from(context))

            alert.setCancelable(false)

            // An empty token shows the button row (cancel and sign up) and hides Okay; any
            // non-empty token shows only Okay.
            if (authToken.isEmpty()) {
                view.layoutButtons.visible()
                view.btnOkay.gone()
            } else {
                view.layoutButtons.gone()
                view.btnOkay.visible()
            }
            setDescriptionAdapter(context, view, descriptionList)

            view.btnOkay.setOnClickListener {
                alert.cancel()
                dialogListListener.onOkayButtonClick()
            }

            // Each of the three buttons cancels the dialog before telling the listener.
            view.btnCancel.setOnClickListener {
                alert.cancel()
                dialogListListener.onCancelButtonClick()
            }

            view.btnSignup.setOnClickListener {
                alert.cancel()
                dialogListListener.onSignupButtonClick()
            }


            alert.setView(view.root)
            setDealsDialogVisibility(false)
            alert.show()

        }

        private fun setDescriptionAdapter(
            context: Context?,
            view: DialogDealsBinding,
            descriptionList: List<String>
        ) {
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            view.rvDescription.layoutManager = layoutManager

            // A null context throws here; the adapter receives the application context rather than
            // the dialog's context.
            val adapter =
                DealsAdapter(context?.applicationContext!!, descriptionList)
            view.rvDescription.adapter = adapter
        }

        fun autoSignupDialog(
            context: Context,
            res: Int,
            showSkipButton: Boolean,
            title: String,
            message: String,
            name: String,
            phone: String,
            email: String,
            buttonLeft: String,
            buttonCenter: String,
            buttonRight: String,
            dialogMultiButtonListener: DialogMultiButtonListener
        ) {

            val alert = AlertDialog.Builder(context).create()
            val view = DialogAutoSignupBinding.inflate(LayoutInflater.from(context))

            alert.setCancelable(false)

            // When false, the skip button is hidden and only the center and right buttons can
            // close the dialog.
            if (showSkipButton)
                view.btnLeft.visible()
            else
                view.btnLeft.gone()

            view.imgTitle.setImageResource(res)
            view.tvTitle.text = title
            view.tvContent.text = message
            view.btnLeft.text = buttonLeft

            view.tvName.text = name
            view.tvPhone.text = phone
            view.tvEmail.text = email

            view.btnCenter.text = buttonCenter
            view.btnRight.text = buttonRight

            // Tapping a label swaps it for an edit field prefilled with the original value; the
            // edit fields begin empty until this happens.
            view.tvName.setOnClickListener {
                view.etName.setText(name)
                view.tvName.gone()
                view.etNameParent.visible()
            }

            view.tvPhone.setOnClickListener {
                view.etPhone.setText(phone)
                view.tvPhone.gone()
                view.etPhoneParent.visible()
            }

            view.tvEmail.setOnClickListener {
                view.etEmail.setText(email)
                view.tvEmail.gone()
                view.etEmailParent.visible()
            }

            view.btnLeft.setOnClickListener {
                alert.cancel()
                dialogMultiButtonListener.onLeftButtonClick()
            }

            // The dialog is cancelled before the fields are read; the binding's views stay
            // readable after cancel.
            view.btnCenter.setOnClickListener {
                alert.cancel()
                // An edited value wins only if non-empty: if the name label is tapped and changed
                // to "B", "B" is sent, but if the field is cleared or never opened, the label's
                // original text is sent.
                val updatedName = if (view.etName.text!!.isNotEmpty())
                    view.etName.text.toString()
                else
                    view.tvName.text.toString()

                val updatedEmail = if (view.etEmail.text!!.isNotEmpty())
                    view.etEmail.text.toString()
                else
                    view.tvEmail.text.toString()

                val updatedPhone = if (view.etPhone.text!!.isNotEmpty())
                    view.etPhone.text.toString()
                else
                    view.tvPhone.text.toString()

                // Arguments go in name, email, phone order, which differs from the order the
                // fields are read in the right button handler below.
                dialogMultiButtonListener.onCenterButtonClick(updatedName, updatedEmail, updatedPhone)
            }

            view.btnRight.setOnClickListener {
                val updatedName = if (view.etName.text!!.isNotEmpty())
                    view.etName.text.toString()
                else
                    view.tvName.text.toString()

                val updatedEmail = if (view.etEmail.text!!.isNotEmpty())
                    view.etEmail.text.toString()
                else
                    view.tvEmail.text.toString()

                val updatedPhone = if (view.etPhone.text!!.isNotEmpty())
                    view.etPhone.text.toString()
                else
                    view.tvPhone.text.toString()

                // Unlike the center button, the listener is called first with an empty first
                // argument and the still-open dialog, and the dialog is cancelled only afterwards.
                dialogMultiButtonListener.onRightButtonClick("", alert, updatedName, updatedEmail, updatedPhone)
                alert.cancel()
            }

            alert.setView(view.root)
            alert.show()

        }

        fun otpValidationDialog(
            context: Context,
            res: Int,
            title: String,
            message: String,
            buttonRight: String,
            alertOTPDialogListener: AlertOTPDialogListener
        ) {

            val alert = AlertDialog.Builder(context).create()
            val view = DialogOtpValidationBinding.inflate(LayoutInflater.from(context))

            alert.setCancelable(false)

            view.imgTitle.setImageResource(res)
            view.tvTitle.text = title
            view.tvContent.text = message
            view.btnRight.text = buttonRight


            // The close icon does not dismiss anything itself; the listener receives the dialog
            // and must close it.
            view.imgClose.setOnClickListener {
                alertOTPDialogListener.onCloseClick(alert)
            }

            // Resend leaves the dialog open and passes no dialog reference.
            view.tvResendOtp.setOnClickListener {
                alertOTPDialogListener.onResendClick()
            }

            // The raw OTP text and the dialog go to the listener, which handles validation and
            // dismissal.
            view.btnRight.setOnClickListener {
                val str = view.etOtp.text.toString()
                alertOTPDialogListener.onLoginClick(str, alert)
            }

            alert.setView(view.root)
            alert.show()

        }

        fun referAndEarnDialog(context: Context, message: String) {

            val alert = AlertDialog.Builder(context).create()
            val view = DialogReferAndEarnBinding.inflate(LayoutInflater.from(context))

            alert.setCancelable(false)

            view.tvContent.text = message

            // Because the dialog is not cancellable, this close icon is its only way out.
            view.imgClose.setOnClickListener {
                alert.cancel()
            }

            alert.setView(view.root)
            alert.show()

        }

        /**
         *  Alert dialog for showing smart miles feature
         */
        fun smartMilesOTPDialog(
            context: Context?, title: String, message: String,
            btnOk: String, alertDialogListener: AlertDialogListener
        ): AlertDialog {
            // A null context throws here, before any dialog is built.
            val builder = AlertDialog.Builder(context!!)
            builder.setCancelable(false)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setPositiveButton(btnOk)
            { dialog, which ->
                alertDialogListener.okClick()
            }
            val alert = builder.create()
            // It is shown before the button is looked up, since getButton is null until then;
            // unlike alertFunction, the OK button is always tinted.
            alert.show()

            try {
                getPrefColor()
                alert.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(Color.parseColor(colorCodes.iconsAndButtonsColor))
            } catch (e: Exception) {
                // A malformed stored color is logged and the default button color stays.
                Log.d(TAG, "exceptionMsg ${e.message}")
            }
            return alert
        }

        /**
         *  custom alert dialog with message and okay button
         */
        fun customMessageDialog(
            context: Context,
            message: String,
            buttonText: String
        ) {

            val alert = AlertDialog.Builder(context).create()

            alert.setCancelable(false)

            alert.setMessage(message)

            // The handler only cancels the dialog; no caller callback exists, so nothing happens
            // after the dismiss.
            alert.setButton(AlertDialog.BUTTON_POSITIVE, buttonText)
            { dialog, _ ->
                dialog.cancel()
            }

            alert.show()
        }

        /**
         *  UPI transaction check status alert dialog
         */
        fun upiTransactionCheckStatusDialog(
            context: Context,
            onCancelButtonClick: () -> Unit): AlertDialog
        {
            // Not cancellable, and its cancel button does not close it, so the caller must dismiss
            // the returned dialog.
            val alert = AlertDialog.Builder(context).create()
            val view = UpiTransactionStatusCheckDialogBinding.inflate(LayoutInflater.from(context))

            alert.setCancelable(false)

            alert.setView(view.root)

            // The tint goes onto a button inside the custom layout, not the dialog's own button
            // bar, so it can be set before show.
            getPrefColor()
            view.btnCancel.setTextColor(Color.parseColor(colorCodes.iconsAndButtonsColor))
            alert.show()

            // Only the caller's lambda runs; the dialog stays open unless that code dismisses the
            // returned instance.
            view.btnCancel.setOnClickListener {
                onCancelButtonClick()
            }
              return alert

        }


    }
}
