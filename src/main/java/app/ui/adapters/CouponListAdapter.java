/*
 * Feeds a RecyclerView with one card per coupon, followed by one footer row whose checkbox is
 * checked when the current order carries no coupon code. getItemCount reports the list size plus
 * one, and getItemViewType gives the last position the footer type. onCreateViewHolder inflates
 * and binds the layout for that type, and throws if any required child view is missing.
 * onBindViewHolder fills each coupon card from its item, its expanded flag and the shared
 * CurrentOrder coupon code, and wires taps to the selection and expand callbacks given at
 * construction.
 */
package app.ui.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.caltanor.core.coupons.model.Coupon;
import com.caltanor.core.singletons.CurrentOrder;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.auth.ui2.DispatchClickListener;
import app.clicks.SecondaryClickListener;
import kotlin.NoWhenBranchMatchedException;
import app.feedback.DispatchingClickListener;
import app.text.matcher.StringUtils;
import app.ui.binding.CouponItemBinding;
import app.ui.binding.TypeCouponItemBinding;
import app.format.PriceFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import caltanor.fgl.com.maerainha.R;

/**
 * Adapter listing the available coupons, followed by a footer item.
 */
public final class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Handed, together with the bound coupon, to the listener on each coupon card, and, with a
     * fixed number, to the listener on the footer container.
     */
    @NotNull
    public final Function1<Coupon, Unit> onSelectedCouponCallback;

    /**
     * Handed with the coupon holder to the detail button's listener. Nothing in this adapter flips
     * isExpanded, so the shown state changes only when the list item is updated and rebound.
     */
    @NotNull
    public final Function1<Integer, Unit> onExpandCallback;

    /**
     * Rows 0 to size-1 map one-to-one onto these items. The footer sits at position size and has
     * no entry here, so that position must never be used as an index into this list.
     */
    @NotNull
    public final List<CouponAdapterItem> coupons;

    /**
     * Only this exact value builds a coupon card in onCreateViewHolder; any other view type falls
     * through to the footer layout.
     */
    public final int couponViewType = 1;

    /**
     * Returned for the last adapter position only.
     */
    public final int footerViewType = 2;

    /**
     * Instantiates a new coupon list adapter.
     *
     * @param coupons                 the coupons
     * @param onSelectedCouponCallback the action to be called when the coupon selected
     * @param onExpandCallback        the action to be called when the item is expanded
     */
    public CouponListAdapter(
        @NotNull ArrayList<CouponAdapterItem> coupons,
        @NotNull Function1<? super Coupon, Unit> onSelectedCouponCallback,
        @NotNull Function1<? super Integer, Unit> onExpandCallback) {
        // Only the list is null-checked here; the callbacks go through checkNotNullParameter at
        // bind time.
        Intrinsics.checkNotNullParameter(coupons, "coupons");
        this.coupons = coupons;
        // The casts narrow the wildcard Function1 types to the fields' exact types; generics are
        // erased, so no runtime check takes place.
        this.onSelectedCouponCallback = (Function1) onSelectedCouponCallback;
        this.onExpandCallback = (Function1) onExpandCallback;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        // Anything other than couponViewType skips this block and is inflated as the footer below.
        if (viewType == couponViewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false because RecyclerView attaches item views itself.
            View couponView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.promotion_item_activity, parent, false);
            // id is reassigned before each lookup, so when one lookup fails it still holds that
            // view's id for the error message after the nested ifs.
            int id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(couponView, id);
            if (checkBox != null) {
                id = R.id.description_coupon_text_view;
                TextView description = ViewBindings.findChildViewById(couponView, id);
                if (description != null) {
                    id = R.id.imageView2;
                    ImageView imageView = ViewBindings.findChildViewById(couponView, id);
                    if (imageView != null) {
                        id = R.id.layout_button;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(couponView, id);
                        if (linearLayout != null) {
                            id = R.id.promotion_detail_text_view;
                            TextView promotionDetailTextView =
                                ViewBindings.findChildViewById(couponView, id);
                            if (promotionDetailTextView != null) {
                                id = R.id.title_code_coupon_text_view;
                                TextView titleCodeCoupon = ViewBindings.findChildViewById(couponView, id);
                                if (titleCodeCoupon != null) {
                                    id = R.id.title_copy_code_button;
                                    TextView copyCodeButton = ViewBindings.findChildViewById(couponView, id);
                                    if (copyCodeButton != null) {
                                        id = R.id.title_coupon_text_view;
                                        TextView titleCouponTextView =
                                            ViewBindings.findChildViewById(couponView, id);
                                        if (titleCouponTextView != null) {
                                            id = R.id.title_detail;
                                            Button detailButton =
                                                ViewBindings.findChildViewById(couponView, id);
                                            if (detailButton != null) {
                                                id = R.id.title_top_coupon;
                                                TextView titleTopCoupon =
                                                    ViewBindings.findChildViewById(couponView, id);
                                                if (titleTopCoupon != null) {
                                                    id = R.id.validated_date;
                                                    TextView validatedDate =
                                                        ViewBindings.findChildViewById(couponView, id);
                                                    if (validatedDate != null) {
                                                        // The layout root must be a CardView or this cast
                                                        // throws; the same view is passed both as the
                                                        // binding root and as its card field.
                                                        CardView cardView = (CardView) couponView;
                                                        CouponItemBinding couponItemBinding = new CouponItemBinding(cardView, cardView, checkBox, description, linearLayout, promotionDetailTextView, titleCodeCoupon, copyCodeButton, titleCouponTextView, detailButton, titleTopCoupon, validatedDate);
                                                        return new CouponViewHolder(couponItemBinding);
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

            // Reached only when a lookup returned null. For example, if
            // description_coupon_text_view is absent, id still holds that id, and the exception
            // names its resource.
            String resourceName = couponView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        Intrinsics.checkNotNullParameter(parent, "parent");
        View footerView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.type_coupon_list_item_recycler, parent, false);
        // The same fail-fast lookup pattern as above: id records the last view searched for the
        // error message.
        int id = R.id.cardNumberValue;
        TextView cardNumber = ViewBindings.findChildViewById(footerView, id);
        if (cardNumber != null) {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(footerView, id);
            if (checkBox != null) {
                // The root must be a ConstraintLayout; it serves as both the binding root and
                // containerLayout, which later receives the footer's click listener and
                // background.
                ConstraintLayout constraintLayout = (ConstraintLayout) footerView;
                TypeCouponItemBinding typeCouponItemBinding = new TypeCouponItemBinding(constraintLayout, cardNumber, checkBox, constraintLayout, 2);
                return new ConstraintLayoutViewHolder(typeCouponItemBinding);
            }
        }

        String resourceName = footerView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        // With 3 coupons, positions 0 to 2 are cards and position 3 is the footer; an empty list
        // still yields a single footer row.
        return this.coupons.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // position + 1 equal to the count marks the last row; for example, with a count of 4,
        // position 3 gets the footer type.
        if (position + 1 == getItemCount()) {
            return footerViewType;
        }
        return couponViewType;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than view type; the two agree because
        // onCreateViewHolder builds each holder from its type.
        if (holder instanceof CouponViewHolder) {
            CouponViewHolder couponHolder = (CouponViewHolder) holder;
            // position is below coupons.size() here, since the last position always receives a
            // footer holder.
            CouponAdapterItem adapterItem = coupons.get(position);
            Intrinsics.checkNotNullParameter(adapterItem, "adapterItem");
            Intrinsics.checkNotNullParameter(onSelectedCouponCallback, "onSelectedCouponCallback");
            Function1<Integer, Unit> onExpandCallback = this.onExpandCallback;
            Button buttonDetail = couponHolder.detailButton;
            Intrinsics.checkNotNullParameter(onExpandCallback, "onExpandCallback");

            // Listeners are set on every bind, so a recycled holder never keeps the previous row's
            // listener.
            buttonDetail.setOnClickListener(new DispatchClickListener(2, onExpandCallback, couponHolder));

            Coupon model = adapterItem.coupon;

            String text;
            // The headline depends on the discount type. Absolute values go through
            // PriceFormatter, while percentages are cast to int, so a value of 12.9 shows as 12.
            // Any constant not listed throws NoWhenBranchMatchedException.
            switch (model.getDiscountType()) {
                case ABSOLUTE:
                    text = PriceFormatter.format(model.getDiscountValue()) + " de desconto";
                    break;

                case FREE_DELIVERY:
                    text = "Frete gr\u00E1tis";
                    break;

                case FREE_DELIVERY_PLUS_PERCENTAGE:
                    text = "Frete gr\u00E1tis + " +
                            (int) model.getDiscountValue() + "% de desconto";
                    break;

                case PERCENTAGE:
                    text = (int) model.getDiscountValue() + "% de desconto";
                    break;

                default:
                    throw new NoWhenBranchMatchedException();
            }

            couponHolder.titleTopCoupon.setText(text);
            couponHolder.titleCoupon.setText(model.getTitle());
            couponHolder.description.setText(model.getText());
            couponHolder.titleCode.setText(model.getCode());
            View view = couponHolder.itemView;
            // R.string.until takes showEndDate() as its format argument.
            String untilText = view.getContext().getString(R.string.until, model.showEndDate());
            couponHolder.validatedDate.setText(untilText);

            String validityText = view.getContext().getString(R.string.coupons_validity, PriceFormatter.format(Double.valueOf(model.getMinPurchaseValue())));
            couponHolder.copyCodeButton.setText(validityText);

            // A card counts as selected when its code equals the order's coupon code.
            // Intrinsics.areEqual is null-safe, so a null coupon code matches an order whose code
            // is null.
            couponHolder.checkbox.setChecked(Intrinsics.areEqual(model.getCode(), CurrentOrder.Companion.getInstance().getCouponCode()));
            // The background follows the checkbox state on every bind, since recycled holders
            // would otherwise keep an old row's outline.
            int backgroundRes = couponHolder.checkbox.isChecked() ? R.drawable.button_outline : R.drawable.button_gray_outline;
            couponHolder.buttonLayout.setBackgroundResource(backgroundRes);

            // Rebound with this row's model on each bind, so a tap reports the coupon currently
            // shown.
            couponHolder.cardView.setOnClickListener(new DispatchingClickListener(3, onSelectedCouponCallback, model));
            List<String> allowedProducts = model.getAllowedProducts();
            // The detail text is built line by line. Each optional line starts with a newline, so
            // the text stays empty when none of them apply.
            String str = "";

                // A list's toString gives "[a, b]"; removing the brackets leaves "a, b".
                if (allowedProducts != null && (!allowedProducts.isEmpty())) {
                    str = "\n - V\u00E1lido para pedidos que contenham: " +
                            StringUtils.replace(StringUtils.replace(model.getAllowedProducts().toString(), "[", ""), "]", "");
            }

            // A minimum purchase of exactly 0.0 omits this line.
            if ((model.getMinPurchaseValue() != 0.0d)) {
                StringBuilder sb = new StringBuilder(str);
                // Formats with two decimals using the German locale's comma separator, so 25.5
                // becomes "25,50". The one-element array copy is passed through as the varargs.
                String formattedValue = String.format(Locale.GERMANY, "%.2f", Arrays.copyOf(new Object[]{model.getMinPurchaseValue()}, 1));
                Intrinsics.checkNotNullExpressionValue(formattedValue, "format(locale, this, *args)");
                sb.append("\n - Valor m\u00EDnimo por produto:  " + StringUtils.replace(formattedValue, ".", ","));
                str = sb.toString();
            }

            // An end date equal to the empty string omits the validity line.
            if (!Intrinsics.areEqual(model.getEndDate(), "")) {
                str = str + "\n - Data de validade: at\u00E9 as 23:59 de  " +
                            model.showEndDate() + " ou at\u00E9 atingir a quantidade de cupons dispon\u00EDveis";
            }

            String detailText = str;
            // A maxPerCustomer of 0 omits the usage-limit line.
            if (model.getMaxPerCustomer() != 0) {
                detailText = str + "\n - Limite de uso:  " + model.getMaxPerCustomer() + " por cliente";
            }

            TextView textDetail = couponHolder.promotionDetail;
            textDetail.setText(detailText);
            // Expanded rows show the up arrow, the hide label and the visible detail text.
            // Collapsed rows show the down arrow and set the detail to GONE, so it takes no space.
            if (adapterItem.isExpanded) {
                Drawable drawableUp = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_keyboard_arrow_up_black_24dp);
                if (drawableUp != null) {
                    // Tinted with app_color before being set as the button's right-hand compound
                    // drawable. If the drawable fails to load, the button keeps whatever icon it
                    // had before.
                    DrawableCompat.setTint(DrawableCompat.wrap(drawableUp), ContextCompat.getColor(view.getContext(), R.color.app_color));

                    buttonDetail.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);
                }

                buttonDetail.setText(view.getContext().getString(R.string.ocult));
                textDetail.setVisibility(View.VISIBLE);
            } else {
                Drawable drawableDown = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_baseline_keyboard_arrow_down_24);
                if (drawableDown != null) {
                    DrawableCompat.setTint(DrawableCompat.wrap(drawableDown), ContextCompat.getColor(view.getContext(), R.color.app_color));

                    buttonDetail.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
                }

                buttonDetail.setText(view.getContext().getString(R.string.see_details));
                textDetail.setVisibility(View.GONE);
            }
        }
        else if (holder instanceof ConstraintLayoutViewHolder) {
            // The footer branch: a tap goes to the selection callback through a listener built
            // with a fixed number instead of a coupon.
            ConstraintLayoutViewHolder constraintLayoutViewHolder = (ConstraintLayoutViewHolder) holder;
            Intrinsics.checkNotNullParameter(onSelectedCouponCallback, "onSelectedCouponCallback");
            TypeCouponItemBinding typeCouponItemBind = constraintLayoutViewHolder.binding;
            ((ConstraintLayout) typeCouponItemBind.containerLayout).setOnClickListener(new SecondaryClickListener(onSelectedCouponCallback, 7));

            CheckBox checkBox = (CheckBox) typeCouponItemBind.checkBox;
            // Checked while no coupon is applied to the current order
            checkBox.setChecked(CurrentOrder.Companion.getInstance().getCouponCode() == null);
            // The same outline rule as the coupon cards, here driven by the no-coupon state.
            int value = checkBox.isChecked() ?
                R.drawable.button_outline : R.drawable.button_gray_outline;
            ((ConstraintLayout) typeCouponItemBind.containerLayout).setBackgroundResource(value);
        }
    }
}
