package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import app.ui.adapters.PaymentTypeItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A way to pay accepted by a market. company names the processor or kind ("stone_credit",
 * "stone_debit", "picpay", "cash", ...); kind is "credit", "debit" or a voucher kind. Online
 * payments are charged by the app (card, Pix, PicPay); the others are paid on delivery.
 */
@Keep
public final class PaymentType {
    public static final Companion Companion = new Companion();

    private int id;
    private String name;
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("display_label_name")
    private String displayLabelName;
    private String company;
    private String kind;
    private String image;
    @SerializedName("max_order_value")
    private Double maxOrderValue;
    @SerializedName("order_percentage_total_limit")
    private double orderPercentageTotalLimit;
    @SerializedName("accepts_higher_value_capturing")
    private boolean acceptsHigherValueCapturing;
    @SerializedName("is_online_payment")
    private boolean isOnlinePayment;
    @SerializedName("is_pix")
    private boolean isPix;
    @SerializedName("installment_list")
    private List<Installment> installmentList;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final String getDisplayLabelName() {
        return displayLabelName;
    }

    public final String getCompany() {
        return company;
    }

    public final String getKind() {
        return kind;
    }

    public final String getImage() {
        return image;
    }

    public final Double getMaxOrderValue() {
        return maxOrderValue;
    }

    public final double getOrderPercentageTotalLimit() {
        return orderPercentageTotalLimit;
    }

    public final boolean getAcceptsHigherValueCapturing() {
        return acceptsHigherValueCapturing;
    }

    public final boolean isOnlinePayment() {
        return isOnlinePayment;
    }

    public final boolean isPix() {
        return isPix;
    }

    public final List<Installment> getInstallmentList() {
        return installmentList;
    }

    public final boolean hasInstallments() {
        return installmentList != null && !installmentList.isEmpty();
    }

    /**
     * One installment option of a card payment type: the number of parcels and the order value
     * needed for it (null when any value is enough).
     */
    @Keep
    public static final class Installment {
        private int id;
        @SerializedName("number_of_parcels")
        private int numberOfParcels;
        @SerializedName("min_value")
        private Double minValue;

        public final int getId() {
            return id;
        }

        public final int getNumberOfParcels() {
            return numberOfParcels;
        }

        public final Double getMinValue() {
            return minValue;
        }
    }

    /**
     * Its methods are static, so Java reaches them through the Companion field and Kotlin through
     * the nested class.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds the rows of the store's payment list: online payments first, then one section
         * per kind in the order the kinds first appear, each section a header row (title = kind,
         * or "online") followed by its payment rows.
         */
        public static ArrayList filterPaymentTypes(List<PaymentType> paymentTypes) {
            Map<String, List<PaymentType>> sections = new LinkedHashMap<>();
            sections.put("online", new ArrayList<PaymentType>());
            for (PaymentType paymentType : paymentTypes) {
                String title = paymentType.isOnlinePayment() ? "online" : String.valueOf(paymentType.getKind());
                List<PaymentType> section = sections.get(title);
                if (section == null) {
                    section = new ArrayList<>();
                    sections.put(title, section);
                }
                section.add(paymentType);
            }
            ArrayList<PaymentTypeItem> rows = new ArrayList<>();
            for (Map.Entry<String, List<PaymentType>> section : sections.entrySet()) {
                if (section.getValue().isEmpty()) {
                    continue;
                }
                rows.add(new PaymentTypeItem(null, section.getKey()));
                for (PaymentType paymentType : section.getValue()) {
                    rows.add(new PaymentTypeItem(paymentType, null));
                }
            }
            return rows;
        }
    }
}
