/*
 * Fragment base class that gives subclasses the hosting MainActivity, a one-step swap of the
 * fragment shown in R.id.fragment_container, and color tinting of an ImageView's drawable.
 */
package upapp.com.mytube.baseFragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import upapp.com.mytube.R;
import upapp.com.mytube.activity.MainActivity;

public class BaseFragment extends Fragment {
    /**
     * The cast fails with ClassCastException when the host is another Activity. getActivity()
     * returns null once the fragment is detached.
     */
    public MainActivity getAppActivity() {
        return (MainActivity) getActivity();
    }

    /**
     * The replace is committed without addToBackStack, so Back does not bring the replaced
     * fragment back.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getAppActivity().getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }
    /**
     * colorThemes is a color resource id resolved through ContextCompat. SRC_ATOP paints that
     * color only where the drawable already has pixels.
     */
    public void changeColorIcon(ImageView imageView, int colorThemes ) {
        imageView.getDrawable().setColorFilter(ContextCompat.getColor(imageView.getContext(), colorThemes), PorterDuff.Mode.SRC_ATOP);
    }
}
