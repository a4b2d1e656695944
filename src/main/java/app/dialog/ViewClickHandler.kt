/*
 * Routes clicks for many screens through one listener. The integer type chosen at construction
 * picks a branch, and arg is cast to the class that branch expects, so the pair must match or the
 * cast throws ClassCastException. Most branches dismiss a dialog or sheet. Others advance the
 * tutorial pager, show alert dialogs, store the chosen payment on the CurrentOrder singleton, or
 * check and submit review answers. All state lives outside this class: in the activities, their
 * view models, CurrentOrder, and ViewBindings.currentToast, which branch 17 reads and replaces.
 */
package app.dialog

import android.app.Activity
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.AlertMessageLog
import androidx.viewpager2.widget.ViewPager2
import app.checkout.AddressDialog
import app.checkout.AppNoticesDialog
import app.checkout.BannerFlipbookFragment
import app.checkout.CardSheet
import app.checkout.ConfirmDialogFragment
import app.checkout.CancelDialogFragment
import app.checkout.CustomReviewDialog
import app.checkout.LoadingDialog
import app.checkout.PaymentSheet
import app.checkout.PixBottomSheet
import app.checkout.PrivacyPolicyDialogFragment
import app.checkout.ReviewSubmitCallback
import app.checkout.ShippingInfoDialog
import app.listeners2.CartEmptyAction
import callbacks.EmptyCartConfirmListener
import app.ui.adapters.CardViewHolder
import com.caltanor.core.CoreApplication
import com.caltanor.core.TutorialAppActivity
import com.caltanor.core.activities.CartActivity
import com.caltanor.core.activities.InformationActivity
import com.caltanor.core.activities.crm.LoginCRMActivity
import com.caltanor.core.model.PaymentType
import com.caltanor.core.model.PaymentTypeGroup
import com.caltanor.core.orderfinish.activities.LandeTiaActivity
import com.caltanor.core.products.activities.ProductsActivityV2
import com.caltanor.core.singletons.CurrentOrder
import customer.dialog.CustomerInfoDialog
import dialogs.DialogHelper
import app.format.PriceFormatter
import caltanor.fgl.com.maerainha.R
import products.ProductsV2RefreshLambda
import services.ServiceLocator
import network.HtmlFormatter
import app.ui.ViewBindings

class ViewClickHandler(
    val arg: Any,
    val type: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        // Types outside 1 to 20 fall through to the else branch at the end.
        when (this.type) {
            1 -> {
                val activity = arg as TutorialAppActivity
                val viewPager = activity.bindingTutorial.viewPager as ViewPager2
                // Requests the page after the current one; for example, from page 2 it asks for
                // page 3.
                viewPager.setCurrentItem(viewPager.currentItem + 1)
            }
            2 -> {
                val cartActivity = arg as CartActivity
                val proteanTitle = cartActivity.getString(R.string.esvaziarCarrinhoMin)
                val message = cartActivity.getString(R.string.esvaziarCarrinhoMessage)
                val yes = cartActivity.getString(R.string.yes)
                val no = cartActivity.getString(R.string.no)
                // The positive button's listener wraps a CartEmptyAction for this activity. The
                // negative button gets no listener, so it only closes the dialog.
                val aw = EmptyCartConfirmListener(CartEmptyAction(cartActivity), 1)
                // A finishing activity can no longer host a dialog, so in that case nothing is
                // shown or logged.
                if (!cartActivity.isFinishing) {
                    val builder = AlertDialog.Builder(cartActivity, R.style.AppCompatAlertDialogStyle)
                    builder.setTitle(proteanTitle)
                    builder.setMessage(message)
                    builder.setPositiveButton(yes, aw)
                    builder.setNegativeButton(no, null)
                    builder.create().show()
                    // Logging the shown message is best effort: a failure is printed and the
                    // dialog stays up.
                    try {
                        AlertMessageLog.log(cartActivity, message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            3 -> {
                val informationActivity = arg as InformationActivity
                informationActivity.onBackPressed()
            }
            4 -> {
                val loginCRMActivity = arg as LoginCRMActivity
                // The title is the rules string run through HtmlFormatter. The message is the
                // plain club rules text, which is also the text logged below.
                val htmlRules = HtmlFormatter.format(loginCRMActivity.getString(R.string.rules))
                val clubRules = loginCRMActivity.getString(R.string.club_rules)
                val activity = loginCRMActivity
                if (!loginCRMActivity.isFinishing) {
                    val builder = AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                    builder.setTitle(htmlRules)
                    builder.setMessage(clubRules)
                    DialogHelper.addButtonAndShow(null, 2, builder, R.string.ok)
                    try {
                        AlertMessageLog.log(activity, clubRules)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Invokes the holder's card callback with null when one is set; with no callback the
            // click does nothing.
            5 -> {
                (arg as CardViewHolder).onCardClick?.invoke(null)
            }
            6 -> {
                val installment = arg as PaymentType.Installment
                // Duration 1 is Toast.LENGTH_LONG. The message names the installment count and
                // that installment's minimum cart value, formatted by PriceFormatter.
                android.widget.Toast.makeText(CoreApplication.getAppContext(), "Para parcelar em " + installment.numberOfParcels + "x, adicione no m\u00ednimo " + PriceFormatter.format(installment.minValue) + " de produtos no carrinho", 1).show();
            }
            7 -> {
                val activity = arg as LandeTiaActivity
                // Loading is switched on before the selection is read, so it is on for both paths
                // below.
                activity.viewModel.loading.setValue(true)
                val selection = activity.viewModel.selection.getValue() as Pair<PaymentType?, PaymentTypeGroup?>?
                val paymentType = selection?.component1()
                // Only the first element of the selection pair decides the path. A missing pair or
                // a null payment type opens the payment type sheet instead.
                if (paymentType != null) {
                    // The order's payment type and group come from the view model's own accessors,
                    // not from the pair read above.
                    CurrentOrder.getInstance().setPaymentType(activity.viewModel.paymentType())
                    CurrentOrder.getInstance().setPaymentTypeGroup(activity.viewModel.paymentTypeGroup())
                    val deliveryMethod = CurrentOrder.getInstance().deliveryMethod
                    // A coupon is applied with null only when the current delivery method exists
                    // and its roundTrip is not null.
                    if (deliveryMethod?.roundTrip != null) {
                        activity.applyCoupon(null)
                    }
                } else {
                    // The sheet gets the second list of the pair, or an empty list when the pair
                    // or that list is null.
                    val list = activity.viewModel.paymentTypes.getValue() as Pair<List<PaymentTypeGroup>?, List<PaymentTypeGroup>?>?
                    activity.showPaymentTypeSheet(list?.second ?: emptyList())
                }
            }
            8 -> {
                val activity = arg as ProductsActivityV2
                if (!activity.isFinishing) {
                    // The dialog gets a ProductsV2RefreshLambda bound to this activity. It is not
                    // opened while the activity is finishing.
                    AddressDialog(activity, ProductsV2RefreshLambda(activity)).show()
                }
            }
            9 -> {
                val addressDialog = arg as AddressDialog
                addressDialog.dismiss()
            }
            10 -> {
                val appNoticesDialog = arg as AppNoticesDialog
                // When the notices require it, the whole task is finished and removed instead of
                // only closing the dialog.
                if (appNoticesDialog.appNotices.shouldCloseApp) {
                    (appNoticesDialog.activityContext as Activity).finishAndRemoveTask()
                } else {
                    appNoticesDialog.dismiss()
                }
            }
            11 -> {
                val bannerFlipbookFragment = arg as BannerFlipbookFragment
                bannerFlipbookFragment.dismiss()
            }
            12 -> {
                val cardSheet = arg as CardSheet
                cardSheet.dismiss()
            }
            13 -> {
                val paymentSheet = arg as PaymentSheet
                paymentSheet.dismiss()
            }
            14 -> {
                val shippingInfoDialog = arg as ShippingInfoDialog
                shippingInfoDialog.dismiss()
            }
            15 -> {
                val pixBottomSheet = arg as PixBottomSheet
                pixBottomSheet.dismiss()
            }
            16 -> {
                val policyDialog = arg as PrivacyPolicyDialogFragment
                policyDialog.dismiss()
            }
            17 -> {
                val customReview = arg as CustomReviewDialog
                val hashMap = customReview.answers
                // The number of answers must equal the number of questions first: with 3 questions
                // and 2 answers, the input fails without the values being looked at.
                var inputsValid = hashMap.size == customReview.questions.size

                // With equal counts, an empty map means there are zero questions and passes.
                // Otherwise every answer string must have at least one character.
                if (inputsValid) {
                    // Check if any of the answers are empty
                    inputsValid = hashMap.isEmpty() || hashMap.values.all { str -> str.length != 0 }
                }
                if (inputsValid) {
                    val api = ServiceLocator.instance.api
                    val tag = customReview.tag
                    val position = customReview.position
                    val rating = customReview.rating
                    val review = customReview.review
                    val customReviewId = review?.id
                    val transformedList = hashMap.toList()
                    // The answers are sent as a list of key/value pairs, with the review's id, or
                    // null when no review is set. ReviewSubmitCallback is built around this
                    // dialog.
                    api.createOrder(tag, position, rating, transformedList, customReviewId, ReviewSubmitCallback(customReview))
                } else {
                    val context = customReview.context
                    Log.d("A", "Por favor, responda a todos as perguntas antes de enviar a pesquisa.")
                    // Any toast kept in ViewBindings.currentToast is cancelled and replaced, so
                    // repeated taps show only the latest warning.
                    val toast = ViewBindings.currentToast
                    toast?.cancel()
                    ViewBindings.currentToast = null
                    val newToast = android.widget.Toast.makeText(context, "Por favor, responda a todos as perguntas antes de enviar a pesquisa.", 1)
                    ViewBindings.currentToast = newToast
                    newToast?.show()
                }
            }
            18 -> {
                val cancelDialog = arg as CancelDialogFragment
                // The callback runs before dismiss(). A null callback is skipped, but dismiss() still runs.
                cancelDialog.onConfirm?.invoke()
                cancelDialog.dismiss()
            }
            19 -> {
                val confirmDialog = arg as ConfirmDialogFragment
                // As with the cancel dialog, the confirm callback runs first, and dismiss() runs
                // even when the callback is null.
                confirmDialog.onConfirm?.invoke()
                confirmDialog.dismiss()
            }
            20 -> {
                val loadingDialog = arg as LoadingDialog
                loadingDialog.dismiss()
            }
            else -> {
                // Every unmatched type lands here, so arg must then be a CustomerInfoDialog.
                val dialog = arg as CustomerInfoDialog
                dialog.dismiss()
            }
        }
    }
}
