package flipbook;

import com.caltanor.core.flipbooks.models.Flipbook;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for one leaflet with its pages: (flipbook, null), or
 * (null, message).
 */
public interface FlipbookListener extends Function2<Flipbook, String, Unit> {
}
