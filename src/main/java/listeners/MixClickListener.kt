/*
 * Handles one View click by running the action that the integer kind selects, casting target to
 * the type that action expects. The branches work on shared singletons (the CacheSingleton
 * preferences, Cart, CurrentOrder, MarketCache, BrandMarketCache) or start requests through
 * ServiceLocator.api(), whose results go to callback objects rather than back here. Whoever builds
 * the listener must pair kind with a matching target, or the cast throws ClassCastException at
 * click time. Any kind not matched by 0 to 15 runs the document check for DeliveryTypeDialog.
 */
package listeners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast

import com.google.firebase.auth.FirebaseAuth
import app.crm.BrandMarketCache
import com.caltanor.core.CacheSingleton
import com.caltanor.core.TutorialAppActivity
import com.caltanor.core.activities.AddressActivity
import com.caltanor.core.activities.CartActivity
import com.caltanor.core.activities.EditProfileActivity
import com.caltanor.core.api.responses.BrandAcceptancesResponse
import com.caltanor.core.enums.PersonType
import com.caltanor.core.menu.activities.TermsOfUseActivity
import com.caltanor.core.model.Customer
import com.caltanor.core.model.Market
import com.caltanor.core.orderfinish.activities.LandeTiaActivity
import com.caltanor.core.singletons.Cart
import com.caltanor.core.singletons.CurrentOrder

import services.ServiceLocator

import brand.BrandAcceptanceDialog

import cart.CartCheckoutAction
import cart.CartValidationCallback

import crm.MarketCache

import app.checkout.ContactFormFragment
import app.checkout.AddressFormFragment
import app.checkout.AppNoticeDialog
import app.checkout.BannerFlipbookFragment
import app.checkout.CvvBottomSheet
import app.checkout.AddressDialog
import app.checkout.AddressDialogCallback
import dialogs.DeliveryTypeDialog
import checkout.InfoBottomSheet
import app.checkout.InstallmentsBottomSheet
import checkout.MessageBottomSheet

import network.HtmlFormatter

import helpers.CustomerIdProvider as CustomerHelper

import app.ui.ViewBindings

import app.validation.DocumentValidator

/**
 * Shared click listener; [kind] selects the action performed on [target].
 */
class MixClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The clicked view v is ignored, so the outcome depends only on the two constructor fields.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as ClickActionHandler).performAction()
            1 -> {
                val activity = target as TutorialAppActivity
                // database is nullable; when it is null the flag write is skipped but the activity
                // still finishes.
                activity.database?.putBoolean("SHOW_TUTORIAL", true)
                activity.finish()
            }
            2 -> {
                val c = target as CartActivity
                val callback = CartCheckoutAction(c)

                // While the cart is updating, or when it holds no products, the checkout action
                // runs at once and no variant request is made.
                if (c.isUpdating) {
                    callback.invoke()
                    return
                }

                if (Cart.getInstance().products.isEmpty()) {
                    callback.invoke()
                    return
                }

                com.google.gson.internal.b.u(c)
                val service = ServiceLocator.api()
                // One product picked at random from the cart is sent; CartValidationCallback
                // receives both the checkout action and the activity.
                val productId = Cart.getInstance().products.random().id
                // Cached market, restored from the stored JSON when not loaded yet
                val market: Market? = run {
                    // The in-memory market is used first. Only when it is null is
                    // CURRENT_MARKET_V20 read from preferences, parsed with Gson and stored back
                    // into MarketCache. An empty stored string returns null and leaves the cache
                    // as it was.
                    if (MarketCache.currentMarket == null) {
                        try {
                            val preferences = CacheSingleton.getInstance()
                            if (preferences.getString("CURRENT_MARKET_V20").length == 0) {
                                return@run null
                            }
                            val json = preferences.getString("CURRENT_MARKET_V20")
                            val loaded = com.google.gson.GsonBuilder().create().fromJson(json, Market::class.java) as Market?
                            MarketCache.currentMarket = loaded
                            return@run loaded
                        } catch (e: Exception) {
                            // After a read or parse failure the cache is cleared, so the
                            // fall-through below yields null.
                            MarketCache.currentMarket = null
                        }
                    }
                    MarketCache.currentMarket
                }
                // When market is null, market?.id.toString() passes the text "null", following
                // Kotlin's toString on a null receiver.
                service.loadProductVariants(
                    productId,
                    intArrayOf(),
                    intArrayOf(),
                    market?.id.toString(),
                    6,
                    CartValidationCallback(callback, c)
                )
                com.google.gson.internal.b.A()
            }
            3 -> {
                val activity = target as EditProfileActivity
                // Logging out clears the stored customer, the club flag and its user id, then
                // signs out of Firebase. AddressActivity is started before this activity finishes,
                // so Back does not return to the profile.
                CacheSingleton.getInstance().putString("CURRENT_CUSTOMER", "")
                // The club session goes with the customer.
                CacheSingleton.getInstance().putBoolean("IS_CRM_LOGGED", false)
                CacheSingleton.getInstance().putString("CRM_USER_ID", "")
                FirebaseAuth.getInstance().signOut()
                activity.startActivity(Intent(activity, AddressActivity::class.java))
                activity.finish()
            }
            4 -> (target as TermsOfUseActivity).onBackPressed()
            5 -> {
                val dialog = target as BrandAcceptanceDialog
                val brandMarket = BrandMarketCache.getCurrentBrand()!!
                val customerId = CustomerHelper.getCustomerId(Customer.Companion)
                val create = BrandAcceptancesResponse(true, true, true, true)

                // Acceptances are sent only when a customer id is found, with all four flags set
                // to true. The dialog is dismissed in either case.
                if (customerId != null) {
                    ServiceLocator.api().updateBrandAcceptances(brandMarket.id, customerId, create, null)
                }
                dialog.dismiss()
            }
            6 -> {
                val activity = target as LandeTiaActivity
                // The checkbox state drives both the limit container's visibility and the order
                // flag. The flag is then copied to brandCustomer, when present, and persisted by
                // createOrUpdateStorage.
                activity.binding.limitContainer.visibility = if (activity.binding.acceptHigherValueCheckbox.isChecked) View.VISIBLE else View.GONE
                CurrentOrder.getInstance().acceptsHigherValueCapturing = activity.binding.acceptHigherValueCheckbox.isChecked

                val customer = Customer.Companion.getCurrent()
                customer.brandCustomer?.acceptsHigherValueCapturing = CurrentOrder.getInstance().acceptsHigherValueCapturing
                customer.createOrUpdateStorage()
                // Unchecking resets the order's higherValueLimit to 0.0. Checking the box keeps
                // whatever limit was set before.
                if (!activity.binding.acceptHigherValueCheckbox.isChecked) {
                    CurrentOrder.getInstance().higherValueLimit = 0.0
                }
            }
            7 -> {
                val dialog = target as AddressDialog
                val brandMarket = BrandMarketCache.getCurrentBrand()!!
                com.google.gson.internal.b.u(dialog.context)
                // The brand's result is handled by AddressDialogCallback, which gets this dialog.
                ServiceLocator.api().loadBrand(brandMarket.id, AddressDialogCallback(dialog))
            }
            8 -> {
                val fragment = target as AppNoticeDialog
                // hostContext must be an Activity here. Closing removes the whole task rather than
                // just dismissing the dialog.
                if (fragment.appNotice.shouldCloseApp) {
                    (fragment.hostContext as Activity).finishAndRemoveTask()
                } else {
                    fragment.dismiss()
                }
            }
            9 -> (target as BannerFlipbookFragment).dismiss()
            10 -> (target as CvvBottomSheet).dismiss()
            11 -> {
                val addressFormFragment = target as AddressFormFragment
                addressFormFragment.dismiss()
                // onClosed runs after dismiss, and only when a handler is set.
                addressFormFragment.onClosed?.invoke()
            }
            12 -> {
                val fragment = target as InstallmentsBottomSheet
                // If nothing is selected, numberOfParcels falls back to a single parcel.
                CurrentOrder.getInstance().numberOfParcels = fragment.selectedInstallment?.numberOfParcels ?: 1
                // onPaymentTypeSelected fires only when both the group and the type are set.
                // onConfirmed and dismiss run regardless.
                val group = fragment.paymentTypeGroup
                val type = fragment.paymentType
                if (group != null && type != null) {
                    fragment.onPaymentTypeSelected?.invoke(group, type)
                }
                fragment.onConfirmed?.invoke()
                fragment.dismiss()
            }
            13 -> (target as ContactFormFragment).dismiss()
            14 -> (target as InfoBottomSheet).dismiss()
            15 -> (target as MessageBottomSheet).dismiss()
            else -> {
                val dialog = target as DeliveryTypeDialog
                val binding = dialog.binding
                // Only digits are kept, so "123.456.789-09" becomes "12345678909", which has 11
                // digits and goes to the CPF check.
                val documentNumber = HtmlFormatter.digitsOnly((binding.documentInput as EditText).text.toString())
                val context = dialog.hostContext
                var isValid = true
                // Any input under 11 digits fails as a CPF. Exactly 11 digits are checked with
                // isValidCpf, and more than 11, such as a 14-digit entry, with isValidCnpj.
                if ((documentNumber.length == 11 && !DocumentValidator.isValidCpf(documentNumber)) || documentNumber.length < 11) {
                    Log.d("A", "CPF Inválido")
                    // The previous toast is cancelled first, so repeated taps show only the latest
                    // message.
                    ViewBindings.currentToast?.cancel()
                    ViewBindings.currentToast = null
                    ViewBindings.currentToast = Toast.makeText(context, "CPF Inválido", Toast.LENGTH_LONG)
                    ViewBindings.currentToast?.show()
                    isValid = false
                } else if (documentNumber.length > 11 && !DocumentValidator.isValidCnpj(documentNumber)) {
                    Log.d("A", "CNPJ Inválido")
                    ViewBindings.currentToast?.cancel()
                    ViewBindings.currentToast = null
                    ViewBindings.currentToast = Toast.makeText(context, "CNPJ Inválido", Toast.LENGTH_LONG)
                    ViewBindings.currentToast?.show()
                    isValid = false
                }

                if (isValid) {
                    // Length alone picks the person type: more than 11 digits is JURIDICAL,
                    // otherwise PHYSICAL. Invalid input keeps the dialog open and does not call
                    // onDocumentConfirmed.
                    val type = if (documentNumber.length > 11) PersonType.JURIDICAL else PersonType.PHYSICAL
                    dialog.onDocumentConfirmed.invoke(documentNumber, type)
                    dialog.dismiss()
                }
            }
        }
    }
}
