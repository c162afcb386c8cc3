package com.quadavan.utils;

import com.quadavan.inbox.pojos.InboxCampaign;

import java.util.Comparator;

/** Orders inbox campaigns by date, oldest first; the header holds the date in epoch seconds. */
public class DateComparator implements Comparator<InboxCampaign> {
    @Override
    public int compare(InboxCampaign first, InboxCampaign second) {
        return Long.compare(Long.parseLong(first.getHeader()), Long.parseLong(second.getHeader()));
    }
}
