/*
 * Shows shop products as items with a name, a formatted price and an image loaded through Glide.
 * Clicks on each item's root view go through the base adapter's click listener. The Glide request
 * manager is created once from the constructor's context and shared by every holder.
 */
package de.lorletec.ui.home.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.api.modelnoproguard.ShopProduct;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.sportcenter.R;

import java.util.Locale;

public class ShopAdapter extends RecyclerWrapper.RecyclerAdapter<ShopProduct, ShopAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<ShopProduct> {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.root)
        ViewGroup root;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            root.setOnClickListener(createClickListener(this));
        }

        @Override
        public void bindData(ShopProduct shopProductUpdateList) {

            title.setText(shopProductUpdateList.name);

            // A price of zero counts as absent, and the price text is cleared so a recycled view
            // shows no earlier price.
            if(!Empty.isEmpty(shopProductUpdateList.currency)  && shopProductUpdateList.price != 0) {
                // Locale.ROOT keeps the decimal point a dot on every device locale, so a price of
                // 12.5 with currency "EUR" becomes "EUR 12.50".
                price.setText(String.format(Locale.ROOT, "%s %.2f", shopProductUpdateList.currency, shopProductUpdateList.price));
            } else if(shopProductUpdateList.price != 0) {
                // Without a currency the float text is shown unrounded, so 12.5 appears as "12.5"
                // and not "12.50".
                price.setText(Float.toString(shopProductUpdateList.price));
            } else {
                price.setText("");
            }

            glideManager
                    .load(shopProductUpdateList.imageUrl)
                    .into(image);
        }
    }

    private RequestManager glideManager;

    public ShopAdapter(Context c) {
        super(R.layout.view_shop_item);
        // Glide.with scopes the image requests of all holders to the given context.
        glideManager = Glide.with(c);
    }
}
