/*
 * Fills a list with discount coupon rows. Each row is a LinearLayout holding the inflated item
 * layout, created on first use and reused when the list passes one back. getView fills the row's
 * photo, group badge, titles, distance and a shortened description from the coupon at that
 * position, and gives the last row a bottom margin.
 */
package app.advertise;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.velrerix.models.CupomDesconto;
import br.com.velrerix.xmission.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

import analytics.StringUtils2;

import app.util3.DimensionUtils;

public class CouponAdapter extends ArrayAdapter<CupomDesconto> {
    public int layoutResId;
    public Context context;
    /**
     * List size at construction; getView uses getCount instead.
     */
    public int count;

    public CouponAdapter(Context context, int layoutResourceId, List<CupomDesconto> listItems) {
        super(context, layoutResourceId, listItems);
        this.count = listItems.size();
        this.layoutResId = layoutResourceId;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CupomDesconto localCadastro = getItem(position);

        LinearLayout retView;
        // The item layout is inflated into a new LinearLayout, so a recycled convertView can be
        // cast back to LinearLayout.
        if (convertView == null) {
            retView = new LinearLayout(getContext());
            LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            li.inflate(layoutResId, retView, true);
        } else {
            retView = (LinearLayout) convertView;
        }

        // Extra bottom margin for the last item of the list as it is now; none for the others, so
        // a recycled row loses it
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, getCount() - 1 == position ? DimensionUtils.dpToPx(context, 20) : 0);
        retView.setLayoutParams(params);

        ImageView img = retView.findViewById(R.id.imgPhoto);
        // A blank image URL hides the photo with INVISIBLE, which keeps its space, unlike the
        // group badge, which GONE removes.
        if (StringUtils2.isNotNullOrBlank(localCadastro.getImage())) {
            img.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(localCadastro.getImage()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().into(img);

        } else {
            img.setVisibility(View.INVISIBLE);
        }

        ImageView imgGroup = retView.findViewById(R.id.imgGrupo);
        // Same subgroup shows the subgroup icon, same group only shows the logo, and any other
        // coupon gets no badge.
        if (localCadastro.isSameGroup()) {
            if (localCadastro.isSameSubgroup()) {
                imgGroup.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_search_subgroup));

            } else {
                imgGroup.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.logo_icon));
            }

            imgGroup.setVisibility(View.VISIBLE);
        } else {
            imgGroup.setVisibility(View.GONE);
        }

        TextView txtName = retView.findViewById(R.id.tvTitle);
        txtName.setText(Html.fromHtml(localCadastro.getAdTitle()));

        TextView txtTitle = retView.findViewById(R.id.tvPromocao);
        txtTitle.setText(Html.fromHtml(localCadastro.getTitle()));

        // txtTitle is reused here for the distance field.
        txtTitle = retView.findViewById(R.id.tvDistancia);
        txtTitle.setText(localCadastro.getDistance());

        TextView txtdesc = retView.findViewById(R.id.tvRules);
        // A description of 25 or more characters is cut to its first 25 plus "...": a 30-character
        // one shows 25 characters and the ellipsis, and one of exactly 25 also gets the ellipsis.
        if (localCadastro.getDescription().length() >= 25) {
            txtdesc.setText(Html.fromHtml(localCadastro.getDescription().substring(0, 25) + "..."));
        } else {
            txtdesc.setText(Html.fromHtml(localCadastro.getDescription()));
        }

        return retView;
    }
}
