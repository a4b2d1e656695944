/*
 * Lists the delivery methods for a market in a bottom sheet and reports the user's choice through
 * onSelected. Callers set deliveryMethods, market and onSelected before the dialog is created,
 * because onCreateDialog reads them only once, to build the list. onCreateDialog inflates the
 * layout, checks each required child view and builds the binding. It also registers a
 * SheetHeightListener in mode 0, which resizes the sheet when it is shown. onResume picks one of
 * two screen names for AnalyticsLogger from the first method.
 */
package app.checkout

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crm2.AnalyticsLogger
import app.delivery.DeliveryBinding
import app.ui.adapters.DeliveryMethodAdapter
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.caltanor.core.model.DeliveryMethod
import com.caltanor.core.model.Market
import caltanor.fgl.com.maerainha.R

class DeliveryMethodsDialogFragment : BottomSheetDialogFragment() {

    /**
     * An empty list gives an adapter with no rows and makes onResume log tela_metodo_entrega.
     */
    @JvmField var deliveryMethods: List<DeliveryMethod> = emptyList()
    @JvmField var market: Market? = null

    @JvmField var onSelected: ((DeliveryMethod, DeliveryMethodsDialogFragment) -> Unit)? = null

    lateinit var binding: DeliveryBinding

    override fun onResume() {
        super.onResume()
        // Only the first entry decides. If its isDrivethru is true, tela_loja_retirada is logged;
        // for an empty list or any other first entry, tela_metodo_entrega is logged.
        if (deliveryMethods.firstOrNull()?.isDrivethru == true) {
            AnalyticsLogger.logScreenView(requireActivity(), "tela_loja_retirada")
        } else {
            AnalyticsLogger.logScreenView(requireActivity(), "tela_metodo_entrega")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val fragment = this
        fragment.apply {
            val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
            // Mode 0 makes SheetHeightListener cast this fragment to DeliveryMethodsDialogFragment
            // and size the sheet to 90% of the screen height.
            dialog.setOnShowListener(SheetHeightListener(fragment, 0))
            val root = layoutInflater.inflate(R.layout.delivery_methods_bottom_sheet_dialog_fragment,null,false)
            // i tracks the ID being checked, so the exception below names the first view that is
            // missing.
            var i = R.id.closeButton
            val closeButton = ViewBindings.findChildViewById(root, i) as Button?
            if (closeButton != null) {
                i = R.id.optionsRecycleView
                val optionsRecycleView = ViewBindings.findChildViewById(root, i) as RecyclerView?
                if (optionsRecycleView != null) {
                    i = R.id.subtitleTextView
                    val subtitleTextView = ViewBindings.findChildViewById(root, i) as TextView?
                    if (subtitleTextView != null) {
                        i = R.id.titleTextView
                        val titleTextView = ViewBindings.findChildViewById(root, i) as TextView?
                        if (titleTextView != null) {
                            binding = DeliveryBinding(root as ConstraintLayout, closeButton, optionsRecycleView, subtitleTextView, titleTextView, 2)
                            dialog.setContentView(binding.root)
                            val bottomSheet =
                                binding.root.parent as View
                            // The returned behavior is not kept. The call throws if the sheet's
                            // parent has no BottomSheetBehavior in a CoordinatorLayout.
                            BottomSheetBehavior.from(bottomSheet)
                            // The list is filled only when both onSelected and market are
                            // non-null; otherwise the recycler gets no adapter and shows nothing.
                            onSelected?.also { listener ->
                                market?.also { m ->
                                    val deliveryMethodProducts = deliveryMethods
                                    val adapter = DeliveryMethodAdapter(deliveryMethodProducts, this, listener, m)
                                    val manager = LinearLayoutManager(activity)
                                    (binding.secondView as RecyclerView).layoutManager = manager
                                    (binding.secondView as RecyclerView).adapter = adapter
                                }
                            }
                            (binding.firstView as Button).setOnClickListener { dismiss() }
                            return dialog
                        }
                    }
                }
            }
            val resourceName = root.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    companion object {
        const val initialIndex = 0
    }
}
