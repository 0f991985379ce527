package de.belrivio.model;

/**
 * Represents the type of the message group.
 */
public enum MessagesGroupType {
    /**
     * Stream combines the three stream kinds, and general is the fallback for groups of mixed
     * types.
     */
    stream_comment, stream_like, stream_share, stream, custom_view, chat, convo, train2gether, checkout, routine, routine_open_category, general
}
