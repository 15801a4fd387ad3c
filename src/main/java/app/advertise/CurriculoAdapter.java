/*
 * Renders Curriculo items as list rows for an ArrayAdapter. Each row is a LinearLayout wrapping
 * the inflated item layout, filled with a group icon, a bold name, the desired area and a profile
 * summary cut to 110 characters.
 */
package app.advertise;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import br.com.velrerix.models.Curriculo;
import br.com.velrerix.xmission.R;

import app.util3.DimensionUtils;

import java.util.List;

public class CurriculoAdapter extends ArrayAdapter<Curriculo> {
    public int layoutResId;
    /**
     * Size of the list given to the constructor, used only to spot the last row.
     */
    public int itemCount;
    public Context context;

    public CurriculoAdapter(Context context, int layoutResourceId, List<Curriculo> items) {
        super(context, layoutResourceId, items);
        itemCount = items.size();
        layoutResId = layoutResourceId;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Curriculo item = getItem(position);

        LinearLayout view;

        if (convertView == null) {
            // if it's not recycled, instantiate and initialize
            view = new LinearLayout(getContext());
            String inflater = Context.LAYOUT_INFLATER_SERVICE;
            LayoutInflater vi;
            vi = (LayoutInflater) getContext().getSystemService(inflater);
            vi.inflate(layoutResId, view, true);
        } else {
            // view already defined, use it directly
            view = (LinearLayout) convertView;
        }

        // Only the last row gets a 20dp bottom margin; with five items that is position 4.
        if (itemCount - 1 == position) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, DimensionUtils.dpToPx(context, 20));
            view.setLayoutParams(layoutParams);
        }

        ImageView imgGrupo = (ImageView) view.findViewById(R.id.imgGrupo);
        // Same group and subgroup shows the subgroup icon, same group alone shows the logo, and
        // any other row hides the icon.
        if (item.isSameGroup()) {
            if (item.isSameSubgroup()) {
                imgGrupo.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_search_subgroup));
            } else {
                imgGrupo.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.logo_icon));
            }
            imgGrupo.setVisibility(View.VISIBLE);
        } else {
            imgGrupo.setVisibility(View.GONE);
        }

        TextView tvNome = (TextView) view.findViewById(R.id.tvNome);
        tvNome.setTypeface(tvNome.getTypeface(), Typeface.BOLD);
        // The name and area are parsed as HTML, so markup in them is rendered rather than shown as
        // text.
        tvNome.setText(Html.fromHtml(item.getNome()));

        TextView tvAreaLabel = (TextView) view.findViewById(R.id.tvAreaLabel);
        tvAreaLabel.setTypeface(tvAreaLabel.getTypeface(), Typeface.BOLD);

        TextView tvArea = (TextView) view.findViewById(R.id.tvArea);
        tvArea.setText(Html.fromHtml(item.getDesiredArea()));

        TextView tvResumo = (TextView) view.findViewById(R.id.tvResumo);
        // A profile longer than 110 characters shows only its first 110: one of 150 characters
        // loses its last 40.
        if (item.getProfile().length() <= 110) {
            tvResumo.setText(Html.fromHtml(item.getProfile()));
        } else {
            tvResumo.setText(Html.fromHtml((String) item.getProfile().subSequence(0, 110)));
        }
        return view;
    }
}
