/*
 * Chat settings: the chat bubble texts, and per query the numbers to contact in each shift.
 */
package com.pelvemex.mba.tsoperator.pojo.angular_meta

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the snake-case keys through SerializedName, and any key that is absent leaves its
 * field null.
 */
class WhatsappConfiguration {
    @SerializedName("chat_configuration")
    var chatConfiguration: ChatConfiguration? = null

    @SerializedName("contact_configuration")
    var contactConfiguration: List<ContactConfiguration>? = null

    /**
     * This is a field of its own; nothing here ties it to the size of contactConfiguration.
     */
    @SerializedName("number_of_queries")
    var numberOfQueries: Int? = null

    @SerializedName("offline_message")
    var offlineMessage: String? = null

    /**
     * These fields are named exactly like their JSON keys, so they need no SerializedName.
     */
    class ChatConfiguration {
        var chat_bubble: String? = null

        var chat_header: String? = null

        var chat_message: String? = null
    }

    /**
     * One entry per query, and each shift gives a number to contact.
     */
    class ContactConfiguration {
        var query: String? = null

        @SerializedName("shift_configuration")
        var shiftConfiguration: List<ShiftConfiguration>? = null
    }

    class ShiftConfiguration {
        @SerializedName("contact_number")
        var contactNumber: String? = null
    }
}
