/*
 * Shows one shopping list received through the launching intent and lets the user change its item
 * amounts, refresh it, share it or move it into the cart. onCreate checks that each required view
 * exists, builds the binding and gives the adapter the listItems list along with two callbacks
 * that raise or lower amounts. onResume and refresh call fetchList, which refills listItems,
 * isShared and updatedAt from the api and then redraws through refreshHeader. Leaving with back,
 * or stopping the activity, calls saveListRemotely, which sends the current amounts. The adapter
 * was given this same listItems list, so every change is made in place and followed by
 * notifyDataSetChanged.
 */
package com.caltanor.core.activities

import android.content.Intent
import com.caltanor.core.AppEnvironment
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crm2.AnalyticsLogger
import app.ui.adapters.ProductListAdapter
import base.BaseActivity
import app.crm.BrandMarketCache
import com.google.android.material.appbar.AppBarLayout
import com.caltanor.core.CoreApplication
import com.caltanor.core.model.Customer
import com.caltanor.core.model.Market
import com.caltanor.core.model.ProductList
import com.caltanor.core.model.ProductListItem
import com.caltanor.core.singletons.Cart
import app.ui.binding.ListContainerBinding
import dates.DateFormatter
import helpers.ActivityNavigator
import helpers.CustomerIdProvider
import listeners.MenuItemListener
import caltanor.fgl.com.maerainha.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import services.ServiceLocator
import app.ui.ViewBindings

class ProductListDetailActivity : BaseActivity() {
    /**
     * Set only by a successful fetchList; while it is null, refreshHeader prints null for both the
     * date and the time.
     */
    var updatedAt: Date? = null
    /**
     * Comes from the api in fetchList and decides whether showMenu adds the two sharing entries.
     */
    var isShared : Boolean = false
    lateinit var binding: ListContainerBinding
    /**
     * Assigned in onCreate from the "list" extra; saveListRemotely, fetchList and refreshHeader
     * all read it and would throw if they ran before that assignment.
     */
    lateinit var receivedList: ProductList
    /**
     * Starts empty and is filled by fetchList; the adapter callbacks, addListToCart and
     * saveListRemotely all read or change this one instance.
     */
    val listItems: MutableList<ProductListItem> = mutableListOf()
    var isSyncing = false

    init {
        CoreApplication.getDatabase()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent, so the root gets no layout params from a parent; it becomes
        // the content view only after every check below passes.
        val view = layoutInflater.inflate(R.layout.product_list_detail_activity, null, false)
        // Cada view obrigatória do layout precisa existir; senão falha com o id ausente
        var missingId = R.id.backInfoGerais
        // Each nested check first moves missingId to the next id, so a failed lookup leaves the id
        // of the view that was not found, e.g. a missing toolbar leaves R.id.toolbar for the
        // exception at the end.
        if ((ViewBindings.findChildViewById(view, R.id.backInfoGerais) as ImageButton?) != null) {
            missingId = R.id.buttonRefreshLD
            if ((ViewBindings.findChildViewById(view, R.id.buttonRefreshLD) as ImageView?) != null) {
                missingId = R.id.lastUpdatedAtTextView
                val lastUpdatedAtTextView = ViewBindings.findChildViewById(view, R.id.lastUpdatedAtTextView) as TextView?
                if (lastUpdatedAtTextView != null) {
                    missingId = R.id.listItemsRecyclerView
                    val listItemsRecyclerView = ViewBindings.findChildViewById(view, R.id.listItemsRecyclerView) as RecyclerView?
                    if (listItemsRecyclerView != null) {
                        missingId = R.id.list_name_text_view
                        val listNameTextView = ViewBindings.findChildViewById(view, R.id.list_name_text_view) as TextView?
                        if (listNameTextView != null) {
                            missingId = R.id.toolbar
                            if ((ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?) != null) {
                                missingId = R.id.toolbarLayout
                                if ((ViewBindings.findChildViewById(view, R.id.toolbarLayout) as AppBarLayout?) != null) {
                                    // The cast assumes the layout root is a RelativeLayout and
                                    // throws ClassCastException otherwise.
                                    val layout = view as RelativeLayout
                                    // Only the footer text, recycler view and list name views are
                                    // kept; the back button, refresh image, toolbar and app bar
                                    // are only checked for presence.
                                    binding = ListContainerBinding(layout, lastUpdatedAtTextView, listItemsRecyclerView, listNameTextView)

                                    setContentView(layout)

                                    // The list must arrive as the "list" extra: missing extras
                                    // throw through !!, and a value of another type fails the
                                    // cast.
                                    receivedList = intent.extras!!.get("list") as ProductList
                                    (binding.headerView as TextView).text = receivedList.name
                                    // The first callback raises an item's amount by one; the
                                    // second lowers it, or removes the item once the amount is 1
                                    // or less.
                                    val adapter = ProductListAdapter(
                                        listItems,
                                        { prod ->
                                            val index = listItems.indexOf(prod)
                                            // copy gets amount + 1 (2 gives 3), and the new item
                                            // takes the old one's position, found through indexOf.
                                            val copy = prod.copy(prod.amount + 1)
                                            listItems[index] = copy
                                            binding.recyclerView.adapter?.notifyDataSetChanged()
                                        },
                                        { prod ->
                                            if (prod.amount <= 1) {
                                                // An amount of 1 or less drops the item instead of
                                                // lowering it to 0.
                                                listItems.remove(prod)
                                            } else {
                                                val index = listItems.indexOf(prod)
                                                val copy = prod.copy(prod.amount - 1)
                                                listItems[index] = copy
                                            }
                                            binding.recyclerView.adapter?.notifyDataSetChanged()
                                        }
                                    )
                                    binding.recyclerView.layoutManager = LinearLayoutManager(this)
                                    binding.recyclerView.adapter = adapter

                                    // Processar intent de VIEW
                                    val action = intent.action
                                    val data = intent.data
                                    // A VIEW intent with data restarts the app at SplashActivity
                                    // in a new, cleared task, even though this screen has already
                                    // been set up.
                                    if (Intent.ACTION_VIEW == action && data != null) {
                                        ActivityNavigator.start(
                                            applicationContext,
                                            SplashActivity::class.java,
                                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        )
                                    }
                                    // Returning here skips the exception below, which is reached
                                    // only when a view check fails.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Applies the same VIEW handling as onCreate to intents delivered to a running instance;
     * setIntent is not called, so getIntent keeps returning the old intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val action = intent.action
        val data = intent.data
        if (Intent.ACTION_VIEW == action && data != null) {
            ActivityNavigator.start(
                applicationContext,
                SplashActivity::class.java,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun addListToCart(view: View) {
        // defaultValue is 0, so this branch needs at least one item.
        if (listItems.size > (defaultValue)) {
            // Items are keyed by productId; toMap keeps the last amount when two items share a
            // product id.
            val map = listItems.map {
                val key = it.productId
                val value = it.amount
                Pair(key, value)
            }.toMap()

            com.google.gson.internal.b.u(this)
            // After the cart reports back, the stored dialog is dismissed if it is showing, and
            // then the cart screen opens.
            Cart.getInstance().addProductsList(map) {
                val dialog = com.google.gson.internal.b.a_4
                if (dialog != null && dialog.isShowing) {
                    com.google.gson.internal.b.a_4?.dismiss()
                }
                // navigate to cartActivity
                val targetActivity = if (AppEnvironment.getInstance().appConfig!!.brandId == 349) CartActivityV2::class.java else CartActivity::class.java
                // brandId 349 opens CartActivityV2 and any other brand opens CartActivity;
                // appConfig!! throws if no config is loaded.
                startActivity(Intent(this, targetActivity))
            }
        } else {
            android.util.Log.d("A", "lista vazia")
            // Any earlier toast held in ViewBindings.currentToast is cancelled, so the new message
            // replaces it rather than queuing behind it.
            ViewBindings.currentToast?.cancel()
            ViewBindings.currentToast = null
            val toast = Toast.makeText(this, "lista vazia", Toast.LENGTH_SHORT)
            ViewBindings.currentToast = toast
            toast?.show()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun back(view: View) {
        // Routed through onBackPressed so the list is saved before leaving.
        onBackPressed()
    }


    public override fun onBackPressed() {
        // Salvar lista ao voltar
        saveListRemotely()
        super.onBackPressed()
    }

    public override fun onStop() {
        super.onStop()
        // Salvar lista ao minimizar/destruir a Activity
        saveListRemotely()
    }

    /**
     * Does nothing when the anchor view is null.
     */
    fun showMenu(v: View?) {
        if (v != null){
            //Create the PopupMenu
            val popup = PopupMenu(this, v)

            //Add the list actions to the PopupMenu's Menu
            popup.menu.add(R.id.group_lista, R.id.share_list, 0, R.string.share_list)
            popup.menu.add(R.id.group_lista, R.id.rename_list, 1, R.string.rename_list)
            popup.menu.add(R.id.group_lista, R.id.config_reminder, 2, R.string.config_reminder)
            // These two entries appear only when fetchList reported the list as shared.
            if (isShared){
                popup.menu.add(R.id.group_lista, R.id.encerrarShare, 3, R.string.encerrarCompartilhar)
                popup.menu.add(R.id.group_lista, R.id.verUsers, 4, R.string.verUsuarios)
            }

            popup.setOnMenuItemClickListener(MenuItemListener(this, 8))

            // inflate adds the entries from R.menu.product_detail to the same menu, after the ones
            // added above.
            popup.inflate(R.menu.product_detail)

            //Show the PopupMenu
            popup.show()
        }
    }

    fun saveListRemotely() {
        // Returns without sending anything while isSyncing is true.
        if (isSyncing) {
            return
        }

        // Mercado atual: cache em memória ou, na falta dele, o JSON salvo localmente
        val market: Market? = if (BrandMarketCache.market == null) {
            try {
                val storage = CoreApplication.getDatabase()
                // An empty stored string means no saved market, which gives null.
                if (storage.getString("CURRENT_MARKET_V20").length == 0) {
                    null
                } else {
                    val json = storage.getString("CURRENT_MARKET_V20")
                    // A successful parse is written to the cache, so later saves read the cache
                    // instead of the database.
                    val parsed = com.google.gson.GsonBuilder().create().fromJson(json, Market::class.java) as Market?
                    BrandMarketCache.market = parsed
                    parsed
                }
            } catch (e: Exception) {
                // Any failure while reading or parsing clears the cache and yields null.
                BrandMarketCache.market = null
                BrandMarketCache.market
            }
        } else {
            BrandMarketCache.market
        }
        // With no market, an empty string is sent as the market id.
        val currentMarketId = market?.id ?: ""

        val customerId = CustomerIdProvider.getCustomerId(Customer.Companion)
        // Nothing is sent when no customer id is available.
        if (customerId != null) {
            // Each item becomes a map with product_id and amount keys, kept in list order.
            val productsAmounts = this.listItems.map {
                mapOf<String, Any>("product_id" to it.productId, "amount" to it.amount)
            }
            // Sends the market id, the list id and name, the customer id as an Int and the item
            // maps; the result of the call is not used here.
            ServiceLocator.instance.api.loadMarketSearchResults(currentMarketId, receivedList.id, receivedList.name, customerId.toInt(), productsAmounts, null, true, null)
        }
    }


    fun fetchList() {
        com.google.gson.internal.b.u(this)
        val api = ServiceLocator.instance.api
        // The callback receives the items, the shared flag, the update date and an error; the
        // stored dialog is dismissed in both outcomes.
        api.loadBrandCategory(this.receivedList.id) { items, sharedStatus, date, error ->
            val dialog = com.google.gson.internal.b.a_4
            if (dialog != null && dialog.isShowing) {
                com.google.gson.internal.b.a_4?.dismiss()
            }
            if (error == null) {
                // A date string that does not match this pattern makes parse throw ParseException.
                val parsedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale("pt", "br")).parse(date)
                this.isShared = sharedStatus
                this.updatedAt = parsedDate
                // Clearing and refilling in place keeps the adapter pointed at the same list, and
                // refreshHeader then redraws it.
                this.listItems.clear()
                this.listItems.addAll(items)

                refreshHeader(this)
            } else {
                // The error is shown in a long toast that replaces any toast held in
                // ViewBindings.currentToast.
                val message = "Ocorreram erros ao consultar sua lista de compras ($error)"
                android.util.Log.d("A", message)
                ViewBindings.currentToast?.cancel()
                ViewBindings.currentToast = null
                val toast = Toast.makeText(this, message, Toast.LENGTH_LONG)
                ViewBindings.currentToast = toast
                toast?.show()
            }
        }
    }

    /**
     * Puts the list name in the header and the formatted update date and time in the footer, then
     * redraws the whole list.
     */
    fun refreshHeader(act: ProductListDetailActivity) {
        (act.binding.headerView as TextView).text = act.receivedList.name
        val date = act.updatedAt?.let { DateFormatter.formatDate(it) }
        val time = act.updatedAt?.let { DateFormatter.formatTime(it) }
        (act.binding.footerView as TextView).text = "Atualizado em: ${date} às ${time}"
        act.binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Each resume, including the first one after onCreate, fetches the list again and replaces
        // listItems with the copy from the server.
        fetchList()
        val appIdLocal = AnalyticsLogger.appId
        AnalyticsLogger.logScreenView(this, "tela_detalhes_da_lista_de_compras")
    }

    fun refresh(view: View) {
        fetchList()
    }

    companion object {
        /**
         * addListToCart goes ahead only when the item count is greater than this value.
         */
        const val defaultValue = 0
    }
}
