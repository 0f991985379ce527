/*
 * Plain holder for one dated event occurrence: its start, end and price text, plus ticket strings.
 */
package de.lorletec.core.model.gyms;

import java.util.Date;

public class SubEvents {
    public Date start;
    public Date end;
    public String price_str;
    public String tickets;
    public String vip_tickets;

    public SubEvents(){}

    public SubEvents(Date start, Date end, String price_str){
        this.start = start;
        this.end = end;
        this.price_str = price_str;
    }
}
