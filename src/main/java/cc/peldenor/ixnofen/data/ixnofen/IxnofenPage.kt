/*
 * Carries a folder and its listing page number through a Parcel; page is not a constructor
 * parameter, so it is written last and set on the rebuilt object after construction.
 */
package cc.peldenor.ixnofen.data.ixnofen

import android.os.Parcel
import android.os.Parcelable

/** A cloud folder as a navigation argument, with the number of its next listing page. */
data class IxnofenPage(val folderId: Long, val name: String?) : Parcelable {
    var page = 1

    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(folderId)
        dest.writeString(name)
        dest.writeInt(page)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IxnofenPage> {
            override fun createFromParcel(source: Parcel) =
                IxnofenPage(source.readLong(), source.readString()).apply { page = source.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<IxnofenPage>(size)
        }
    }
}
