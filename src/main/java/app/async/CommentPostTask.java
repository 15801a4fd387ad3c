/*
 * Posts a new comment for an advertised business and, once the server accepts it, shows it at the
 * top of the business screen without a reload. doInBackground sends the comment to the endpoint
 * given as the first execute argument and returns success as a Boolean. On success, onPostExecute
 * inflates a comment row, appends a JSON copy of the comment to the ad's comments, clears the
 * input, raises the review count and recomputes the star rating. The activity must be a
 * BusinessActivity, since every use casts it.
 */
package app.async;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics.AppConstants;

import app.util3.ToastHelper;

import br.com.velrerix.models.Anuncio;
import br.com.velrerix.models.Coment;
import br.com.velrerix.models.Entity;
import br.com.velrerix.presentation.business.BusinessActivity;
import br.com.velrerix.xmission.R;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiRequests;

/**
 * AsyncTask responsável por enviar um novo comentário a uma empresa anunciada para o servidor.
 */
public class CommentPostTask extends AsyncTask<String, Void, Boolean> {

    /**
     * The comment and ad are held weakly, while the activity is held strongly.
     */
    public final WeakReference<Entity> commentRef;
    public final WeakReference<Entity> anuncioRef;
    public Activity activity;

    public CommentPostTask(Entity comment, Activity a, Entity anuncio) {
        commentRef = new WeakReference<Entity>(comment);
        anuncioRef = new WeakReference<Entity>(anuncio);
        activity = a;
    }

    @Override
    public Boolean doInBackground(String... params) {
        try {
            Entity comment = commentRef.get();

            // A null response from postEntity counts as failure: pendingAction becomes 4 and false
            // reaches onPostExecute, which then changes no views. Any exception during the post
            // takes the same path.
            if (ApiRequests.postEntity(params[0], comment) == null) {
                ((BusinessActivity) activity).pendingAction = 4;
                AppConstants.dataUpdated = true;

                return false;
            }

            return true;
        }
        catch (Exception e) {
            e.printStackTrace();

            ((BusinessActivity) activity).pendingAction = 4;
            AppConstants.dataUpdated = true;

            return false;
        }
    }

    // can use UI thread here
    @Override
    public void onPostExecute(final Boolean result) {

        // A cancelled task skips all view updates, even if the post itself already went through.
        if(isCancelled())
            return;

        if (result) {
            ((BusinessActivity) activity).pendingAction = -1;
            AppConstants.dataUpdated = true;

            // The weakly held entity is cast to Coment here, and its text, vote, author and ad are
            // read below.
            Coment comment = (Coment) commentRef.get();

            LayoutInflater l = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            LinearLayout newComment = (LinearLayout) l.inflate(
                    R.layout.comentario_item, null);

            ImageView photo = (ImageView) newComment
                    .findViewById(R.id.imgPhoto);
            TextView name = (TextView) newComment.findViewById(R.id.tvNome);
            TextView texto = (TextView) newComment
                    .findViewById(R.id.tvComentario);

            texto.setText(comment.getText());
            ImageView s1 = (ImageView) newComment
                    .findViewById(R.id.imgStar1);
            ImageView s2 = (ImageView) newComment
                    .findViewById(R.id.imgStar2);
            ImageView s3 = (ImageView) newComment
                    .findViewById(R.id.imgStar3);
            ImageView s4 = (ImageView) newComment
                    .findViewById(R.id.imgStar4);
            ImageView s5 = (ImageView) newComment
                    .findViewById(R.id.imgStar5);

            // Stars fill from the left for each point of the vote. A vote of 3 sets s1 to s3, and
            // s4 and s5 keep the layout's image.
            if (comment.getVote() > 0)
                s1.setImageResource(R.drawable.star);

            if (comment.getVote() > 1)
                s2.setImageResource(R.drawable.star);

            if (comment.getVote() > 2)
                s3.setImageResource(R.drawable.star);

            if (comment.getVote() > 3)
                s4.setImageResource(R.drawable.star);

            if (comment.getVote() > 4)
                s5.setImageResource(R.drawable.star);

            //seta o nome e foto do autor do comentário.
            new UserPhotoTask(photo, name).execute(comment.getAuthor());

            ((BusinessActivity) activity).anuncioFragment.commentsLayout
                    .addView(newComment, 0);

            Entity anuncio = anuncioRef.get();

            JSONObject jComment;
            try {
                // This JSON mirrors the posted comment so the cached ad lists it too, with the ad
                // stored as a path built from its id. If the ad reference is gone, only the view
                // shows the comment.
                jComment = new JSONObject();
                jComment.put("author", String.valueOf(comment.getAuthor()));
                jComment.put("vote", comment.getVote());
                jComment.put("text", String.valueOf(comment.getText()));
                jComment.put("ad", "/api/v1/ad/" + comment.getAd() + "/");

                if (anuncio != null)
                    ((Anuncio) anuncio).getComments().put(jComment);

                ToastHelper.show(activity, "Comentário enviado com sucesso");

                ((BusinessActivity) activity).anuncioFragment.commentInput.setText("");

                ((BusinessActivity) activity).mainLayout.post(new Runnable() {
                    @Override public void run() { ((BusinessActivity) activity).mainLayout.requestFocus(); }
                });

                //atualiza a avaliação do anúncio.
                try {
                    // Non-digits are stripped from the label, so "(12) Avaliações" gives 12 and
                    // becomes "(13) Avaliações". A label with no digits makes valueOf throw
                    // NumberFormatException, and then the rating and stars are left unchanged.
                    String countClean = ((BusinessActivity) activity).anuncioFragment.ratingText.getText().toString().replaceAll("\\D+", "");

                    int count = Integer.valueOf(countClean);
                    ((BusinessActivity) activity).anuncioFragment.ratingText.setText("(" + (count + 1) + ") Avaliações");

                    // An existing rating is averaged with the new vote: rating 4 and vote 2 give
                    // (4 + 2) / 2 = 3. With no rating yet, the vote becomes the rating.
                    if (((BusinessActivity) activity).anuncioFragment.rating > 0) {
                        ((BusinessActivity) activity).anuncioFragment.rating += comment.getVote();
                        ((BusinessActivity) activity).anuncioFragment.rating /= 2;
                    }
                    else
                        ((BusinessActivity) activity).anuncioFragment.rating = comment.getVote();

                    // Each star in both the detail and review rows lights when the rating exceeds
                    // its position minus one. A rating of 3 lights stars 1 to 3 and turns 4 and 5
                    // off.
                    if (((BusinessActivity) activity).anuncioFragment.rating > 0) {
                        ((BusinessActivity) activity).anuncioFragment.detailStar1.setImageResource(R.drawable.star);
                        ((BusinessActivity) activity).anuncioFragment.avaStar1.setImageResource(R.drawable.star);
                    }
                    else {
                        ((BusinessActivity) activity).anuncioFragment.detailStar1.setImageResource(R.drawable.star_off);
                        ((BusinessActivity) activity).anuncioFragment.avaStar1.setImageResource(R.drawable.star_off);
                    }

                    if (((BusinessActivity) activity).anuncioFragment.rating > 1) {
                        ((BusinessActivity) activity).anuncioFragment.detailStar2.setImageResource(R.drawable.star);
                        ((BusinessActivity) activity).anuncioFragment.avaStar2.setImageResource(R.drawable.star);
                    }
                    else {
                        ((BusinessActivity) activity).anuncioFragment.detailStar2.setImageResource(R.drawable.star_off);
                        ((BusinessActivity) activity).anuncioFragment.avaStar2.setImageResource(R.drawable.star_off);
                    }

                    if (((BusinessActivity) activity).anuncioFragment.rating > 2) {
                        ((BusinessActivity) activity).anuncioFragment.detailStar3.setImageResource(R.drawable.star);
                        ((BusinessActivity) activity).anuncioFragment.avaStar3.setImageResource(R.drawable.star);
                    }
                    else {
                        ((BusinessActivity) activity).anuncioFragment.detailStar3.setImageResource(R.drawable.star_off);
                        ((BusinessActivity) activity).anuncioFragment.avaStar3.setImageResource(R.drawable.star_off);
                    }

                    if (((BusinessActivity) activity).anuncioFragment.rating > 3) {
                        ((BusinessActivity) activity).anuncioFragment.detailStar4.setImageResource(R.drawable.star);
                        ((BusinessActivity) activity).anuncioFragment.avaStar4.setImageResource(R.drawable.star);
                    }
                    else {
                        ((BusinessActivity) activity).anuncioFragment.detailStar4.setImageResource(R.drawable.star_off);
                        ((BusinessActivity) activity).anuncioFragment.avaStar4.setImageResource(R.drawable.star_off);
                    }


                    if (((BusinessActivity) activity).anuncioFragment.rating > 4) {
                        ((BusinessActivity) activity).anuncioFragment.detailStar5.setImageResource(R.drawable.star);
                        ((BusinessActivity) activity).anuncioFragment.avaStar5.setImageResource(R.drawable.star);
                    }
                    else {
                        ((BusinessActivity) activity).anuncioFragment.detailStar5.setImageResource(R.drawable.star_off);
                        ((BusinessActivity) activity).anuncioFragment.avaStar5.setImageResource(R.drawable.star_off);
                    }

                } catch (ClassCastException e) {
                    e.printStackTrace();

                } catch (NullPointerException e) {
                    // If a fragment view is null, the rating update stops here with only a verbose
                    // log entry. The large stars below are still reset.
                    Log.v("Deu NUll", "nulo");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                //reset
                ((BusinessActivity) activity).anuncioFragment.bigStar1.setBackgroundResource(R.drawable.star_big_off);
                ((BusinessActivity) activity).anuncioFragment.bigStar2.setBackgroundResource(R.drawable.star_big_off);
                ((BusinessActivity) activity).anuncioFragment.bigStar3.setBackgroundResource(R.drawable.star_big_off);
                ((BusinessActivity) activity).anuncioFragment.bigStar4.setBackgroundResource(R.drawable.star_big_off);
                ((BusinessActivity) activity).anuncioFragment.bigStar5.setBackgroundResource(R.drawable.star_big_off);
            } catch (JSONException e) {
                // A JSONException here skips the toast, input clearing, rating update and star
                // reset, although the row was already added.
                e.printStackTrace();
            }
        }
    }
}
