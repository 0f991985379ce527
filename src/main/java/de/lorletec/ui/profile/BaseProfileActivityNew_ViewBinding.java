/*
 * ButterKnife binding for the profile activity: the constructor looks up views under root and
 * assigns them to the fields. swipeRefresh, root and mainListRV are optional and stay null when
 * absent, while toolbar and content are required. unbind nulls those fields before calling
 * super.unbind.
 */
package de.lorletec.ui.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseProgressActivity_ViewBinding;
import de.sportcenter.R;

public class BaseProfileActivityNew_ViewBinding extends BaseProgressActivity_ViewBinding {

    private BaseProfileActivityNew target24;

    public BaseProfileActivityNew_ViewBinding(BaseProfileActivityNew baseProfileActivityNew, View root) {
        super(baseProfileActivityNew, root);
        // The target is kept so that unbind can later null the fields it assigned.
        target24 = baseProfileActivityNew;
        baseProfileActivityNew.swipeRefresh = Utils.findOptionalViewAsType(root, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        baseProfileActivityNew.root = Utils.findOptionalViewAsType(root, R.id.root, "field 'root'", ViewGroup.class);
        baseProfileActivityNew.toolbar = Utils.findRequiredViewAsType(root, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        baseProfileActivityNew.mainListRV = Utils.findOptionalViewAsType(root, R.id.main_list, "field 'mainListRV'", RecyclerView.class);
        baseProfileActivityNew.content = Utils.findRequiredViewAsType(root, R.id.content, "field 'content'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BaseProfileActivityNew baseProfileActivityNew = target24;
        // A null target means unbind already ran, so a second call throws.
        if (baseProfileActivityNew == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target24 = null;
            baseProfileActivityNew.swipeRefresh = null;
            baseProfileActivityNew.root = null;
            baseProfileActivityNew.toolbar = null;
            baseProfileActivityNew.mainListRV = null;
            baseProfileActivityNew.content = null;
            super.unbind();
        }
    }
}
