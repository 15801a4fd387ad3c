/*
 * Shows one full-page ImageView per bitmap in a ViewPager, and the page count equals the array
 * length. Each page's view also serves as its key: instantiateItem creates and adds the view and
 * returns it, isViewFromObject matches by identity, and destroyItem removes that same view. No
 * page state is saved, and the page-change callbacks do nothing.
 */
package app.advertise;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Class that represents the photos pager adapter.
 *
 */
public class BitmapPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    /** The context used to create the page views. */
    public Context context;

    /** The bitmap array to instantiate pages. */
    public Bitmap[] bitmaps;

    /**
     * Class constructor.
     */
    public BitmapPagerAdapter(Context context, Bitmap[] bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);
    }

    @Override
    public int getCount() {
        return (this.bitmaps.length);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // position indexes bitmaps directly, so it must be below bitmaps.length, which is the
        // count getCount reports.
        imageView.setImageBitmap(bitmaps[position]);
        ((ViewPager) container).addView(imageView, 0);
        // Returning the view itself as the page key lets isViewFromObject compare with == and lets
        // destroyItem cast the key back to ImageView.
        return (imageView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == ((ImageView) object));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Nothing is saved, so restoreState has nothing to restore and pages are always rebuilt
        // from bitmaps.
        return (null);
    }

    @Override
    public void startUpdate(View container) {
    }
}
