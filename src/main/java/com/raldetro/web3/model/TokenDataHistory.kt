/*
 * Carries a token contract's metadata record and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens every field in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so the two sequences must stay
 * aligned field for field. The CREATOR companion field is what the platform looks up to rebuild
 * instances from a Parcel.
 */
package com.raldetro.web3.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Many string fields have defaults, but twitter, website, telegram and doc have none and must be
 * passed explicitly, even when the value is null.
 */
data class TokenDataHistory(
        var id: Int,
        var chainIndex: String? = "",
        var chainName: String? = "",
        var contractAddress: String,
        var contractShortName: String? = "",
        var contractFullName: String? = "",
        var relatedAddress: String = "",
        var currencyPrecision: String? = "",
        var icon: String,
        var totalQuantity: String? = "",
        var creatorAddress: String? = "",
        var twitter: String?,
        var website: String?,
        var telegram: String?,
        var doc: String?,
        var synopsisCn: String? = "",
        var synopsisEn: String? = "",
        var synopsisEs: String? = "",
        var synopsisJa: String? = "",
        var status: Int,
        var created: String,
        var type: Int = 0
): Parcelable {
        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Ints go through writeInt and every string, nullable or not, through writeString. Any
         * field added to the constructor must be written here at the matching position, or every
         * read after it shifts into the wrong property.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(id)
                dest.writeString(chainIndex)
                dest.writeString(chainName)
                dest.writeString(contractAddress)
                dest.writeString(contractShortName)
                dest.writeString(contractFullName)
                dest.writeString(relatedAddress)
                dest.writeString(currencyPrecision)
                dest.writeString(icon)
                dest.writeString(totalQuantity)
                dest.writeString(creatorAddress)
                dest.writeString(twitter)
                dest.writeString(website)
                dest.writeString(telegram)
                dest.writeString(doc)
                dest.writeString(synopsisCn)
                dest.writeString(synopsisEn)
                dest.writeString(synopsisEs)
                dest.writeString(synopsisJa)
                dest.writeInt(status)
                dest.writeString(created)
                dest.writeInt(type)
        }

        class Creator : Parcelable.Creator<TokenDataHistory> {
                /**
                 * Reads back in exactly the order writeToParcel wrote. The !! on contractAddress,
                 * relatedAddress, icon and created matches their non-null property types and
                 * throws if the parcel holds a null in those slots.
                 */
                override fun createFromParcel(parcel: Parcel): TokenDataHistory {
                        return TokenDataHistory(
                                id = parcel.readInt(),
                                chainIndex = parcel.readString(),
                                chainName = parcel.readString(),
                                contractAddress = parcel.readString()!!,
                                contractShortName = parcel.readString(),
                                contractFullName = parcel.readString(),
                                relatedAddress = parcel.readString()!!,
                                currencyPrecision = parcel.readString(),
                                icon = parcel.readString()!!,
                                totalQuantity = parcel.readString(),
                                creatorAddress = parcel.readString(),
                                twitter = parcel.readString(),
                                website = parcel.readString(),
                                telegram = parcel.readString(),
                                doc = parcel.readString(),
                                synopsisCn = parcel.readString(),
                                synopsisEn = parcel.readString(),
                                synopsisEs = parcel.readString(),
                                synopsisJa = parcel.readString(),
                                status = parcel.readInt(),
                                created = parcel.readString()!!,
                                type = parcel.readInt()
                        )
                }

                /**
                 * Supplies a sized array of nulls that the platform fills when unparcelling arrays
                 * of this type.
                 */
                override fun newArray(size: Int): Array<TokenDataHistory?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TokenDataHistory> = Creator()
        }
}
