/*
 * Shows a user's membership as list rows: plan, fee variant, validity period and next payment,
 * plus rows that open suspension and cancellation content. Settings and web helpers are injected
 * right after the base constructor, which receives no prefs. Rows are listed in onInitViews,
 * values are formatted from the UserProfile in onBindEditableValue, and label clicks start a web
 * view.
 */
package de.lorletec.ui.profile.edit.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.profile.edit.BasicEditListAdapter;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.utils.DateUtils;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.inject.Inject;

public class MembershipAdapter extends BasicEditListAdapter {

    @Inject
    Settings settings;
    @Inject
    WebUtils webUtils;

    public MembershipAdapter(Context context, Configuration configuration, UserProfile profile) {
        super(context, configuration, null, profile);
        AndroidInjectionSupport.injectWithContext(this, context);
    }

    @Override
    protected void onInitViews(Context context) {
        // The list order here is the on-screen row order.
        items = new ArrayList<>();
        items.add(new EditProfileListItem(EditProfileListTypes.membership_title));
        items.add(new EditProfileListItem(EditProfileListTypes.membership_plan));
        items.add(new EditProfileListItem(EditProfileListTypes.membership_fee_variant));
        items.add(new EditProfileListItem(EditProfileListTypes.membership_vaidity));
        items.add(new EditProfileListItem(EditProfileListTypes.membership_next_payment));
        items.add(new EditProfileListItem(EditProfileListTypes.membership_suspend_title));
        items.add(new EditProfileListItem(EditProfileListTypes.membership_suspend));
        items.add(new EditProfileListItem(EditProfileListTypes.membership_cancel_title));
        items.add(new EditProfileListItem(EditProfileListTypes.membership_cancel));
    }

    @Override
    protected void onBindEditableValue(EditableValueLineHolder holder, EditProfileListItem item, int position) {
        // Only plan, validity, next payment and fee rows get a value here; the title, suspend and
        // cancel rows bind nothing in this method.
        switch (item.type) {
            case membership_plan:
                holder.bindText(profile.membershipPlanName);
                break;
            case membership_vaidity:
                // Validity has three forms: empty when there is no start, the start date alone
                // when there is no end, and otherwise "start - end", with both dates in the long
                // date format.
                if (Empty.isDateUnset(profile.membershipStart)) {
                    holder.bindText("");
                } else if (Empty.isDateUnset(profile.membershipEnd)) {
                    holder.bindText(DateUtils.longDateFormat.format(profile.membershipStart));
                } else {
                    SimpleDateFormat df = DateUtils.longDateFormat;
                    holder.bindText(df.format(profile.membershipStart) + " - " + df.format(profile.membershipEnd));
                }
                break;
            case membership_next_payment:
                // An unset next payment date shows as empty text.
                if (Empty.isDateUnset(profile.nextPayment)) {
                    holder.bindText("");
                } else {
                    holder.bindText(DateUtils.longDateFormat.format(profile.nextPayment));
                }
                break;
            case membership_fee_variant:
                // The fee text is built by the profile from the context's resources.
                holder.bindText(profile.getFeeDescription(context.getResources()));
                break;
        }
    }

    @Override
    protected void onLabelClicked(EditProfileListItem item, int position, View view, LabeledViewHolder viewHolder) {
        // The keyboard is hidden on every label click, even on rows that have no action below.
        SystemUtils.hideKeyboardIfFocused((Activity) context);
        switch (item.type) {
            case membership_suspend:
                // Suspend and cancel open the same member content from webUtils for the stored
                // user's profile id; only the window title differs.
                WebViewActivity.startWebViewSimple(context, context.getString(R.string.membership_suspend),
                        webUtils.getMemberContent(settings.getUserProfile().profileId));
                break;
            case membership_cancel:
                WebViewActivity.startWebViewSimple(context, context.getString(R.string.membership_cancel),
                        webUtils.getMemberContent(settings.getUserProfile().profileId));
                break;
        }
    }
}
