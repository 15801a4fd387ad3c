/*
 * Backs a ViewPager with a fixed list of titled fragments. Pages are appended with addPage, and
 * the position, count and title lookups all index that same list.
 */
package br.com.velrerix.presentation.institutionalpage;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of titled tabs, one fragment each, in the order they are added. Callers add their pages
 * and then call notifyDataSetChanged once.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    /** One tab: the title shown on it and the fragment it holds. */
    public static class PageItem {
        public final String title;
        public final Fragment fragment;

        public PageItem(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }

    private final List<PageItem> items = new ArrayList<>();

    public HomePagerAdapter(@NonNull FragmentManager fragmentManager) {
        // Only the page on screen is resumed; the other pages stay at most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addPage(PageItem item) {
        items.add(item);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the instance that was given to addPage, not a new one. A position outside 0 to
        // count minus 1 throws.
        return items.get(position).fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }
}
