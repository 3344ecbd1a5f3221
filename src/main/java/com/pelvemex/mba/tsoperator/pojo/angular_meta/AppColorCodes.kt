/*
 * Theme colours of the operator as hex strings. Some screens call the Java-style getters, so those
 * are declared too, under other JVM names.
 */
package com.pelvemex.mba.tsoperator.pojo.angular_meta

import com.google.gson.annotations.SerializedName

class AppColorCodes {
    @SerializedName("home_bg_color")
    var homeBgColor: String = ""

    @SerializedName("home_heading_text_color")
    var homeHeadingTextColor: String = ""

    @SerializedName("icons_and_buttons_color")
    var iconsAndButtonsColor: String = ""

    @SerializedName("nav_bg_color")
    var navBgColor: String = ""

    @SerializedName("section_header_text_color")
    var sectionHeaderTextColor: String = ""

    @SerializedName("text_field_placeholder_color")
    var textFieldPlaceholderColor: String = ""

    @SerializedName("text_title_color")
    var textTitleColor: String = ""

    @SerializedName("view_bg_color")
    var viewBgColor: String = ""

    @JvmName("iconsAndButtonsColor") fun getIconsAndButtonsColor() = iconsAndButtonsColor
    @JvmName("navBgColor") fun getNavBgColor() = navBgColor
    @JvmName("textFieldPlaceholderColor") fun getTextFieldPlaceholderColor() = textFieldPlaceholderColor
    @JvmName("textTitleColor") fun getTextTitleColor() = textTitleColor
}
