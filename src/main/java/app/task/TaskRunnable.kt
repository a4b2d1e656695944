/*
 * TaskRunnable bundles one of several small callbacks into a single Runnable: kind picks the
 * branch in run, and first and second carry that branch's two arguments. Each branch casts them to
 * the types it expects, so a caller that pairs a kind with the wrong objects gets a
 * ClassCastException only when run executes, not at construction. Branches 6 and 7 finish screen
 * work for an address activity and a profile-editing activity. Every kind outside 0 to 7 clears
 * two stored values and closes a web socket.
 */
package app.task

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.widget.Toast
import androidx.profileinstaller.ProfileInstallerInitializer
import app.crm.BrandMarketCache
import app.crm.PreferencesStore
import app.crm2.OffersLoader
import network.HtmlFormatter
import app.futures.BaseFuture
import app.mask.MaskingTextWatcher
import app.snapshot.SnapshotCallback
import app.tabs.MainTabs
import app.ui.ViewBindings
import app.util.DimensionUtil
import okhttp3.WebSocket as WebSocketHandle
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.concurrent.k_2
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.ktx.`DatabaseKt$snapshots$1$listener$1`
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.messaging.ImageDownload
import com.caltanor.core.CoreApplication
import com.caltanor.core.activities.AddressActivity
import com.caltanor.core.activities.EditProfileActivity
import com.caltanor.core.activities.crm.LoginCRMActivity
import com.caltanor.core.model.brand.Brand
import com.caltanor.core.model.crm.CRMModule
import com.caltanor.core.singletons.ClientAddresss
import java.util.Random

/**
 * kind is checked only inside run, and there is no validation, so an unlisted kind falls into the
 * final branch.
 */
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) :
    Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val initializer = first as ProfileInstallerInitializer
                val context = second as Context
                // On API 28 and above the handler comes from Handler.createAsync;
                // below that it is a plain Handler. Both post to the main looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    Handler.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // nextInt(1000) returns 0 to 999, so the delay posted below ranges from 5000 to
                // 5999 ms; a draw of 250, for example, gives 5250 ms. coerceAtLeast keeps the
                // bound positive, as nextInt requires.
                val nextInt: Int = Random().nextInt(1000.coerceAtLeast(1))
                handler.postDelayed(androidx.activity.b(context, 3), (nextInt + 5000).toLong())
            }
            1 -> {
                DefaultFirebaseAppCheck.f(
                    first as DefaultFirebaseAppCheck,
                    second as AppCheckToken
                )
            }
            2 -> {
                val entry = first as Map.Entry<*, *>
                // The handler comes from the entry's key, and the entry's value is not used; the
                // generic casts are unchecked, so a wrong handler type fails only inside handle.
                val event = second as Event<Any>
                (entry.key as EventHandler<Any>).handle(event)
            }
            3 -> {
                val runnable = first as Runnable
                val completer = second as k_2.b
                // Only an Exception from the runnable is caught; an Error propagates out of run
                // without reaching the completer.
                try {
                    runnable.run()
                    // Completes the outer future with a null result
                    val outer = (completer as k_2.a).`this$0`
                    // The compare-and-set moves the outer future from null to NULL_VALUE only if
                    // nothing has stored a value yet, so a future that already holds a value is
                    // left as it is and complete is not called for it.
                    if (BaseFuture.valueUpdater.compareAndSetValue(outer, null, BaseFuture.NULL_VALUE)) {
                        BaseFuture.complete(outer)
                    }
                } catch (e: Exception) {
                    (completer as k_2.a).a(e)
                }
            }
            4 -> {
                `DatabaseKt$snapshots$1$listener$1`.a(
                    first as SnapshotCallback,
                    second as DataSnapshot
                )
            }
            5 -> {
                downloadImage(
                    first as ImageDownload,
                    second as TaskCompletionSource<*>
                )
            }
            6 -> {
                val activity = first as AddressActivity
                val brand = second as Brand
                activity.binding.bottomTabMenu.setVisibility(0)
                activity.binding.loadingTabBar.setVisibility(8)
                // The -220 dp top margin is converted to pixels for the current device through
                // DimensionUtil before being assigned.
                val layoutParams = activity.binding.buttonsLinearLayout.layoutParams
                (layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    DimensionUtil.dpToPx(activity, -220)
                val editTextCEP = activity.binding.editTextCEP
                val categoryStore = emptyList<String>()
                val maskingWatcher = MaskingTextWatcher(
                    "[00000]-[000]",
                    categoryStore,
                    1,
                    editTextCEP
                )
                // The watcher is attached before setText below, so the stored CEP passes through
                // the "[00000]-[000]" mask watcher as it is inserted.
                activity.binding.editTextCEP.addTextChangedListener(maskingWatcher)
                val cep: String? = ClientAddresss.getInstance().cep
                // A missing stored CEP leaves the field empty.
                val cepText: String = cep ?: ""
                activity.binding.editTextCEP.setText(cepText)
                activity.binding.findMarketsButton.setEnabled(true)
                val tabs = activity.binding.bottomTabMenu
                MainTabs.setupTabs(activity, tabs)
                activity.binding.bottomTabMenu.setVisibility(0)
                // Tab 1 is chosen when club offers are enabled, otherwise tab 0; it is applied
                // only on the paths that call selectTab.
                val initialTab =
                    if (MainTabs.isClubOffersEnabled()) 1 else 0
                val currentTag: String? = CoreApplication.currentTag
                run {
                    // A CRM start is considered only while the
                    // DID_PERFORM_FIRST_MARKET_INFO_REQUEST flag is unset and CRM is enabled. If
                    // the module asks to start on the CRM screen and the activity has not yet been
                    // redirected, openCrmOrLogin runs and offers are neither fetched nor a tab
                    // selected. Every other case takes the same fetch-and-select path.
                    if (!CoreApplication.ServiceLocator.getDatabase()
                            .getBoolean("DID_PERFORM_FIRST_MARKET_INFO_REQUEST") &&
                        BrandMarketCache.isCrmEnabled()
                    ) {
                        val crmModule = BrandMarketCache.getCrmModule()
                        if (crmModule != null &&
                            crmModule.shouldStartWithCRMScreen &&
                            !activity.redirectedToCrm
                        ) {
                            activity.openCrmOrLogin()
                        } else {
                            OffersLoader.fetchOffers(2, activity)
                            val applicationContext = activity.applicationContext as Context
                            MainTabs.selectTab(
                                applicationContext,
                                initialTab,
                                activity.binding.bottomTabMenu
                            )
                        }
                    } else {
                        OffersLoader.fetchOffers(2, activity)
                        val applicationContext = activity.applicationContext as Context
                        MainTabs.selectTab(
                            applicationContext,
                            initialTab,
                            activity.binding.bottomTabMenu
                        )
                    }
                }
                activity.binding.loadingTabBar.setVisibility(8)
                val context = CoreApplication.ServiceLocator.getContext()
                // Glide loads the brand logo using the context from the service locator, not the
                // activity.
                val requestBuilder: com.bumptech.glide.RequestBuilder<Drawable> =
                    com.bumptech.glide.Glide.with(context).load(brand.logoUrl)
                requestBuilder.into(activity.binding.logoImageView)
            }
            7 -> {
                val message = first as String?
                val activity = second as EditProfileActivity
                // A null message is the success case; any non-null message is treated as an error
                // and embedded in the error text.
                if (message == null) {
                    val crmModule: CRMModule? = BrandMarketCache.getCrmModule()
                    if (crmModule != null && crmModule.usesPassword) {
                        Log.d("A", "Dados atualizados com sucesso, efetue seu login.")
                        // The toast tracked in ViewBindings.currentToast is cancelled and
                        // replaced, so the new toast supersedes the one shown before it.
                        ViewBindings.currentToast?.cancel()
                        ViewBindings.currentToast = null
                        val toast = Toast.makeText(
                            activity,
                            "Dados atualizados com sucesso, efetue seu login.",
                            1
                        )
                        ViewBindings.currentToast = toast
                        toast?.show()
                        // When the CRM module uses passwords, the user is sent to the CRM login
                        // with the customer's document reduced to digits as USER_CPF, instead of
                        // finishing through onProfileSaved.
                        val intent = Intent(activity, LoginCRMActivity::class.java)
                        intent.setFlags(268468224)
                        intent.putExtra(
                            "USER_CPF",
                            HtmlFormatter.digitsOnly(
                                activity
                                    .customer.document
                            )
                        )
                        activity.startActivity(intent)
                    } else {
                        if (com.google.gson.internal.b.a_4?.isShowing() == true) {
                            com.google.gson.internal.b.a_4?.dismiss()
                        }
                        EditProfileActivity.onProfileSaved(activity)
                    }
                } else {
                    val errorMessage = "Ocorreram erros ao salvar seus dados! ($message)"
                    Log.d("A", errorMessage.toString())
                    ViewBindings.currentToast?.cancel()
                    ViewBindings.currentToast = null
                    val toast = Toast.makeText(activity, errorMessage, 1)
                    ViewBindings.currentToast = toast
                    toast?.show()
                }
            }
            else -> {
                // Any kind not matched above lands here, so first and second must be a
                // PreferencesStore and an OkHttp WebSocket.
                val preferences = first as PreferencesStore
                val webSocket = second as WebSocketHandle
                Log.i("PixWebSocket", "CLOSED CONNECTION")
                // The stored order id and creation time are reset to 0 and an empty string before
                // the socket is closed.
                preferences.putInt("LAST_PIX_ORDER_ID", 0)
                preferences.putString("PIX_CREATED_AT", "")
                webSocket.close(1000, "Closed")
            }
        }
    }
}
