/*
 * Binds a list of ads (Anuncio) to rows that show title, category, distance, address, tags, a
 * five-star rating and optional coupon, e-commerce, delivery and group icons. getView inflates or
 * reuses a row, then sets every field and visibility on each call, so a recycled row carries
 * nothing over from its earlier item. Taps on the icons and on the route and phone buttons open
 * dialogs or start intents through the private helpers. The coupon path casts the adapter's
 * context to BusinessActivity and drives that activity's discount fragment before starting an
 * async load. The two empty static handlers serve as the negative-button callbacks.
 */
package app.advertise;

import analytics.AppConstants;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.velrerix.models.Anuncio;
import br.com.velrerix.models.CupomDesconto;
import br.com.velrerix.presentation.business.BusinessActivity;
import br.com.velrerix.xmission.R;

import analytics.StringUtils2;

import app.async.DirectionsUrlTask;
import app.async.EntityLoadTask;

import app.util3.DimensionUtils;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

public class AnuncioAdapter extends ArrayAdapter<Anuncio> {

    /**
     * Layout inflated into each new row's LinearLayout wrapper.
     */
    public int layoutResId;
    public Context context;
    /**
     * Taken once from the list size at construction; getView uses getCount() instead.
     */
    public int itemCount;

    public AnuncioAdapter(Context context, int layoutResourceId, List<Anuncio> items) {
        super(context, layoutResourceId, items);
        this.itemCount = items.size();
        this.layoutResId = layoutResourceId;
        this.context = context;
    }

    /**
     * The adapter's context must be a BusinessActivity, or the cast throws ClassCastException. The
     * fragment's counter is reset and its default logo and messages are hidden before the load
     * starts, so the fragment begins clean when the coupons arrive.
     */
    private void loadCoupon(Anuncio anuncio, View v) {
        BusinessActivity mainActivity = (BusinessActivity) this.context;

        mainActivity.showProgressDialog("Buscando o cupom...");
        mainActivity.descontoFragment.initialCount = 0;
        mainActivity.descontoFragment.logoDescImage.setVisibility(View.GONE);
        mainActivity.descontoFragment.defaultMsgDesc.setVisibility(View.GONE);
        mainActivity.descontoFragment.defaultMsgTitle.setVisibility(View.GONE);
        // The ad id is appended straight to the base coupons URL, so an id of 42 requests that URL
        // ending in 42.
        String query = AppConstants.couponsOfAdUrl + anuncio.getId();
        new EntityLoadTask<CupomDesconto>(mainActivity, CupomDesconto.class, 1).execute(query);
    }

    /**
     * The dialog is always built, but it is shown only when the e-commerce value is neither empty
     * nor the literal string "null". "Sim" opens that value as a URL through ACTION_VIEW, and
     * "Não" just lets the dialog close.
     */
    private void showECommerceDialog(Anuncio anuncio, View v) {
        View dialogView = LayoutInflater.from(this.context).inflate(R.layout.redirect, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.context);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true).setPositiveButton("Sim",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                android.content.Intent.ACTION_VIEW,
                                Uri.parse(anuncio.geteCommerce()));
                        context.startActivity(intent);
                    }
                }).setNegativeButton("Não",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        //não fazer nada
                    }
                });
        AlertDialog alert = dialogBuilder.create();

        if (!anuncio.geteCommerce().equals("") && !anuncio.geteCommerce().equals("null")) {
            alert.show();
        }
    }

    /**
     * Opens a button-less dialog with the owner's name plus any group, subgroup, tertiary group,
     * occupation and message. It stays dismissible by back or outside touch, since an AlertDialog
     * is cancelable by default.
     */
    private void showGroupTooltip(Anuncio anuncio, View v) {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.tooltip_my_group, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setView(dialogView);

        AlertDialog alert = dialogBuilder.create();
        // For each optional field, a null or blank value hides both the value and its label, so no
        // empty caption is left showing.
        if (StringUtils2.isNullOrBlank(anuncio.getOwnerGroupName())) {
            dialogView.findViewById(R.id.tooltip_my_group_txt_group_label).setVisibility(View.GONE);
            dialogView.findViewById(R.id.tooltip_my_group_txt_group).setVisibility(View.GONE);
        } else {
            ((TextView) dialogView.findViewById(R.id.tooltip_my_group_txt_group)).setText(anuncio.getOwnerGroupName());
        }
        ((TextView) dialogView.findViewById(R.id.tooltip_my_group_txt_owner_name)).setText(anuncio.getOwnerFullName());
        if (StringUtils2.isNullOrBlank(anuncio.getOwnerSubGroupName())) {
            dialogView.findViewById(R.id.tooltip_my_group_txt_subgroup_label).setVisibility(View.GONE);
            dialogView.findViewById(R.id.tooltip_my_group_txt_subgroup).setVisibility(View.GONE);
        } else {
            ((TextView) dialogView.findViewById(R.id.tooltip_my_group_txt_subgroup)).setText(anuncio.getOwnerSubGroupName());
        }
        if (StringUtils2.isNullOrBlank(anuncio.getOwnerTertiaryGroupName())) {
            dialogView.findViewById(R.id.tooltip_my_group_txt_tertiary_group_label).setVisibility(View.GONE);
            dialogView.findViewById(R.id.tooltip_my_group_txt_tertiary_group).setVisibility(View.GONE);
        } else {
            ((TextView) dialogView.findViewById(R.id.tooltip_my_group_txt_tertiary_group)).setText(anuncio.getOwnerTertiaryGroupName());
        }
        if (StringUtils2.isNullOrBlank(anuncio.getAdvertiserOcu())) {
            dialogView.findViewById(R.id.tooltip_my_group_txt_owner_occupation_label).setVisibility(View.GONE);
            dialogView.findViewById(R.id.tooltip_my_group_txt_owner_occupation).setVisibility(View.GONE);
        } else {
            ((TextView) dialogView.findViewById(R.id.tooltip_my_group_txt_owner_occupation)).setText(anuncio.getAdvertiserOcu());
        }
        if (StringUtils2.isNullOrBlank(anuncio.getAdvertiserMesssage())) {
            dialogView.findViewById(R.id.tooltip_my_group_txt_owner_message_label).setVisibility(View.GONE);
            dialogView.findViewById(R.id.tooltip_my_group_txt_owner_message).setVisibility(View.GONE);
        } else {
            ((TextView) dialogView.findViewById(R.id.tooltip_my_group_txt_owner_message)).setText(anuncio.getAdvertiserMesssage());
        }

        alert.show();
    }

    /**
     * The dialog and which parameters are unused; they only let the method fit the button-listener
     * lambda.
     */
    private void openUrl(String route, DialogInterface dialog, int which) {
        Intent intent = new Intent(
                android.content.Intent.ACTION_VIEW,
                Uri.parse(route));
        context.startActivity(intent);
    }

    private void showRoute(Anuncio anuncio, View v) {
        // On failure the route is empty and the dialog still shows.
        new DirectionsUrlTask(this.context).executeThen(v, anuncio.getLocation(), route -> {
            View dialogView = LayoutInflater.from(this.context).inflate(R.layout.redirect, null);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.context);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(true)
                    .setPositiveButton("Sim", (dialog, which) -> this.openUrl(route, dialog, which))
                    .setNegativeButton("Não", (dialog, id) -> cancelDialog(dialog, id));
            AlertDialog alert = dialogBuilder.create();

            alert.show();
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    private void dialNumber(Uri num, DialogInterface dialog, int which) {
        Intent intent = new Intent(
                Intent.ACTION_DIAL, num);

        context.startActivity(intent);
    }

    /**
     * Builds a tel: Uri from the phone string, and returns without any dialog when no number can
     * be formed.
     */
    private void showPhoneDialog(Anuncio anuncio, View v) {
        Uri num = null;
        if (anuncio.getPhone() != null && !anuncio.getPhone().equals("null")) {
            // A number with no space is taken as a string of at least four characters; character 0
            // and character 3 are dropped. For "(11)99999999", substring(1,3) gives "11" and
            // substring(4) gives "99999999", so the Uri becomes "tel: 1199999999".
            if (!anuncio.getPhone().contains(" ")) {
                // Both substring calls need at least four characters; below that, no Uri is built.
                if (anuncio.getPhone().length() >= 4) {
                    num = Uri.parse("tel: " + anuncio.getPhone().substring(1, 3)
                            + anuncio.getPhone().substring(4,
                            anuncio.getPhone().length()));
                }

            } else {
                // A number with spaces must split into exactly two parts. For "(11) 9999-9999",
                // the parentheses are stripped from the first part and the hyphen from the second,
                // giving "tel: 1199999999".
                String[] number = anuncio.getPhone().split(" ");
                if (number.length == 2) {
                    num = Uri.parse("tel: "
                            + number[0].replace("(", "").replace(")", "")
                            + number[1].replace("-", ""));
                }
            }
        }

        if (num == null) {
            return;
        }

        View dialogView = LayoutInflater.from(this.context).inflate(R.layout.redirect, null);
        // The dialog opens only when num is non-null here. That requires a
        // non-null phone other than "null" in one of the two formats handled above.
        String alertMessage = num.toString().replace("tel:", "Tel.: ");

        TextView tv = (TextView) dialogView.findViewById(R.id.tvMensagem);
        tv.setText(alertMessage);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.context);
        dialogBuilder.setView(dialogView);
        // A copy is made because the lambda can capture only an effectively final variable, and
        // num is reassigned above.
        Uri finalNum = num;
        dialogBuilder.setCancelable(true)
                .setPositiveButton("Ligar", (dialog, which) -> this.dialNumber(finalNum, dialog, which))
                .setNegativeButton("Fechar", (dialog, id) -> closeDialog(dialog, id));

        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    /**
     * Called for each visible row; the returned layout is what the list shows at that position.
     */
    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {

        Anuncio anuncio = getItem(position);

        LinearLayout layout;

        // New rows get a LinearLayout wrapper with the layout inflated into it. The cast in the
        // else branch relies on every row this method returns being such a wrapper.
        if (convertView == null) {
            layout = new LinearLayout(getContext());
            String viewService = Context.LAYOUT_INFLATER_SERVICE;

            LayoutInflater inflater;
            inflater = (LayoutInflater) getContext().getSystemService(viewService);
            inflater.inflate(this.layoutResId, layout, true);
        } else {
            layout = (LinearLayout) convertView;
        }

        // The last row of the list as it is now gets an extra 20dp bottom margin, which sets it off
        // from the list edge; every other row gets none, so recycled rows lose it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, (getCount() - 1) == position ? DimensionUtils.dpToPx(context, 20) : 0);
        layout.setLayoutParams(params);

        // SE ESTIVER SETADO A EXIBIÇÃO DO CUPOM VAI FICAR VISIVEL
        ImageView myImageView = (ImageView) layout.findViewById(R.id.imgDesconto);
        // Each flag arrives as a string, and only an exact "true" shows the icon. The coupon tap
        // is wired only when the icon is visible.
        if (anuncio.getHasCupon().equals("true")) {
            myImageView.setVisibility(View.VISIBLE);
            myImageView.setOnClickListener(v -> loadCoupon(anuncio, v));
        } else {
            myImageView.setVisibility(View.GONE);
        }

        myImageView = (ImageView) layout.findViewById(R.id.imgCar);
        if (anuncio.getHasECommerce().equals("true")) {
            myImageView.setVisibility(View.VISIBLE);
            myImageView.setOnClickListener(v -> showECommerceDialog(anuncio, v));

        } else {
            myImageView.setVisibility(View.GONE);
        }

        myImageView = (ImageView) layout.findViewById(R.id.imgDel);
        // The delivery icon is only an indicator and gets no click listener.
        if (!anuncio.getDelivery().equals("true")) {
            myImageView.setVisibility(View.GONE);
        } else {
            myImageView.setVisibility(View.VISIBLE);
        }


        myImageView = (ImageView) layout.findViewById(R.id.imgGrupo);
        // The icon needs the same group; a matching subgroup as well picks the subgroup drawable,
        // and otherwise the app logo is used. A tap opens the owner tooltip.
        if (anuncio.isSameGroup()) {
            if (anuncio.isSameSubgroup()) {
                myImageView.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.ic_search_subgroup));
            } else {
                myImageView.setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.logo_icon));
            }
            myImageView.setVisibility(View.VISIBLE);
            myImageView.setOnClickListener(v -> showGroupTooltip(anuncio, v));
        } else {
            myImageView.setVisibility(View.GONE);
        }

        TextView myText = (TextView) layout.findViewById(R.id.tvTitle);
        myText.setText(anuncio.getTitle());
        // The null family keeps the view's current font, applied in bold.
        myText.setTypeface(null, Typeface.BOLD);

        ImageView star1 = (ImageView) layout.findViewById(R.id.imgStart1);
        ImageView star2 = (ImageView) layout.findViewById(R.id.imgStart2);
        ImageView star3 = (ImageView) layout.findViewById(R.id.imgStart3);
        ImageView star4 = (ImageView) layout.findViewById(R.id.imgStart4);
        ImageView star5 = (ImageView) layout.findViewById(R.id.imgStart5);

        // The rate must be an integer string, or parseInt throws NumberFormatException. A rate
        // above 5 lights all five stars, and zero or less lights none.
        int rate = Integer.parseInt(anuncio.getRate());

        // Stars up to the rating are lit and the rest set off, so a recycled row keeps nothing of an
        // earlier item. For a rate of 3, stars one to three are lit, four and five off.
        star1.setImageResource(rate > 0 ? R.drawable.star : R.drawable.star_off);
        star2.setImageResource(rate > 1 ? R.drawable.star : R.drawable.star_off);
        star3.setImageResource(rate > 2 ? R.drawable.star : R.drawable.star_off);
        star4.setImageResource(rate > 3 ? R.drawable.star : R.drawable.star_off);
        star5.setImageResource(rate > 4 ? R.drawable.star : R.drawable.star_off);

        myText = (TextView) layout.findViewById(R.id.tvType);
        // Category, address and tags are rendered as HTML, so markup in them is styled rather than
        // shown as text.
        myText.setText(Html.fromHtml(anuncio.getCategory()));

        myText = (TextView) layout.findViewById(R.id.tvDistancia);
        myText.setText(anuncio.getDistance());

        myText = (TextView) layout.findViewById(R.id.tvEndereco);
        myText.setText(Html.fromHtml(anuncio.getAddress()));

        myText = (TextView) layout.findViewById(R.id.tvEsp);
        myText.setText(Html.fromHtml(anuncio.getTags()));

        // ABRE O DIÁLOGO DE ROTA
        TextView myButton = (TextView) layout.findViewById(R.id.tvRota);
        // Listeners are set again on every bind, replacing a recycled row's older ones, so each
        // tap acts on this position's ad.
        myButton.setOnClickListener(v -> showRoute(anuncio, v));

        myButton = (TextView) layout.findViewById(R.id.tvTele);
        myButton.setOnClickListener(v -> showPhoneDialog(anuncio, v));

        return layout;
    }

    /**
     * Left empty because an AlertDialog button dismisses its dialog by itself; used as the route
     * dialog's "Não" handler.
     */
    public static void cancelDialog(DialogInterface dialog, int id) {

    }

    /**
     * Empty for the same reason; used as the phone dialog's "Fechar" handler.
     */
    public static void closeDialog(DialogInterface dialog, int id) {

    }


}
