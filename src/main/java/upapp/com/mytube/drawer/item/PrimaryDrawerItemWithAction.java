/*
 * Drawer header entry with its own view type and layout, R.layout.item_header_menu. The library
 * gets a ViewHolder from ItemFactory, and the ViewHolder constructor binds the logo view through
 * ButterKnife. bindView puts no data into the row, so it shows the layout as inflated. The badge
 * setters store their values, but both badge getters return null, so a badge set here is not
 * reported through them.
 */
package upapp.com.mytube.drawer.item;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.mikepenz.materialdrawer.holder.BadgeStyle;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.model.BasePrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.BaseViewHolder;
import com.mikepenz.materialdrawer.model.interfaces.ColorfulBadgeable;

import upapp.com.mytube.R;

public class PrimaryDrawerItemWithAction extends BasePrimaryDrawerItem<PrimaryDrawerItemWithAction, PrimaryDrawerItemWithAction.ViewHolder> implements ColorfulBadgeable<PrimaryDrawerItemWithAction> {

    /**
     * Default style until withBadgeStyle replaces it.
     */
    protected BadgeStyle mBadgeStyle = new BadgeStyle();
    protected StringHolder mBadge;
    protected Activity activity;

    @Override
    public PrimaryDrawerItemWithAction withBadge(StringHolder badge) {
        mBadge = badge;
        return this;
    }

    @Override
    public PrimaryDrawerItemWithAction withBadge(String badge) {
        this.mBadge = new StringHolder(badge);
        return this;
    }

    @Override
    public PrimaryDrawerItemWithAction withBadge(@StringRes int badgeRes) {
        this.mBadge = new StringHolder(badgeRes);
        return this;
    }

    @Override
    public PrimaryDrawerItemWithAction withBadgeStyle(BadgeStyle badgeStyle) {
        this.mBadgeStyle = badgeStyle;
        return this;
    }

    /**
     * Stores the activity and returns this so it chains with the library's with-setters.
     */
    public PrimaryDrawerItemWithAction withActyviti(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public int getType() {
        // A type id of its own keeps this row from being treated like rows of other item types.
        return R.id.material_drawer_item_primary_with_Action;
    }

    @Override
    @LayoutRes
    public int getLayoutRes() {
        // This layout must contain a view with id logo, or the ViewHolder binding throws.
        return R.layout.item_header_menu;
    }

    @Override
    public void bindView(ViewHolder viewHolder) {
        // Only reads the context; no view in the row is changed.
        viewHolder.itemView.getContext();
    }

    @Override
    public StringHolder getBadge() {
        return null;
    }

    @Override
    public BadgeStyle getBadgeStyle() {
        return null;
    }

    @Override
    public ViewHolderFactory<ViewHolder> getFactory() {
        // A new factory on each call; it holds no state.
        return new ItemFactory();
    }

    public static class ItemFactory implements ViewHolderFactory<ViewHolder> {
        public ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.logo)
        AppCompatImageView logo;

        public ViewHolder(View view) {
            super(view);
            // Fills logo through the generated ViewBinding; throws if the view is missing.
            ButterKnife.bind(this, view);
        }
    }
}
