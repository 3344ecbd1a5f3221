/*
 * Virtual bank offered for payment.
 */
package com.pelvemex.mba.tsoperator.pojo.angular_meta

class rb_virtual_banks {
    var name: String? = null
}
