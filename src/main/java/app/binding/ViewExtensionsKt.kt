@file:JvmName("ViewExtensionsKt")

package app.binding

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AnimatorRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView
import br.com.velrerix.domain.model.currency.Currency
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.BlurTransformation
import br.com.velrerix.xmission.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

import app.ui.CurrencyTextWatcher
import app.util3.CurrencyTextUtils.applyMask
import app.util3.DrawableLoader
import app.util3.LineBreakFormatter
import androidx.core.content.ContextCompat.getColor
import androidx.core.text.HtmlCompat
import unnamed.HtmlImageGetter
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/** Sets view visible or gone based on a Boolean expression */
@BindingAdapter("visibleOrGone")
fun View.setVisibleOrGone(isVisible: Boolean) {
    visibility = if (isVisible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

/** Sets view visible or invisible based on a Boolean expression */
@BindingAdapter("visibleOrInvisible")
fun View.setVisibleOrInvisible(isVisible: Boolean) {
    visibility = if (isVisible) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}

private fun setAnimatedText(textView: TextView, animator: ValueAnimator) {
    textView.text = animator.animatedValue.toString()
}

@BindingAdapter("animation")
fun View.setTouchAnimation(@AnimatorRes animatorId: Int) {
    // The touch is always consumed, so the click is fired by hand on release.
    setOnTouchListener { v, event -> touchAnimate(v, animatorId, this@setTouchAnimation, event) }
}

/**
 * Only ACTION_UP triggers the click and the animation; every other event is swallowed without
 * effect.
 */
private fun touchAnimate(v: View?, animatorId: Int, anotherView: View?, event: MotionEvent?): Boolean {
    if (event?.action == MotionEvent.ACTION_UP) {
        v?.performClick()
        anotherView?.let {
            val anim = AnimationUtils.loadAnimation(anotherView.context, animatorId)
            v?.startAnimation(anim)
        }
    }
    return true
}

/**
 * A null or zero resource leaves the current background untouched.
 */
@BindingAdapter("app:backgroundColor")
fun View.setBackgroundColorRes(@ColorRes colorRes: Int?) {
    if (colorRes != null && colorRes != 0) setBackgroundColor(getColor(context, colorRes))
}

@BindingAdapter("android:tint")
fun AppCompatImageView.setTintColorRes(@ColorRes colorRes: Int) {
    if (colorRes == 0) return

    val color = getColor(context, colorRes)
    // Below Lollipop imageTintList is unavailable, so a color filter is used.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) imageTintList = ColorStateList.valueOf(color)
    else setColorFilter(color)
}

@BindingAdapter("app:assetImage")
fun ImageView.setImageDrawableRes(@DrawableRes drawableRes: Int?) {
    if (drawableRes != null && drawableRes != 0) DrawableLoader.load(context, drawableRes)
        .also { setImageDrawable(it) }
}

@BindingAdapter(
    value = ["url", "showPlaceholder", "placeholder", "isLocal", "cornerSize", "showBlur"],
    requireAll = false
)
fun AppCompatImageView.loadImage(
    url: String?,
    showPlaceholder: Boolean? = true,
    placeholder: Drawable? = null,
    isLocal: Boolean? = false,
    cornerSize: Int? = null,
    showBlur: Boolean? = false,
    posFromRadius: Int? = 0b1111
) {
    // A null URL is passed to Glide as an empty string rather than skipped.
    val imageUrl = url ?: ""

    var glideCommand = Glide
        .with(context)
        .load(imageUrl)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.DATA)

    // corner flags: 1 top left, 2 top right, 8 bottom right, 4 bottom left; all corners when unset
    val overrideSize = if (cornerSize == null) null
    else GranularRoundedCorners(
        if ((posFromRadius ?: 0b1111).hasFlag(1)) cornerSize.toFloat() else 0f,
        if ((posFromRadius ?: 0b1111).hasFlag(2)) cornerSize.toFloat() else 0f,
        if ((posFromRadius ?: 0b1111).hasFlag(8)) cornerSize.toFloat() else 0f,
        if ((posFromRadius ?: 0b1111).hasFlag(4)) cornerSize.toFloat() else 0f
    )

    // The corner transform is always applied last, after any other transform, so the rounding is
    // not blurred away.
    glideCommand = when {
        // radius and no blur
        cornerSize != null && showBlur != true -> glideCommand.transform(CenterInside(), overrideSize!!)

        // radius and blur
        cornerSize != null && showBlur == true -> glideCommand.transform(BlurTransformation(context), overrideSize!!)

        // only blur
        showBlur == true -> glideCommand.transform(BlurTransformation(context))

        else -> glideCommand
    }

    // A non-empty local URL suppresses the placeholder; a null URL becomes an empty string and
    // keeps it.
    val showPictureAsset = imageUrl.isNotEmpty() && isLocal == true

    if (showPlaceholder == true && !showPictureAsset) {
        glideCommand = if (placeholder != null) {
            glideCommand.placeholder(placeholder)
        } else {
            glideCommand.placeholder(R.drawable.img_placeholder_profile)
        }
    }

    glideCommand.into(this)
}

@BindingAdapter("app:buttonIcon")
fun MaterialButton.setButtonIconRes(@DrawableRes iconRes: Int?) {
    iconRes?.let {
        if (it != 0) {
            val icon = DrawableLoader.loadTinted(context, iconRes, R.color.donation_button_icon_colors)
            setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
        }
    }
}

@BindingAdapter("app:startDrawableRes")
fun AppCompatTextView.setTextStartDrawableRes(@DrawableRes iconRes: Int?) {
    if (iconRes != null && iconRes != 0) {

        val icon = VectorDrawableCompat.create(resources, iconRes, context.theme)

        icon?.let {
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
        }
    }
}

@BindingAdapter(value = ["url", "cornerSize"], requireAll = false)
fun AppCompatImageView.loadRoundedImage(
    url: String?,
    cornerSize: Int
) {
    val imageUrl = url ?: ""

    Glide
        .with(context)
        .load(imageUrl)
        .transform(CenterCrop(), RoundedCorners(cornerSize))
        .placeholder(R.drawable.ic_menu_radio)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(this)
}

/*
 * Turns a view enabled or not
 */
@BindingAdapter("app:enable")
fun setViewEnabled(view: View, enable: Boolean) {
    view.isEnabled = enable
}

/*
 * Set error to a TextInput
 */
@BindingAdapter("app:error")
fun setTextInputError(view: TextInputLayout, error: String?) {
    // Error display is enabled before the text is set, and the text is cleared before it is
    // disabled.
    if (error != null) {
        view.isErrorEnabled = true
        view.error = error
    } else {
        view.error = null
        view.isErrorEnabled = false
    }
}

/*
 * Set error string resource to a TextInput
 */
@BindingAdapter("app:errorRes")
fun setTextInputErrorRes(view: TextInputLayout, errorRes: Int?) {
    // A null resource clears the error.
    if (errorRes != null) {
        setTextInputError(view, view.resources.getString(errorRes))
    } else {
        setTextInputError(view, null)
    }
}

/*
 * Set error string resource to a TextInput
 */
@BindingAdapter(value = ["app:errorFormat", "app:errorFormatArgs"], requireAll = true)
fun setTextInputErrorFormat(view: TextInputLayout, errorRes: Int?, args: Array<String>) {
    if (errorRes != null) {
        setTextInputError(view, view.resources.getString(errorRes, *args))
    } else {
        setTextInputError(view, null)
    }
}

/*
 * Set html text to view
 */
@BindingAdapter("htmlText")
fun setHtmlText(textView: TextView, html: String?) {
    // A null value leaves the previous text in place.
    if (html == null) return

    val apiImageGetter = HtmlImageGetter(textView)
    // LinkMovementMethod is needed for links in the converted HTML to respond to taps.
    textView.movementMethod = LinkMovementMethod.getInstance()
    // Line breaks are converted to HTML first because HTML parsing otherwise ignores plain
    // newlines.
    textView.text = HtmlCompat.fromHtml(LineBreakFormatter.toHtmlLineBreaks(html), Html.FROM_HTML_MODE_COMPACT, apiImageGetter, null)
}

/*
 * Loads an ImageView with a resId of your choice
 */
@BindingAdapter("app:android_imageResId")
fun setImageResourceId(imageView: AppCompatImageView, @DrawableRes resId: Int) {
    if (resId == 0 || resId == 0) return
    imageView.setImageResource(resId)
}

/*
 * Set a text change listener to a EditText that formats Money value
 */
@BindingAdapter(value = ["moneyValueFormat", "maxLength", "appCurrency", "clearIfEmpty"], requireAll = false)
fun addMoneyWatcher(
    editText: EditText,
    moneyValueFormat: Boolean,
    maxLength: Int? = null,
    currency: Currency?,
    clearIfEmpty: Boolean
) {
    // When no currency is bound, Money.defaultCurrency() supplies it.
    val watcher = CurrencyTextWatcher(
        editText = editText,
        currency = currency ?: Money.defaultCurrency(),
        maxLength = maxLength,
        clearIfEmpty = clearIfEmpty
    )
    // Each binding call replaces the watcher added by the previous call.
    moneyWatchers.put(editText, WeakReference(watcher))?.get()?.let { editText.removeTextChangedListener(it) }
    editText.addTextChangedListener(watcher)
}

// The watcher is held weakly too: it holds its EditText, so a strong value would keep the key alive.
private val moneyWatchers = WeakHashMap<EditText, WeakReference<CurrencyTextWatcher>>()

@BindingAdapter("phoneMask")
fun setPhoneMask(textView: TextView, phone: String?) {
    if (phone == null) return
    // Eleven digits use a five-digit first group, fewer than eleven a four-digit one; longer
    // values leave the text unchanged.
    if (phone.length == 11) {
        textView.text = applyMask("(##) #####-####", phone)
    } else if (phone.length < 11) {
        textView.text = applyMask("(##) ####-#####", phone)
    }
}

@BindingAdapter("recyclerItems")
fun <T> setRecyclerItems(recyclerView: RecyclerView, items: T) {
    val adapter = recyclerView.adapter
    // A null item set or an adapter that is not a BindableAdapter is ignored.
    if (adapter is BindableAdapter<*> && items != null) {
        @Suppress("UNCHECKED_CAST")
        (adapter as BindableAdapter<T>).bind(items)
    }
}

@BindingAdapter("powerfulRecyclerItems")
fun <T> setPowerfulRecyclerItems(powerfulRecyclerView: PowerfulRecyclerView, items: T) {
    val adapter = powerfulRecyclerView.recyclerView.adapter
    if (adapter is BindableAdapter<*> && items != null) {

        // An empty list shows the error view and any other value the list, before the adapter is
        // bound.
        if (items is List<*> && items.isEmpty()) powerfulRecyclerView.showError()
        else powerfulRecyclerView.showContent()

        @Suppress("UNCHECKED_CAST")
        // TODO will the BindableAdapter change the powerfultRecyclerView state to loading if data set is empty?
        (adapter as BindableAdapter<T>).bind(items)
    }
}

@BindingAdapter("setSelected")
fun setViewSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}

@BindingAdapter("app:text")
fun setTextRes(textView: TextView, @StringRes textResourceId: Int?) {
    if (textResourceId != null && textResourceId != 0) {
        textView.text = textView.resources.getText(textResourceId)
    }
}

@BindingAdapter("app:textColor")
fun setTextColorRes(view: TextView, @ColorRes colorRes: Int?) {
    if (colorRes != null && colorRes != 0) {
        view.setTextColor(getColor(view.context, colorRes))
    }
}

@BindingAdapter(value = ["counter", "animationDuration", "maxUnits"], requireAll = false)
fun animateCounter(textView: TextView, counter: Int?, animationDuration: Long?, maxUnits: Int?) {
    if (counter == null) return

    // At or above maxUnits the text is set to "+maxUnits" with no animation, e.g. 120 with a cap
    // of 99 shows "+99".
    if (maxUnits != null && counter >= maxUnits) {
        textView.text = "+$maxUnits"
        return
    }

    // The animation starts from the number currently shown, so the text must already parse as an
    // integer or this throws.
    val animator = ValueAnimator.ofInt(Integer.parseInt(textView.text.toString()), counter)
    // The duration defaults to 1000 ms.
    animator.duration = animationDuration ?: 1000

    animator.addUpdateListener { animation -> setAnimatedText(textView, animation) }

    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Layout is requested once the final value is shown, since its width can differ from
            // the start.
            textView.requestLayout()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    })

    animator.start()
}

/**
 * True only when every bit of flag is set, e.g. 0b0101.hasFlag(4) is true and hasFlag(2) is false.
 */
fun Int.hasFlag(flag: Int) = (this and flag) == flag

/** Shows the view when visible is true and removes it from the layout (GONE) otherwise. */
fun setVisible(view: View, visible: Boolean) = view.setVisibleOrGone(visible)

/** Sets the selected state, which selector drawables and colours of the view follow. */
fun setSelected(view: View, selected: Boolean) = setViewSelected(view, selected)

/** Enables the view while active is true, so it takes clicks only then. */
fun setActive(view: View, active: Boolean) = setViewEnabled(view, active)

/** Hands the items to the list's BindableAdapter, as the "recyclerItems" adapter does. */
fun <T> setItems(recyclerView: RecyclerView, items: T) = setRecyclerItems(recyclerView, items)

/** The button's icon from a drawable resource; zero or null removes the icon. */
fun setIconRes(button: MaterialButton, @DrawableRes iconRes: Int?) {
    if (iconRes != null && iconRes != 0) button.setIconResource(iconRes) else button.icon = null
}

/** The helper text under the field from a string resource; zero or null clears it. */
fun setHelperTextRes(view: TextInputLayout, @StringRes helperTextRes: Int?) {
    view.helperText = if (helperTextRes != null && helperTextRes != 0) view.resources.getString(helperTextRes) else null
}

/** loadImage with every option given, placeholder included, for callers that pass them all. */
fun loadImageWithPlaceholder(
    view: AppCompatImageView,
    url: String?,
    showPlaceholder: Boolean?,
    placeholder: Drawable?,
    isLocal: Boolean?,
    cornerSize: Int?,
    showBlur: Boolean?,
    posFromRadius: Int?
) = view.loadImage(url, showPlaceholder, placeholder, isLocal, cornerSize, showBlur, posFromRadius)
