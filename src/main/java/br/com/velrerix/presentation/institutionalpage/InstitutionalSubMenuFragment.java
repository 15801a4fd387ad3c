/*
 * Lists the pages of one institutional group and opens each one in SimpleWebViewActivity. The
 * group arrives serialized in the arguments from newInstance. onViewCreated passes its pages to
 * the private PagesAdapter, whose rows call back into the fragment's openPage on a tap.
 */
package br.com.velrerix.presentation.institutionalpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu;
import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageMenu;
import br.com.velrerix.presentation.base.activity.SimpleWebViewActivity;
import br.com.velrerix.xmission.R;

/**
 * A tab for a group with several pages: the pages are listed by title and a tap opens the page in
 * the web view screen.
 */
public class InstitutionalSubMenuFragment extends Fragment {
    private static final String ARG_GROUP = "ARG_GROUP";

    public static InstitutionalSubMenuFragment newInstance(InstitutionalPageGroupMenu group) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_GROUP, group);
        InstitutionalSubMenuFragment fragment = new InstitutionalSubMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_institutional_sub_menu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InstitutionalPageGroupMenu group = (InstitutionalPageGroupMenu) requireArguments().getSerializable(ARG_GROUP);
        // A group without a page list shows an empty list instead of failing when the adapter
        // counts its items.
        List<InstitutionalPageMenu> pages = group.getPages() != null ? group.getPages() : new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.institutional_sub_menu_rcv_pages);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Draws a divider between the rows of the vertical list.
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(new PagesAdapter(pages));
    }

    private void openPage(InstitutionalPageMenu page) {
        // Each tap starts a new screen for that page's address, with the page's title passed as
        // both of the last two arguments.
        startActivity(SimpleWebViewActivity.createIntent(requireActivity(), page.getUrl(), page.getTitle(), page.getTitle()));
    }

    /**
     * Declared as an inner class, not a static one, so each row's click can call the fragment's
     * openPage.
     */
    private class PagesAdapter extends RecyclerView.Adapter<PagesAdapter.PageViewHolder> {
        /**
         * The list is kept as given and is never changed here, so the item count stays the one
         * seen at creation.
         */
        private final List<InstitutionalPageMenu> pages;

        PagesAdapter(List<InstitutionalPageMenu> pages) {
            this.pages = pages;
        }

        class PageViewHolder extends RecyclerView.ViewHolder {
            /**
             * The title view is looked up once per holder, not on every bind.
             */
            final TextView titleView;

            PageViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.item_institutional_page_txt_title);
            }
        }

        @NonNull
        @Override
        public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_institutional_page, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
            // Each bind sets a fresh listener that captures this row's page, so a recycled row
            // opens the page it now shows.
            InstitutionalPageMenu page = pages.get(position);
            holder.titleView.setText(page.getTitle());
            holder.itemView.setOnClickListener(v -> openPage(page));
        }

        @Override
        public int getItemCount() {
            // Zero pages give an empty list with no rows.
            return pages.size();
        }
    }
}
