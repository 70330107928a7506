/*
 * Contract for storing filter content: read the whole list, save one item, set the filter flag of
 * the item at an index, and write a whole list at once.
 */
package com.lge.graphy.mobile.repository.source;

import android.support.annotation.NonNull;

import com.lge.graphy.mobile.repository.data.FilterContent;

import java.util.ArrayList;
import java.util.List;

public interface DataSource {
    List<FilterContent> readFilterContent();

    void saveFilterContent(@NonNull FilterContent content);

    void updateFilterContent(int idx, boolean filter);

    void makeFilterContents(@NonNull ArrayList<FilterContent> filterContents);
}
