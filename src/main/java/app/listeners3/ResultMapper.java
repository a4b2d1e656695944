/*
 * Reads query cursors for the o8.p_2 store and supplies a few library-facing callbacks, with no
 * target object, so kind alone picks the branch. Kind 1 of a reads one long, kind 2 builds a list
 * of entries through h8.m_2.a(), and other kinds join blob rows into one byte array. The remaining
 * methods return their input, delegate key translation, leave tabs unchanged or throw.
 */
package app.listeners3;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.caltanor.core.TutorialAppActivity;

import java.util.ArrayList;

// Stateless callback implementation; kind selects the behaviour where it varies.
public final class ResultMapper implements PopupMenuItemListener, o8.p_2.a, LibraryVersionComponent.VersionExtractor, ub.c_2, ImmutableSortedMap.Builder.KeyTranslator, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Fixed at construction and read only by the switches in a and b.
     */
    public final int kind;

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 1:
                Cursor cursor = (Cursor) obj;
                e8.b encoding = o8.p_2.t;
                // Returns column 0 of the first row as a Long, or 0 when the cursor is empty; any
                // further rows are ignored.
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            case 2:
                Cursor cursor2 = (Cursor) obj;
                e8.b encoding2 = o8.p_2.t;
                ArrayList arrayList = new ArrayList();
                // Each row becomes one built entry. Column 1 goes to builder.b(String), column 2
                // is an int passed through r8.a.b, and column 3 is Base64-decoded with flags 0
                // when it is not null.
                while (cursor2.moveToNext()) {
                    h8.d.a builder = h8.m_2.a();
                    builder.b(cursor2.getString(1));
                    builder.c(r8.a.b(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    builder.b = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.a());
                }
                return arrayList;
            default:
                Cursor cursor3 = (Cursor) obj;
                e8.b encoding3 = o8.p_2.t;
                ArrayList arrayList2 = new ArrayList();
                int totalLength = 0;
                // Works in two passes. The first collects every blob and sums their lengths so the
                // result is sized once, and the second copies the blobs in cursor order. For blobs
                // of 3 and 2 bytes the total is 5 and the second blob starts at offset 3. An empty
                // cursor yields a zero-length array.
                while (cursor3.moveToNext()) {
                    byte[] blob = cursor3.getBlob(0);
                    arrayList2.add(blob);
                    totalLength += blob.length;
                }
                // Concatenate all blobs into a single array
                byte[] bytes = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < arrayList2.size(); index++) {
                    byte[] chunk = (byte[]) arrayList2.get(index);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }
                return bytes;
        }
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        // Firebase common's own version extractor; the library runs it from its own code.
        throw new UnsupportedOperationException();
    }

    // Crashlytics' own report parsers (CrashlyticsReportJsonTransform); the library runs them from its own code.
    public final Object b(JsonReader jsonReader) {
        switch (this.kind) {
            case 5:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Identity transfer, so an input of 0.25 comes back as 0.25.
     */
    @Override
    public final double d(double value) {
        return value;
    }

    /**
     * Leaves the tab exactly as given; the method only reads a static.
     */
    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int initialPage = TutorialAppActivity.INITIAL_PAGE;
    }

    @Override // com.google.firebase.database.collection.ImmutableSortedMap.Builder.KeyTranslator
    public final Object translate(Object obj) {
        // Every key goes through ImmutableSortedMap.Builder.a, whatever the kind.
        return ImmutableSortedMap.Builder.a(obj);
    }

    /**
     * Only the kind is stored, since no method here needs a target.
     */
    public ResultMapper(int i) {
        this.kind = i;
    }
}
