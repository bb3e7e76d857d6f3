/*
 * Hosts a ViewPager whose pages come from CustomPagerAdapter, with a TabLayout tied to it. init
 * inflates the layout, attaches the adapter, and links the tabs so they take their titles from the
 * adapter's getPageTitle.
 */
package upapp.com.mytube.widget.newwidget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import upapp.com.mytube.R;

public class MyCustomViewPagerWidget extends RelativeLayout {
    public MyCustomViewPagerWidget(Context context) {
    super(context);
    init(context);
}

    public MyCustomViewPagerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyCustomViewPagerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyCustomViewPagerWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    public void init(Context context) {
        inflate(context, R.layout.view_pager_widget, this);
        ViewPager viewPager =  findViewById(R.id.viewpager);
        CustomPagerAdapter customPagerAdapter =  new CustomPagerAdapter();
        // The adapter is set before setupWithViewPager, so the tabs can be built from its page
        // count and titles.
        viewPager.setAdapter(customPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setViewPager() {
    }
}
