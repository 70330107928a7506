/*
 * Contract for a tab strip: set selection, select with notification, attach a listener.
 */
package com.lge.graphy.mobile.scene.lens.layout;

public interface TabInterface {
    void changedTab(int position);

    void selectedTab(int position);

    void setTabLayoutListener(TabLayout.TabLayoutListener listener);
}
