/*
 * Fare offered as a seat filter ("ALL" for none). NewCoachLayoutActivity calls getPrice(), so it is
 * declared too, under another JVM name.
 */
package com.pelvemex.mba.tsoperator.pojo.filter_price

class FilterPriceModel {
    var price: String? = null

    @JvmName("priceValue") fun getPrice() = price
}
