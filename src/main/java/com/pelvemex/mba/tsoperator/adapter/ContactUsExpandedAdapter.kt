/*
 * Shows a list of ContactUsCity groups, each a city header that opens a nested list of its
 * branches drawn by ContactUsAdapter. This adapter passes itself as the nested adapter's click
 * listener. Taps on phone or email views therefore come back to onClick, which reads the view's
 * tag and opens a dialer or an email chooser. Expand state lives in each element's isExpand flag,
 * and toggling it rebinds every row through notifyDataSetChanged.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.contact_us.ContactUs
import com.pelvemex.mba.tsoperator.pojo.contact_us.ContactUsCity
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible

class ContactUsExpandedAdapter(private val context: Context,
                               private var contactList: List<ContactUsCity>,
                               private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<ContactUsExpandedAdapter.ViewHolder>(), OnItemClickListener {

    private var TAG: String = "ContactUsExpandedAdapter"

    class ViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvTitleExpanded: TextView = view.findViewById(R.id.tvTitleExpanded)
        val rvCity: RecyclerView = view.findViewById(R.id.rvCity)
        val layoutSortWithCity : LinearLayout = view.findViewById(R.id.layout_sort_with_city)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.child_contact_us_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return contactList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element = contactList[position]

        // The stored app colour settings, when present, restyle only the expanded title; without
        // them the layout's own colours stay.
        val appColorCodeModel = ModelPreferencesManager.getAppColorResponse()
        appColorCodeModel?.also {
            changeColorCode(it.sectionHeaderTextColor,holder.tvTitleExpanded ,10, it.textTitleColor)
        }
        // isExpand must be non-null. Expanded rows show the branch list and the expanded title;
        // collapsed rows show only the plain title.
        if (element.isExpand!!)
        {
            visible(holder.rvCity)
            gone(holder.tvTitle)
            visible(holder.tvTitleExpanded)

        }else
        {
            gone(holder.rvCity)
            visible(holder.tvTitle)
            gone(holder.tvTitleExpanded)
        }
        holder.tvTitle.text = element.cityName
        holder.tvTitleExpanded.text = element.cityName



        // Both titles flip the same flag, so a tap on either toggles the row. notifyDataSetChanged
        // then rebinds all rows, not just this one.
        holder.tvTitle.setOnClickListener{
            element.isExpand=!element.isExpand!!
            notifyDataSetChanged()
        }
        holder.tvTitleExpanded.setOnClickListener{
            element.isExpand=!element.isExpand!!
            notifyDataSetChanged()
        }

        // A new nested adapter and layout manager are built on every bind, including each rebind
        // after a toggle.
        setContactUsAdapter(holder,element.branchDetails)

    }

    private fun setContactUsAdapter(holder: ViewHolder, list: List<ContactUs>?) {

        val layoutManager = (LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        holder.rvCity.layoutManager = layoutManager

        // branchDetails must be non-null, or the !! throws during binding.
        val adapter = ContactUsAdapter(context, list!!, this)
        holder.rvCity.adapter = adapter
    }

    // View tags have the form "value,phone" or "value,email"
    override fun onClick(view: View, position: Int) {
        try {
            // Example: the tag "0123,phone" splits into "0123" and "phone", and "0123" is dialled.
            // Any tag not ending in ",phone" is handled as an email.
            if (view.tag.toString().endsWith(",phone"))
            {
                val ph = view.tag.toString().split(",")
                // An empty value, as from the tag ",phone" set on a hidden second number, launches
                // nothing.
                if (ph[0] != null && ph[0].isNotEmpty())
                {
                    call(ph[0])
                }
            } else
            {
                val email = view.tag.toString().split(",")
                if (email[0] != null && email[0].isNotEmpty())
                {
                    sendEmail(email[0])
                }
            }
        } catch (exception: Exception)
        {
            Log.d(TAG, "exceptionMsg " + exception.message)
        }

    }

    private fun call(mobile: String) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$mobile")
        context.startActivity(intent)
    }

    /**
     * The subject, body and chooser title all read the same string resource.
     */
    fun sendEmail(emailAddress: String) {
        val subject = R.string.empty
        val body = R.string.empty

        // Uri.fromParts encodes the address into the mailto URI, and ACTION_SENDTO limits the
        // chooser to apps that handle that scheme.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null))
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(subject))
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(body))
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.empty))) // this makes the chooser
    }
}
