// Stand-in for the Freshchat SDK (not served by the package registry): only the members the program calls.
package com.freshchat.consumer.sdk;

import java.util.ArrayList;
import java.util.List;

public class FaqOptions {
    public enum FilterType { CATEGORY }

    private List<String> tags = new ArrayList<>();
    private String filteredViewTitle;
    private FilterType filterType;

    public FaqOptions filterByTags(List<String> tags, String title, FilterType type) {
        this.tags = new ArrayList<>(tags);
        this.filteredViewTitle = title;
        this.filterType = type;
        return this;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getFilteredViewTitle() {
        return filteredViewTitle;
    }
}
