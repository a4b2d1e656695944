package app.crm;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseFragment extends Fragment {

    /**
     * Returns null unless the fragment is added to its activity, so callers must check.
     */
    public final FragmentActivity getHostActivity() {
        return this.isAdded() ? this.requireActivity() : null;
    }
}
