/*
 * Feeds a ViewPager one page per CustomPagerEnum constant, in declaration order. Each page's
 * layout and tab title come from that constant's resource ids. The view inflated for a page is
 * itself the key object the pager keeps for it.
 */
package upapp.com.mytube.widget.newwidget;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import upapp.com.mytube.MyApplication;

public class CustomPagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        // The page count always equals the number of enum constants, so adding a constant adds a
        // page and a tab.
        return CustomPagerEnum.values().length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The position indexes the enum in declaration order. Example: position 1 is the second
        // constant.
        CustomPagerEnum customPagerEnum = CustomPagerEnum.values()[position];
        LayoutInflater inflater = LayoutInflater.from(MyApplication.getContext());
        // Inflating with attachToRoot false and then calling addView attaches the page exactly
        // once.
        ViewGroup layout = (ViewGroup) inflater.inflate(customPagerEnum.getLayoutResId(), container, false);
        container.addView(layout);
        return layout;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        CustomPagerEnum customPagerEnum = CustomPagerEnum.values()[position];
        return MyApplication.getContext().getString(customPagerEnum.getTitleResId());
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }
}
