/*
 * Builds a screen listing the user's ads from the static `myAds` JSON array, which this class
 * reads but never assigns. When the array is null, it shows a no-ads message and a link-styled
 * "clique aqui" text that opens a confirmation dialog; confirming launches a view intent for the
 * web editor URL. Otherwise each array entry is parsed into an `Anuncio` and drawn as a row: the
 * logo on the left, an "Editar" button on the right, and the title between them. The edit button
 * only shows a toast. Afterwards the soft keyboard is hidden if a view holds focus.
 */
package br.com.velrerix.presentation.business;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import br.com.velrerix.models.Anuncio;
import br.com.velrerix.xmission.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.AppConstants;
import app.async.DrawableLoadTask;
import app.util3.DimensionUtils;
import app.util3.ToastHelper;
import api.ApiRequests;

public class MyAddsActivity extends AppCompatActivity
{
    public LinearLayout adsContainer;

    /**
     * Shared across all instances of the activity. Only null counts as "no ads": an empty array
     * runs the loop zero times, leaving the container blank with no message.
     */
    public static JSONArray myAds;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_adds);

        Toolbar mToolbar = (Toolbar)findViewById(R.id.toolbar);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adsContainer = (LinearLayout)findViewById(R.id.llMeusAnuncios);

        if (myAds == null)
        {
            TextView tv = new TextView(this);
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tv.setText(R.string.business_text_without_ads);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            adsContainer.addView(tv);

            // Wrapping the context with `linkStyle` makes the second `TextView` take the link
            // appearance, while the first one keeps the default style.
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this, R.style.linkStyle);

            tv = new TextView(themeWrapper);
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tv.setText("clique aqui");
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            adsContainer.addView(tv);

            // Only this link text is clickable; the message above it has no listener.
            tv.setOnClickListener(this::showRedirectDialog);
        }else{

            // there are ads, show them in list.

            for (int i = 0; i < myAds.length(); i++)
            {
                // The try sits inside the loop, so a malformed entry is logged and skipped while
                // the remaining rows still render.
                try {
                    JSONObject anuncio = myAds.getJSONObject(i);
                    Anuncio ad = new Anuncio(null);
                    ad.setJSONParameters(anuncio);

                    RelativeLayout rl = new RelativeLayout(this);
                    // The row is 70dp tall, so the 60dp logo plus its `CENTER_VERTICAL` rule
                    // leaves 5dp above and below.
                    rl.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(this, 70)));

                    RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(DimensionUtils.dpToPx(this, 60), DimensionUtils.dpToPx(this, 60));
                    logoParams.setMargins(0, 0, DimensionUtils.dpToPx(this, 20), 0);
                    // -1 is the value of `RelativeLayout.TRUE`, which verb-only rules like
                    // `ALIGN_PARENT_LEFT` expect.
                    logoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                    logoParams.addRule(RelativeLayout.CENTER_VERTICAL);

                    ImageView logo = new ImageView(this);

                    // Ids come from the shared static counter, incremented before use. The title's
                    // `RIGHT_OF` and `LEFT_OF` rules below locate the logo and button by these
                    // ids, so each view needs its own id.
                    logo.setId(++ApiRequests.idCounter);

                    logo.setLayoutParams(logoParams);
                    logo.setAdjustViewBounds(true);

                    // The task is handed the `ImageView` and the logo reference. The row is added
                    // right away, without waiting for the image.
                    DrawableLoadTask task = new DrawableLoadTask(logo, this);
                    task.execute(ad.getLogo());

                    rl.addView(logo);

                    Button bt = new Button(this);
                    bt.setId(++ApiRequests.idCounter);

                    RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                    buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);

                    bt.setLayoutParams(buttonParams);
                    bt.setText("Editar");

                    // Editing is not possible in the app: the button only explains that the web
                    // version must be used.
                    bt.setOnClickListener(this::showEditUnavailable);

                    rl.addView(bt);

                    TextView tv = new TextView(this);

                    RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    tvParams.setMargins(0, 0, DimensionUtils.dpToPx(this, 20), 0);
                    // Anchoring the title between the logo and the button keeps a long title from
                    // running under either of them.
                    tvParams.addRule(RelativeLayout.RIGHT_OF, logo.getId());
                    tvParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    tvParams.addRule(RelativeLayout.LEFT_OF, bt.getId());

                    tv.setLayoutParams(tvParams);
                    tv.setText(ad.getTitle());

                    rl.addView(tv);

                    adsContainer.addView(rl);
                } catch (
                        JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Run after building the list so any keyboard left open from the previous screen is
        // closed.
        View view = MyAddsActivity.this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The dialog body comes from the redirect layout and can be cancelled by back or an outside
     * tap. "Sim" opens the web editor and "Não" does nothing further.
     */
    private void showRedirectDialog(View v)
    {
        View view = LayoutInflater.from(MyAddsActivity.this).inflate(R.layout.redirect, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MyAddsActivity.this);
        alertDialogBuilder.setView(view);
        alertDialogBuilder
                .setCancelable(true)
                .setPositiveButton("Sim", this::openWebEditor)
                .setNegativeButton("Não", MyAddsActivity::ignoreDialog);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * An empty body is enough, because an `AlertDialog` button dismisses the dialog by itself
     * after the click.
     */
    public static void ignoreDialog(DialogInterface dialog, int which)
    {

    }

    private void openWebEditor(DialogInterface dialog, int which)
    {
        // An `ACTION_VIEW` intent with the parsed URL lets whichever installed app handles that
        // link open it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.webEditorUrl));
        startActivity(intent);
    }

    private void showEditUnavailable(View v)
    {
        ToastHelper.show(MyAddsActivity.this, "O seu anúncio não pode ser editado pelo app. Entre na versão web para poder editar.");
    }
}
