/*
 * Describes a bag option with a price per bag and an item capacity. It works out the bags a cart
 * needs, and their cost, from the shared Cart total. Bag lists come from a JSON array parsed with
 * PriceFormat's Gson.
 */
package com.caltanor.core.model

import app.text.PriceFormat
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.caltanor.core.singletons.Cart
import kotlin.math.ceil
import org.json.JSONArray

@Keep
data class CustomBag(
    val id: Int,
    val name: String? = null,
    val value: Double,
    @SerializedName("items_capacity")
    val itemsCapacity: Double
) {

    /**
     * Rounds up so a partly filled bag counts as a whole one: a total of 7 with capacity 3 gives
     * ceil(2.33) = 3 bags.
     */
    fun getBagsQuantity(): Double {
        return ceil(Cart.getInstance().getTotalAmount() / itemsCapacity)
    }

    /**
     * Uses the same rounded bag count, times the price per bag: 3 bags at 0.5 each give 1.5.
     */
    fun getCustomBagsValue() = ceil(Cart.getInstance().getTotalAmount() / itemsCapacity) * value

    companion object {
        @JvmStatic
        fun parseBags(array: JSONArray): List<CustomBag> {
            val gson = PriceFormat.getGson()
            val type = object : TypeToken<List<CustomBag>>() {}.type
            return gson.fromJson(array.toString(), type)
        }
    }
}
