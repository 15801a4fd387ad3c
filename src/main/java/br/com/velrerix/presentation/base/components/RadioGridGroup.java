package br.com.velrerix.presentation.base.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.GridLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Grupo de RadioButton que permite interação em grade.
 */
public class RadioGridGroup extends GridLayout {

    /**
     * Shared by every group. It is used only for children that arrive without an id.
     */
    public static final AtomicInteger nextId = new AtomicInteger(1);

    public int checkedId = View.NO_ID;

    /**
     * Reentrancy guard: it stops the group's own setChecked calls from being handled again as user
     * clicks.
     */
    public boolean updating = false;

    public RadioGridGroup.OnCheckedListener checkedListener;

    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Registered as the real hierarchy listener so every added child is wired; outside listeners
     * are kept as its delegate.
     */
    public HierarchyListener hierarchyListener;

    public RadioGridGroup(Context context) {
        super(context);
        init();
    }

    public RadioGridGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        checkedChangeListener = new CheckedChangeListener();

        hierarchyListener = new HierarchyListener();
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    public void check(int id) {
        // Checking the current id again does nothing. NO_ID always clears the selection and
        // notifies the listener.
        if (id != View.NO_ID && (id == checkedId)) {
            return;
        }

        updating = true;
        if (checkedId != View.NO_ID) {
            setChildChecked(checkedId, false);
        }

        if (id != View.NO_ID) {
            setChildChecked(id, true);
        }
        updating = false;

        setCheckedId(id);
    }

    /**
     * Altera o estado marcado do AppCompatRadioButton.
     *
     * @param id        Identificador do AppCompatRadioButtoN que terá o estado alterado.
     * @param checked   Novo estado para o AppCompatRadioButton.
     */
    public final void setChildChecked(int id, boolean checked) {
        View checkable = findViewById(id);

        if (checkable != null && (checkable instanceof AppCompatRadioButton)) {
            ((AppCompatRadioButton) checkable).setChecked(checked);
        }
    }

    public int getCheckedCheckableImageButtonId() {
        return checkedId;
    }

    /**
     * <p>Define o {@link OnCheckedListener}, a ser chamado
     * quando o estado marcado de um filho é modificado.</p>
     *
     * @param listener the callback to call.
     */
    public void setOnCheckedChangeListener(OnCheckedListener listener) {
        checkedListener = listener;
    }

    /**
     * Altera o estado e realiza a chamada para o OnCheckedListener.
     *
     * @param id Novo identificador do AppCompatRadioButton marcado pelo usuário.
     */
    private void setCheckedId(int id) {
        checkedId = id;

        if (checkedListener != null) {
            checkedListener.onCheckedChanged(this, checkedId);
        }
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // Stores the listener as the delegate instead of replacing the internal one, which must
        // stay in place to wire the children.
        hierarchyListener.delegate = listener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Reapplies a checkedId set before inflation finished. The guard keeps that setChecked
        // from being treated as a user change.
        if (checkedId != View.NO_ID) {
            updating = true;
            setChildChecked(checkedId, true);
            updating = false;
            setCheckedId(checkedId);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof AppCompatRadioButton) {
            final AppCompatRadioButton button = (AppCompatRadioButton) child;
            // A child added already checked becomes the selection: the previous one is unchecked
            // and the new id is reported.
            if (button.isChecked()) {
                updating = true;
                if (checkedId != View.NO_ID) {
                    setChildChecked(checkedId, false);
                }
                updating = false;
                if (button.getId() == View.NO_ID) {
                    button.setId(generateViewId());
                }
                setCheckedId(button.getId());
            }
        }

        super.addView(child, index, params);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(RadioGridGroup.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(RadioGridGroup.class.getName());
    }

    /**
     * <p>Esta listener é usado quando a view está marcada no grupo.</p>
     */
    public interface OnCheckedListener {

        /**
         * <p>Called when the checked radio button has changed. When the
         * selection is cleared, checkedId is {@link View#NO_ID}.</p>
         *
         * @param group     the group in which the checked radio button has changed.
         * @param checkedId the unique identifier of the newly checked radio button.
         */
        void onCheckedChanged(RadioGridGroup group, int checkedId);
    }

    /**
     * Response to {@link android.widget.CompoundButton.OnCheckedChangeListener} callbacks from
     * the AppCompatRadioButtons the RadioGridGroup contains.
     */
    public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Ignores changes made by the group itself; otherwise unchecking the old button would
            // re-enter here and report the wrong id.
            if (updating) {
                return;
            }

            final int id = buttonView.getId();
            // Unchecking also reaches here; a button set to false by outside code clears the
            // selection when it was the checked one.
            if (!isChecked) {
                if (id == checkedId) {
                    setCheckedId(View.NO_ID);
                }
                return;
            }

            updating = true;
            if (checkedId != View.NO_ID) {
                setChildChecked(checkedId, false);
            }
            updating = false;

            setCheckedId(id);
        }
    }

    /**
     * Implementação do OnHierarchyChangeListener.
     */
    public class HierarchyListener implements OnHierarchyChangeListener {

        public OnHierarchyChangeListener delegate;

        /**
         * Chamado quando um novo filho é adicionado no grupo.
         *
         * @param parent   The new parent.
         * @param child    The newly added child.
         */
        @Override
        public void onChildViewAdded(View parent, View child) {
            if ((parent == RadioGridGroup.this) && (child instanceof AppCompatRadioButton)) {
                int id = child.getId();

                if (id == View.NO_ID) {
                    // A button needs an id for findViewById in setChildChecked, so one is assigned
                    // when missing.
                    child.setId(generateViewId());
                }
                ((AppCompatRadioButton) child).setOnCheckedChangeListener(RadioGridGroup.this.checkedChangeListener);
            }

            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        /**
         * Chamado quando um filho é removido do grupo.
         *
         * @param parent The parent.
         * @param child  The child that has been removed.
         */
        @Override
        public void onChildViewRemoved(View parent, View child) {
            if ((parent == RadioGridGroup.this) && (child instanceof AppCompatRadioButton)) {
                ((AppCompatRadioButton) child).setOnCheckedChangeListener(null);
            }

            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }

    /**
     * Gera identificadores que podem ser usados pelos filhos.
     */
    public static int generateViewId() {
        for (;;) {
            final int result = nextId.get();
            int newValue = result + 1;
            // The value wraps back to 1 after 0x00FFFFFF, so ids stay positive and within 24 bits.
            if (newValue > 0x00FFFFFF) newValue = 1;
            // The CAS retry keeps each value unique across threads; the value read before the
            // increment is the one returned.
            if (nextId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }
}
