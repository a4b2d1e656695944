/*
 * Binds a fixed list of products into product_detail_viewpager_item rows held by
 * ProductViewHolder5, with one category shared by all rows. onCreateViewHolder inflates the
 * layout, looks up each child the binding needs and builds a ProductItemBinding, throwing with the
 * first missing ID's name. onBindViewHolder then fills the row in a fixed order: unit label, price
 * and description, wholesale pack, image, offer badge and struck original price, CRM and
 * free-delivery badges, per-kilo pricing tinted with the category color, and up to four promotion
 * labels. Most views are shown or hidden on both branches, so a recycled row drops the previous
 * product's state.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.auth.ui2.DispatchClickListener;
import app.clicks.ActionClickListener;
import app.crm.BrandMarketCache;
import app.extensions.DrawableTint;
import network.HtmlFormatter;
import app.ui.text.TextStyler;
import app.format.PriceFormatter;
import app.text.PriceFormat;
import app.ui.binding.ProductItemBinding;
import util.MapUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.ViewTarget;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.enums.KindForPromotionCalculation;
import com.caltanor.core.model.brand.Brand;
import com.caltanor.core.model.crm.OfferCRM;
import com.caltanor.core.products.model.Category;
import com.caltanor.core.products.model.Offer;
import com.caltanor.core.products.model.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import caltanor.fgl.com.maerainha.R;

public final class ProductAdapter2 extends RecyclerView.Adapter {
   /**
    * Kept by reference, not copied; getItemCount reads its size on every call, so changes show
    * once the adapter is notified.
    */
   public final List<Product> products;
   /**
    * Shared by every row; its color string tints the kilo amount label's background, so it must be
    * non-null whenever a product has a kilogram price above 0.
    */
   public final Category category;

   /**
    * Takes a raw ArrayList; its elements are read as Product in onBindViewHolder.
    */
   public ProductAdapter2(ArrayList products, Category category) {
      this.products = products;
      this.category = category;
   }

   @Override
   public int getItemCount() {
      return this.products.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The cast holds because onCreateViewHolder here only returns ProductViewHolder5.
      ProductViewHolder5 holder = (ProductViewHolder5) viewHolder;
      Product product = this.products.get(position);
      Category category = this.category;
      // A present amountInKilo, even 0.0, is enough for the portion label; only null clears it.
      Double amountInKilo = product.getAmountInKilo();
      ProductItemBinding binding = holder.binding;
      // The unit label reads "porção" only when amountInKilo is present; otherwise it is cleared.
      if (amountInKilo != null) {
         binding.unitTextView.setText(binding.root.getContext().getString(R.string.portion));
      } else {
         // Clearing matters because rows are recycled; otherwise a previous product's portion
         // label would remain.
         binding.unitTextView.setText("");
      }

      // Screen readers get the bare formatted price, without the /un or per-kilo suffix added to
      // the visible text below.
      binding.priceTextView.setContentDescription(PriceFormatter.format(product.getPrice()));
      TextView priceTextView = binding.priceTextView;
      TextStyler.applyTextSize(priceTextView, MapUtils.currencySymbol(), 16);
      binding.shortDescriptionTextView.setText(product.getDescription());
      Integer wholesalePackAmount = product.getWholesalePackAmount();
      int packAmount;
      // A missing pack amount counts as 1, so the wholesale block needs an explicit pack of 2 or
      // more.
      if (wholesalePackAmount != null) {
         packAmount = wholesalePackAmount;
      } else {
         packAmount = 1;
      }

      View wholesalePriceContainer = binding.wholesalePriceContainer;
      ConstraintLayout root = binding.root;
      // Wholesale pricing shows only for a pack over 1 with a promotion, e.g. pack 6 with a
      // promotionId formats box_amount with 6 and shows the pack price; pack 6 without a promotion
      // hides the container.
      if (packAmount > 1 && product.getPromotionId() != null) {
         String boxAmount = root.getContext().getString(R.string.box_amount, Integer.valueOf(packAmount));
         TextView wholesaleUnitTextView = binding.wholesaleUnitTextView;
         wholesaleUnitTextView.setText(boxAmount);
         String box = root.getContext().getString(R.string.box);
         Locale locale = Locale.getDefault();
         String lowerCaseBox = box.toLowerCase(locale);
         TextStyler.applyTextSize(wholesaleUnitTextView, lowerCaseBox, 12);
         // The pack price is formatted like the unit price and styled at size 12, where the main
         // price got 16.
         String wholesalePrice = PriceFormatter.format(product.getWholesalePackPrice());
         TextView wholesalePriceTextView = binding.wholesalePriceTextView;
         wholesalePriceTextView.setText(wholesalePrice);
         TextStyler.applyTextSize(wholesalePriceTextView, MapUtils.currencySymbol(), 12);
         if (product.getPromotionId() != null) {
            wholesalePriceContainer.setVisibility(View.VISIBLE);
         } else {
            wholesalePriceContainer.setVisibility(View.GONE);
         }
      } else {
         wholesalePriceContainer.setVisibility(View.GONE);
      }

      // The product image is requested with the context from CoreApplication rather than the row
      // view's context.
      Context context = CoreApplication.Companion.getContext();
      // fitCenter scales the image to fit inside imageView without cropping.
      RequestBuilder request = (RequestBuilder) Glide.with(context).load(product.getImageUrl()).fitCenter();
      ImageView imageView = binding.imageView;
      request.into(imageView);
      imageView.setOnClickListener(new ActionClickListener(holder, 7));
      boolean isOffer = product.isOffer();
      ImageView offerBadgeImageView = binding.offerBadgeImageView;
      TextView originalPriceTextView = binding.originalPriceTextView;
      if (isOffer) {
         // Only the offer with the highest priority picks the badge image.
         Offer highestPriorityOffer = product.getHighestPriorityOffer();
         ViewTarget<ImageView, Drawable> offerTarget;
         if (highestPriorityOffer != null) {
            // The brand is read from BrandMarketCache on each bind, not stored in the adapter.
            Brand brand = BrandMarketCache.getCurrentBrand();
            // With no current brand or no image for the offer kind, no image request is made.
            String offerImage = brand != null ? brand.offerImageForKind(highestPriorityOffer.getKind()) : null;
            // A non-null target means a brand image load was started into the badge view.
            offerTarget = offerImage != null ? Glide.with(root).load(offerImage).into(offerBadgeImageView) : null;
         } else {
            offerTarget = null;
         }

         // Without an offer image from the brand, fall back to the default badge
         if (offerTarget == null) {
            originalPriceTextView.setVisibility(View.GONE);
            // Clearing cancels any load still pending on the badge from a recycled row, so it
            // can't replace the default drawable set next.
            Glide.with(root).clear(offerBadgeImageView);
            offerBadgeImageView.setImageDrawable(ContextCompat.getDrawable(root.getContext(), R.drawable.offer_badge));
         }

         // When the original price is not above the current price, the struck price is hidden but
         // keeps its space, e.g. 10.0 vs 10.0; at 12.0 vs 10.0 it shows 12.0 formatted with a
         // suffix.
         if (product.getOriginalPrice() <= product.getPrice()) {
            originalPriceTextView.setVisibility(View.INVISIBLE);
         } else {
            double kilogramPrice = product.getKilogramPrice();
            String originalPrice = PriceFormatter.format(product.getOriginalPrice());
            // The suffix is the product's kilo amount string when it has a kilogram price,
            // otherwise /un, wrapped in small tags and parsed as HTML.
            originalPriceTextView.setText(HtmlFormatter.fromHtml(kilogramPrice > 0.0D
                    ? originalPrice + "<small>/" + product.getAmountInKiloString() + "</small>"
                    : PriceFormat.join(originalPrice, "<small>/un</small>")));
            originalPriceTextView.setVisibility(View.VISIBLE);
         }

         // ORing keeps the view's other paint flags while adding the strike-through.
         originalPriceTextView.setPaintFlags(originalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
         TextStyler.applyTextSize(originalPriceTextView, MapUtils.currencySymbol(), 12);
         // The badge shows whether it got the brand image or the default drawable.
         offerBadgeImageView.setVisibility(View.VISIBLE);
      } else {
         originalPriceTextView.setVisibility(View.GONE);
         // Without an offer, both the struck price and the badge are removed from the layout.
         offerBadgeImageView.setVisibility(View.GONE);
      }

      OfferCRM offerCRM = product.getOfferCRM();
      View crmBadgeImageView = binding.crmBadgeImageView;
      // Must run after the offer block: a CRM offer replaces the offer badge by hiding the one
      // just shown.
      if (offerCRM != null) {
         crmBadgeImageView.setVisibility(View.VISIBLE);
         offerBadgeImageView.setVisibility(View.GONE);
      }

      if (offerCRM == null) {
         crmBadgeImageView.setVisibility(View.GONE);
      }

      boolean hasFreeDelivery = product.getHasFreeDelivery();
      View freeDeliveryImageView = binding.freeDeliveryImageView;
      freeDeliveryImageView.setVisibility(hasFreeDelivery ? View.VISIBLE : View.GONE);
      double kilogramPrice = product.getKilogramPrice();
      View questionMark = binding.questionMark;
      TextView priceInKiloTextView = binding.priceInKiloTextView;
      TextView amountInKiloTextView = binding.amountInKiloTextView;
      // A kilogram price above 0 turns on the per-kilo views and the question-mark listener; at 0
      // or below they are hidden and the price reads per unit.
      if (kilogramPrice > 0.0D) {
         Integer soldInKg = product.getSoldInKg();
         View.OnClickListener listener;
         // Only soldInKg exactly 1 prices per kilo amount and uses ClickHandler; null or any other
         // value prices per unit and uses DispatchClickListener, both given the holder and
         // product.
         if (soldInKg == null || soldInKg.intValue() != 1) {
            // Per-unit text: the formatted price plus a small /un suffix rendered from HTML.
            priceTextView.setText(HtmlFormatter.fromHtml(PriceFormatter.format(Double.valueOf(product.getPrice())) + "<small>/un</small>"));
            listener = new DispatchClickListener(7, holder, product);
         } else {
            priceTextView.setText(HtmlFormatter.fromHtml(PriceFormatter.format(Double.valueOf(product.getPrice())) + "<small>/"
                    + product.getAmountInKiloString() + "</small>"));
            listener = new ClickHandler(5, holder, product);
         }

         // The listener is replaced on every bind, so it carries this row's product, not a
         // recycled one.
         questionMark.setOnClickListener(listener);
         questionMark.setVisibility(View.VISIBLE);
         amountInKiloTextView.setVisibility(View.VISIBLE);
         priceInKiloTextView.setVisibility(View.VISIBLE);
         amountInKiloTextView.setText(product.getAmountInKiloString());
         // e.g. a kilogram price of 20.0 shows its formatted value followed by /Kg.
         priceInKiloTextView.setText(PriceFormatter.format(Double.valueOf(product.getKilogramPrice())) + "/Kg");
         // The content description spells out the kilogram unit for screen readers instead of /Kg.
         priceInKiloTextView.setContentDescription(PriceFormatter.format(product.getKilogramPrice()) + " o Kilograma");
         Drawable background;
         int color;
         // Color.parseColor throws IllegalArgumentException on a string it can't parse, so the
         // category color must be in a form it accepts, such as #RRGGBB.
         if (category.getColor() != null) {
            Drawable currentBackground = amountInKiloTextView.getBackground();
            DrawableTint.tint(currentBackground, Color.parseColor(category.getColor()));
            background = amountInKiloTextView.getBackground();
            color = Color.parseColor(category.getColor());
         } else {
            background = amountInKiloTextView.getBackground();
            // Without a category color, the label is tinted with the app_color resource.
            color = ContextCompat.getColor(root.getContext(), R.color.app_color);
         }

         DrawableTint.tint(background, color);
      } else {
         questionMark.setVisibility(View.GONE);
         priceTextView.setText(HtmlFormatter.fromHtml(PriceFormatter.format(Double.valueOf(product.getPrice())) + "<small>/un</small>"));
         amountInKiloTextView.setVisibility(View.GONE);
         priceInKiloTextView.setVisibility(View.GONE);
      }

      Integer promotionId = product.getPromotionId();
      View promotionContainer = binding.promotionContainer;
      // Promotion labels show for a promotion whose calculation kind is unset or FULL_PRICE; other
      // kinds hide the container.
      if (promotionId != null && (product.getKindForPromotionCalculation() == null
              || product.getKindForPromotionCalculation() == KindForPromotionCalculation.FULL_PRICE)) {
         promotionContainer.setVisibility(View.VISIBLE);
         // Label views are listed in order, so the first promotion label goes to tvUm and the
         // fourth to tvQuatro.
         List views = MapUtils.asList(new TextView[]{binding.tvUm, binding.tvDois, binding.tvTres, binding.tvQuatro});
         List<String> promotionLabels = product.getPromotionLabels();
         // Hiding all four first clears labels left by a previously bound product.
         for (Object labelView : views) {
            ((View) labelView).setVisibility(View.GONE);
         }
         if (promotionLabels != null) {
            // index follows the label's position, e.g. with two labels tvUm and tvDois show their
            // text while tvTres and tvQuatro stay hidden.
            int index = 0;
            for (Object item : promotionLabels) {
               String label = (String) item;
               // Labels beyond the available views are ignored
               try {
                  ((View) views.get(index)).setVisibility(View.VISIBLE);
                  if (index < 4) {
                     ((TextView) views.get(index)).setText(label);
                  }
               } catch (ArrayIndexOutOfBoundsException ignored) {
               }
               index++;
            }
         }
      } else {
         promotionContainer.setVisibility(View.GONE);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView adds the item view to the parent itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_viewpager_item, parent, false);
      // missingId is moved to each ID just before its lookup, so when a lookup returns null the
      // exception below names that view.
      int missingId = R.id.amountInKiloTextView;
      TextView amountInKiloTextView = (TextView) ViewBindings.findChildViewById(view, R.id.amountInKiloTextView);
      if (amountInKiloTextView != null) {
         // boxImageView, kiloContainer and priceContainer must exist but are not passed to the
         // binding.
         missingId = R.id.boxImageView;
         if ((ImageView) ViewBindings.findChildViewById(view, R.id.boxImageView) != null) {
            missingId = R.id.crmBadgeImageView;
            ImageView crmBadgeImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.crmBadgeImageView);
            if (crmBadgeImageView != null) {
               missingId = R.id.freeDeliveryImageView;
               ImageView freeDeliveryImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.freeDeliveryImageView);
               if (freeDeliveryImageView != null) {
                  missingId = R.id.imageView;
                  ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
                  if (imageView != null) {
                     missingId = R.id.kiloContainer;
                     if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.kiloContainer) != null) {
                        missingId = R.id.offerBadgeImageView;
                        ImageView offerBadgeImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.offerBadgeImageView);
                        if (offerBadgeImageView != null) {
                           missingId = R.id.originalPriceTextView;
                           TextView originalPriceTextView = (TextView) ViewBindings.findChildViewById(view, R.id.originalPriceTextView);
                           if (originalPriceTextView != null) {
                              missingId = R.id.priceContainer;
                              if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.priceContainer) != null) {
                                 missingId = R.id.priceInKiloTextView;
                                 TextView priceInKiloTextView = (TextView) ViewBindings.findChildViewById(view, R.id.priceInKiloTextView);
                                 if (priceInKiloTextView != null) {
                                    missingId = R.id.priceTextView;
                                    TextView priceTextView = (TextView) ViewBindings.findChildViewById(view, R.id.priceTextView);
                                    if (priceTextView != null) {
                                       missingId = R.id.promotionContainer;
                                       LinearLayout promotionContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.promotionContainer);
                                       if (promotionContainer != null) {
                                          missingId = R.id.questionMark;
                                          CheckBox questionMark = (CheckBox) ViewBindings.findChildViewById(view, R.id.questionMark);
                                          if (questionMark != null) {
                                             missingId = R.id.shortDescriptionTextView;
                                             TextView shortDescriptionTextView = (TextView) ViewBindings.findChildViewById(view, R.id.shortDescriptionTextView);
                                             if (shortDescriptionTextView != null) {
                                                missingId = R.id.tvDois;
                                                TextView tvDois = (TextView) ViewBindings.findChildViewById(view, R.id.tvDois);
                                                if (tvDois != null) {
                                                   missingId = R.id.tvQuatro;
                                                   TextView tvQuatro = (TextView) ViewBindings.findChildViewById(view, R.id.tvQuatro);
                                                   if (tvQuatro != null) {
                                                      missingId = R.id.tvTres;
                                                      TextView tvTres = (TextView) ViewBindings.findChildViewById(view, R.id.tvTres);
                                                      if (tvTres != null) {
                                                         missingId = R.id.tvUm;
                                                         TextView tvUm = (TextView) ViewBindings.findChildViewById(view, R.id.tvUm);
                                                         if (tvUm != null) {
                                                            missingId = R.id.unitTextView;
                                                            TextView unitTextView = (TextView) ViewBindings.findChildViewById(view, R.id.unitTextView);
                                                            if (unitTextView != null) {
                                                               missingId = R.id.wholesalePriceContainer;
                                                               LinearLayout wholesalePriceContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.wholesalePriceContainer);
                                                               if (wholesalePriceContainer != null) {
                                                                  missingId = R.id.wholesalePriceTextView;
                                                                  TextView wholesalePriceTextView = (TextView) ViewBindings.findChildViewById(view, R.id.wholesalePriceTextView);
                                                                  if (wholesalePriceTextView != null) {
                                                                     missingId = R.id.wholesaleUnitTextView;
                                                                     TextView wholesaleUnitTextView = (TextView) ViewBindings.findChildViewById(view, R.id.wholesaleUnitTextView);
                                                                     if (wholesaleUnitTextView != null) {
                                                                        // The inflated root is cast to ConstraintLayout, so
                                                                        // the layout's top-level view must be one.
                                                                        ProductItemBinding binding = new ProductItemBinding((ConstraintLayout) view,
                                                                                amountInKiloTextView, crmBadgeImageView, freeDeliveryImageView, imageView, offerBadgeImageView,
                                                                                originalPriceTextView, priceInKiloTextView, priceTextView, promotionContainer, questionMark,
                                                                                shortDescriptionTextView, tvDois, tvQuatro, tvTres, tvUm,
                                                                                unitTextView, wholesalePriceContainer, wholesalePriceTextView, wholesaleUnitTextView);
                                                                        // Reached only when all 22 lookups find their view;
                                                                        // any null falls through to the throw below.
                                                                        return new ProductViewHolder5(binding);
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
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName gives the full package:type/entry name of the first ID not found.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
