/*
 * Value object for one row of ProductSectionedAdapter: a category header, a single mix, or a list
 * of sponsored mixes, each field nullable. Equality and hash code compare all three fields, and
 * the adapter uses that hash as the row's item id.
 */
package app.ui.adapters;

import com.caltanor.core.products.model.Category;
import com.caltanor.core.products.model.Mix;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductSectionedAdapterItem {
    public final Category category;

    public final Mix mix;

    public final List<Mix> sponsoredMixes;


    public ProductSectionedAdapterItem() {
        this(null,  null, null,  7);
    }

    /**
     * Each set bit of the mask drops the matching argument to null: 1 for category, 2 for mix, 4
     * for sponsoredMixes. A mask of 5 keeps only the mix, and the no-argument form passes 7,
     * leaving all three null.
     */
    public ProductSectionedAdapterItem(Category category2, Mix mix2, List list,  int i11) {
        Category category3 = (i11 & 1) != 0 ? null : category2;
        Mix mix3 = (i11 & 2) != 0 ? null : mix2;
        List list2 = (i11 & 4) != 0 ? null : list;

        this.category = category3;
        this.mix = mix3;
        this.sponsoredMixes = list2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductSectionedAdapterItem)) {
            return false;
        }
        ProductSectionedAdapterItem other = (ProductSectionedAdapterItem) obj;

        if (!Intrinsics.areEqual(this.category, other.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mix, other.mix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sponsoredMixes, other.sponsoredMixes)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        Category category2 = this.category;
        // Standard 31-based combination in which null fields count as 0, so equal items always
        // hash alike.
        int hashCode = (category2 == null ? 0 : category2.hashCode()) * 31;
        Mix mix2 = this.mix;
        int hashCode2 = (hashCode + (mix2 == null ? 0 : mix2.hashCode())) * 31;

        List<Mix> list = this.sponsoredMixes;
        return hashCode2 + (list == null ? 0 : list.hashCode());
    }

    @Override
    public String toString() {
        return "ProductSectionedAdapterItem(category=" + this.category + ", mix=" + this.mix + ", sponsoredMixes=" + this.sponsoredMixes + ')';
    }
}
