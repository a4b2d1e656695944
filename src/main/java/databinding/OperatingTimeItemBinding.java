package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import caltanor.fgl.com.maerainha.R;

/**
 * One binding class for two small layouts (the shrinker merged them): a bottom tab (main_tab_item:
 * root, icon and label; kind 0) and a banner page (banner_view_pager_item: root, bannerImageView
 * and publicityContainer; kind 3). The fields of the other layout stay null.
 */
public final class OperatingTimeItemBinding implements ViewBinding {
    public final View root;
    public final ImageView icon;
    public final TextView label;
    public final ImageView bannerImageView;
    public final LinearLayout publicityContainer;
    public final int kind;

    private OperatingTimeItemBinding(RelativeLayout root, ImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.bannerImageView = null;
        this.publicityContainer = null;
        this.kind = 0;
    }

    public OperatingTimeItemBinding(ConstraintLayout root, ImageView bannerImageView, LinearLayout publicityContainer, int kind) {
        this.root = root;
        this.icon = null;
        this.label = null;
        this.bannerImageView = bannerImageView;
        this.publicityContainer = publicityContainer;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates a bottom tab, not yet attached to the tab bar. */
    public static OperatingTimeItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.main_tab_item, null, false));
    }

    /** Binds a bottom tab's view. */
    public static OperatingTimeItemBinding bind(View view) {
        return new OperatingTimeItemBinding((RelativeLayout) view, view.findViewById(R.id.icon), view.findViewById(R.id.label));
    }
}
