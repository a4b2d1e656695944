package checkout;

import com.caltanor.core.model.PaymentTypeGroup;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for the payment type groups: (Pair of the groups paid
 * on delivery and those paid online, null), or (null, message).
 */
public interface PaymentGroupsListener extends Function2<Pair<List<PaymentTypeGroup>, List<PaymentTypeGroup>>, String, Unit> {
}
