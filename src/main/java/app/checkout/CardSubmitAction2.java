/*
 * Builds the card payment request each time it is invoked. It reads every card and address field
 * from the owning sheet's binding and groups the address and the mapped card data into two maps.
 * It then adds market, test-mode, company and customer values, turns everything into one JSON
 * string and hands it, with the activity's fragment manager, to the sheet's callback. The argument
 * is only null-checked and its content is not used. The sheet is dismissed on every call, even
 * when no callback is set.
 */
package app.checkout;

import androidx.fragment.app.FragmentManager;
import com.caltanor.core.AppEnvironment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import com.google.gson.GsonBuilder;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.CardInfo;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.Market;
import json.JsonBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;
import network.HtmlFormatter;
import utils.PaymentDataMapper;

import java.util.Locale;
import java.util.Map;

public final class CardSubmitAction2 extends Lambda implements Function1 {
   public final OnlinePaymentBottomSheet owner;

   public CardSubmitAction2(OnlinePaymentBottomSheet owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object result) {
      Intrinsics.checkNotNullParameter((e5.c_2)result, "it");
      String cvv = String.valueOf(this.owner.getBinding().cvvInput.getText());
      // Only the CEP and the card number pass through HtmlFormatter.digitsOnly; the other fields are
      // sent as typed.
      String cep = HtmlFormatter.digitsOnly(String.valueOf(this.owner.getBinding().cepInput.getText()));
      String street = String.valueOf(this.owner.getBinding().streetInput.getText());
      String number = String.valueOf(this.owner.getBinding().numberInput.getText());
      String complement = String.valueOf(this.owner.getBinding().complementInput.getText());
      String reference = String.valueOf(this.owner.getBinding().referenceInput.getText());
      String neighborhood = String.valueOf(this.owner.getBinding().neighborhoodInput.getText());
      String city = String.valueOf(this.owner.getBinding().cityInput.getText());
      String state = String.valueOf(this.owner.getBinding().stateInput.getText());
      // CardInfo is built first because the expiration date, brand, card number and CVV in the
      // payment map are read back from it rather than from the inputs.
      CardInfo cardInfo = new CardInfo(HtmlFormatter.digitsOnly(String.valueOf(this.owner.getBinding().cardNumberInput.getText())), String.valueOf(this.owner.getBinding().expirationDateInput.getText()), String.valueOf(this.owner.getBinding().cardHolderNameInput.getText()), cvv, String.valueOf(this.owner.getBinding().documentInput.getText()), String.valueOf(this.owner.getBinding().birthDateInput.getText()), cep, street, number, complement, reference, neighborhood, city, state);
      // The address map carries only number, street, neighborhood, cep, city and state; complement
      // and reference go into CardInfo but not into the request.
      Map address = MapsKt.mapOf(new Pair[]{(Pair)(new Pair("number", number)), (Pair)(new Pair("street", street)), (Pair)(new Pair("neighborhood", neighborhood)), (Pair)(new Pair("cep", cep)), (Pair)(new Pair("city", city)), (Pair)(new Pair("state", state))});
      // client_name comes from the current customer's name and card_holder_name from the typed
      // input, so the two can differ; the brand is lowercased with the default locale, and the
      // whole map passes through PaymentDataMapper.map before being nested.
      Map payment = PaymentDataMapper.map(MapsKt.mapOf(new Pair[]{(Pair)(new Pair("card_holder_name", String.valueOf(this.owner.getBinding().cardHolderNameInput.getText()))), (Pair)(new Pair("client_name", String.valueOf(Customer.Companion.getCurrent().getName()))), (Pair)(new Pair("card_expiration_date", String.valueOf(cardInfo.getExpireDate()))), (Pair)(new Pair("brand", cardInfo.getBrand().toLowerCase(Locale.getDefault()))), (Pair)(new Pair("card_number", cardInfo.getCardNumber())), (Pair)(new Pair("cvv", String.valueOf(cardInfo.getCvv())))}));

      // On first use the current market is read from the stored preferences and cached
      Market market;
      if(BrandMarketCache.market == null) {
         market = null;
         try {
            String tag = CoreApplication.TAG;
            PreferencesStore preferences = CoreApplication.Companion.getPreferences();
            // An empty stored value leaves the cache null, so the read is tried again on the next
            // submit.
            if(preferences.getString("CURRENT_MARKET_V20").length() != 0) {
               String marketJson = preferences.getString("CURRENT_MARKET_V20");
               market = BrandMarketCache.market = (Market)new GsonBuilder().create().fromJson(marketJson, Market.class);
            }
         } catch (Exception e) {
            // A failed preference read or JSON parse clears the cache, and the request is sent
            // without a market.
            BrandMarketCache.market = null;
            market = BrandMarketCache.market;
         }
      } else {
         market = BrandMarketCache.market;
      }

      Object marketId;
      if(market != null) {
         marketId = market.getId();
      } else {
         marketId = null;
      }

      // With no market the id falls back to 0; for example, an empty preference yields market_id 0
      // in the JSON.
      if(marketId == null) {
         marketId = 0;
      }

      // customer_id, phone and test_mode are read at submit time from the current customer and the
      // shared AppEnvironment config, so they reflect state when the user submits.
      Pair[] pairs = new Pair[]{(Pair)(new Pair("market_id", marketId)), (Pair)(new Pair("test_mode", AppEnvironment.Companion.getInstance().appConfig.testMode)), (Pair)(new Pair("company", "stone")), (Pair)(new Pair("customer_id", Customer.Companion.getCurrent().getId())), (Pair)(new Pair("phone", Customer.Companion.getCurrent().getPhoneNumber())), (Pair)(new Pair("payment", payment)), (Pair)(new Pair("address", address))};
      String json = JsonBuilder.toJsonString(MapsKt.mapOf(pairs), "JSONObject(stoneCardCreateInfo).toString()");
      Function2 callback = this.owner.callback;
      if(callback != null) {
         FragmentManager fragmentManager = this.owner.requireActivity().getSupportFragmentManager();
         Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
         callback.invoke(json, fragmentManager);
      }

      // Dismissal comes after the callback returns, so the fragment manager is fetched while the
      // sheet is still attached; requireActivity throws if it is not.
      this.owner.dismiss();
      return Unit.INSTANCE;
   }
}
