package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.filter_by.FilterBy

/**
 * Departure time slots of the search filter; rows behave as in FilterByAdapter.
 */
class FilterByDepartureAdapter(
    context: Context,
    onItemClickListener: OnItemClickListener,
    tagType: String,
    filterList: List<FilterBy>
) : FilterByAdapter(context, onItemClickListener, tagType, filterList)
