/*
 * Shows one tile per call participant, each a WebRTC SurfaceViewRenderer with name, avatar and
 * toggle buttons, sized so all tiles fill the non-scrolling recycler. The list begins with a
 * local-user entry made in the constructor. addUser and removeUser change the list, tell the
 * VideoGridLayoutManager the new count and rebind everything by swapping the adapter with itself.
 * Tile size comes from createLayoutParams, which combines the largest recycler size seen with
 * computeItemWidth and computeItemHeight; it is handed to the layout manager before each holder is
 * created and applied again on each bind. Renderers are released when holders are recycled and
 * initialised again on the next bind.
 */
package de.obnotro.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.GlideImageLoader;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.obnotro.R;
import de.obnotro.apprtc.ProxyVideoSink;
import de.obnotro.apprtc.interfaces.CamerasAdapterEvents;
import de.obnotro.apprtc.util.AppRTCUtils;
import de.obnotro.model.CameraUser;
import de.obnotro.model.SdpSignal;
import de.obnotro.model.WebRtcUser;
import de.obnotro.ui.VideoGridLayoutManager;

import java.util.ArrayList;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSink;

/**
 * ui-adapter for cameras
 */
public class CamerasAdapter extends RecyclerWrapper.RecyclerAdapter<CameraUser, CamerasAdapter.ViewHolder> {
    /**
     * May be null; addUser and removeUser then skip the span update.
     */
    private final VideoGridLayoutManager gridLayoutManager;
    private final Drawable audioOnIcon;
    private final Drawable audioOffIcon;
    private final Drawable cameraOffIcon;
    private final Drawable cameraOnIcon;
    private final GlideImageLoader imageLoader;
    private final CamerasAdapterEvents events;
    private final EglBase.Context eglContext;
    /**
     * Holds the constructor's mediaType argument; a remote user whose id equals it is shown with
     * its name and placed at the front.
     */
    private final String localUserId;
    private final String localUserName;
    private final RecyclerView recyclerView;

    /**
     * Largest recycler width and height seen by createLayoutParams; setGridMode resets both to 0.
     */
    private int maxWidth;
    private int maxHeight;

    /**
     * Chooses between the two sizing rules in computeItemWidth and computeItemHeight and the two
     * spacer sizes in bindDataAt.
     */
    private boolean gridMode;

    public CamerasAdapter(Context context, String localUserName, RecyclerView recyclerView, VideoGridLayoutManager layoutManager,
                          EglBase.Context eglContext, String mediaType, String userName,
                          String sessionId, String avatarUrl, CamerasAdapterEvents events, GlideImageLoader imageLoader, boolean gridMode, boolean videoEnabled, boolean muteEnabled) {
        // Holders are inflated from this layout through layoutId in onCreateViewHolder.
        super(R.layout.b);
        this.eglContext = eglContext;
        this.events = events;
        this.imageLoader = imageLoader;
        this.gridMode = gridMode;
        this.gridLayoutManager = layoutManager;
        this.localUserId = mediaType;
        this.localUserName = localUserName;
        this.recyclerView = recyclerView;
        setHasStableIds(true);
        items = new ArrayList<>();
        // The local tile's name shows only when userName equals mediaType; muteEnabled is stored
        // directly as audioEnabled.
        final CameraUser localUserView = new CameraUser(true, sessionId, avatarUrl);
        localUserView.videoEnabled = videoEnabled;
        localUserView.audioEnabled = muteEnabled;
        if (userName.equals(mediaType)) {
            localUserView.nameVisible = true;
        }
        items.add(localUserView);
        // The four icons are loaded once and shared by every holder.
        audioOnIcon = AppCompatResources.getDrawable(context, R.drawable.d);
        audioOffIcon = AppCompatResources.getDrawable(context, R.drawable.c);
        cameraOffIcon = AppCompatResources.getDrawable(context, R.drawable.e);
        cameraOnIcon = AppCompatResources.getDrawable(context, R.drawable.f);
    }

    /**
     * Divides the height by the number of rows. Grid mode: 1 row up to 3 tiles, 2 rows above that.
     * Otherwise 1 tile fills the height, 2 to 4 tiles use 2 rows, and larger counts use half the
     * count rounded up. For example, 5 tiles become 6, giving 3 rows, so a 900 px height yields
     * 300 px tiles.
     */
    private int computeItemHeight(int height) {
        int count;
        final float rows;
        count = getItemCount();
        if (this.gridMode) {
            if (count > 3) {
                rows = 2f;
            } else {
                rows = 1f;
            }
        } else {
            if (count == 1) {
                rows = 1f;
            } else if (count > 1 && count <= 4) {
                rows = 2f;
            } else {
                if (count % 2 != 0) {
                    // round odd counts up to a full row
                    count++;
                }
                rows = (count / 2f);
            }
        }
        return (int) (height / rows);
    }

    /**
     * Divides the width by the number of columns in the row that holds itemPosition. In grid mode
     * up to 3 tiles share one row, and an even count splits into two equal rows.
     */
    private int computeItemWidth(int width, int itemPosition) {
        final float cols;
        int count = getItemCount();
        if (gridMode) {
            if (count <= 3) {
                cols = count;
            } else if (count % 2 == 0) {
                cols = count / 2f;
            } else {
                // An odd count puts the extra tile in the first row: for 5 tiles hc is 2, so
                // positions 0 to 2 get a third of the width and positions 3 and 4 get half.
                final int hc = count / 2;
                if (itemPosition > hc) {
                    cols = hc;
                } else {
                    cols = hc + 1;
                }
            }
        } else {
            // Up to 2 tiles are full width. Beyond that tiles are half width, except the last tile
            // of an odd count, which spans the full width, e.g. position 4 of 5.
            if (count <= 2) {
                cols = 1f;
            } else {
                if (count % 2 == 0 || itemPosition < count - 1) {
                    cols = 2f;
                } else {
                    cols = 1f;
                }
            }
        }
        return (int) (width / cols);
    }

    /**
     * Wraps the remote user and its sink in a CameraUser and returns the sink the new entry holds,
     * so the caller feeds video into the entry this adapter binds.
     */
    public VideoSink addUser(WebRtcUser userInfo, SdpSignal signal, VideoSink sink) {
        final CameraUser camera = new CameraUser(userInfo, signal, sink);
        if (userInfo.id.equals(localUserId)) {
            camera.nameVisible = true;
        }
        // Any entry with nameVisible set, including one the id check just marked, goes before all
        // current entries, the constructor's local entry included.
        if (camera.nameVisible) {
            // sort that one to the front
            items.add(0, camera);
        } else {
            items.add(camera);
        }
        // The span count is updated before the rebind so the new layout already uses it.
        if (gridLayoutManager != null) {
            gridLayoutManager.onItemCountChanged(items.size());
        }
        // camera changed; update recycler view
        recyclerView.swapAdapter(CamerasAdapter.this, false);
        return camera.videoSink;
    }

    /**
     * The argument is a position: onCreateViewHolder passes the view type, which getItemViewType
     * makes equal to the position. Keeping maxima means a recycler measured at 0 before its first
     * layout, or briefly smaller, does not shrink tiles; only setGridMode resets them.
     */
    public ViewGroup.LayoutParams createLayoutParams(int i) {
        // keep the largest size seen so far
        maxWidth = java.lang.Math.max(maxWidth, recyclerView.getWidth());
        maxHeight = java.lang.Math.max(maxHeight, recyclerView.getHeight());

        int w = computeItemWidth(maxWidth, i);
        int h = computeItemHeight(maxHeight);
        return new GridLayoutManager.LayoutParams(w, h);
    }

    /**
     * Returns the first local entry's sink, or null when no entry is local.
     */
    public ProxyVideoSink getSelectedSink() {
        // the local user's sink
        for (CameraUser item : items) {
            if (item.isLocal) {
                return item.videoSink;
            }
        }
        return null;
    }

    /**
     * Matches on label, the same key removeUser and updateUserFlags use; returns null when the
     * list is empty or no label matches.
     */
    public CameraUser findUser(String videoId) {
        if (Empty.isEmptyList(items)) {
            return null;
        }
        for (CameraUser item : items) {
            if (item.label.equals(videoId)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The override is installed before the holder is built, so any params the layout manager
        // generates for the new view carry this position's tile size.
        final RecyclerView.LayoutManager layoutManager = ((RecyclerView) parent).getLayoutManager();
        if (layoutManager instanceof VideoGridLayoutManager) {
            ((VideoGridLayoutManager) layoutManager).setLayoutParamsOverride(createLayoutParams(viewType));
        }
        return new ViewHolder(parent, layoutId);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position ties each holder to its slot's size. RecyclerView only reuses
        // holders within a view type, so a holder never moves to another position.
        return position;
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // The renderer of a recycled holder is released. It is initialised again on the holder's
        // next bind.
        holder.videoView.release();
        holder.rendererReleased = true;
    }

    @Override
    public void clearAll() {
        // Clears every entry's sink but keeps the entries, then rebinds all tiles.
        for (CameraUser cu : items) {
            cu.clearVideoSink();
        }
        recyclerView.swapAdapter(CamerasAdapter.this, false);
    }

    /**
     * Only the first entry with a matching label is removed. Its sink is cleared, the span count
     * follows the new size, and all tiles rebind so sizes are recomputed; an unknown id changes
     * nothing.
     */
    public void removeUser(String videoId) {
        for (int i = 0; i < items.size(); i++) {
            final CameraUser u = items.get(i);
            if (videoId.equals(u.label)) {
                items.remove(i).clearVideoSink();
                // camera changed; update recycler view
                if (gridLayoutManager != null) {
                    gridLayoutManager.onItemCountChanged(getItemCount());
                }
                recyclerView.swapAdapter(CamerasAdapter.this, false);
                return;
            }
        }
    }

    /**
     * Zeroing the maxima makes the next createLayoutParams start from the recycler's current size
     * under the new mode's rules.
     */
    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
        maxWidth = 0;
        maxHeight = 0;
        notifyDataSetChanged();
    }

    /**
     * A null video or audio leaves that flag unchanged. Only the first entry with the matching
     * label is considered, and it is redrawn only if a flag actually changed.
     */
    public void updateUserFlags(String recipient, Boolean video, Boolean audio) {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            CameraUser item = items.get(i);
            if (item.label.equals(recipient)) {
                boolean changed = false;
                if (audio != null && item.audioEnabled != audio) {
                    item.audioEnabled = audio;
                    changed = true;
                }
                if (video != null && item.videoEnabled != video) {
                    item.videoEnabled = video;
                    changed = true;
                }
                if (changed) {
                    // notify/invalidate this item
                    notifyItemChanged(i);
                }
                break;
            }
        }
    }

    /**
     * Clears each entry's sink without rebinding or removing entries.
     */
    public void release() {
        for (CameraUser cu : items) {
            cu.clearVideoSink();
        }
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<CameraUser> {
        private SurfaceViewRenderer videoView = itemView.findViewById(R.id.d);
        private TextView nameView = itemView.findViewById(R.id.w);
        private ImageView avatarView = itemView.findViewById(R.id.t);
        private ImageView switchButton = itemView.findViewById(R.id.m);
        private ImageView videoToggleButton = itemView.findViewById(R.id.x);
        private ImageView audioToggleButton = itemView.findViewById(R.id.s);
        private View spacerView = itemView.findViewById(R.id.c);
        private ImageView pinButton = itemView.findViewById(R.id.v);
        /**
         * Kept so bindDataAt can pass the same listener when it initialises a released renderer
         * again.
         */
        private RendererCommon.RendererEvents rendererEvents;
        /**
         * Set by onViewRecycled; starts false because the constructor initialises the renderer.
         */
        private boolean rendererReleased;

        public ViewHolder(ViewGroup v, int layoutResource) {
            super(v, layoutResource, false);
            // The renderer is initialised here, released in onViewRecycled, and initialised again on
            // the next bind.
            rendererEvents =
                    new RendererCommon.RendererEvents() {
                        @Override
                        public void onFirstFrameRendered() {
                            if (events == null) {
                                return;
                            }
                            events.onCameraError();

                            final CameraUser u = getOuterAdapter().getItemForHolder(ViewHolder.this);
                            // The avatar should be hidden exactly when the bound entry has video
                            // enabled. This check only decides whether to post; the posted
                            // runnable recomputes the value, since the entry or its flags may
                            // change before it runs on the view's thread.
                            int visibility = (u != null && u.videoEnabled) ? View.GONE : View.VISIBLE;
                            if (avatarView != null && avatarView.getVisibility() != visibility) {
                                avatarView.post(() -> updateAvatarVisibility());
                            }
                        }

                        private void updateAvatarVisibility() {
                            final CameraUser u = getOuterAdapter().getItemForHolder(ViewHolder.this);
                            int visibility = (u != null && u.videoEnabled) ? View.GONE : View.VISIBLE;
                            if (avatarView != null && avatarView.getVisibility() != visibility) {
                                avatarView.setVisibility(visibility);
                            }
                        }

                        @Override
                        public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
                        }
                    };
            // First initialisation; later ones happen in bindDataAt after a release.
            AppRTCUtils.initRenderer(videoView, eglContext, false, rendererEvents);
            videoView.setOnClickListener(createClickListener(this));
            pinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (events == null) {
                        return;
                    }
                    events.onCamerasClosed();
                }
            });
            switchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (events == null) {
                        return;
                    }
                    events.onCameraListChanged();
                }
            });
            videoToggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (events == null) {
                        return;
                    }
                    final CameraUser u = getOuterAdapter().getItemForHolder(ViewHolder.this);
                    // Only the local entry's video can be toggled; bindDataAt hides this button on
                    // other tiles.
                    if (u == null || !u.isLocal) {
                        return;
                    }
                    // The flag flips before events.onCameraRemoved is called, so the listener sees
                    // the new state. The icon and avatar then follow the same pairing as
                    // bindDataAt.
                    u.videoEnabled = !u.videoEnabled;
                    events.onCameraRemoved(u);
                    if (u.videoEnabled) {
                        videoToggleButton.setImageDrawable(cameraOffIcon);
                        avatarView.setVisibility(View.GONE);
                    } else {
                        if (imageLoader != null) {
                            imageLoader.load(u.sessionId, avatarView);
                        }
                        videoToggleButton.setImageDrawable(cameraOnIcon);
                        avatarView.setVisibility(View.VISIBLE);
                    }
                }
            });
            audioToggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (events == null) {
                        return;
                    }
                    final CameraUser u = getOuterAdapter().getItemForHolder(ViewHolder.this);
                    if (u == null) {
                        return;
                    }
                    // Any entry's audio can be toggled; the flag flips before
                    // events.onCameraSelected is called.
                    u.audioEnabled = !u.audioEnabled;
                    events.onCameraSelected(u);
                    if (u.audioEnabled) {
                        audioToggleButton.setImageDrawable(audioOnIcon);
                    } else {
                        audioToggleButton.setImageDrawable(audioOffIcon);
                    }
                }
            });
        }

        final CamerasAdapter getOuterAdapter() {
            return CamerasAdapter.this;
        }

        @Override
        public void bindDataAt(CameraUser item, int position) {
            final ConstraintLayout.LayoutParams lp;
            // Sets the tile size from its position first, then adapts the controls to a local or
            // remote entry, fills name, icons and avatar, and finally attaches the renderer to the
            // entry's sink.
            itemView.setLayoutParams(createLayoutParams(position));
            if (item.isLocal) {
                switchButton.setVisibility(View.VISIBLE);
                videoToggleButton.setVisibility(View.VISIBLE);
                pinButton.setVisibility(View.VISIBLE);
                // re-anchor the audio toggle for the local user
                lp = (ConstraintLayout.LayoutParams) audioToggleButton.getLayoutParams();
                lp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                lp.endToStart = ConstraintLayout.LayoutParams.UNSET;
                // The toggle sits after the pin button (R.id.v) and is centred within the spacer
                // (R.id.c), filling its width. The remote anchors are cleared first because the
                // same params object carries over between binds of this holder.
                lp.startToEnd = R.id.v;
                lp.topToTop = R.id.c;
                lp.bottomToBottom = R.id.c;
                lp.endToEnd = R.id.c;
                lp.dimensionRatio = null;
                lp.matchConstraintPercentWidth = 1f;
                lp.matchConstraintDefaultWidth = 0;
                audioToggleButton.setLayoutParams(lp);
                audioToggleButton.setBackground(null);
                final ConstraintLayout.LayoutParams lpSpacer = (ConstraintLayout.LayoutParams) spacerView.getLayoutParams();
                final boolean layoutChanged;
                // Spacer size depends on the mode: 8% high and 30% wide in grid mode, 6% and 37.5%
                // otherwise.
                if (gridMode) {
                    layoutChanged = (lpSpacer.matchConstraintPercentHeight != 0.08f || lpSpacer.matchConstraintPercentWidth != 0.3f);
                    lpSpacer.matchConstraintPercentHeight = 0.08f;
                    lpSpacer.matchConstraintPercentWidth = 0.3f;
                } else {
                    layoutChanged = (lpSpacer.matchConstraintPercentHeight != 0.06f || lpSpacer.matchConstraintPercentWidth != 0.375f);
                    lpSpacer.matchConstraintPercentHeight = 0.06f;
                    lpSpacer.matchConstraintPercentWidth = 0.375f;
                }
                // The params are set back only when a value changed, so an unchanged bind does not
                // request a new layout.
                if (layoutChanged) {
                    spacerView.setLayoutParams(lpSpacer);
                }
                spacerView.setVisibility(View.VISIBLE);
            } else {
                switchButton.setVisibility(View.GONE);
                videoToggleButton.setVisibility(View.GONE);
                pinButton.setVisibility(View.GONE);
                // re-anchor the audio toggle for remote users
                lp = (ConstraintLayout.LayoutParams) audioToggleButton.getLayoutParams();
                // Remote tiles anchor the toggle above and before R.id.j as a square 10% of the
                // parent's width, and drop the local-tile anchors.
                lp.bottomToTop = lp.endToStart = R.id.j;
                lp.startToEnd = ConstraintLayout.LayoutParams.UNSET;
                lp.topToTop = ConstraintLayout.LayoutParams.UNSET;
                lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                lp.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                lp.matchConstraintPercentWidth = 0.1f;
                lp.dimensionRatio = "1";
                lp.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT;
                audioToggleButton.setLayoutParams(lp);
                audioToggleButton.setBackgroundResource(R.drawable.g);
                spacerView.setVisibility(View.GONE);
            }

            itemView.setTag(item.label);
            nameView.setText(item.decorateName(localUserName));
            if (item.audioEnabled) {
                audioToggleButton.setImageDrawable(audioOnIcon);
            } else {
                audioToggleButton.setImageDrawable(audioOffIcon);
            }
            // The avatar shows only while video is off. On the local tile the video button shows
            // cameraOffIcon while video is on and cameraOnIcon while it is off.
            if (item.videoEnabled) {
                if (item.isLocal) {
                    videoToggleButton.setImageDrawable(cameraOffIcon);
                }
                avatarView.setVisibility(View.GONE);
            } else {
                if (imageLoader != null) {
                    // load the avatar
                    imageLoader.load(item.sessionId, avatarView);
                }
                if (item.isLocal) {
                    videoToggleButton.setImageDrawable(cameraOnIcon);
                }
                avatarView.setVisibility(View.VISIBLE);
            }

            // The flag stops a renderer from being initialised twice; it is only set after
            // onViewRecycled released it.
            if (rendererReleased) {
                AppRTCUtils.initRenderer(videoView, eglContext, false, rendererEvents);
                rendererReleased = false;
            }
            // Points the entry at this holder's renderer and routes its sink there, so video
            // follows whichever holder currently shows the entry.
            item.renderer = videoView;
            if (item.videoSink != null) {
                item.videoSink.setTarget(videoView);
            }
        }
    }
}
