/*
 * Pops a list of submenu items up out of a container above the bottom bar's center button, and
 * swaps that button's icon while the list is open. setItems inflates one hidden view per item into
 * the container. init wires the container's click and fade-out listeners and builds the default
 * and close icons. setOpen fades the container and slides each item up or back down. The open and
 * animating flags are shared by setOpen and the animation listeners, so a call made while items
 * are still moving is dropped rather than queued. setItems must run before setOpen, because
 * setOpen reads menuItemViews.
 */
package de.lorletec.ui.navigation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import de.lorletec.BuildConfig;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.LayoutUtils;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.core.Configuration;
import de.lorletec.ui.view.BottomNavigationViewLS;
import de.lorletec.utils.ImageUtils;
import de.sportcenter.R;

import java.util.ArrayList;

/**
 * Controls bottom navigation menu icon behavior.
 */
public class BottomNavigationViewMenu {

    private Context context;
    private Configuration configuration;
    private ArrayList<View> menuItemViews;
    private LinearLayout container;
    private BottomNavigationViewLS bottomView;

    /**
     * Icon shown on the center button while the menu is closed; setCurrentIcon falls back to
     * defaultIcon when given null.
     */
    private Drawable currentIcon;
    /**
     * Shown on the center button while open; init builds it only when iconTint is non-null,
     * otherwise it stays null.
     */
    private Drawable closeIcon;
    public Drawable defaultIcon;
    private ColorStateList iconTint;
    /**
     * Read only in init's else branch, as a color resource; applyConfiguration overwrites it with
     * configuration.secondaryColor.
     */
    private int iconTintResId;

    private OnNavigationMenuClick clickListener;
    private boolean open = false;
    private int closePadding;
    /**
     * Set at the start of setOpen and cleared by an item's animation end listener; while true,
     * setOpen ignores every call.
     */
    private boolean animating;
    /**
     * Minimum width step in pixels between consecutive items, used by setItems, so it must be set
     * before setItems is called.
     */
    private int itemSpacing;

    /**
     * Receives the itemId of the submenu entry that was tapped.
     */
    public interface OnNavigationMenuClick {
        void onItemClick(int itemId);
    }

    /**
     * iconRes is a drawable resource, title is the label text, and itemId is passed back unchanged
     * through OnNavigationMenuClick.
     */
    public static class MenuItem {
        public int iconRes;
        public String title;
        public int itemId;

        public MenuItem(int itemId, int iconRes, String title) {
            this.itemId = itemId;
            this.iconRes = iconRes;
            this.title = title;
        }
    }

    /**
     * Only stores references; init and setItems must still be called before the menu can open.
     */
    public BottomNavigationViewMenu(Context context, Configuration configuration,
                                    LinearLayout container, BottomNavigationViewLS bottomView,
                                    OnNavigationMenuClick clickListener) {
        this.context = context;
        this.configuration = configuration;
        this.clickListener = clickListener;
        this.container = container;
        this.bottomView = bottomView;
    }

    public void setItems(ArrayList<MenuItem> items) {
        // Clearing first means each call replaces the previous items instead of appending to them.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        menuItemViews = new ArrayList<>(items.size());

        // each item is at least as wide as the previous one plus the spacing
        int minWidth = 0;
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.get(i);
            View view = inflater.inflate(R.layout.bottom_navigation_submenu_item, null);
            TextView label = (TextView) view.findViewById(R.id.title);
            AppCompatImageView image = (AppCompatImageView) view.findViewById(R.id.icon);
            // Uses iconTint as it stands now, so later tint changes from applyConfiguration do not
            // reach views that are already inflated.
            TintUtils.setImageTintList(image, iconTint);
            image.setImageResource(item.iconRes);
            label.setText(item.title);


            // Worked example with itemSpacing 10 and measured widths 80, 60, 120: 80 is not below
            // 0+10, so min is 80; 60 < 90, so min is 90; 120 is not below 100, so min is 120.
            int w = LayoutUtils.measureWidth(view);
            if (w < minWidth + itemSpacing) {
                minWidth += itemSpacing;
            } else {
                minWidth = w;
            }
            view.setMinimumWidth(minWidth);

            // Items start hidden, and setOpen makes them visible when opening.
            view.setVisibility(View.GONE);
            LinearLayout button = (LinearLayout) view.findViewById(R.id.item_root);
            button.setOnClickListener(new OnButtonClickListener(item.itemId));
            menuItemViews.add(view);
            // Inserting at index 0 puts each new item in front of the ones added before it, so the
            // last list item becomes the first child.
            container.addView(view, 0, params);
        }
    }

    public class OnButtonClickListener implements View.OnClickListener {
        public int itemId;

        public OnButtonClickListener(int itemId) {
            this.itemId = itemId;
        }

        @Override
        public void onClick(View v) {
            // Closing is a no-op when the menu is already closed or animating, so the click is
            // always forwarded to the listener either way.
            setOpen(false);
            clickListener.onItemClick(itemId);
        }
    }

    /**
     * Must run before the first setOpen, since it sets closePadding and closeIcon. The container
     * tap closes an open menu.
     */
    public void init() {
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (open)
                    close();
            }
        });
        // The container shares this listener across fades; checking open keeps it visible after a
        // fade-in and hides it only after a fade-out.
        container.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator s) {
                if (!open)
                    container.setVisibility(View.GONE);
            }
        });
        Resources res = context.getResources();

        closePadding = SystemUtils.getDimenPixelSize(res, R.dimen.bottom_navigation_center_icon_close_padding);
        animating = false;


        if (BuildConfig.ALWAYS_TRUE) {
            // inMutable asks BitmapFactory for a mutable bitmap, which is then handed to
            // ImageUtils.overlayCircleBitmap with configuration.mainIcon.
            BitmapFactory.Options options = new BitmapFactory.Options(); options.inMutable = true;
            Bitmap mask = BitmapFactory.decodeResource(context.getResources(), R.drawable.assets_ic_main_placeholder, options);

            float fraction1 = 0.09f;
            float fraction2 = 0.09f;
            Bitmap bmp = ImageUtils.overlayCircleBitmap(mask, configuration.mainIcon, fraction1, fraction2);
            defaultIcon = new BitmapDrawable(context.getResources(), bmp);
            // This sets iconTint, which the closeIcon step below depends on.
            applyConfiguration(configuration);

        } else {
            // A zero resource id leaves iconTint as it was.
            if (iconTintResId != 0)
                iconTint = ContextCompat.getColorStateList(context, iconTintResId);
            defaultIcon = ContextCompat.getDrawable(context, R.drawable.assets_ic_main);
        }
        if(iconTint!=null){
            closeIcon = TintUtils.tintDrawableList(AppCompatResources.getDrawable(context,R.drawable.ic_close_circle),iconTint);
        }
        // Null selects defaultIcon and pushes it to the bar with zero padding.
        setCurrentIcon(null);
    }

    public void setCurrentIcon(Drawable currentIcon) {
        if (currentIcon == null)
            this.currentIcon = defaultIcon;
        else
            this.currentIcon = currentIcon;
        if (bottomView != null)
            bottomView.setCenterIcon(this.currentIcon, 0);
    }

    /**
     * A request that matches the current state, or arrives during an animation, returns without
     * effect. Otherwise open flips right away, before any animation finishes.
     */
    public void setOpen(boolean open) {
        if (open == this.open)
            return;
        if (animating)
            return;
        animating = true;
        this.open = open;

        if (open) {
            // The container becomes visible at alpha 0 first, so the fade-in starts from
            // transparent.
            container.setVisibility(View.VISIBLE);
            container.setAlpha(0f);
            container.animate().alpha(1f);

            if (bottomView != null)
                bottomView.setCenterIcon(closeIcon, closePadding);
        } else {
            container.setAlpha(1f);
            container.animate().alpha(0f);

            if (bottomView != null)
                bottomView.setCenterIcon(currentIcon, 0);
        }

        // Each item rises (i+1)*15dp plus an extra 15dp/8 with integer division. At 45px per 15dp:
        // item 0 goes to -50, item 1 to -95, item 2 to -140; closing returns all to 0.
        final int dp15 = SystemUtils.contextDpToPx(context, 15);
        int itemCount = menuItemViews.size();
        for (int i = 0; i < itemCount; i++) {
            final int item = i;
            final View itemView = menuItemViews.get(item);
            if (this.open)
                itemView.setVisibility(View.VISIBLE);
            itemView.animate()
                .translationY(this.open ? (item + 1) * dp15 * -1 - dp15 / 8 : 0)
                .alpha(this.open ? 1f : 0f)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator s) {
                        // All items share the 200ms duration, so animating clears when they finish
                        // together.
                        animating = false;
                        // The check uses the current state, so an item is hidden only if the menu
                        // is still closed when its slide ends.
                        if (!BottomNavigationViewMenu.this.open)
                            itemView.setVisibility(View.GONE);
                    }
                }).start();
        }
    }

    /**
     * Only affects what is built afterwards, namely items inflated by setItems and the close icon
     * built in init; it also retints the bar itself.
     */
    public void applyConfiguration(Configuration configuration){
        iconTintResId = configuration.secondaryColor;
        iconTint = configuration.getSecondaryTintList();
        bottomView.setTint(configuration.secondaryTextColor, configuration.secondaryColor);
    }

    /**
     * Nothing happens while there are no item views.
     */
    public void toggle() {
        if (Empty.isEmpty(menuItemViews))
            return;
        setOpen(!open);
    }

    public void close() {
        setOpen(false);
    }

    public void setIconTintResId(int iconTintResId) {
        this.iconTintResId = iconTintResId;
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    /**
     * Reports the requested state, which changes when an animation starts, not when it ends.
     */
    public boolean isOpen(){
       return open;
    }
}
