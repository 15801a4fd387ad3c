/*
 * Shows a title and a row of selectable category labels used as a filter, filled from a category
 * list fetched from the API as soon as the view is built. When the request succeeds with
 * categories, a local "most recent" entry is put first, and addCategoryViews places an "all" label
 * at child 0 followed by one label per category, each tagged with its child position. A tap reads
 * that tag, reports either the all choice or the matching category to the
 * OnCategorySelectedListener, and moves the selected styling from the old child to the new one.
 * OnStatusChangeListener hears the loading, error and success outcomes, and detaching from the
 * window sets a flag and cancels the pending request.
 */
package br.com.velrerix.presentation.base.components;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import api.ApiClientFactory;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.dallatix.DallatixCategory;
import br.com.velrerix.xmission.R;
import api.ApiCallback;
import api.ApiCallback.ApiCallbackListener;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * View com as categorias de pregações, usada como filtro.
 */
public class PreachingCategoryView extends ConstraintLayout {
    /**
     * Set once the view leaves the window; isDetached exposes it to the API callback wrapper.
     */
    public boolean detached = false;
    /**
     * Mirrors setClickable; when false, onCategoryClick ignores taps entirely.
     */
    public boolean clickable = true;

    /**
     * Local "most recent" entry at index 0 followed by the server categories; the label for entry
     * i carries tag i + 1 because the "all" label takes tag 0.
     */
    public List<DallatixCategory> categories;
    /**
     * Child index in itemsLayout of the highlighted label; the default 0 matches the "all" label,
     * which createAllItem builds already selected.
     */
    public int selectedIndex;

    public TextView titleView;
    public LinearLayout itemsLayout;

    /**
     * Kept so onDetachedFromWindow can cancel the request while it is still pending.
     */
    public Call<BaseListResponse<DallatixCategory>> categoriesCall;

    public OnCategorySelectedListener categoryListener;
    public OnStatusChangeListener statusListener;

    public PreachingCategoryView(Context context) {
        super(context);
        init();
    }

    public PreachingCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PreachingCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters: the list must exist and itemsLayout must be found before the asynchronous
     * response reaches addCategoryViews.
     */
    public final void init() {
        categories = new ArrayList<>();

        inflate(getContext(), R.layout.component_category, this);

        findViews();

        loadCategories();
    }

    public final void findViews() {
        titleView = findViewById(R.id.component_category_txt_title);
        itemsLayout = findViewById(R.id.component_category_view_items);
    }

    public final void loadCategories() {
        // From init this runs before any listener can be set, so only later calls report
        // onLoading.
        if (statusListener != null) statusListener.onLoading();

        VelreRixApi api = ApiClientFactory.create(VelreRixApi.class);
        categoriesCall = api.getDallatixCategories();
        // isDetached is handed to ApiCallback together with the listener so it can consult the
        // detached flag.
        categoriesCall.enqueue(new ApiCallback<>(new ApiCallbackListener<BaseListResponse<DallatixCategory>>() {
            @Override
            public void onResponse(Call<BaseListResponse<DallatixCategory>> call, Response<BaseListResponse<DallatixCategory>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        List<DallatixCategory> body = response.body().getObjects();

                        // A null or empty list builds no labels but still reports success below.
                        if (body != null && !body.isEmpty()) {
                            // Synthetic entry with id -1 placed ahead of the server data; it is
                            // index 0 in categories and tag 1 on screen.
                            categories.add(new DallatixCategory(-1L, getContext().getString(R.string.preaching_category_filter_hint_most_recent)));
                            categories.addAll(body);

                            PreachingCategoryView.this.addCategoryViews();
                        }

                        // Listeners get a read-only view of the live list rather than a copy.
                        if (statusListener != null)
                            statusListener.onSuccess(Collections.unmodifiableList(categories));
                    } else {
                        // A successful response without a body counts as success with no
                        // categories.
                        if (statusListener != null)
                            statusListener.onSuccess(Collections.unmodifiableList(new ArrayList<>()));
                    }
                } else {
                    // Error statuses here and transport failures in onFailure both end in onError.
                    if (statusListener != null) statusListener.onError();
                }
            }

            @Override
            public void onFailure(Call<BaseListResponse<DallatixCategory>> call, Throwable t) {
                if (statusListener != null) statusListener.onError();
            }
        }, this::isDetached));
    }

    public final void addCategoryViews() {
        if (categories.isEmpty()) return;

        // This local shadows the field of the same name; it is the one click handler shared by
        // every label.
        View.OnClickListener categoryListener = this::onCategoryClick;

        itemsLayout.addView(createAllItem(categoryListener));

        // Read after the "all" label is added, so with an initially empty layout the tags run 1..n
        // and equal each label's child index, which onCategoryClick relies on for getChildAt.
        int tag = itemsLayout.getChildCount();

        for (DallatixCategory dallatixCategory : categories) {
            TextView item = getCategoryTextView();
            item.setTag(tag);
            item.setText(dallatixCategory.getTitle());

            // With n categories the last label has tag n; for 3 categories the tags are 1, 2, 3
            // and only tag 3 gets the normal right margin instead of the small one.
            if (tag == categories.size()) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) item.getLayoutParams();
                lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.padding_or_margin_normal);
                item.setLayoutParams(lp);
            }
            item.setOnClickListener(categoryListener);

            itemsLayout.addView(item);
            tag++;
        }
    }

    @NonNull
    private TextView getCategoryTextView() {
        TextView item = new TextView(getContext());

        // View.setForeground needs API 23, so older devices get no touch feedback drawable here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            item.setForeground(AppCompatResources.getDrawable(getContext(), outValue.resourceId));
        }

        // Configurações do layout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Configurações iniciais do item.
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.padding_or_margin_large);
        int verticalPadding = getResources().getDimensionPixelSize(R.dimen.padding_or_margin_small);
        item.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // The small dimension also serves as the gap between neighbouring labels.
        lp.rightMargin = verticalPadding;
        item.setLayoutParams(lp);
        item.setTypeface(ResourcesCompat.getFont(getContext(), R.font.circular_bold));
        item.setTextSize(20);
        item.setBackgroundResource(R.drawable.bg_category_item_unselected);
        TextViewCompat.setTextAppearance(item,R.style.CategoryItem_Unselected);

        return item;
    }

    @NonNull
    public final TextView createAllItem(View.OnClickListener categoryListener) {
        TextView item = getCategoryTextView();

        // Tag 0 is what onCategoryClick treats as the all choice.
        item.setTag(0);
        item.setText(getResources().getString(R.string.preaching_category_filter_hint_all));
        item.setTypeface(ResourcesCompat.getFont(getContext(), R.font.circular_bold));
        item.setTextSize(20);
        item.setBackgroundResource(R.drawable.bg_category_item_selected);
        TextViewCompat.setTextAppearance(item,R.style.CategoryItem_Selected);

        LinearLayout.LayoutParams itemLP = (LinearLayout.LayoutParams) item.getLayoutParams();
        // Insets the first label from the row start, like the wider right margin on the last
        // label.
        itemLP.leftMargin = getResources().getDimensionPixelSize(R.dimen.padding_or_margin_normal);
        item.setLayoutParams(itemLP);

        item.setOnClickListener(categoryListener);

        return item;
    }

    private void onCategoryClick(View v) {
        if (!clickable) return;

        int idx = (int) v.getTag();
        // Tapping the already selected label fires no callback and changes nothing.
        if (idx == selectedIndex) return;

        if (categoryListener != null) {
            if (idx == 0)  {
                categoryListener.onAllCategoriesSelected();
            } else{
                // Tag minus one gives the list index while the tag itself is passed as index; tag
                // 2 reports categories.get(1), the first server category.
                categoryListener.onCategorySelected(categories.get(idx - 1), idx);
            }
        }

        // Remove seleção anterior.
        TextView view = (TextView) itemsLayout.getChildAt(selectedIndex);
        view.setBackgroundResource(R.drawable.bg_category_item_unselected);
        TextViewCompat.setTextAppearance(view,R.style.CategoryItem_Unselected);

        // Seleciona item clicado.
        view = (TextView) itemsLayout.getChildAt(idx);
        view.setBackgroundResource(R.drawable.bg_category_item_selected);
        TextViewCompat.setTextAppearance(view,R.style.CategoryItem_Selected);
        // Updated only after restyling, so the next tap un-highlights this label.
        selectedIndex = idx;
    }

    private boolean isDetached() {
        return detached;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        detached = true;

        CallCanceller.cancelCalls(categoriesCall);
    }

    @Override
    public void setClickable(boolean clickable) {
        // Stored for onCategoryClick, because the labels have their own click listeners and the
        // parent's flag alone does not stop them.
        this.clickable = clickable;
        super.setClickable(clickable);
    }

    public void setTitle(int stringId) {
        titleView.setText(stringId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * An overload taking the selection listener, not View's setOnClickListener, so the view's own
     * click handling is left untouched.
     */
    public void setOnClickListener(OnCategorySelectedListener listener) {
        categoryListener = listener;
    }

    public void setOnStatusChangeListener(OnStatusChangeListener listener) {
        statusListener = listener;
    }

    public interface OnCategorySelectedListener {
        void onAllCategoriesSelected();
        /**
         * index is the label's tag, one more than the category's position in categories.
         */
        void onCategorySelected(DallatixCategory category, int index);
    }

    public interface OnStatusChangeListener {
        void onLoading();
        void onError();
        /**
         * Receives a read-only view of categories, or an empty list when the body was missing.
         */
        void onSuccess(List<DallatixCategory> categories);
    }
}
