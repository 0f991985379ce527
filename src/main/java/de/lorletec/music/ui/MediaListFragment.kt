/*
 * Lists the children of one media id in a RecyclerView. In onStart it subscribes to that id
 * through the hosting MusicActivityKt, or waits for the activity's onConnected to call
 * subscribeIfConnected again; onStop unsubscribes. The subscribed flag is the state both paths
 * share, so the fragment holds at most one subscription at a time. Loaded children replace the
 * adapter's list, and a tap hands the entry back to the activity.
 */
package de.lorletec.music.ui

import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * One level of the music browser: the playlists, or the songs of a playlist. Tapping an entry goes
 * to [MusicActivityKt.onMediaItemClicked].
 */
class MediaListFragment : Fragment() {

    private lateinit var mediaId: String
    private val adapter = ItemsAdapter()
    private var subscribed = false

    /**
     * Each load replaces the whole list; an error empties it rather than leaving stale entries.
     */
    private val subscription = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: MutableList<MediaBrowserCompat.MediaItem>) {
            adapter.items = children
        }

        override fun onError(parentId: String) {
            adapter.items = emptyList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment not made through newInstance has no media id and fails here with a
        // NullPointerException.
        mediaId = requireArguments().getString(ARG_MEDIA_ID)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@MediaListFragment.adapter
        }

    override fun onStart() {
        super.onStart()
        subscribeIfConnected()
    }

    /**
     * Subscribes once the activity's browser is connected; the activity calls it again on connect.
     */
    fun subscribeIfConnected() {
        // Outside MusicActivityKt nothing is subscribed.
        val activity = activity as? MusicActivityKt ?: return
        // The flag keeps the two callers, onStart and the activity's onConnected, from subscribing
        // twice; before connection nothing happens and the flag stays false.
        if (!subscribed && isAdded && activity.isConnected()) {
            activity.subscribe(mediaId, subscription)
            subscribed = true
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing the flag lets the next onStart subscribe again.
        if (subscribed) {
            (activity as? MusicActivityKt)?.unsubscribe(mediaId, subscription)
            subscribed = false
        }
    }

    private inner class ItemsAdapter : RecyclerView.Adapter<ItemsAdapter.Holder>() {
        var items: List<MediaBrowserCompat.MediaItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title = view.findViewById<View>(android.R.id.text1) as TextView
            val subtitle = view.findViewById<View>(android.R.id.text2) as TextView
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.title.text = item.description.title
            holder.subtitle.text = item.description.subtitle
            // The activity is looked up at tap time; once the fragment is detached the tap is
            // dropped.
            holder.itemView.setOnClickListener { (activity as? MusicActivityKt)?.onMediaItemClicked(item) }
        }
    }

    companion object {
        private const val ARG_MEDIA_ID = "media_id"

        /**
         * The only way to set the media id that onCreate requires.
         */
        fun newInstance(mediaId: String): MediaListFragment = MediaListFragment().apply {
            arguments = Bundle().apply { putString(ARG_MEDIA_ID, mediaId) }
        }
    }
}
