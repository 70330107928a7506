/*
 * A lazily created singleton that implements DataSource by forwarding each filter-content call,
 * with its arguments and results unchanged, to one wrapped DataSource. Callers therefore share one
 * access point, and the backend is fixed by whichever DataSource is passed first.
 */
package com.lge.graphy.mobile.repository;

import android.support.annotation.NonNull;

import com.lge.graphy.mobile.repository.data.FilterContent;
import com.lge.graphy.mobile.repository.source.DataSource;

import java.util.ArrayList;
import java.util.List;

public class Repository implements DataSource {

    private static Repository INSTANCE = null;

    /**
     * The sole backend; each method below delegates to it with no caching or changes.
     */
    private final DataSource dataSource;

    private Repository(@NonNull DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Builds the instance on the first call only; each later call returns that same instance and
     * ignores its dataSource argument.
     */
    public static Repository getInstance(DataSource dataSource) {
        if (INSTANCE == null) {
            INSTANCE = new Repository(dataSource);
        }
        return INSTANCE;
    }

    @Override
    public void makeFilterContents(@NonNull ArrayList<FilterContent> list) {
        dataSource.makeFilterContents(list);
    }

    @Override
    public void updateFilterContent(int idx, boolean filter) {
        dataSource.updateFilterContent(idx, filter);
    }

    @Override
    public void saveFilterContent(@NonNull FilterContent filterContent) {
        dataSource.saveFilterContent(filterContent);
    }

    @Override
    public List<FilterContent> readFilterContent() {
        return dataSource.readFilterContent();
    }
}
