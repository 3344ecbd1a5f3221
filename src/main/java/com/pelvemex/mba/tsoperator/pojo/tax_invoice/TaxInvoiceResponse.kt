/*
 * Tax invoice of a ticket: the link of its PDF.
 */
package com.pelvemex.mba.tsoperator.pojo.tax_invoice

import com.google.gson.annotations.SerializedName

class TaxInvoiceResponse {
    var code: Int = 0

    var message: String? = null

    @SerializedName("pdf_url")
    var pdfUrl: String? = null

    var status: Int = 0
}
