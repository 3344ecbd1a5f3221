/*
 * Legend entry of the coach layout: a label and its colour.
 */
package com.pelvemex.mba.tsoperator.pojo.color_legends

class ColorLegends {
    var key: String = ""

    var value: String = ""
}
