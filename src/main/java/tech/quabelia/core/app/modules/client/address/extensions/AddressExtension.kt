/*
 * Converts an Address into a favorite entry and carries an Address through Intent extras under
 * KEY_ADDRESS. Reading on API 33 and above delegates to IntentApi33. Older versions use
 * getSerializableExtra with a cast.
 */
package tech.quabelia.core.app.modules.client.address.extensions

import android.content.Context
import android.content.Intent
import android.os.Build
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.IntentApi33
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.network.entity.geo.Address
import tech.quabelia.core.network.entity.geo.AddressType
import tech.quabelia.core.network.entity.geo.AddressTypeKey
import tech.quabelia.core.network.entity.geo.AddressTypeValue

/**
 * Mutates the receiver in place via also and returns that same instance, not a copy.
 */
fun Address.convertToFavorite(
    context: Context,
    id: Long? = null,
    value: AddressTypeValue?
): Address {
    return also {
        it.id = id
        // HOME and WORK get a localized default alias, and every other value, including null,
        // falls back to the title.
        it.alias = when (value) {
            AddressTypeValue.HOME -> context.string(R.string.address_home_default_value)
            AddressTypeValue.WORK -> context.string(R.string.address_work_default_value)
            else -> it.title
        }
        // This must run before type is reassigned, because it reads the old type. An ADDRESS-type
        // entry gets its title copied into subtitle.
        it.subtitle = if (it.type.value == AddressTypeValue.ADDRESS) it.title else it.subtitle
        // A null value becomes CUSTOM, so the result always has the FAVORITE key.
        it.type = AddressType(
            key = AddressTypeKey.FAVORITE,
            value = value ?: AddressTypeValue.CUSTOM
        )
    }
}

/**
 * The single extra key shared by getAddress and putAddress.
 */
const val KEY_ADDRESS = "tech.quabelia.client.android.ADDRESS"

/**
 * The nullable cast returns null when the extra is absent.
 */
fun Intent.getAddress(): Address? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentApi33.getAddress(this)
    else getSerializableExtra(KEY_ADDRESS) as Address?

fun Intent.putAddress(address: Address) {
    putExtra(KEY_ADDRESS, address)
}
