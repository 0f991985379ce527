/*
 * Turns a list of user activities into chat rows for a RecyclerView and binds them. buildMessages
 * inserts a day heading before each change of calendar day and tags every entry as own, other
 * sender or system. getItemViewType maps those tags to 0, 1 and 2, which onCreateViewHolder and
 * bindViewHolder use to pick heading, left or right rows. Sender profiles are cached by id: a
 * missing one is requested through the listener, and its arrival through addProfiles rebinds all
 * rows. Read and received flags live on the items and are set by markRead and markReceived, or
 * while heading and left rows are bound.
 */
package de.lorletec.ui.messages.adapters;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;
import com.cloudinary.Cloudinary;
import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.modelnoproguard.chat.ConversationType;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.conversation.ConversationInfo;
import de.lorletec.core.model.conversation.ConversationMessage;
import de.lorletec.core.model.conversation.ConversationMessageTypeEnum;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.image.Gallery;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.misc.ListArray;
import de.lorletec.utils.ConversationUtils;
import de.lorletec.utils.MediaUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class ChatAdapter extends RecyclerWrapper.RecyclerAdapter<ConversationMessage, RecyclerWrapper.RecyclerViewHolder> {

    @Inject
    Prefs prefs;
    @Inject
    Cloudinary cloudinary;
    @Inject
    GlideUtils glideUtils;

    /**
     * Profiles by id, used for avatars and usernames on left rows; addProfiles only adds entries
     * and never replaces one.
     */
    private HashMap<String, Profile> profiles = new HashMap<>();
    private boolean isQuizMe;
    //avatar size used when loading
    private int avatarSize;
    private Activity activity;
    private Pattern urlPattern;
    private RequestManager requestManager;
    /**
     * Corner radius of 8 dp converted to pixels for the image views added by showMediaImages.
     */
    private final int cornerRadius;
    private String seenText;
    private String receivedText;
    private String deliveredText;
    /**
     * Profile id read from prefs; buildMessages compares each message owner with it to tell own
     * messages from other senders.
     */
    private String profileId;
    private final ChatAdapterListener listener;

    /**
     * Passed to every ConversationMessage built in buildMessages, so a later setConversation
     * affects only messages built after it.
     */
    private ConversationInfo conversationInfo;
    private ConversationType conversationType;

    public ChatAdapter(Activity activity, ChatAdapterListener l,
                       Conversation conversation, ArrayList<Profile> profileArrayList) {
        // This layout becomes the inherited layoutId that onCreateViewHolder uses for right-hand
        // rows.
        super(R.layout.view_chat_item_right);
        // Must run before prefs is read below, because prefs is an injected field.
        AndroidInjectionSupport.injectWithActivity(this, activity);

        isQuizMe = BaseLorleTecApp.getProductFlavor() == BaseLorleTecApp.ProductFlavor.quizme;
        avatarSize = (int) activity.getResources().getDimension(R.dimen.avatar_small_size);
        this.activity = activity;
        listener = l;
        urlPattern = Pattern.compile("(https{0,1}://.+\\.(png|jpg))");
        requestManager = Glide.with(activity);
        cornerRadius = SystemUtils.contextDpToPx(activity, 8);
        seenText = activity.getString(R.string.seen);
        receivedText = activity.getString(R.string.received);
        deliveredText = activity.getString(R.string.delivered);
        profileId = prefs.getProfileId();

        if (!Empty.isEmptyList(profileArrayList)) {
            profiles = new HashMap<>();
            for (Profile p : profileArrayList) {
                profiles.put(p.getId(), p);
            }
        }

        setConversation(conversation);
    }

    /**
     * A null conversation is ignored, leaving the previous type and info in place.
     */
    public void setConversation(Conversation conversation) {
        if (conversation == null) return;

        conversationType = conversation.getConversationType();
        conversationInfo = conversation.getConversationInfo();

        // When only lastReadAt is known, a ConversationInfo holding just that value is passed on
        // to new messages instead of null.
        if (conversationInfo == null && conversation.lastReadAt != null) {
            // better than nothing
            conversationInfo = new ConversationInfo();
            conversationInfo.lastReadAt = conversation.lastReadAt;
        }
    }

    /**
     * Rebuilds the whole row list, date headings included, from the given activities and hands it
     * to setItemsFlag.
     */
    public void updateMessages(List<UserActivity> activityList) {
        List<ConversationMessage> messages = buildMessages(activityList);
        setItemsFlag(messages, false);
    }

    /**
     * Callbacks to the host: onMessageRead fires once per unread message when its heading or left
     * row is bound, requestProfile when a left row's owner has no cached profile, and
     * onMessageLongClick on a long press of a left row.
     */
    public interface ChatAdapterListener {
        void onMessageRead(UserActivity a);

        void requestProfile(String ownerId);

        void onMessageLongClick(ConversationMessage item, View button);
    }

    /**
     * Mark one message as read
     */
    public int markRead(String id) {
        // Returns the index of the first item with this id if it was just flagged read, so the
        // caller can refresh that row; returns -1 for an empty id or list, no match, or an item
        // already read. Example: with item ids a, b, c, markRead("c") returns 2 and a second call
        // returns -1.
        if (Empty.isEmpty(id) || Empty.isEmptyList(items)) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            ConversationMessage cm = items.get(i);
            if (id.equals(cm.getId())) {
                if (cm.isRead()) {
                    return -1; // already marked as read
                }
                cm.setRead(true);
                return i;
            }
        }
        return -1;
    }

    /**
     * Same contract as markRead, for the received flag: the index of a newly flagged item,
     * otherwise -1.
     */
    public int markReceived(String id) {
        if (Empty.isEmpty(id) || Empty.isEmptyList(items)) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            ConversationMessage cm = items.get(i);
            if (id.equals(cm.getId())) {
                if (cm.isReceived()) {
                    return -1; // already marked as received
                }
                cm.setReceived(true);
                return i;
            }
        }
        return -1;
    }

    /**
     * True for a non-system message with an id that is not yet read; binding sets the flag right
     * after notifying, so the listener hears about each message once.
     */
    private boolean shouldMarkRead(ConversationMessage cm) {
        return cm != null && !cm.isSystem && !Empty.isEmpty(cm.getId()) && !cm.isRead();
    }

    /**
     * layoutId here is the view type from getItemViewType, not a layout: 0 gives a heading, 1 a
     * left row, and anything else a right row that uses the layout given to the constructor.
     */
    @Override
    public RecyclerWrapper.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        if (layoutId == 0) {
            return new HeaderViewHolder(parent, R.layout.view_chat_header);
        } else if (layoutId == 1) {
            return new LeftMessageViewHolder(parent, R.layout.view_chat_item_left, conversationType);
        }

        return new RightMessageViewHolder(parent, this.layoutId);
    }

    /**
     * Counts only items whose id is non-empty and skips the rest.
     */
    public int getMessageCount() {
        if (Empty.isEmptyList(items)) {
            return 0;
        }
        int count = 0;
        for (ConversationMessage m : items) {
            if (!Empty.isEmpty(m.getId())) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void bindViewHolder(RecyclerWrapper.RecyclerViewHolder h, int position, final ConversationMessage gm) {
        if (h == null) {
            return;
        }

        // For type 0 the heading's itemView is cast to TextView, so the header layout's root has
        // to be one.
        if (getItemViewType(position) == 0) {
            ((TextView) ((HeaderViewHolder) h).itemView).setText(gm.getText());
            if (shouldMarkRead(gm)) {
                listener.onMessageRead(gm.getUserActivity());
                gm.setRead(true);
            }
        } else if (getItemViewType(position) == 1) {
            LeftMessageViewHolder holder = (LeftMessageViewHolder) h;

            // showMediaImages also adds the image view and sets the visibility of the images
            // container; the text is hidden whenever an image is shown.
            final boolean showImages = showMediaImages(holder.imagesHolder, gm);
            // In the quizme flavor the text view's parent is hidden instead of the text alone.
            if (isQuizMe) {
                ((View) holder.tvMessage.getParent()).setVisibility(showImages ? View.GONE : View.VISIBLE);
            } else {
                holder.tvMessage.setVisibility(showImages ? View.GONE : View.VISIBLE);
            }
            if (!showImages) {
                holder.tvMessage.setText(gm.getText());
            }
            if (gm.getTimestamp() != null) {
                holder.tvTimestamp.setText(de.lorletec.utils.DateUtils.formatTimeOfDate(gm.getTimestamp()));
            }

            // A missing profile is requested on every bind until addProfiles supplies it; until
            // then the username view keeps whatever visibility it had, and the thumbnail load gets
            // a null url.
            Profile profile = profiles.get(gm.getOwnerId());
            if (profile == null) {
                listener.requestProfile(gm.getOwnerId());
            }

            String profileThumb = null;
            if (profile != null) {
                profileThumb = MediaUtils.getCachedContainerUrl(profile.getMedia(), profile.getId(), avatarSize);
                // Usernames are shown only in group conversations.
                if (conversationType == ConversationType.GROUP) {
                    holder.tvUsername.setVisibility(View.VISIBLE);
                    holder.tvUsername.setText(profile.getUsername());
                } else {
                    holder.tvUsername.setVisibility(View.GONE);
                }
            }
            glideUtils.loadThumbnail(requestManager, profileThumb, holder.ivAvatar);
            if (shouldMarkRead(gm)) {
                listener.onMessageRead(gm.getUserActivity());
                gm.setRead(true);
            }
        } else if (getItemViewType(position) == 2) {
            RightMessageViewHolder holder = (RightMessageViewHolder) h;
            final String txt = gm.getText();

            holder.tvMessage.setText(txt);

            // Unlike the left row, the text is always set, and only its visibility depends on
            // whether an image is shown.
            holder.tvMessage.setVisibility(showMediaImages(holder.imagesHolder, gm) ? View.GONE : View.VISIBLE);
            // Hidden first so a recycled row does not keep an old status; only the last item can
            // show one.
            holder.tvStatus.setVisibility(View.GONE);
            if (gm.getTimestamp() != null) {
                holder.tvTimestamp.setText(de.lorletec.utils.DateUtils.formatTimeOfDate(gm.getTimestamp()));
            }
            // Status order for the newest item: seen, then received, then delivered when it is
            // only sent; if none applies, the status stays hidden.
            if (position == items.size() - 1) {
                if (gm.isRead()) {
                    holder.tvStatus.setText(seenText);
                    holder.tvStatus.setVisibility(View.VISIBLE);
                } else if (gm.isReceived()) {
                    holder.tvStatus.setText(receivedText);
                    holder.tvStatus.setVisibility(View.VISIBLE);
                } else if (gm.isSent()) {
                    holder.tvStatus.setText(deliveredText);
                    holder.tvStatus.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Adds profiles. Profiles which are already fetched are excluded
     */
    public void addProfiles(List<Profile> profileArrayList) {
        // Existing entries win over incoming ones with the same id; notifyDataSetChanged rebinds
        // all rows so waiting avatars and usernames appear.
        for (Profile p : profileArrayList) {
            if (!profiles.containsKey(p.getId())) {
                profiles.put(p.getId(), p);
            }
        }
        notifyDataSetChanged();
    }

    public static class HeaderViewHolder extends RecyclerWrapper.RecyclerViewHolder {

        public HeaderViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }
    }

    /**
     * Inner rather than static, so its long-click handler can reach listener and getItemForHolder.
     */
    public class LeftMessageViewHolder extends RecyclerWrapper.RecyclerViewHolder {
        @BindView(R.id.adapter_chat_tv_username)
        TextView tvUsername;
        @BindView(R.id.adapter_chat_tv_message)
        TextView tvMessage;
        @BindView(R.id.adapter_chat_riv_avatar)
        RoundedImageView ivAvatar;
        @BindView(R.id.adapter_chat_images_holder)
        LinearLayout imagesHolder;
        @BindView(R.id.adapter_chat_tv_timestamp)
        TextView tvTimestamp;
        @BindView(R.id.adapter_chat_message_wrapper)
        ViewGroup root;
        public final ConversationType conversationType;

        public LeftMessageViewHolder(ViewGroup parent, int layoutId, ConversationType conversationType) {
            super(parent, layoutId);
            this.conversationType = conversationType;
            itemView.setOnLongClickListener(view -> handleLongClick(view));
        }

        private boolean handleLongClick(View view) {
            ConversationMessage item = getItemForHolder(this);
            // Returning false when the holder has no item leaves the long click unconsumed.
            if (item == null) {
                return false;
            }
            listener.onMessageLongClick(item, view);
            return true;
        }
    }

    public static class RightMessageViewHolder extends RecyclerWrapper.RecyclerViewHolder {

        @BindView(R.id.adapter_chat_riv_avatar)
        RoundedImageView rivAvatar;
        @BindView(R.id.adapter_chat_tv_timestamp)
        TextView tvTimestamp;
        @BindView(R.id.adapter_chat_tv_message)
        TextView tvMessage;
        @BindView(R.id.adapter_chat_tv_status)
        TextView tvStatus;
        @BindView(R.id.adapter_chat_images_holder)
        LinearLayout imagesHolder;

        public RightMessageViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }
    }

    /**
     * convert list of UserActivity into ConverationMessages.
     * <p>
     * we insert custom UserActivities for the date description between other activities
     */
    public ArrayList<ConversationMessage> buildMessages(List<UserActivity> activityList) {
        // Works on a copy, so the caller's list is left unchanged by the inserts.
        ArrayList<ConversationMessage> messageList = new ArrayList<>();
        ArrayList<UserActivity> userActivityArrayList = new ArrayList<>(activityList);

        // One reference time for all headings keeps their relative labels consistent within one
        // build.
        long timeNowInMillis = DateTime.now().getMillis();
        // here we insert messages used for dates
        for (int i = userActivityArrayList.size() - 1; i > 0; i--) {
            // Walking from the end down to index 1 means an insert at i only shifts items already
            // visited, and the heading placed at i is not revisited, because the next step reads i
            // - 1. Index 0 is never compared and gets its heading after the loop.
            UserActivity ua = userActivityArrayList.get(i);

            // activities without id get no date entry
            if (Empty.isEmpty(ua.getId())) {
                continue;
            }

            // Each activity is compared with its predecessor by latest date, and a change of
            // calendar day puts a heading for the later day just before it. Example: activities at
            // Mon 10:00, Mon 15:00 and Tue 09:00 become Mon 10:00, Mon 15:00, Tue heading, Tue
            // 09:00, and the top heading added below puts a Mon heading first.
            UserActivity uaPrev = userActivityArrayList.get(i - 1);
            DateTime newDate = new DateTime(ua.getLatestDate());
            DateTime previouseDate = new DateTime(uaPrev.getLatestDate());

            // Same day when day of year, month and year all match.
            if (newDate.getDayOfYear() == previouseDate.getDayOfYear()
                    && newDate.getMonthOfYear() == previouseDate.getMonthOfYear()
                    && newDate.getYear() == previouseDate.getYear()) {
                continue;
            }

            UserActivity fakeDateActivity = new UserActivity();
            // The heading is dated at the start of that day and carries the relative label as its
            // body.
            fakeDateActivity.setCreated(newDate.withTimeAtStartOfDay().toDate());

            String relativeTime = formatRelativeTime(newDate.getMillis(), timeNowInMillis);
            fakeDateActivity.setBody(relativeTime);


            userActivityArrayList.add(i, fakeDateActivity);
        }
        // and also for first message so there is a date on top
        if (userActivityArrayList.size() > 0) {
            // The top heading uses the first activity's created date rather than its latest date.
            UserActivity first = userActivityArrayList.get(0);
            UserActivity fakeDateActivity = new UserActivity();
            Date dateThere = first.getCreated();

            fakeDateActivity.setCreated(new LocalDate(dateThere).toDate());
            String relativeTime = formatRelativeTime(dateThere.getTime(), timeNowInMillis);
            fakeDateActivity.setBody(relativeTime);

            userActivityArrayList.add(0, fakeDateActivity);
        }

        for (UserActivity ua : userActivityArrayList) {
            ConversationMessage item = new ConversationMessage(ua, conversationInfo);

            // System activities and those without an id become SYSTEM rows with text from
            // ConversationUtils; the rest are OWN when their owner is profileId, otherwise SENDER.
            if (!item.isSystem && !Empty.isEmpty(item.getId())) {
                if (profileId.equals(ua.getOwnerId())) {
                    item.setConversationMessageTypeEnum(ConversationMessageTypeEnum.OWN);
                } else {
                    item.setConversationMessageTypeEnum(ConversationMessageTypeEnum.SENDER);
                }
            } else {
                item.setConversationMessageTypeEnum(ConversationMessageTypeEnum.SYSTEM);
                item.setText(ConversationUtils.getSystemMessageText(activity, item));
            }


            messageList.add(item);
        }
        return messageList;
    }

    /**
     * formate relative time
     */
    private String formatRelativeTime(long prevDateTime, long currDateTime) {
        // Android DateUtils with day resolution gives a label relative to now for recent days and
        // an abbreviated weekday and date for older ones.
        return DateUtils.getRelativeTimeSpanString(prevDateTime, currDateTime, DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL).toString();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 for system, 1 for other senders and 2 for own messages; any other enum value
        // falls back to 0.
        ConversationMessage item = items.get(position);
        switch (item.getConversationMessageTypeEnum()) {
            case SYSTEM:
                return 0;
            case SENDER:
                return 1;
            case OWN:
                return 2;
        }
        return 0;
    }

    /**
     * shows images
     */
    private boolean showMediaImages(LinearLayout holder, ConversationMessage gm) {
        // Takes the media container url first and falls back to the first image link in the text.
        String containerUrl = MediaUtils.getContainerImageUrl(gm.getMedia());
        if (Empty.isEmpty(containerUrl)) {
            containerUrl = extractFirstUrl(gm.getText());
        }

        boolean show = !Empty.isEmpty(containerUrl);
        holder.setVisibility(show ? View.VISIBLE : View.GONE);

        // A new image view is appended on every call; onViewRecycled removes them when the row is
        // recycled.
        if (!Empty.isEmpty(containerUrl)) {
            RoundedImageView imageView = new RoundedImageView(holder.getContext());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setCornerRadius(cornerRadius);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.addView(imageView);

            // Loaded at original size; tapping opens the gallery for this message's activity with
            // the NONE_WITH_REPORT social option.
            requestManager.load(containerUrl)
                    .override(Target.SIZE_ORIGINAL) // load the image in its original size
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Gallery.Builder(activity)
                            .setActivity(gm.getUserActivity())
                            .setSocialOptions(GalleryActivity.SocialOptionStateEnum.NONE_WITH_REPORT)
                            .start();
                }
            });
        }

        return show;
    }

    /**
     * Search the message for links. If the extension is .jpg or .png it returns the first link in the list
     */
    private String extractFirstUrl(String text) {
        // Collects every match but returns only the first, or null when the text is empty or
        // nothing matches.
        ArrayList<String> list = new ArrayList<>();
        if (!Empty.isEmpty(text)) {
            Matcher matcher = urlPattern.matcher(text);
            while (matcher.find()) {
                String url = matcher.group();
                list.add(url);
            }
        }
        return list.size() > 0 ? list.get(0) : null;
    }

    @Override
    public void onViewRecycled(RecyclerWrapper.RecyclerViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the images added by showMediaImages so a reused row starts with an empty
        // container.
        if (holder instanceof LeftMessageViewHolder) {
            ((LeftMessageViewHolder) holder).imagesHolder.removeAllViews();
        } else if (holder instanceof RightMessageViewHolder) {
            ((RightMessageViewHolder) holder).imagesHolder.removeAllViews();
        }
    }

    public void addProfile(Profile profile) {
        // Wraps one profile in a list and goes through addProfiles, so an existing entry with the
        // same id is kept.
        addProfiles(new ListArray<Profile>().appendItem(profile));
    }
}
