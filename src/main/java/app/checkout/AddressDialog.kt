/*
 * Runs the address step of checkout as a dialog. The dialog shows a postal-code field, find and
 * drive-thru buttons chosen by the cached brand, and market and delivery-method lookups through
 * ServiceLocator.api(). Each network callback first closes the loading dialog and then branches on
 * the response. One market goes straight on, several are offered in a list, and none falls back to
 * a neighbourhood list that feeds back into loadMarkets. A chosen market passes an optional
 * document or person-type check before delivery methods are requested. A lone method the brand
 * lets skip the modal makes the market current and reports through onResult; otherwise a fragment
 * or an address form takes over, with ClientAddresss, Cart and CurrentOrder carrying the address,
 * wholesale mode and chosen method between steps.
 */
package app.checkout

import android.app.Activity
import com.caltanor.core.AppEnvironment
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SimpleAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import app.clicks.MainClickListener
import app.crm.AlertDialogs
import app.crm.BrandMarketCache
import services.ServiceLocator
import app.dialog.ViewClickHandler
import listeners.MixClickListener
import com.google.gson.internal.b
import app.ui.ViewBindings
import app.ui.binding.AddressDialogBinding
import app.util.DimensionUtil
import app.display.ScreenSize
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.caltanor.core.CoreApplication
import com.caltanor.core.enums.DeliveryType
import com.caltanor.core.enums.PersonType
import com.caltanor.core.model.Market
import com.caltanor.core.model.Neighborhood
import com.caltanor.core.model.brand.Brand
import dialogs.DeliveryTypeDialog
import network.HtmlFormatter
import com.caltanor.core.singletons.Cart
import com.caltanor.core.singletons.ClientAddresss
import com.caltanor.core.singletons.CurrentOrder
import caltanor.fgl.com.maerainha.R

import java.util.ArrayList
import java.util.TimeZone

/**
 * onResult, when set, receives whether the market differs from the cached current one once the
 * flow ends in notifyAndDismiss. activityContext is used for views, toasts and the casts to
 * Activity and AppCompatActivity further down, so it must be such an activity.
 */
class AddressDialog(val activityContext: Context, val onResult: ((marketChanged: Boolean) -> Any?)?) : Dialog(activityContext) {
    companion object {
        const val defaultFlags = 0
    }

    /** The caller's context, for the Java callers (Dialog.getContext() wraps it). */
    @JvmField val context: Context = activityContext
    lateinit  var binding: AddressDialogBinding
    /**
     * Starts true, so any path that reaches notifyAndDismiss without a non-empty market response,
     * such as a direct call to chooseDeliveryMode, reports a changed market.
     */
    private var marketChanged = true

    /**
     * The callback runs before dismiss with the flag as set by the latest market lookup.
     */
    fun notifyAndDismiss() {
        this.onResult?.invoke(marketChanged)
        dismiss()
    }

    /**
     * Looks up markets for a neighbourhood and postal code and then handles four outcomes in the
     * callback: error, one market, several markets or none. The app configuration must be loaded,
     * since the !! throws otherwise.
     */
    fun loadMarkets(cep: String?, neighborhoodId: Int?) {
        val context = activityContext
        b.u(context)
        val appConfig = AppEnvironment.getInstance().appConfig!!
        val radius = neighborhoodId
        val delivery = appConfig.brandId
        val clientId = cep

            // Arguments go in the order neighbourhood id, configured brand id, postal code.
            ServiceLocator.api().loadMarketsByNeighborhood(radius, delivery, clientId) { marketsGetResponse, getMarketsGraphqlQueryError ->
                    val dialogLoading = b.a_4
                    // The loading dialog is closed first on every outcome, failed or successful.
                    if (dialogLoading != null && dialogLoading.isShowing) {
                        dialogLoading.dismiss()
                    }
                    // A query error shows the connectivity message as a long toast, cancelling any
                    // toast tracked in ViewBindings.currentToast so that messages replace each
                    // other instead of queueing.
                    if (getMarketsGraphqlQueryError != null) {
                        val msgProblemInternet: String = context.getString(R.string.problemasInternet)
                        ViewBindings.currentToast?.cancel()
                        ViewBindings.currentToast = null
                        ViewBindings.currentToast = Toast.makeText(context, msgProblemInternet, Toast.LENGTH_LONG)
                        Log.d("A", msgProblemInternet)
                        ViewBindings.currentToast?.show()
                    } else {
                        // The flag is updated only for a non-empty list. It becomes false when
                        // some returned market shares the current market's id. For example,
                        // current id 12 among returned ids 5 and 12 gives false, while returned
                        // ids 5 and 7 give true.
                        if (marketsGetResponse != null && marketsGetResponse.isNotEmpty()) {
                            marketChanged =
                                !marketsGetResponse.any { it.id == (currentMarket()?.id ?: "") }
                        }

                        if (marketsGetResponse != null && marketsGetResponse.isNotEmpty()) {
                            // A single market skips the picker and goes to chooseDeliveryMode with
                            // the default DELIVERY type.
                            if (marketsGetResponse.size == 1) {
                                chooseDeliveryMode(marketsGetResponse.first())
                            } else {
                                val loading = b.a_4
                                if (loading != null && loading.isShowing) {
                                    loading.dismiss()
                                }

                                // Each row shows the market name as title and its drive-thru
                                // address as subtitle. The clicked item is cast back to Market, so
                                // the list handed over must hold the Market objects themselves.
                                AlertDialogs.showListDialog(
                                    context,
                                    "Selecione um mercado para fazer seu pedido:",
                                    (marketsGetResponse),
                                    { _: Any?, market: Any? -> chooseDeliveryMode(market as Market) },
                                    SimpleAdapter(
                                        context,
                                        ArrayList<Map<String, Any?>>(marketsGetResponse.size).apply { marketsGetResponse.forEach { this.add(mapOf("id" to it.id, "name" to it.name, "address" to it.drivethruAddress?.scheduleFormattedAddress())) } },
                                        R.layout.custom_hint_spinner_item_layout,
                                        arrayOf("name", "address"),
                                        intArrayOf(R.id.title, R.id.subtitle)
                                    )
                                )
                            }
                        } else {
                            val loading = b.a_4
                            if (loading != null && loading.isShowing) {
                                loading.dismiss()
                            }
                            // With no market for the address, the client's known neighbourhoods
                            // are offered. Choosing one stores it and runs loadMarkets again, so
                            // the lookup can repeat for each neighbourhood picked.
                            val hasDeliveryRadiuses = ClientAddresss.getInstance().neighborhoods.isNotEmpty()

                            when {
                                hasDeliveryRadiuses -> AlertDialogs.showSingleChoiceDialog(
                                    context,
                                    context.getString(R.string.bairros),ClientAddresss.getInstance().neighborhoods,{ _: Any?, neighborhood: Any? -> onNeighborhoodSelected(neighborhood as Neighborhood) }
                                )
                                else -> {
                                    // With no neighbourhoods to fall back on, only a toast is
                                    // shown and the dialog stays open.
                                    val message = context.getString(R.string.mercadoLinkIndisponivel)
                                    Log.d("A", message)
                                    ViewBindings.currentToast?.cancel()
                                    ViewBindings.currentToast = null
                                    val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
                                    ViewBindings.currentToast = toast
                                    toast.show()
                                }
                            }
                        }
                    }
            }
    }

    // Picked in the neighbourhood list: stored on the address, then the markets are looked up for it
    private fun onNeighborhoodSelected(neighborhood: Neighborhood) {
        ClientAddresss.getInstance().neighborhood = neighborhood.name
        ClientAddresss.getInstance().neighborhoodId = neighborhood.id
        // The stored postal code is reduced to digits before the lookup; a null code is passed on
        // as null.
        loadMarkets(ClientAddresss.getInstance().cep?.let { HtmlFormatter.digitsOnly(it) }, neighborhood.id)
    }

    // Cached current market, restored from the preferences when not loaded yet
    private fun currentMarket(): Market? {
        // The in-memory cache is read first; only on a miss is the JSON saved under
        // CURRENT_MARKET_V20 parsed and put back into BrandMarketCache.
        if (BrandMarketCache.market == null) {
            try {
                val prefs = CoreApplication.ServiceLocator.getDatabase()
                // An empty stored value means no market was saved, so null is returned and the
                // cache is left untouched.
                if (prefs.getString("CURRENT_MARKET_V20").isEmpty()) {
                    return null
                }
                val market = GsonBuilder().create().fromJson(prefs.getString("CURRENT_MARKET_V20"), Market::class.java)
                BrandMarketCache.market = market
                return market
            } catch (e: Exception) {
                // A read or parse failure clears the cache and falls through to return null.
                BrandMarketCache.market = null
            }
        }
        return BrandMarketCache.market
    }

    /**
     * A market restricted by document opens DeliveryTypeDialog to collect a document and person
     * type. One restricted by person type asks physical or juridical. Any other market clears
     * wholesale mode and requests methods directly. When both flags are set, the document check
     * wins.
     */
    fun chooseDeliveryMode(market: Market, type: DeliveryType = DeliveryType.DELIVERY) {
        when {
            market.restrictDeliveryMethodsByDocument -> {
                // The callback casts its values to String and PersonType, so the dialog must pass
                // them in that order.
                DeliveryTypeDialog(
                    activityContext
                ) { document: Any?, personType: Any? -> requestDeliveryMethods(type, document as String, personType as PersonType, market) }.show()
            }
            market.restrictDeliveryMethodsByPersonType -> askPersonType(type,market)
            else -> {
                Cart.getInstance().setWholeSaleMode(false)
                submitDeliveryRequest(type=type, market = market)
            }
        }
    }

    /**
     * Requests delivery methods without a document code, forwarding the remaining arguments
     * unchanged.
     */
    private fun submitDeliveryRequest(
    type: DeliveryType = DeliveryType.DELIVERY,
    personType: PersonType? = null,
    market: Market
    ) = requestDeliveryMethods(
    type = type,
    providedCode = null,
    personType = personType,
    market = market
    )

    private fun requestDeliveryMethods(
        type: DeliveryType,
        providedCode: String?,
        personType: PersonType?,
        market: Market
    ) {
        // Postal code and neighbourhood id are sent only for DELIVERY; any other type sends null
        // for both.
        val code = when (type) {
            DeliveryType.DELIVERY -> ClientAddresss.getInstance().cep
            else -> null
        }
        val hoodId = when (type) {
            DeliveryType.DELIVERY -> ClientAddresss.getInstance().neighborhoodId
            else -> null
        }
        // A current brand is required here; its shouldSkipDeliveryMethodsModal flag decides below
        // whether a lone method is applied without asking.
        val brand:Brand = BrandMarketCache.getCurrentBrand()!!


        val context = activityContext
        b.u(context)

        ServiceLocator.api().loadDeliveryMethods(
            market.id ?: "0",
            type,
            hoodId,
            code,
            personType?.stringValue,
            providedCode
        ) { deliveryMetthods, getMarketsGraphqlQueryError ->
            val dialog = b.a_4
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
            if (getMarketsGraphqlQueryError == null && deliveryMetthods != null && deliveryMetthods.isNotEmpty()) {
                // Auto-selection needs exactly one method and the brand flag. For example, one
                // method with the flag false still opens the fragment, and so do two methods with
                // the flag true.
                if (deliveryMetthods.size == 1 && brand.shouldSkipDeliveryMethodsModal) {
                    val deliveryMethod = deliveryMetthods.first()
                    CurrentOrder.getInstance().deliveryMethod = deliveryMethod

                    // A method needing the full address hands the market to the street and number
                    // form instead of saving it here.
                    if (deliveryMethod.needsFullAdress) {
                        showAddressForm(market)
                    } else {
                        // Otherwise the market becomes current in memory and is saved as JSON for
                        // currentMarket to restore. Its time zone, when present, becomes the JVM
                        // default for later date handling.
                        BrandMarketCache.market = market
                        try {
                            val prefs = CoreApplication.ServiceLocator.getDatabase()
                            prefs.putString("CURRENT_MARKET_V20", GsonBuilder().create().toJson(market))

                            val timeZone = market.timeZone
                            if (timeZone != null)
                                TimeZone.setDefault(TimeZone.getTimeZone(timeZone))

                        } catch (e: Exception) {
                            // The market stays selected even if it can't be persisted
                        }
                        // Runs whether or not saving succeeded, since the catch above only
                        // swallows the failure.
                        notifyAndDismiss()
                    }
                } else {
                    // The fragment's callback gets the market and this dialog. The context cast
                    // requires an AppCompatActivity, and showing is skipped once the fragment
                    // manager is destroyed, since the response can arrive after the activity has
                    // gone.
                    val fragment = DeliveryMethodsDialogFragment()
                    fragment.deliveryMethods = deliveryMetthods
                    fragment.market = market
                    fragment.onSelected = DeliveryMethodSelectedCallback(market, this)
                    val supportFragmentManager = (context as AppCompatActivity).supportFragmentManager
                    val tag = fragment.tag
                    if (!supportFragmentManager.isDestroyed) {
                        fragment.show(supportFragmentManager, tag)
                    }
                }
            } else {
                // An error, a null list and an empty list all end in this same toast, and the
                // dialog stays open.
                val msgProblemInternet =  "Ocorreram erros ao consultar o valor da entrega."
                Log.d("A", msgProblemInternet)
                ViewBindings.currentToast?.cancel()
                ViewBindings.currentToast = null
                val toast = Toast.makeText(context, msgProblemInternet, Toast.LENGTH_LONG)
                ViewBindings.currentToast = toast
                toast.show()
            }
        }
    }

    /**
     * The juridical choice turns wholesale mode on in Cart and the physical choice turns it off,
     * and each then requests methods with its person type.
     */
    private fun askPersonType(type: DeliveryType, market: Market) {
        val context = activityContext
        AlertDialogs.showButtons(
            context, context.getString(R.string.person_type_ask_message),
            null, context.getString(R.string.juridical_person),
            context.getString(R.string.physical_person),
            {
                Cart.getInstance().setWholeSaleMode(true)
                submitDeliveryRequest(
                    type = type,
                    PersonType.JURIDICAL,
                    market = market
                )
            },
            {
                Cart.getInstance().setWholeSaleMode(false)
                submitDeliveryRequest(
                    type = type,
                    PersonType.PHYSICAL,
                    market = market
                )
            }
        )
    }

    /**
     * Inflates the layout without a parent and binds each required view. It then hides all entry
     * controls before the cached brand decides which ones to show.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(
            R.layout.address_bottom_sheet_dialog,
            null,
            false
        )
        // Fails with the resource name of the first view missing from the layout
        fun <T : View> requireChildView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val layout_buttons_buttonsLinearLayout =
            requireChildView<LinearLayout>(R.id.buttonsLinearLayout)
        val layout_cepField_cepEditTextContainer =
            requireChildView<FrameLayout>(R.id.cepEditTextContainer)
        val button_closeButton = requireChildView<ImageButton>(R.id.closeButton)
        val button_drivethruSelect =
            requireChildView<Button>(R.id.drivethruSelect)
        val editText_editTextCEP = requireChildView<EditText>(R.id.editTextCEP)
        val button_findMarketsButton =
            requireChildView<Button>(R.id.findMarketsButton)
        val img_logoView = requireChildView<ImageView>(R.id.logoImageView)
        val layout_rootView = view as ConstraintLayout
        val text_titleTextView =
            requireChildView<TextView>(R.id.titleTextView)
         // The root layout is passed twice, once as the binding root and once as its own view
         // field.
         this.binding = AddressDialogBinding(layout_rootView,layout_buttons_buttonsLinearLayout,layout_cepField_cepEditTextContainer,button_closeButton
            ,button_drivethruSelect,editText_editTextCEP,button_findMarketsButton,img_logoView,layout_rootView,text_titleTextView);
        // requestWindowFeature must come before setContentView, since the platform throws if the
        // feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        val context = activityContext
        val sharedPreferences = context.applicationContext.getSharedPreferences(
            context.applicationContext.packageName + "_preferences",
            Context.MODE_PRIVATE
        )
        // The find button starts disabled; a cached brand enables it below.
        this.binding.findMarketsButton.isEnabled = false
        binding.findMarketsButton.setOnClickListener(
            MainClickListener(
                this,
                10
            )
        )
        binding.drivethruSelect.setOnClickListener(
            MixClickListener(
                this,
                7
            )
        )
        binding.closeButton.setOnClickListener(
            ViewClickHandler(
                this,
                9
            )
        )


        // Every entry control starts invisible, so with no cached brand only the title, logo view
        // and close button remain.
        this.binding.findMarketsButton.visibility = View.INVISIBLE
        this.binding.cepEditTextContainer.visibility =
            View.INVISIBLE
        this.binding.drivethruSelect.visibility = View.INVISIBLE

        val currentBrand = BrandMarketCache.getCurrentBrand()
        // The drive-thru and delivery flags are applied in turn, and the second can override the
        // first. For example, drive-thru on and delivery off leaves only the drive-thru button,
        // with a zero left margin. Both on shows the postal field, the enabled find button and the
        // drive-thru button.
        if (currentBrand != null) {
            if (!currentBrand.hasDrivethru) {
                binding.findMarketsButton.visibility = View.VISIBLE
                binding.drivethruSelect.visibility = View.GONE
                val layoutParams = binding.findMarketsButton.layoutParams as ViewGroup.MarginLayoutParams
                // With the drive-thru button gone, the find button's right margin is set to 0 dp.
                layoutParams.rightMargin = DimensionUtil.dpToPx(context, 0)
            } else {
                binding.drivethruSelect.visibility = View.VISIBLE
            }
            if (!currentBrand.hasDelivery) {
                binding.drivethruSelect.visibility = View.VISIBLE
                binding.findMarketsButton.visibility = View.GONE
                val layoutParams2 = binding.drivethruSelect.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams2.leftMargin = DimensionUtil.dpToPx(context, 0)
            } else {
                binding.cepEditTextContainer.visibility = View.VISIBLE
                binding.findMarketsButton.visibility = View.VISIBLE
                // This is the only place the find button is enabled; when delivery is off it stays
                // disabled and gone.
                binding.findMarketsButton.isEnabled = true


            }
            (context as Activity).runOnUiThread {
                // Puts the cursor in the postal-code field whenever a brand is cached. The cast
                // needs an Activity context.
                binding.editTextCEP.requestFocus()
            }
        }

        val dimensions = ScreenSize.getSize(context as Activity)
        val width = dimensions.first
        val height = dimensions.second
        // The window takes 90% of the screen width and 70% of its height; for example, 1080 by
        // 2340 px gives 972 by 1638.
        window?.setLayout((width * 0.9).toInt(), (height * 0.7).toInt())

        // The logo loads through the application context from the cached brand's URL, which is
        // null when no brand is cached.
        Glide.with(CoreApplication.ServiceLocator.getContext())
            .load(BrandMarketCache.getCurrentBrand()?.logoUrl).into(binding.logoImageView)
    }

    override fun show() {
        super.show()
        // A ColorDrawable with ARGB value 0 is fully transparent and replaces the default dialog
        // background once the window is showing.
        window?.setBackgroundDrawable(
            ColorDrawable(0)
        )
    }

    /**
     * Asks for street and number in a separate alert dialog. AddressConfirmListener receives both
     * fields, this dialog and the market when the continue button is tapped.
     */
    fun showAddressForm(market: Market) {
        val context = activityContext
        val builder = AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
        val editText = EditText(context)
        editText.hint = "Rua"
        val editText2 = EditText(context)
        editText2.hint = "Número"

        builder.setTitle("Informações adicionais")
        builder.setMessage("Digite os dados do seu endereço")
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        val street = ClientAddresss.getInstance().street
        // A stored non-empty street is prefilled, and canEditStreet then decides whether it can be
        // changed; with no stored street the field stays editable.
        if (street != null && street.length > 0) {
            editText.setText(ClientAddresss.getInstance().street)
            editText.isEnabled = ClientAddresss.getInstance().canEditStreet
        }
        linearLayout.addView(editText)
        linearLayout.addView(editText2)
        builder.setPositiveButton(
            context.getString(R.string.continue_label),
            AddressConfirmListener(
                editText,
                editText2,
                this,market
            )
        )
        val create = builder.create()
        val s = DimensionUtil.dpToPx(context, 8)
        // 8 dp is converted to pixels and used as the spacing on all four sides of the form view.
        create.setView(linearLayout, s, s, s, s)
        create.show()
    }
}
