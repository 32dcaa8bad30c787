package cc.peldenor.ixnofen.data.upload

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

/**
 * A local file (or folder, [extension] null) offered for upload. Two infos are equal when their
 * [id]s are, so a fresh listing finds the entries selected before.
 */
class FileInfo @JvmOverloads constructor(
    var id: Long = 0,
    var name: String,
    var path: String,
    var fileLength: Long = 0,
    var extension: String? = null,
    var fileDesc: String? = null
) : Parcelable {
    var icon: Drawable? = null
    var isSelected = false
    var type = 0

    override fun equals(other: Any?) = other is FileInfo && other.id == id

    override fun hashCode() = id.hashCode()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(path)
        dest.writeLong(fileLength)
        dest.writeString(extension)
        dest.writeString(fileDesc)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FileInfo> {
            override fun createFromParcel(source: Parcel) = FileInfo(
                source.readLong(), source.readString()!!, source.readString()!!,
                source.readLong(), source.readString(), source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<FileInfo>(size)
        }
    }
}
