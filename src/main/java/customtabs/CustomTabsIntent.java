package customtabs;

import android.content.Intent;

/**
 * A Custom Tabs launch: the VIEW intent with its Custom Tabs extras. androidx.browser's
 * CustomTabsIntent has no public constructor, and the caller builds the intent itself.
 */
public final class CustomTabsIntent {
    public final Intent intent;

    public CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }
}
