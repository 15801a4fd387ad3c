/*
 * Shows one or more banner images loaded with Glide, using a placeholder while loading and on
 * error. setBanners copies the list, clears any earlier views and paused timer, then adds either
 * one clickable image or a pager with a page indicator. With a pager, a CountDownTimer moves to
 * the next page every four seconds and wraps to the first. It starts once the third page's image
 * (or the last, for fewer pages) loads, or on window focus, and touch, visibility and focus
 * changes pause or resume it. The timer, timerRunning and viewPager fields are shared by all of
 * these paths, and tapping a banner opens its URL, in YoutubeActivity for videos.
 */
package br.com.velrerix.presentation.base.components;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.util3.DimensionUtils;
import app.util3.DrawableLoader;

import data.response.BannerUI;

import br.com.velrerix.presentation.base.activity.YoutubeActivity;
import br.com.velrerix.xmission.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.Target;

import androidx.viewpager.widget.PagerAdapter;

import androidx.palette.graphics.Palette;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.jetbrains.annotations.NotNull;

/**
 * Define uma CustomView usada para exibição de uma imagem ou uma lista de imagens seguindo o padrão
 * de animação do ViewPager.
 */
public class BannerView extends FrameLayout {
  /**
   * Private copy made in setBanners. The adapter, the timer and the colour cache all read its
   * size, so it must be set before the pager is built.
   */
  public List<BannerUI> banners;
  /**
   * Null until startTimer first runs with a pager and window focus, and null again after detach.
   * onVisibilityChanged and handleTouch do nothing while it is null.
   */
  public CountDownTimer timer;
  /**
   * Lets startTimer tell a paused timer from a running one, so a running countdown is not
   * restarted from the beginning.
   */
  public boolean timerRunning;
  public ViewPagerCustomDuration viewPager;
  public BannerAddedListener bannerAddedListener;
  public Drawable placeholder;
  /**
   * Zero means no colour was set. Only showSingleBanner reads it.
   */
  public int backgroundColor = 0;

  public BannerView(Context context) {
    super(context);
    init(context, null);
  }

  public BannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private CirclePageIndicator getIndicator() {
    CirclePageIndicator indicator = new CirclePageIndicator(getContext());

    indicator.setRadius(DimensionUtils.dpToPx(getContext(), 4));
    indicator.setFillColor(ContextCompat.getColor(getContext(), R.color.white_70));
    indicator.setStrokeColor(ContextCompat.getColor(getContext(), android.R.color.white));
    indicator.setPageColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    indicator.setStrokeWidth(DimensionUtils.dpToPx(getContext(), 1));

    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT);

    params.gravity = Gravity.BOTTOM | Gravity.END;

    int padding = DimensionUtils.dpToPx(getContext(), 6);
    indicator.setPadding(padding, padding, padding, padding);

    indicator.setLayoutParams(params);

    return indicator;
  }

  public void setBanners(List<BannerUI> list) {
    // A null list throws here, from the ArrayList constructor. An empty list leaves the view
    // cleared, with its visibility unchanged.
    this.banners = new ArrayList<>(list);
    clearViews();
    if (!banners.isEmpty()) {
      if (list.size() == 1) {
        showSingleBanner();
      } else {
        showBannerPager();
      }
    }
  }

  /**
   * Remove todas as tarefas que possam estar em execução e remove as VIEWS.
   */
  public final void clearViews() {
    stopTimer();
    if (getChildCount() > 0) {
      // Drops the children without requesting a new layout pass.
      removeAllViewsInLayout();
    }
  }

  /**
   * Carrega os atributos defindos no XML.
   *
   * @param context o contexto.
   * @param attrs   o set de atributos.
   */
  public final void loadAttributes(Context context, AttributeSet attrs) {
    // Index 0 is the first attribute of the BannerView styleable. When it is absent, the default
    // banner placeholder is used, and both paths tint with the secondary colour.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerView);

    try {
      int placeholderId = a.getResourceId(0, R.drawable.ic_placeholder_banner);
      placeholder = DrawableLoader.getTintedDrawable(getContext(), placeholderId, R.color.secondary);
    } finally {
      // Recycling in finally returns the TypedArray even if loading the drawable throws.
      a.recycle();
    }
  }

  public final void loadDefaultPlaceholder() {
    placeholder = DrawableLoader.getTintedDrawable(getContext(), R.drawable.ic_placeholder_banner, R.color.secondary);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Nulling the timer makes a reattached view build a fresh one in startTimer.
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  /**
   * Reinicia ou para o timer do autoscroll quando a visibilidade da view muda.
   */
  @Override
  public void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);

    // Visibility only resumes or pauses an existing timer. The first timer is created by an image
    // load or by window focus.
    if (timer != null) {
      if (visibility == View.VISIBLE) {
        startTimer();
      } else {
        stopTimer();
      }
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);

    // Unlike visibility changes, gaining focus calls startTimer even when there is no timer yet,
    // which creates one if a pager exists.
    if (hasWindowFocus) {
      startTimer();
    } else {
      stopTimer();
    }
  }

  /**
   * Cria uma image view com os dados padrão de layout do componente.
   *
   * @return nova image view.
   */
  @NotNull
  public final ImageView createImageView(ImageView.ScaleType scaleType) {
    ImageView imageView = new ImageView(getContext());
    // WRAP_CONTENT height with adjustViewBounds lets the image's aspect ratio decide the view's
    // height.
    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    imageView.setAdjustViewBounds(true);
    imageView.setScaleType(scaleType);
    imageView.setLayoutParams(params);
    imageView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_secondary));

    return imageView;
  }

  public final void init(Context context, AttributeSet attrs) {
    // Views built in code pass null attrs and get the default placeholder.
    if (attrs != null) {
      loadAttributes(context, attrs);
    } else {
      loadDefaultPlaceholder();
    }

    // In the layout editor no banners are ever set, so the placeholder is shown as a preview.
    if (isInEditMode()) {
      addPreviewImage();
    }
  }

  /**
   * Adiciona um background opcional na view.
   */
  @Override
  public void setBackgroundColor(int color) {
    this.backgroundColor = color;
  }

  public void setBannerAddedListener(BannerAddedListener bannerAddedListener) {
    this.bannerAddedListener = bannerAddedListener;
  }

  public final void addPreviewImage() {
    ImageView imageView = createImageView(ImageView.ScaleType.FIT_START);
    imageView.setImageDrawable(placeholder);
    addView(imageView);
  }

  public final View.OnClickListener createOnClickListener(BannerUI banner) {
    return v -> openBanner(banner, v);
  }

  public final View.OnTouchListener createTouchListener() {
    // handleTouch always returns false, so the click listener still fires after a touch.
    return (view, motionEvent) -> handleTouch(view, motionEvent);
  }

  /**
   * Adiciona um única imagem, sem realizar a rotação. As imagens baixadas são centarlizadas.
   */
  public final void showSingleBanner() {
    ImageView imageView = createImageView(ImageView.ScaleType.FIT_CENTER);
    // No pager is built for a single banner. The image uses FIT_CENTER instead of the pager's
    // FIT_START.
    imageView.setOnClickListener(createOnClickListener(banners.get(0)));

    Glide.with(getContext())
        .load(banners.get(0).getImage())
        .placeholder(placeholder)
        .error(placeholder)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(imageView);

    addView(imageView);
    // Replaces the default secondary background set in createImageView.
    if (backgroundColor != 0) {
      imageView.setBackgroundColor(backgroundColor);
    }

    setVisibility(View.VISIBLE);
    if (bannerAddedListener != null) {
      bannerAddedListener.onBannerAdded();
    }
  }

  /**
   * Adiciona o pager para a visualizaçaõ de multiplos banners.
   */
  public final void showBannerPager() {
    viewPager = new ViewPagerCustomDuration(getContext());
    viewPager.setDurationScroll(400);
    viewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));

    // Keeps up to three pages alive on each side of the current one. For example, five banners
    // give a limit of 3 and two banners give 2.
    viewPager.setOffscreenPageLimit(Math.min(banners.size(), 3));

    BannerPagerAdapter pagerAdapter = new BannerPagerAdapter();
    viewPager.setAdapter(pagerAdapter);

    CirclePageIndicator indicator = getIndicator();
    indicator.setViewPager(viewPager);

    // The indicator is added after the pager, so it draws over it at the bottom end.
    addView(viewPager);
    addView(indicator);

    setVisibility(View.VISIBLE);
    if (bannerAddedListener != null) {
      bannerAddedListener.onBannerAdded();
    }
  }

  public final void startTimer() {
    // Without focus nothing starts; onWindowFocusChanged calls this again when focus returns.
    if (!hasWindowFocus()) {
      return;
    }

    if (viewPager != null) {
      if (timer == null) {
        // The ticks are ignored, so only onFinish, after 4000 ms, does any work.
        timer = new CountDownTimer(4000, 1000) {
          @Override
          public void onTick(long l) {
          }

          @Override
          public void onFinish() {
            // Skips the step if the view was detached, since detaching sets timer to null.
            if (viewPager != null && timer != null) {
              int nextItem = viewPager.getCurrentItem() + 1;

              // Example with three banners: from item 2, nextItem is 3, which is at least 3, so
              // the pager wraps to 0. The same timer is then restarted to loop.
              viewPager.setCurrentItem((nextItem >= banners.size()) ? 0 : nextItem);
              timer.start();
              timerRunning = true;
            }
          }
        };
        timer.start();
      } else if (!timerRunning) {
        timer.start();
      }

      timerRunning = true;
    }
  }

  public final void stopTimer() {
    if (timer != null) {
      timer.cancel();
    }

    // The timer object is kept, so the next startTimer restarts it instead of building a new one.
    timerRunning = false;
  }

  private boolean handleTouch(View v, MotionEvent motionEvent) {
    if (timer != null) {
      // Pauses autoscroll while a finger is down and resumes on lift or cancel. Returning false
      // leaves the event to the pager's swipe handling and to the click listener.
      if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
        stopTimer();
      } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
        startTimer();
      }
    }

    return false;
  }

  private void openBanner(BannerUI banner, View view) {
    // Null or blank URLs make tapping the banner do nothing.
    if (StringUtils.isNotBlank(banner.getUrl())) {
      if (banner.isVideo()) {
        YoutubeActivity.start(getContext(), banner.getUrl());
      } else {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getUrl()));
        ContextCompat.startActivity(getContext(), intent, null);
      }
    }
  }

  /**
   * Adapter para o ViewPager de visualização dos banners.
   */
  public class BannerPagerAdapter extends PagerAdapter {
    /**
     * The dominant colour of each page's image, keyed by page position, for pages whose image has
     * loaded and has a swatch.
     */
    public final SparseIntArray colors = new SparseIntArray(banners.size());

    @Override
    public int getCount() {
      return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
      // Each page object is the ImageView returned by instantiateItem.
      return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      ImageView imageView = createImageView(ImageView.ScaleType.FIT_START);
      imageView.setOnClickListener(createOnClickListener(banners.get(position)));

      Glide.with(getContext())
          .asBitmap()
          .load(banners.get(position).getImage())
          .placeholder(placeholder)
          .error(placeholder)
          .dontAnimate()
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
          .listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
              return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
              // Inicia o autoscroll quando a terceira imagem (ou a última, se houver menos) for carregada.
              if (timer == null) {
                // Example: with five banners the timer starts when page 2 loads, and with two
                // banners when page 1 loads. Once the timer exists, later loads skip this step.
                if (banners.size() >= 3 && position == 2) {
                  startTimer();
                } else if (banners.size() < 3 && banners.size() - 1 == position) {
                  startTimer();
                }
              }

              Palette palette = Palette.from(resource).generate();
              if (palette.getDominantSwatch() != null) {
                // Cached by position, so a page rebuilt after destroyItem gets this colour as its
                // background in instantiateItem.
                colors.put(position, palette.getDominantSwatch().getRgb());
              }

              // Returning false lets Glide still put the bitmap into the ImageView.
              return false;
            }
          })
          .into(imageView);

      imageView.setOnTouchListener(createTouchListener());

      // A background is set only if this page's image loaded before. When a page is first built
      // there is usually none.
      if (colors.indexOfKey(position) >= 0) {
        imageView.setBackgroundColor(colors.get(position));
      }
      container.addView(imageView);
      return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // ViewPager calls this for pages beyond the offscreen limit, and instantiateItem builds them
      // again when they come back into range.
      container.removeView((ImageView) object);
    }
  }

  public interface BannerAddedListener {
    /**
     * Callback que indica que o banner foi configurado e adicionado a ViewSet.
     */
    void onBannerAdded();
  }
}
