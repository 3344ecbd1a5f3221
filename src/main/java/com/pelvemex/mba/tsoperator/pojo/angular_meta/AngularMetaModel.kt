/*
 * Envelope of the operator meta call; result holds one AngularMetaResult.
 */
package com.pelvemex.mba.tsoperator.pojo.angular_meta

class AngularMetaModel {
    var code: Int = 0

    var message: String? = null

    var result: ArrayList<AngularMetaResult>? = null
}
