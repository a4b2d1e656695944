package leaflets;

import com.caltanor.core.flipbooks.models.Flipbook;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for the market's leaflets: (list, null), or (null,
 * message).
 */
public interface FlipbooksListener extends Function2<List<Flipbook>, String, Unit> {
}
