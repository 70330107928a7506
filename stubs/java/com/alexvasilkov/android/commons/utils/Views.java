/*
 * Stand-in for com.alexvasilkov:android-commons (not served by any registry): the two view
 * helpers the photo pager calls.
 */
package com.alexvasilkov.android.commons.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Views {

    /**
     * Inflates the layout with the container as parent, without attaching it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T inflate(ViewGroup container, int layoutId) {
        return (T) LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
