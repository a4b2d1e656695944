/*
 * Describes one cart-check problem received as JSON: a message, an action type, an optional item
 * id to remove and a corrected product. A JSON array of them becomes a list through PriceFormat's
 * Gson, with SerializedName mapping the snake_case keys.
 */
package com.caltanor.core.model

import app.text.PriceFormat
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.caltanor.core.enums.CartCheckingActionType
import com.caltanor.core.products.model.Product
import org.json.JSONArray

@Keep
data class CartCheckingProblem(
    @SerializedName("error_message")
    val errorMessage: String,
    val action: CartCheckingActionType,
    @SerializedName("item_id_to_remove")
    val itemIdToRemove: Int?,
    @SerializedName("fixed_item")
    val fixedItem: Product
) {
    companion object {
        @JvmStatic
        fun parseProblems(array: JSONArray?): List<CartCheckingProblem>? {
            val gson = PriceFormat.getGson()
            val type = object : TypeToken<List<CartCheckingProblem>>() {}.type
            // A null array turns into the text null through toString, which Gson parses as a null
            // list, so callers get null rather than an exception.
            return gson.fromJson(array.toString(), type)
        }
    }
}
