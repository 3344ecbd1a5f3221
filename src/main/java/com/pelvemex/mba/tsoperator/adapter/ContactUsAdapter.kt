/*
 * Binds a list of ContactUs entries into rows showing a name, an address that may become a
 * tappable email link, one or two tappable phone numbers, and a map link. Tappable email and phone
 * views get a tag of the form "value,email" or "value,phone". They are passed with the row
 * position to the supplied OnItemClickListener, which decides what to launch. The map link is
 * handled here directly by opening a maps URL built from the row's coordinates.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.contact_us.ContactUs
import com.pelvemex.mba.tsoperator.util.common.getColoredSpanned
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible
import java.util.Locale

class ContactUsAdapter(private val context: Context,
                       private var contactList: List<ContactUs>,
                       private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<ContactUsAdapter.ViewHolder>() {

    /**
     * Used only as the log tag for exceptions caught while binding.
     */
    private var TAG: String = "ContactUsAdapter"

    /**
     * The field names are offset from the view ids: tvPhoneNo1 holds R.id.tvPhoneNo and tvPhoneNo2
     * holds R.id.tvPhoneNo1.
     */
    class ViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvName)
        val tvAddress: TextView = view.findViewById(R.id.tvAddress)
        val tvPhoneNo1: TextView = view.findViewById(R.id.tvPhoneNo)
        val tvPhoneNo2: TextView = view.findViewById(R.id.tvPhoneNo1)
        val layoutLocation: LinearLayout = view.findViewById(R.id.layout_location)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with attachToRoot false leaves attaching the row to RecyclerView.
        val view = LayoutInflater.from(context).inflate(R.layout.child_contact_us, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return contactList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element = contactList[position]


        // Names containing "E-ticket" keep their case; all others are uppercased with the default
        // locale. The name must be non-null here, or the !! throws before anything is bound.
        if (element.name!!.contains("E-ticket")) {
            holder.tvName.text = element.name!!
        } else {
            holder.tvName.text = element.name!!.uppercase(Locale.getDefault())
        }


        holder.tvAddress.text = element.address.toString()
        // One try block covers both the email and phone formatting. An "Email" address with no
        // colon is shown as a plain address.
        try {
            if (holder.tvAddress.text.contains("Email", true) && holder.tvAddress.text.contains(":")) {
                holder.tvAddress.setTextColor(context.resources.getColor(R.color.colorBlue))
                val temp = holder.tvAddress.text.toString().split(":")
                holder.tvAddress.tag = temp[1].trim() + ",email"
                val color1 = "#7e7e8c"
                val color2 = "#1034d9"
                val htmlString =
                    getColoredSpanned("Email :", color1) + "  " + getColoredSpanned(
                        temp[1].trim(),
                        color2
                    )
                holder.tvAddress.text = Html.fromHtml(htmlString)
                holder.tvAddress.setOnClickListener {

                    onItemClickListener.onClick(holder.tvAddress,position)
                }
            } else {
                // Rows are recycled, so the colour, tag and click listener are reset here;
                // otherwise a plain address would keep a previous row's email link.
                holder.tvAddress.setTextColor(context.resources.getColor(R.color.colorDimShadow))
                holder.tvAddress.tag = null
                holder.tvAddress.setOnClickListener(null)
            }


            // Example: "111,222" gives two parts, so tvPhoneNo1 shows the label and "111" and
            // tvPhoneNo2 shows ",222". With "111," the second part is empty and tvPhoneNo2 is
            // hidden. Only exactly two parts are handled; with three or more, nothing in this
            // block runs.
            if (!element.contactDetails.isNullOrEmpty() && element.contactDetails!!.contains(",")) {
                val list = element.contactDetails!!.split(",")
                if (list.size == 2) {
                    val phoneNo1 = list[0]
                    val phoneNo2 = list[1]
                    val color1 = "#7e7e8c"
                    val color2 = "#1034d9"
                    val htmlString =
                        getColoredSpanned("Phone No. :", color1) + "  " + getColoredSpanned(
                            phoneNo1,
                            color2
                        )
                    holder.tvPhoneNo1.text = Html.fromHtml(htmlString)
                    if (phoneNo2.isNotEmpty()) {
                        visible(holder.tvPhoneNo2)
                        holder.tvPhoneNo2.text = ",$phoneNo2"
                    } else {
                        gone(holder.tvPhoneNo2)
                    }

                    holder.tvPhoneNo1.tag = "$phoneNo1,phone"
                    // tvPhoneNo2 is tagged even when hidden with an empty number. The expanded
                    // adapter's onClick skips an empty value, so such a tag dials nothing.
                    holder.tvPhoneNo2.tag = "$phoneNo2,phone"
                    holder.tvPhoneNo1.setOnClickListener {

                        onItemClickListener.onClick(holder.tvPhoneNo1, position)
                    }
                    holder.tvPhoneNo2.setOnClickListener {

                        onItemClickListener.onClick(holder.tvPhoneNo2, position)
                    }
                }
            } else {
                // Without a comma, the whole contactDetails string is shown and tagged as the
                // single number, and the second phone view is hidden.
                gone(holder.tvPhoneNo2)
                val color1 = "#7e7e8c"
                val color2 = "#1034d9"
                val htmlString =
                    getColoredSpanned("Phone No. :", color1) + "  " + getColoredSpanned(
                        element.contactDetails.toString(),
                        color2
                    )
                holder.tvPhoneNo1.text = Html.fromHtml(htmlString)
                holder.tvPhoneNo1.tag = element.contactDetails + ",phone"
                holder.tvPhoneNo1.setOnClickListener {

                    onItemClickListener.onClick(holder.tvPhoneNo1, position)
                }
            }
        } catch (exception: Exception)
        {
            // An exception stops the rest of the email and phone formatting for this row and is
            // only logged. Binding then continues with the map link.
            Log.d(TAG, "exceptionMsg " + exception.message)
        }

        // The map link is shown only when both coordinates are set and non-zero
        if ((element.latitude == null || element.latitude.toString().isEmpty() || element.latitude.toString() == "0.0") || (element.longitude == null ||
                    element.longitude.toString().isEmpty() || element.longitude.toString() == "0.0"))
        {
            gone(holder.layoutLocation)
        } else
        {
            visible(holder.layoutLocation)
        }

        // The listener is set even when the layout is hidden. Locale.ENGLISH keeps a dot as the
        // decimal separator, and %f prints six decimals, so a latitude of 19.4 becomes
        // "19.400000".
        holder.layoutLocation.setOnClickListener {
            val uri = String.format(
                Locale.ENGLISH,
                "http://maps.google.com/maps?q=loc:%f,%f",
                element.latitude.toString().toDouble(),
                element.longitude.toString().toDouble()
            )
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(uri))

            // Started from the adapter's own context, the one passed in by
            // ContactUsExpandedAdapter.
            context.startActivity(intent)
        }

    }
}
