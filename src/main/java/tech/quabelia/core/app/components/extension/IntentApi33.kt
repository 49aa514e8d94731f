package tech.quabelia.core.app.components.extension

import android.content.Intent

import androidx.annotation.RequiresApi

import tech.quabelia.core.app.modules.client.address.extensions.KEY_ADDRESS
import tech.quabelia.core.network.entity.geo.Address

// The typed getSerializableExtra exists from API 33; older releases use the untyped one.
@RequiresApi(33)
object IntentApi33 {
    fun getAddress(intent: Intent): Address? = intent.getSerializableExtra(KEY_ADDRESS, Address::class.java)
}
