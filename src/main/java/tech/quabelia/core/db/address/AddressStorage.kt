package tech.quabelia.core.db.address

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.network.entity.geo.Address

/**
 * Keeps the addresses the user picked from search results on the device, newest first, as JSON
 * in the private preferences file "address_storage".
 */
class AddressStorage {

    @Inject
    lateinit var applicationContext: Context

    private val gson = Gson()

    private val preferences: SharedPreferences by lazy {
        applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    init {
        DependencyInjection.coreComponent.inject(this)
    }

    /**
     * Hands the stored addresses, newest first, to onItems.
     */
    fun getItemsForDisplay(onItems: (List<Address>) -> Unit) {
        onItems(readItems())
    }

    /**
     * Puts the address first. An earlier entry with the same title and subtitle is replaced, and
     * only the newest MAX_ITEMS are kept.
     */
    fun insertItem(address: Address) {
        val items = readItems().filterNot { it.title == address.title && it.subtitle == address.subtitle }
        writeItems((listOf(address) + items).take(MAX_ITEMS))
    }

    fun deleteAll() {
        preferences.edit().remove(ITEMS_KEY).apply()
    }

    private fun readItems(): List<Address> {
        val json = preferences.getString(ITEMS_KEY, null) ?: return emptyList()
        return gson.fromJson<List<Address>>(json, object : TypeToken<List<Address>>() {}.type) ?: emptyList()
    }

    private fun writeItems(items: List<Address>) {
        preferences.edit().putString(ITEMS_KEY, gson.toJson(items)).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "address_storage"
        const val ITEMS_KEY = "recent_addresses"
        const val MAX_ITEMS = 10
    }
}
