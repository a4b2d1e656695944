package notices;

import com.caltanor.core.model.AppNotice;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for the notice to show: (notice, or null when there
 * is none, null), or (null, message).
 */
public interface NoticeListener extends Function2<AppNotice, String, Unit> {
}
