/*
 * Lets a device-context holder pass through an Android Parcel; the parcel carries a single int, so
 * an unparceled copy always has the default deviceOS.
 */
package com.pelvemex.mba.tsoperator.pojo.phonepe

import android.os.Parcel
import android.os.Parcelable

class DeviceContext() : Parcelable {
    // Not written to the parcel; only a marker value is stored.
    var deviceOS: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceContext> {
        override fun createFromParcel(parcel: Parcel): DeviceContext {
            // Reads the int that writeToParcel wrote, so the parcel position stays aligned for
            // whatever follows.
            parcel.readInt()
            return DeviceContext()
        }

        override fun newArray(size: Int): Array<DeviceContext?> {
            return arrayOfNulls(size)
        }
    }
}
