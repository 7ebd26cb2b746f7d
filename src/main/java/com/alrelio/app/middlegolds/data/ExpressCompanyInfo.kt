/*
 * Carries a name and code pair that can travel through a Parcel. writeToParcel writes name and
 * then code, and the private constructor reads them back in that same order.
 */
package com.alrelio.app.middlegolds.data

import android.os.Parcel
import android.os.Parcelable

data class ExpressCompanyInfo(
    val name: String,
    val code: String
) : Parcelable {
    /**
     * The !! throws a NullPointerException if a read string is null, so the parcel must hold both
     * strings in this order.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpressCompanyInfo> {
        override fun createFromParcel(parcel: Parcel): ExpressCompanyInfo {
            return ExpressCompanyInfo(parcel)
        }

        override fun newArray(size: Int): Array<ExpressCompanyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
