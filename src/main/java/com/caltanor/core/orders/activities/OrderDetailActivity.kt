/*
 * Shows one order's details. The Order comes from the intent extra "order_description" and is
 * wrapped in an OrderViewModel, and onCreate builds the view binding by hand. updateViews renders
 * prices, status and delivery info from whichever model is current. The model is rebuilt from the
 * extra in onCreate and onResume, and from an API reload in refreshOrder, which also writes the
 * new order back into the extra. Pix orders get a countdown and copy-code controls, a pending
 * capture-up gets approve and refuse buttons, and click handlers open the edit, arrival, locker
 * and cancellation flows.
 */
package com.caltanor.core.orders.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.caltanor.core.activities.OrderEditingCheckoutActivity
import com.caltanor.core.activities.SplashActivity
import com.caltanor.core.api.responses.CaptureUpResponse
import com.caltanor.core.orders.model.Order
import com.caltanor.core.singletons.Cart
import com.caltanor.core.views.SpinnerView
import com.uzairiqbal.circulartimerview.CircularTimerView
import com.uzairiqbal.circulartimerview.TimeFormatEnum
import app.crm2.AnalyticsLogger
import base.BaseActivity
import app.orders.callbacks.OrderItemsLoadedCallback
import app.orders.callbacks.OrderMenuClickListener
import app.orders.callbacks.PixPaymentPendingCallback
import app.ui.binding.OrderDescriptionDetailBinding
import app.checkout.ArrivedConfirmDialog
import app.checkout.LockerDialog
import app.format.PriceFormatter
import app.ui.adapters.ClickHandler
import app.ui.adapters.ActionClickListener
import app.auth.ui2.DispatchClickListener
import app.ui.adapters.ActionClickListener2 as HowToPayListener
import navigation.Navigator
import services.ServiceLocator
import network.HtmlFormatter
import viewmodels.OrderUpdateCallback
import orderdetail.OrderViewModel
import androidx.viewbinding.ViewBindings
import java.util.Date
import java.util.concurrent.TimeUnit
import caltanor.fgl.com.maerainha.R

class OrderDetailActivity : BaseActivity() {

    companion object {
        const val DEFAULT_ID: Int = 0
        const val REQUEST_CODE: Int = 0
        const val DEFAULT_CODE: Int = 0
        const val DEFAULT_TYPE: Int = 0
    }

    /**
     * Set once in onCreate before setContentView; every other method reads views through it, so
     * none may run before onCreate has finished.
     */
    lateinit var binding: OrderDescriptionDetailBinding
    /**
     * Replaced in onCreate, onResume, refreshOrder and the waiting-Pix branch; methods read
     * model.order when they run, so they act on the model assigned last.
     */
    lateinit var model: OrderViewModel

    /**
     * Returns at once when the model has no order. It runs at the end of onCreate and again after
     * each reload in refreshOrder, so each step must tolerate being repeated.
     */
    fun updateViews() {
        val order = model.order ?: return

        val layoutManager = LinearLayoutManager(this)
        binding.itensRecyclerView.layoutManager = layoutManager

        // A locker order shows the locker button and hides the arrived button. Because the let
        // block ends in an assignment it yields Unit, not null, so the elvis branch runs only when
        // lockerAddress is null; for locker orders deliveryMethodTextView keeps its layout text.
        order.takeIf { it.lockerAddress != null }
            ?.let {
                binding.buttonsContainer.visibility = View.VISIBLE
                binding.openLockerButtton.visibility = View.VISIBLE
                binding.arrivedButton.visibility = View.GONE
            }
            ?: binding.apply {
                // Drive-thru orders get a fixed label; all others have their address formatted
                // into the address string.
                deliveryMethodTextView.text =
                    if (order.isDrivethru) getString(R.string.drivethru)
                    else getString(R.string.address, order.address)
                openLockerButtton.visibility = View.GONE
            }
        binding.orderNumberTextView.text = getString(R.string.order_number, order.number)

        binding.apply {
            // A zero amount hides its row instead of showing a formatted zero; the service and
            // delivery fee rows below follow the same rule.
            if (order.subtotalWithAdditions == 0.0) {
                subtotalWithAdditionsTextView.visibility = View.GONE
            } else {
                subtotalWithAdditionsTextView.text = getString(
                    R.string.subtotal_with_additions,
                    PriceFormatter.format(order.subtotalWithAdditions)
                )
            }
            if (order.serviceTax == 0.0) {
                serviceTaxTextView.visibility = View.GONE
            } else {
                serviceTaxTextView.text = getString(
                    R.string.service_fee_with_value,
                    PriceFormatter.format(order.serviceTax)
                )
            }
            if (order.deliveryTax == 0.0) {
                deliveryTaxTextView.visibility = View.GONE
            } else {
                deliveryTaxTextView.text = getString(
                    R.string.delivery_tax,
                    PriceFormatter.format(order.deliveryTax)
                )
            }
            paymentTypeTextView.text = order.paymentType
            // The bold markup is built here and parsed by HtmlFormatter, so the total appears bold
            // inside the total_value string.
            val price = HtmlFormatter.fromHtml(
                getString(
                    R.string.total_value,
                    "<b>Valor total: ${PriceFormatter.format(order.totalPrice)}</b>"
                )
            )
            totalPriceTextView.text = price
            deliveryTimeTextView.text = getString(
                R.string.delivery_time,
                order.deliveryTimeRangeString
            )
            statusTextView.text = order.status.displayName
            marketNameTextView.text = order.market
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the status color must be a valid value such as #RRGGBB or #AARRGGBB.
            val color = Color.parseColor(order.status.color)
            // The badge background keeps the RGB but takes 40% of the alpha: #FF0000 has alpha
            // 255, giving 255 * 0.4 = 102; #80FF0000 has alpha 128, giving 51.2, truncated to 51.
            val colorWithAlpha =
                Color.argb(
                    (Color.alpha(color) * 0.4).toInt(),
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                )
            statusTextView.setTextColor(Color.parseColor(order.status.color))
            statusTextView.background.setTint(colorWithAlpha)
        }

        val list = binding.itensRecyclerView
        val layoutManager1 = LinearLayoutManager(this)
        binding.itensRecyclerView.layoutManager = layoutManager1
        val divider = DividerItemDecoration(list.context, layoutManager1.orientation)
        // Guarded so that repeated calls from refreshOrder do not stack another divider each time.
        if (list.itemDecorationCount == 0) list.addItemDecoration(divider)

        // The menu button appears only for orders that allow requesting cancellation;
        // popupMenuButtonClicked then offers that request.
        if (order.canRequestCancellation) {
            binding.popupMenuButton.visibility = View.VISIBLE
        }
    }

    /**
     * The cart leaves wholesale mode, stores this order as its editing order and refreshes. The
     * order's item ids and market id then go to loadMixes together with an OrderUpdateCallback
     * holding the model and doAfterOpen. onResume clears the stored editing order when this screen
     * returns to the foreground.
     */
    fun editOrder(view: View) {
        com.google.gson.internal.b.u(this)
        val order = model.order
        // Opening the editing checkout is left to this lambda, which runs only if
        // OrderUpdateCallback calls it; a_4 is dismissed first when it is showing.
        val doAfterOpen: () -> Unit = {
            if (com.google.gson.internal.b.a_4?.isShowing == true) {
                com.google.gson.internal.b.a_4?.dismiss()
            }
            startActivity(Intent(this, OrderEditingCheckoutActivity::class.java))
        }

        Cart.getInstance().isWholeSaleMode = false
        Cart.Companion.saveEditingOrder(order)
        Cart.getInstance().refresh()

        // Each order item contributes its itemId, so items with ids 12 and 40 give [12, 40]; a
        // null order or item list gives an empty array.
        val ids = order?.orderItems
            ?.map {
                it.itemId
            }
            ?.toIntArray()
            ?: intArrayOf()

        ServiceLocator.api()
            .loadMixes(
                (order?.marketId ?: "null").toString(),
                ids,
                OrderUpdateCallback(
                    model,
                    doAfterOpen
                )
            )
    }

    /**
     * Builds the binding, shows the layout, creates the model from the extra, and sets up the
     * capture-up, edit, drive-thru and Pix views before updateViews. The lifecycle runs this
     * before onStart and onResume, which also read binding and the extra.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; it is attached only by setContentView once every view has
        // been found.
        val v: View = layoutInflater.inflate(R.layout.order_description_detail_activity, null, false)

        // Every required child view is looked up in turn; id keeps the one that was not found.
        var id = R.id.aboveLine
        // Views checked only for presence, such as aboveLine, belowLine and toolbar, are not kept,
        // but if any of them is absent the lookup still fails. A null result throws
        // NullPointerException naming the missing id's resource, so a layout lacking any listed
        // view fails at startup.
        binding = run lookup@{
            if (ViewBindings.findChildViewById<View>(v, id) == null) return@lookup null
            id = R.id.activityIndicator
            val activityIndicator = ViewBindings.findChildViewById(v, id) as SpinnerView? ?: return@lookup null
            id = R.id.aproveButton
            val aproveButton = ViewBindings.findChildViewById(v, id) as Button? ?: return@lookup null
            id = R.id.arrivedButton
            val arrivedButton = ViewBindings.findChildViewById(v, id) as Button? ?: return@lookup null
            id = R.id.backInfoGerais
            if ((ViewBindings.findChildViewById(v, id) as ImageButton?) == null) return@lookup null
            id = R.id.belowLine
            if (ViewBindings.findChildViewById<View>(v, id) == null) return@lookup null
            id = R.id.buttonsContainer
            val buttonsContainer = ViewBindings.findChildViewById(v, id) as ConstraintLayout? ?: return@lookup null
            id = R.id.captureUpContainer
            val captureUpContainer = ViewBindings.findChildViewById(v, id) as ConstraintLayout? ?: return@lookup null
            id = R.id.captureUpPriceTextView
            val captureUpPriceTextView = ViewBindings.findChildViewById(v, id) as TextView? ?: return@lookup null
            id = R.id.copyCodeContainer
            val copyCodeContainer = ViewBindings.findChildViewById(v, id) as LinearLayout? ?: return@lookup null
            id = R.id.copyCodeEditText
            val copyCodeEditText = ViewBindings.findChildViewById(v, id) as Button? ?: return@lookup null
            id = R.id.copyCodeImageView
            val copyCodeImageView = ViewBindings.findChildViewById(v, id) as ImageButton? ?: return@lookup null
            id = R.id.deliveryMethodTextView
            val deliveryMethodTextView = ViewBindings.findChildViewById(v, id) as TextView? ?: return@lookup null
            id = R.id.deliveryTaxTextView
            val deliveryTaxTextView = ViewBindings.findChildViewById(v, id) as TextView? ?: return@lookup null
            id = R.id.deliveryTimeTextView
            val deliveryTimeTextView = ViewBindings.findChildViewById(v, id) as TextView? ?: return@lookup null
            id = R.id.editButton
            val editButton = ViewBindings.findChildViewById(v, id) as Button? ?: return@lookup null
            id = R.id.itemsTitleContainer
            if ((ViewBindings.findChildViewById(v, id) as ConstraintLayout?) == null) return@lookup null
            id = R.id.itensRecyclerView
            val itensRecyclerView = ViewBindings.findChildViewById(v, id) as RecyclerView? ?: return@lookup null
            id = R.id.marketNameTextView
            val marketNameTextView = ViewBindings.findChildViewById(v, id) as TextView? ?: return@lookup null
            id = R.id.openLockerButtton
            val openLockerButtton = ViewBindings.findChildViewById(v, id) as Button? ?: return@lookup null
            id = R.id.orderInfoContainer
            if ((ViewBindings.findChildViewById(v, id) as LinearLayout?) == null) return@lookup null
            id = R.id.orderNumberTextView
            val orderNumberTextView = ViewBindings.findChildViewById(v, id) as TextView? ?: return@lookup null
            id = R.id.paymentNotConcludedContainer
            val paymentNotConcludedContainer =
                ViewBindings.findChildViewById(v, id) as ConstraintLayout? ?: return@lookup null
            id = R.id.paymentTypeTextView
            val paymentTypeTextView = ViewBindings.findChildViewById(v, id) as TextView? ?: return@lookup null
            id = R.id.pixContainer
            val pixContainer = ViewBindings.findChildViewById(v, id) as ConstraintLayout? ?: return@lookup null
            id = R.id.pixHowToPayText
            val pixHowToPayText = ViewBindings.findChildViewById(v, id) as TextView? ?: return@lookup null
            id = R.id.pixPaymentTitle
            if ((ViewBindings.findChildViewById(v, id) as TextView?) == null) return@lookup null
            id = R.id.popupMenuButton
            val popupMenuButton = ViewBindings.findChildViewById(v, id) as ImageView? ?: return@lookup null
            id = R.id.refuseButton
            val refuseButton = ViewBindings.findChildViewById(v, id) as Button? ?: return@lookup null
            id = R.id.serviceTaxTextView
            val serviceTaxTextView = ViewBindings.findChildViewById(v, id) as TextView? ?: return@lookup null
            id = R.id.statusTextView
            val statusTextView = ViewBindings.findChildViewById(v, id) as TextView? ?: return@lookup null
            id = R.id.subtotalWithAdditionsTextView
            val subtotalWithAdditionsTextView = ViewBindings.findChildViewById(v, id) as TextView? ?: return@lookup null
            id = R.id.timer
            val timer = ViewBindings.findChildViewById(v, id) as CircularTimerView? ?: return@lookup null
            id = R.id.timerContainer
            val timerContainer = ViewBindings.findChildViewById(v, id) as ConstraintLayout? ?: return@lookup null
            id = R.id.timerText
            val timerText = ViewBindings.findChildViewById(v, id) as TextView? ?: return@lookup null
            id = R.id.titleAndImageContainer
            if ((ViewBindings.findChildViewById(v, id) as LinearLayoutCompat?) == null) return@lookup null
            id = R.id.toolbar
            if ((ViewBindings.findChildViewById(v, id) as Toolbar?) == null) return@lookup null
            id = R.id.toolbarLayout
            if ((ViewBindings.findChildViewById(v, id) as AppBarLayout?) == null) return@lookup null
            id = R.id.totalPriceTextView
            val totalPriceTextView = ViewBindings.findChildViewById(v, id) as TextView? ?: return@lookup null
            // The root view must be a LinearLayout, or this cast throws ClassCastException.
            OrderDescriptionDetailBinding(
                v as LinearLayout,
                activityIndicator,
                aproveButton,
                arrivedButton,
                buttonsContainer,
                captureUpContainer,
                captureUpPriceTextView,
                copyCodeContainer,
                copyCodeEditText,
                copyCodeImageView,
                deliveryMethodTextView,
                deliveryTaxTextView,
                deliveryTimeTextView,
                editButton,
                itensRecyclerView,
                marketNameTextView,
                openLockerButtton,
                orderNumberTextView,
                paymentNotConcludedContainer,
                paymentTypeTextView,
                pixContainer,
                pixHowToPayText,
                popupMenuButton,
                refuseButton,
                serviceTaxTextView,
                statusTextView,
                subtotalWithAdditionsTextView,
                timer,
                timerContainer,
                timerText,
                totalPriceTextView
            )
        } ?: throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(id)))

        setContentView(v)

        // The cast throws when the extra is missing or is not an Order, so every caller must pass
        // it.
        val order = intent?.extras?.get("order_description") as Order
        model = OrderViewModel(order)

        // Only a non-null result with status "pending" shows the capture-up container and gives
        // the refuse and approve buttons listeners that carry that result; any other result
        // changes nothing.
        model.captureUpLiveData
            .observe(
                this, Observer { result: CaptureUpResponse? ->
                    result?.takeIf { it.status == "pending" }?.let {
                        binding.captureUpContainer.visibility = View.VISIBLE
                        binding.captureUpPriceTextView.text = HtmlFormatter.fromHtml(
                            getString(R.string.capture_up_price, "<b>${PriceFormatter.format(it.orderValue)}</b>")
                        )
                        binding.refuseButton.setOnClickListener(ClickHandler(6, this, it))
                        binding.aproveButton.setOnClickListener(DispatchClickListener(9, this, it))
                    }
                }
            )

        model.order?.let { currentOrder ->
            if (currentOrder.canEdit) {
                binding.editButton.visibility = View.VISIBLE
            }

            // A non-null drive-thru orientation shows the arrived button, whose handler arrived()
            // passes that orientation on. Because updateViews runs afterwards, it hides the
            // arrived button again for locker orders.
            if (currentOrder.drivethruCustomerOrientation != null) {
                binding.buttonsContainer.visibility = View.VISIBLE
                binding.arrivedButton.visibility = View.VISIBLE
            }

            // The Pix widgets depend on the status string: "waiting" shows the code and a
            // countdown, "canceled" swaps the Pix area for the not-concluded notice, and any other
            // status leaves them as laid out.
            currentOrder.pixInfo?.let { pixInfo ->
                when (currentOrder.status.status) {
                    "waiting" -> {
                        binding.pixContainer.visibility = View.VISIBLE
                        binding.timerContainer.visibility = View.VISIBLE
                        binding.copyCodeContainer.visibility = View.VISIBLE
                        binding.pixHowToPayText.visibility = View.VISIBLE
                        binding.copyCodeEditText.text = pixInfo.pixQrCode
                        // A missing expiresIn counts as 0; for example, 900 seconds puts "15
                        // minutos" in the title.
                        val timeInSec = pixInfo.expiresIn ?: 0
                        val paymentTimerTitle = getString(
                            R.string.payment_timer_normal,
                            "<b>Tempo para o pagamento:</b><br/>",
                            "<b>${timeInSec / 60} minutos</b>"
                        )
                        binding.timerText.text = HtmlFormatter.fromHtml(paymentTimerTitle)
                        binding.timer.setStrokeWidthDimension(5f)
                        // The model is rebuilt from the same extra, and the timer is driven by
                        // that order's Pix data, while the expiry check further down uses
                        // currentOrder's pixInfo.
                        model = OrderViewModel(intent?.extras?.get("order_description") as Order)
                        model.order?.let { reloaded ->
                            val totalSeconds = reloaded.pixInfo?.expiresIn?.toDouble() ?: 0.0
                            // The timer is given whole minutes: 900 seconds gives 15.0, passed as
                            // 15 with MINUTES; 90 seconds gives 1.5, truncated to 1.
                            val initialTime = totalSeconds / 60
                            val expiresAt = reloaded.pixInfo?.expiresAt
                            val now = Date()
                            // Negative once the deadline has passed, and 0 when expiresAt is null.
                            val remainingMillis = if (expiresAt != null) expiresAt.time - now.time else 0L
                            binding.timer.setCircularTimerListener(
                                PixPaymentPendingCallback(this),
                                initialTime.toLong(), TimeFormatEnum.MINUTES
                            )
                            // The elapsed share of the window, in percent: 900 s in total with
                            // 600000 ms (600 s) left gives (900 - 600) / 900 ≈ 0.333, so progress
                            // 33.3; with no expiresAt nothing remains and progress is 100.
                            val elapsedRatio =
                                (totalSeconds - TimeUnit.MILLISECONDS.toSeconds(remainingMillis)) / totalSeconds
                            binding.timer.setProgress((elapsedRatio * 100).toFloat())
                            binding.timer
                                .startTimer()
                        }
                        // Checked after the timer has started: a deadline at or before now, or no
                        // deadline, hides the copy-code and Pix views and shows the
                        // payment-not-concluded container.
                        val expiresAt = pixInfo.expiresAt
                        val now = Date()
                        if ((if (expiresAt != null) expiresAt.time - now.time else 0L) <= 0L) {
                            binding.apply {
                                copyCodeContainer.visibility = View.GONE
                                pixHowToPayText.visibility = View.GONE
                                pixContainer.visibility = View.GONE
                                paymentNotConcludedContainer.visibility = View.VISIBLE
                            }
                        }
                    }
                    "canceled" -> {
                        binding.timer.visibility = View.GONE
                        binding.timerText.visibility = View.GONE
                        binding.pixContainer.visibility = View.GONE
                        binding.pixHowToPayText.visibility = View.GONE
                        binding.copyCodeContainer.visibility = View.GONE
                        binding.paymentNotConcludedContainer.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Called last, so its locker and fee rules apply on top of the visibility set above.
        updateViews()
    }

    /**
     * This checks the new intent. If it is ACTION_VIEW with data, the app restarts at
     * SplashActivity in a new task and the current task is cleared.
     */
    override fun onNewIntent(new: Intent) {
        super.onNewIntent(new)
        val context = getApplicationContext()
        if (Intent.ACTION_VIEW == new.action && new.data != null) {
            // CLEAR_TASK takes effect only together with NEW_TASK. Since setIntent is not called,
            // intent and its "order_description" extra stay those this activity was started with.
            Navigator.navigateToActivity(
                context,
                SplashActivity::class.java,
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }
    }

    /**
     * Runs on every return to the foreground. It clears the editing order that editOrder stored
     * and rebuilds the model from the extra, which after refreshOrder holds the reloaded order. It
     * then routes updatedLiveData values to OrderItemsLoadedCallback and logs the screen view.
     */
    override fun onResume() {
        super.onResume()
        Cart.Companion.saveEditingOrder(null)

        val order = intent?.extras?.get("order_description") as Order
        model = OrderViewModel(order)
        model.updatedLiveData
            .observe(this, Observer { OrderItemsLoadedCallback(this).invoke(it) })
        AnalyticsLogger.logScreenView(this, "tela_detalhes_pedido")
    }

    /**
     * Gives the Pix copy button and the how-to-pay text fresh listeners built from the extra's Pix
     * code and expiresIn, both of which are null when the order has no pixInfo.
     */
    public override fun onStart() {
        super.onStart()

        val order = intent?.extras?.get("order_description") as Order
        val pixQrCode = order.pixInfo?.pixQrCode
        val expiresIn = order.pixInfo?.expiresIn
        binding.copyCodeImageView.setOnClickListener(
            ActionClickListener(8, this, pixQrCode)
        )
        binding.pixHowToPayText.setOnClickListener(
            HowToPayListener(
                order,
                expiresIn,
                this,
                2
            )
        )
    }

    /**
     * A missing orientation becomes an empty string and a missing id becomes 0; the arrived button
     * that calls this is shown only when an orientation exists.
     */
    fun arrived(view: View) {
        val dDrivethru: String = model.order?.drivethruCustomerOrientation ?: ""
        ArrivedConfirmDialog(model.order?.id ?: 0, this, dDrivethru).show()
    }

    fun back(view: View) {
        onBackPressed()
    }

    /**
     * Reloads the order shown (GET v3 /orders/{id}) and shows it again, for example after its
     * delivery time changed. The reloaded order also replaces the "order_description" extra.
     */
    fun refreshOrder() {
        // Only a non-null Order result is used, and the second callback argument is ignored; the
        // trailing Unit makes the lambda return Unit whichever branch ran.
        ServiceLocator.api().loadOrderDetailsById(model.order?.id) { result: Any?, _: Any? ->
            (result as Order?)?.let { order ->
                intent.putExtra("order_description", order)
                model = OrderViewModel(order)
                // The new model needs its own observer, because earlier observers stay attached to
                // the models they were registered on.
                model.updatedLiveData.observe(this, Observer { OrderItemsLoadedCallback(this).invoke(it) })
                updateViews()
            }
            Unit
        }
    }

    /**
     * Builds a one-entry popup anchored to the clicked button, which updateViews shows only for
     * orders that can request cancellation.
     */
    fun popupMenuButtonClicked(button: View) {
        val popupMenu = PopupMenu(this, button)
        popupMenu.menu.add(
            R.id.order_group,
            R.id.cancel_order,
            0,
            R.string.request_order_cancellation
        )
        // The cancel entry is the menu's only item.
        popupMenu.setOnMenuItemClickListener(OrderMenuClickListener(this, 0))

        popupMenu.show()
    }

    /**
     * A null locker token is passed as an empty string; the button that calls this is shown only
     * for orders with a lockerAddress.
     */
    fun showLockerDialog(view: View) {
        LockerDialog(this, model.order?.lockerToken ?: "").show()
    }
}
