package app.crm;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseFragment extends Fragment {

    /**
     * Returns null unless w() holds, so callers must check.
     */
    public final FragmentActivity getHostActivity() {
        return this.w() ? this.Y() : null;
    }
}
