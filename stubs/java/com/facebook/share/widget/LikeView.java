// Stand-in for com.facebook.share.widget.LikeView of the Facebook Android SDK (facebook-share 4.x,
// not served by the registry here; the widget was removed from later SDKs): a "Curtir" button
// for a page, which without the Facebook app opens the liked object's address.
package com.facebook.share.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LikeView extends FrameLayout {

    public enum Style { STANDARD, BUTTON, BOX_COUNT }

    public enum AuxiliaryViewPosition { BOTTOM, INLINE, TOP }

    public enum HorizontalAlignment { CENTER, LEFT, RIGHT }

    public enum ObjectType { UNKNOWN, OPEN_GRAPH, PAGE }

    private final TextView button;
    private String objectId;
    private ObjectType objectType = ObjectType.UNKNOWN;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new TextView(context);
        button.setText("Curtir");
        button.setGravity(Gravity.CENTER);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        button.setOnClickListener(v -> {
            if (objectId != null) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(objectId))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    public void setLikeViewStyle(Style style) {
        // Only BUTTON changes anything here, by dropping the minimum height; the SDK's styles
        // choose whether a like count or social sentence is shown.
        button.setMinHeight(style == Style.BUTTON ? 0 : button.getMinHeight());
    }

    public void setAuxiliaryViewPosition(AuxiliaryViewPosition position) {
        // Only sets an 8-pixel padding for INLINE; the SDK moves the count or sentence to this
        // position.
        button.setCompoundDrawablePadding(position == AuxiliaryViewPosition.INLINE ? 8 : 0);
    }

    public void setHorizontalAlignment(HorizontalAlignment alignment) {
        int gravity = alignment == HorizontalAlignment.LEFT ? Gravity.START
                : alignment == HorizontalAlignment.RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) button.getLayoutParams()).gravity = gravity | Gravity.CENTER_VERTICAL;
        button.requestLayout();
    }

    /** The object (a page's address) that a tap likes. */
    public void setObjectIdAndType(String objectId, ObjectType objectType) {
        this.objectId = objectId;
        this.objectType = objectType;
    }

    public String getObjectId() {
        return objectId;
    }

    public ObjectType getObjectType() {
        return objectType;
    }
}
