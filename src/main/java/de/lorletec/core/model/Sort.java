package de.lorletec.core.model;

/**
 * Each value is a sort key sent as is. A leading "-" means descending order on that field.
 */
public enum Sort {
    //by created desc
    CREATED_DESC("-created"),
    //by updated desc
    UPDATED_DESC("-updated"),
    //sort by average Rate desc
    RATE_DESC("-act_rte_stat.avg"),
    RATE_COUNT_DESC("-act_lke_count"),
    TITLE("title"),
    //random
    RANDOM("rand"),
    ORDER_NUMBER("-order_number"),
    HAS_AVATAR("-has_avatar"),
    DATE_ACTIVATED("-settings.workout.is_seeking_activated"),
    USERNAME("username");

    private String sort;

    Sort(String sort) {
        this.sort = sort;
    }

    public String getValue() {
        return sort;
    }

}
