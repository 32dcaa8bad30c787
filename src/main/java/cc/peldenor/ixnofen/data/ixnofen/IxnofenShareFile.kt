package cc.peldenor.ixnofen.data.ixnofen

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

/** A share link with its password, and what analysing it found: name, description, extension, direct link. */
data class IxnofenShareFile @JvmOverloads constructor(
    var url: String,
    var pwd: String? = null,
    var name: String? = null,
    var desc: String? = null,
    var extension: String? = null,
    var downloadUrl: String? = null
) : Parcelable {
    @Transient
    var icon: Drawable? = null

    /** [desc], under the name the link list reads. */
    val shareDesc: String? get() = desc

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        for (s in arrayOf(url, pwd, name, desc, extension, downloadUrl)) dest.writeString(s)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IxnofenShareFile> {
            override fun createFromParcel(source: Parcel) = IxnofenShareFile(
                source.readString()!!, source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<IxnofenShareFile>(size)
        }
    }
}
