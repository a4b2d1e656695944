/*
 * Renders each DeliveryMethod as a card listing fees, item limit, minimum order, preparation or
 * scheduling text, note, hours, restrictions and availability. Fees depend on two markets: the
 * service fee is read from the holder's market, while the market held in BrandMarketCache decides
 * whether that fee is folded into the delivery fee. When the cache is empty, that market is
 * restored from stored JSON. onCreateViewHolder checks the row layout's views one by one and
 * builds the binding. onBindViewHolder fills the binding and wires the card and the next-hours
 * button to handlers that receive the method and the holder.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.enums.DeliveryType;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.Market;

import app.auth.ui.ClickDispatcher;
import app.checkout.DeliveryMethodsDialogFragment;
import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;
import app.format.PriceFormatter;
import app.text.PriceFormat;
import app.ui.binding.AddressFormBinding;
import app.ui.text.TextStyler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import caltanor.fgl.com.maerainha.R;

public final class DeliveryMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by index on bind and sized in getItemCount; it must not be null, since neither method
     * checks it.
     */
    public final List<DeliveryMethod> deliveryMethods;
    public final DeliveryMethodsDialogFragment dialog;
    /**
     * Passed unchanged to each DeliveryMethodViewHolder together with dialog and market; the
     * adapter never calls it itself.
     */
    public final Function2<DeliveryMethod, DeliveryMethodsDialogFragment, Unit> onClickListener;
    /**
     * Not read by bind directly; it reaches the holders and, through them, supplies the service
     * fee.
     */
    public final Market market;

    public DeliveryMethodAdapter(List<DeliveryMethod> deliveryMethods, DeliveryMethodsDialogFragment dialog, Function2<? super DeliveryMethod, ? super DeliveryMethodsDialogFragment, Unit> onClickListener, Market market) {
        this.deliveryMethods = deliveryMethods;
        this.dialog = dialog;
        this.onClickListener = (Function2<DeliveryMethod, DeliveryMethodsDialogFragment, Unit>) onClickListener;
        this.market = market;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String deliveryTaxText;
        String str;
        boolean sumForDelivery;
        DeliveryMethodViewHolder viewHolder = (DeliveryMethodViewHolder) holder;
        // RecyclerView only binds positions below getItemCount(), so the index stays within
        // deliveryMethods.
        DeliveryMethod deliveryMethod = this.deliveryMethods.get(position);
        AddressFormBinding viewBinding = viewHolder.binding;
        // Every holder gets this market from the adapter's market field.
        double serviceFee = viewHolder.market.getServiceTax();
        Double tax = deliveryMethod.getTax();
        Double minimumOrderPrice = deliveryMethod.getMinOrderPrice();
        double d = 0.0;
        // A null limit becomes 0, which selects the no-limit text below instead of a count.
        Integer maxItemsAmount = deliveryMethod.getMaxItemsAmount();
        int maxItems;
        if (maxItemsAmount != null) {
            maxItems = maxItemsAmount.intValue();
        } else {
            maxItems = 0;
        }
        // The fee label depends on isDrivethru(), while the preparation text further down compares
        // getType() with DeliveryType.DRIVETHRU.
        if (deliveryMethod.isDrivethru()) {
            deliveryTaxText = "Taxa de Retirada";
        } else {
            deliveryTaxText = "Taxa de entrega";
        }
        CardView root = (CardView) viewBinding.root;
        // Accessibility description: a non-null preparation time marks the method as express,
        // otherwise as scheduled.
        if (deliveryMethod.getPreparationTime() != null) {
            str = "Entrega express";
        } else {
            str = "Entrega agendada";
        }
        root.setContentDescription(str);
        viewBinding.displayNameTextView.setText(deliveryMethod.getDisplayName());
        // Cached market, otherwise restored from the stored JSON
        Market market = BrandMarketCache.market;
        // Only a parsed market is stored in the cache. An empty stored string leaves the cache
        // empty, so each later bind reads preferences again. A parse failure clears the cache and
        // also counts as no market.
        if (market == null) {
            try {
                String currentTag = CoreApplication.currentTag;
                PreferencesStore database = CoreApplication.serviceLocator.getDatabase();
                // The key is read twice, once to test for an empty string and once to parse.
                if (database.getString("CURRENT_MARKET_V20").length() == 0) {
                    market = null;
                } else {
                    String string = database.getString("CURRENT_MARKET_V20");
                    // Parsing uses a default Gson with no custom adapters; invalid JSON throws and
                    // lands in the catch.
                    market = (Market) new com.google.gson.GsonBuilder().create().fromJson(string, Market.class);
                    BrandMarketCache.market = market;
                }
            } catch (Exception unused) {
                market = null;
                BrandMarketCache.market = null;
            }
        }
        // With no market, the two fees stay apart.
        if (market != null && market.getShouldSumServiceWithDeliveryTax()) {
            sumForDelivery = true;
        } else {
            sumForDelivery = false;
        }
        // Combined case: the service line is hidden and the delivery line shows tax plus service
        // fee, e.g. tax 5.0 and fee 2.5 give a formatted 7.5. A null tax counts as 0, so only the
        // fee is shown.
        if (sumForDelivery) {
            TextView textView4 = (TextView) viewBinding.serviceTaxTextView;
            textView4.setVisibility(8);
            TextView textView5 = viewBinding.deliveryTaxTextView;
            StringBuilder sb = new StringBuilder();
            sb.append(deliveryTaxText);
            sb.append(": ");
            Double valueOf = Double.valueOf(serviceFee);
            if (tax != null) {
                d = tax.doubleValue();
            }
            sb.append(PriceFormatter.format(Double.valueOf(d + valueOf.doubleValue())));
            textView5.setText(sb.toString());
            // Passes the label with its colon as the part of the text to style.
            TextStyler.styleLabel(textView5, deliveryTaxText + ':');
        } else {
            TextView textView6 = (TextView) viewBinding.serviceTaxTextView;
            // Separate case: the service line always shows the holder's fee, even when it is 0.
            textView6.setText("Taxa de serviço: " + PriceFormatter.format(Double.valueOf(serviceFee)));
            TextStyler.styleLabel(textView6, "Taxa de serviço:");
            // unit stays null only when tax is null, which is how the fallback below is chosen.
            Unit unit = null;
            if (tax != null) {
                TextView textView7 = viewBinding.deliveryTaxTextView;
                textView7.setText(deliveryTaxText + ": " + PriceFormatter.format(tax));
                TextStyler.styleLabel(textView7, deliveryTaxText + ':');
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                // Unknown delivery tax: the label is followed by " à calcular" and no amount.
                viewBinding.deliveryTaxTextView.setText(Intrinsics.stringPlus(deliveryTaxText, " à calcular"));
            }
        }
        // maxItems 0 covers both a null limit and an explicit 0; otherwise the count is placed
        // between "Compre até " and " itens".
        if (maxItems == 0) {
            ((TextView) viewBinding.limitTextView).setText("Compre quantos itens quiser");
        } else {
            ((TextView) viewBinding.limitTextView).setText(androidx.activity.result.d.e("Compre até ", maxItems, " itens"));
        }
        // A null minimum shows the any-value text; otherwise the formatted price follows "Pedido
        // mínimo:", which is styled as the label.
        if (minimumOrderPrice == null) {
            viewBinding.minimumOrderTextView.setText("Pedidos de qualquer valor");
        } else {
            viewBinding.minimumOrderTextView.setText("Pedido mínimo: " + PriceFormatter.format(minimumOrderPrice));
            TextStyler.styleLabel(viewBinding.minimumOrderTextView, "Pedido mínimo:");
        }
        String preparationText;
        // The button is made visible first so a recycled card starts from a known state, then
        // hidden for methods with a preparation time, so only scheduled methods keep it.
        viewBinding.nextHoursButton.setVisibility(0);
        if (deliveryMethod.getPreparationTime() != null) {
            View nextHoursButton = viewBinding.nextHoursButton;
            nextHoursButton.setVisibility(8);
            StringBuilder sb2;
            if (deliveryMethod.getType() == DeliveryType.DRIVETHRU) {
                sb2 = new StringBuilder();
                sb2.append("Retire na loja em ");
                sb2.append(deliveryMethod.getPreparationTimeDescription());
            } else {
                sb2 = new StringBuilder();
                sb2.append("Receba em casa em ");
                sb2.append(deliveryMethod.getPreparationTimeDescription());
            }
            preparationText = sb2.toString();
        } else if (deliveryMethod.getType() == DeliveryType.DRIVETHRU) {
            preparationText = "Retire na loja mediante agendamento";
        } else {
            preparationText = "Receba em casa mediante agendamento";
        }
        // Shared methods get the prefix ahead of either text, e.g. "Entrega compartilhada | "
        // followed by the express or scheduled line.
        if (deliveryMethod.isShared()) {
            preparationText = PriceFormat.join("Entrega compartilhada | ", preparationText);
        }
        viewBinding.preparationTimeTextView.setText(preparationText);
        int gray = ContextCompat.getColor(((CardView) viewBinding.root).getContext(), R.color.double_demon_gray);
        // The prefix is passed for coloring whether or not it was added to this method's text.
        TextStyler.styleLabelWithColor(viewBinding.preparationTimeTextView, "Entrega compartilhada | ", gray);
        TextView noteTextView = viewBinding.noteTextView;
        int noteVisibility;
        // An empty note counts as no note. The view is set to GONE (8) in that case and to VISIBLE
        // (0) otherwise, and it is set in both cases so recycled rows stay correct.
        if (deliveryMethod.getNote() != null && deliveryMethod.getNote().length() > 0) {
            viewBinding.noteTextView.setText(deliveryMethod.getNote());
            noteVisibility = 0;
        } else {
            noteVisibility = 8;
        }
        noteTextView.setVisibility(noteVisibility);
        ((CardView) viewBinding.root).setOnClickListener(new ClickDispatcher(2, deliveryMethod, viewHolder));
        // The card and the next-hours button get distinct handlers, each holding this method and
        // holder; a rebind replaces both, so a recycled card never keeps the previous method.
        viewBinding.nextHoursButton.setOnClickListener(new ClickActionLambda(1, viewHolder, deliveryMethod));
        // An empty hours description hides the line; otherwise the line is shown with "Horários:"
        // passed as the label.
        boolean hasHours = deliveryMethod.getAvailableHoursDescription().length() > 0;
        TextView hoursTextView = viewBinding.hoursTextView;
        if (hasHours) {
            hoursTextView.setVisibility(0);
            hoursTextView.setText(deliveryMethod.getAvailableHoursDescription());
            TextStyler.styleLabel(hoursTextView, "Horários:");
        } else {
            hoursTextView.setVisibility(8);
        }
        // Only an explicit false hides the restriction text; null or true shows it.
        if (deliveryMethod.getHasRestrictions() != null && !deliveryMethod.getHasRestrictions().booleanValue()) {
            View restrictionTextView = viewBinding.restrictionTextView;
            restrictionTextView.setVisibility(8);
        } else {
            viewBinding.restrictionTextView.setVisibility(0);
        }
        // Any value other than an explicit false hides the availability line. When the method is
        // unavailable and has a next express hour, the line shows that hour. When it is
        // unavailable with no next hour, the line is hidden.
        if (!Intrinsics.areEqual(deliveryMethod.getAvailable(), Boolean.FALSE)) {
            TextView avaiabiltyTextView = viewBinding.avaiabiltyTextView;
            avaiabiltyTextView.setVisibility(8);
            return;
        } else if (deliveryMethod.getNextAvailableExpressHour() != null) {
            TextView avaiabiltyTextView2 = viewBinding.avaiabiltyTextView;
            avaiabiltyTextView2.setVisibility(0);
            viewBinding.avaiabiltyTextView.setText("* Disponível a partir de " + deliveryMethod.getNextHourDescription());
            return;
        } else {
            viewBinding.avaiabiltyTextView.setVisibility(8);
            return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each required child is looked up in turn, with i set to its id just before, so the
        // exception names the first missing view. clickHereToAccessMarketTextView and
        // textContainerLinearLayout are only checked for presence and are not kept in the binding.
        View inflate = androidx.activity.result.d.d(parent, "parent", R.layout.delivery_methods_recycler_item, parent, false);
        int i = R.id.avaiabiltyTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.avaiabiltyTextView);
        if (textView != null) {
            i = R.id.clickHereToAccessMarketTextView;
            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.clickHereToAccessMarketTextView) != null) {
                i = R.id.deliveryTaxTextView;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.deliveryTaxTextView);
                if (textView3 != null) {
                    i = R.id.displayNameTextView;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.displayNameTextView);
                    if (textView4 != null) {
                        i = R.id.hoursTextView;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.hoursTextView);
                        if (textView5 != null) {
                            i = R.id.limitTextView;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.limitTextView);
                            if (textView6 != null) {
                                i = R.id.minimumOrderTextView;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.minimumOrderTextView);
                                if (textView7 != null) {
                                    i = R.id.nextHoursButton;
                                    Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.nextHoursButton);
                                    if (button != null) {
                                        i = R.id.noteTextView;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.noteTextView);
                                        if (textView8 != null) {
                                            i = R.id.preparationTimeTextView;
                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.preparationTimeTextView);
                                            if (textView9 != null) {
                                                i = R.id.restrictionTextView;
                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.restrictionTextView);
                                                if (textView10 != null) {
                                                    i = R.id.serviceTaxTextView;
                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, R.id.serviceTaxTextView);
                                                    if (textView11 != null) {
                                                        i = R.id.textContainerLinearLayout;
                                                        if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.textContainerLinearLayout) != null) {
                                                            // The CardView root comes first, then the eleven
                                                            // views in lookup order.
                                                            AddressFormBinding binding = new AddressFormBinding((CardView) inflate, textView, textView3, textView4, textView5, textView6, textView7, button, textView8, textView9, textView10, textView11);
                                                            // Every holder shares this adapter's dialog,
                                                            // callback and market.
                                                            return new DeliveryMethodViewHolder(binding, this.dialog, this.onClickListener, this.market);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        NullPointerException nullPointerException = new NullPointerException(concat);
        throw nullPointerException;
    }

    @Override
    public int getItemCount() {
        return this.deliveryMethods.size();
    }
}
