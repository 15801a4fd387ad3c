/*
 * Shows a paged list of ads held in BusinessActivity's anuncios list, and a detail view for the ad
 * the user taps. onCreateView inflates the layout and bindViews wires the list, its loading footer
 * and the five vote stars. Reaching the bottom of the list calls loadNextPage; reloadAds starts
 * again at page 1; both run AnuncioLoadTask. onItemClick hides the list, fills the detail views
 * from the tapped ad and attaches click handlers that open dialogs for site, email, shop, coupon,
 * group, route and phone. onClick handles sharing, picking a vote and posting a comment, which
 * relies on selectedPosition having been set by onItemClick. The loadingMore flag links the scroll
 * listener to the footer animation.
 */
package app.advertise;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import br.com.velrerix.models.Anuncio;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.Coment;
import br.com.velrerix.models.CupomDesconto;
import br.com.velrerix.models.SendEmail;
import br.com.velrerix.presentation.business.BusinessActivity;
import br.com.velrerix.xmission.R;

import com.facebook.share.widget.LikeView;

import analytics.AppConstants;
import analytics.SessionManager;
import analytics.StringUtils;

import app.async.AnuncioLoadTask;
import app.async.BitmapGalleryTask;
import app.async.CommentPostTask;
import app.async.DirectionsUrlTask;
import app.async.EmailSendTask;
import app.async.EntityLoadTask;
import app.async.UserPhotoTask;

import app.util3.KeyboardUtils;
import app.util3.ToastHelper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AnuncioFragment extends Fragment
    implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
  /**
   * Set to true by reloadAds and onScrollStateChanged before a load starts; while it is true the
   * scroll listener starts no further page, and the footer timer keeps running. This class never
   * sets it back to false; the field is public so other code can do that.
   */
  public boolean loadingMore = false;
  /**
   * Holds the parsed rate of the ad last opened by onItemClick.
   */
  public int rating;
  /**
   * 0 means no vote has been picked; 1 to 5 is the number of big stars lit by onClick. A comment
   * is sent only when this is non-zero, and nothing in this class resets it after a post.
   */
  public int voteRating = 0;
  public EditText commentInput;
  /**
   * The system layout inflater set in bindViews; onItemClick uses it to inflate one row per
   * comment.
   */
  public LayoutInflater inflater;
  public LikeView likeView;
  public ImageView shareImage;
  public LinearLayout photosLayout;
  public TextView defaultMessage;
  public TextView defaultMessageTitle;
  public ImageView sendCommentImage;
  /**
   * The five rating stars in the review section. bindDetailViews turns them all off and
   * onItemClick lights the first N, where N is the ad's rate.
   */
  public ImageView avaStar1;
  public ImageView avaStar2;
  public ImageView avaStar3;
  public ImageView avaStar4;
  public ImageView avaStar5;
  /**
   * The five tappable vote stars. onClick lights the ones up to the tapped star and records the
   * count in voteRating.
   */
  public ImageView bigStar1;
  public ImageView bigStar2;
  public ImageView bigStar3;
  public ImageView bigStar4;
  public ImageView bigStar5;
  public ImageView logoImage;
  public ImageView menImage;
  public ImageView terraImage;
  public LinearLayout commentsLayout;
  public ListView listView;
  public ScrollView detailScroll;
  public ScrollView simpleScroll;
  public HorizontalScrollView photosScroll;
  public LinearLayout linksLayout;
  public LinearLayout smsLine;
  public TextView hoursText;
  public ImageView loadingImage;
  public TextView paymentText;
  public TextView descriptionText;
  public TextView readMoreText;
  public TextView titleAva;
  public TextView ratingText;
  public ViewPager photoPager;
  public ImageView carImage;
  public TextView smsText;
  public TextView emailText;
  public TextView siteText;
  public TextView videoLinkText;
  public TextView freePhoneText;
  public TextView phoneText;
  public ImageView freePhoneImage;
  public TextView specialtyText;
  public TextView typeText;
  public TextView title;
  /**
   * The five rating stars in the detail header, reset and lit the same way as the avaStar row.
   */
  public ImageView detailStar1;
  public ImageView detailStar2;
  public ImageView detailStar3;
  public ImageView detailStar4;
  public ImageView detailStar5;
  public TextView distanceText;
  public TextView addressText;
  public TextView routeText;
  public View rootView;
  public ImageView discountImage;
  public ImageView deliveryImage;
  public ImageView groupImage;
  /**
   * True from onItemClick until reloadAds brings the list back.
   */
  public boolean detailOpen = false;
  /**
   * Index into the activity's anuncios list of the ad open in the detail view; the comment post
   * reads the ad id through it.
   */
  public int selectedPosition;
  /**
   * One-based page number sent to AnuncioLoadTask as the ad page; loadNextPage raises it before
   * loading and reloadAds sets it back to 1.
   */
  public int page = 1;
  public View loadingView;
  public int unusedIndex = -1;
  /**
   * Keeps growing with each animation tick; showPhotoFrame takes it modulo the frame count.
   */
  public int photoIndex = 0;
  /**
   * Set to the last visible list position minus one when the next page is requested.
   */
  public int lastPosition = 0;
  /** Whether the list holds a search's result; false while it holds one ad opened by itself. */
  public boolean filtered = true;

  /**
   * Prepares the activity's descontoFragment for fresh results: its count goes to 0 and its logo,
   * messages and loading view are hidden. It then shows a progress dialog and loads the coupons of
   * this ad through EntityLoadTask. The URL is couponsOfAdUrl followed by the ad id, so id 42 ends
   * in "42".
   */
  private void loadCoupon(Anuncio anuncio, View v) {
    ((BusinessActivity) requireActivity()).descontoFragment.initialCount = 0;
    ((BusinessActivity) requireActivity()).descontoFragment.logoDescImage.setVisibility(View.GONE);
    ((BusinessActivity) requireActivity()).descontoFragment.defaultMsgTitle.setVisibility(View.GONE);
    ((BusinessActivity) requireActivity()).descontoFragment.defaultMsgDesc.setVisibility(View.GONE);
    ((BusinessActivity) requireActivity()).descontoFragment.loadingView.setVisibility(View.GONE);

    String url =
        AppConstants.couponsOfAdUrl
            + String.valueOf(anuncio.getId());
    ((BusinessActivity) requireActivity()).showProgressDialog("Buscando o cupom...");
    new EntityLoadTask<>(((BusinessActivity) requireActivity()), CupomDesconto.class, 1)
        .execute(new String[] {url});
  }

  /**
   * Builds a popup describing the ad owner's group. The owner's full name is always set. Each
   * optional field (group, subgroup, tertiary group, occupation, message) hides both its label and
   * its value when it is null or blank, and otherwise shows its text.
   */
  private void showGroupDialog(Anuncio anuncio, View v) {

    View view = LayoutInflater.from(requireContext()).inflate(R.layout.tooltip_my_group, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
    builder.setView(view);

    // It is fine to create the dialog before the fields are filled, because the builder keeps the
    // same view instance that the code below changes.
    AlertDialog dialog = builder.create();

    if (StringUtils.isNullOrBlank(anuncio.getOwnerGroupName())) {
      view.findViewById(R.id.tooltip_my_group_txt_group_label).setVisibility(View.GONE);
      view.findViewById(R.id.tooltip_my_group_txt_group).setVisibility(View.GONE);
    } else {
      ((TextView) view.findViewById(R.id.tooltip_my_group_txt_group))
          .setText(anuncio.getOwnerGroupName());
    }

    ((TextView) view.findViewById(R.id.tooltip_my_group_txt_owner_name))
        .setText(anuncio.getOwnerFullName());

    if (StringUtils.isNullOrBlank(anuncio.getOwnerSubGroupName())) {
      view.findViewById(R.id.tooltip_my_group_txt_subgroup_label).setVisibility(View.GONE);
      view.findViewById(R.id.tooltip_my_group_txt_subgroup).setVisibility(View.GONE);
    } else {
      ((TextView) view.findViewById(R.id.tooltip_my_group_txt_subgroup))
          .setText(anuncio.getOwnerSubGroupName());
    }

    if (StringUtils.isNullOrBlank(anuncio.getOwnerTertiaryGroupName())) {
      view.findViewById(R.id.tooltip_my_group_txt_tertiary_group_label)
          .setVisibility(View.GONE);
      view.findViewById(R.id.tooltip_my_group_txt_tertiary_group).setVisibility(View.GONE);
    } else {
      ((TextView) view.findViewById(R.id.tooltip_my_group_txt_tertiary_group))
          .setText(anuncio.getOwnerTertiaryGroupName());
    }

    if (StringUtils.isNullOrBlank(anuncio.getAdvertiserOcu())) {
      view.findViewById(R.id.tooltip_my_group_txt_owner_occupation_label)
          .setVisibility(View.GONE);
      view.findViewById(R.id.tooltip_my_group_txt_owner_occupation)
          .setVisibility(View.GONE);
    } else {
      ((TextView) view.findViewById(R.id.tooltip_my_group_txt_owner_occupation))
          .setText(anuncio.getAdvertiserOcu());
    }

    if (StringUtils.isNullOrBlank(anuncio.getAdvertiserMesssage())) {
      view.findViewById(R.id.tooltip_my_group_txt_owner_message_label).setVisibility(View.GONE);
      view.findViewById(R.id.tooltip_my_group_txt_owner_message).setVisibility(View.GONE);
    } else {
      ((TextView) view.findViewById(R.id.tooltip_my_group_txt_owner_message))
          .setText(anuncio.getAdvertiserMesssage());
    }

    dialog.show();
  }

  /**
   * Opens the dialog once DirectionsUrlTask has built the URL; if the task is interrupted or fails,
   * the URL is "" and the dialog still opens.
   */
  private void showLocationDialog(Anuncio anuncio, View v) {
    Activity activity = requireActivity();
    // The callback gets the URL built by the task. Choosing "Sim" opens it with ACTION_VIEW and
    // "Não" just closes the dialog.
    new DirectionsUrlTask(activity).executeThen(v, anuncio.getLocation(), url -> {
      View view = LayoutInflater.from(activity).inflate(R.layout.redirect, null);
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setView(view);
      builder.setCancelable(true).setPositiveButton("Sim", (dialog, which) -> {
        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(it);
      }).setNegativeButton("Não", (dialog, which) -> {
      });

      AlertDialog alerta = builder.create();
      alerta.show();
    });
  }

  /**
   * Turns the ad's phone text into a tel: Uri and offers to open the dialer with it. Two formats
   * are accepted. A phone with no space and at least 4 characters drops the character at index 0
   * and the one at index 3: "(11)987654321" becomes "tel: 11987654321". A phone with exactly one
   * space is split into two parts, the parentheses are stripped from the first and the dashes from
   * the second: "(11) 98765-4321" also becomes "tel: 11987654321".
   */
  private void showPhoneDialog(Anuncio anuncio, View v) {

    Uri phoneNumber = null;
    // A missing phone or the text "null" leaves phoneNumber null, and so does a phone with more
    // than one space; no dialog is shown then.
    if (anuncio.getPhone() == null || anuncio.getPhone().equals("null")) {
      phoneNumber = null;
    } else if (!anuncio.getPhone().contains(" ") && anuncio.getPhone().length() >= 4) {
      phoneNumber =
          Uri.parse(
              "tel: "
                  + anuncio.getPhone().substring(1, 3)
                  + anuncio.getPhone().substring(4, anuncio.getPhone().length()));
    } else {
      // This branch also catches text with no space that is shorter than 4 characters, such as ""
      // or "123". Splitting such text gives one part, so it too ends with no dialog.
      String[] strings = anuncio.getPhone().split(" ");
      if (strings.length == 2) {
        phoneNumber =
            Uri.parse("tel: " + strings[0].replace("(", "").replace(")", "") + strings[1].replace("-",
                ""));
      } else {
        phoneNumber = null;
      }
    }
    if (phoneNumber == null) {
      return;
    }
    View view = LayoutInflater.from(requireActivity()).inflate(R.layout.redirect, null);
    // The Uri text keeps the space that follows "tel:", so the label reads "Tel.: " followed by a
    // space and then the digits.
    String phone = phoneNumber.toString().replace("tel:", "Tel.: ");
    ((TextView) view.findViewById(R.id.tvMensagem)).setText(phone);

    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
    builder.setView(view);

    // The lambda below needs an effectively final variable, and phoneNumber is assigned in several
    // branches, so it is copied here.
    Uri finalPhoneNumber = phoneNumber;
    builder.setCancelable(true).setPositiveButton("Ligar", (dialog, which) -> {
      Intent it = new Intent(Intent.ACTION_DIAL, finalPhoneNumber);
      requireActivity().startActivity(it);
    }).setNegativeButton("Fechar", (dialog, which) -> {
    });

    AlertDialog alerta = builder.create();
    alerta.show();
  }

  /**
   * Requests focus for the activity's searchEditText. onItemClick posts this call so it runs after
   * the detail layout has been drawn.
   */
  private void focusCommentBox() {
    ((BusinessActivity) requireActivity()).searchEditText.requestFocus();
  }

  /**
   * Called through post from onItemClick, so a newly opened ad starts at the top once layout has
   * finished.
   */
  private void scrollToTop() {
    detailScroll.scrollTo(0, 0);
  }

  /**
   * Static entry point used by the footer animation's Runnable. It forwards to showPhotoFrame on
   * the given fragment.
   */
  public static void showNextPhoto(AnuncioFragment ref, Drawable[] a) {
    ref.showPhotoFrame(a);
  }

  /**
   * Shows the frame at photoIndex modulo the array length and then advances the index. With 8
   * frames, a photoIndex of 9 shows a[1]. The array must not be empty, because its length is the
   * divisor.
   */
  public final void showPhotoFrame(Drawable[] a) {
    loadingImage.setImageDrawable(a[photoIndex % a.length]);
    photoIndex += 1;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // Shares AppConstants.shareUrl, which onItemClick sets to the view URL of the open ad.
      case R.id.imgShared:
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareUrl);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Compartilhar via"));
        break;

      case R.id.imgStar1Big:
        // Star 1 toggles. When the vote is anything other than 1, it becomes 1 with only this star
        // lit. Tapping it again while the vote is 1 turns every star off and sets the vote to 0,
        // meaning no vote.
        if (voteRating >= 0 && voteRating != 1) {
          ((ImageView) v).setBackgroundResource(R.drawable.star_big);
          bigStar2.setBackgroundResource(R.drawable.star_big_off);
          bigStar3.setBackgroundResource(R.drawable.star_big_off);
          bigStar4.setBackgroundResource(R.drawable.star_big_off);
          bigStar5.setBackgroundResource(R.drawable.star_big_off);
          voteRating = 1;
        } else {
          ((ImageView) v).setBackgroundResource(R.drawable.star_big_off);
          bigStar2.setBackgroundResource(R.drawable.star_big_off);
          bigStar3.setBackgroundResource(R.drawable.star_big_off);
          bigStar4.setBackgroundResource(R.drawable.star_big_off);
          bigStar5.setBackgroundResource(R.drawable.star_big_off);
          voteRating = 0;
        }
        break;
      // Stars 2 to 5 light every star up to and including the tapped one and turn the rest off.
      // Tapping star 3, for example, lights 1 to 3, dims 4 and 5, and sets voteRating to 3.
      case R.id.imgStar2Big:
        bigStar1.setBackgroundResource(R.drawable.star_big);
        ((ImageView) v).setBackgroundResource(R.drawable.star_big);
        bigStar3.setBackgroundResource(R.drawable.star_big_off);
        bigStar4.setBackgroundResource(R.drawable.star_big_off);
        bigStar5.setBackgroundResource(R.drawable.star_big_off);
        voteRating = 2;
        break;
      case R.id.imgStar3Big:
        bigStar1.setBackgroundResource(R.drawable.star_big);
        bigStar2.setBackgroundResource(R.drawable.star_big);
        ((ImageView) v).setBackgroundResource(R.drawable.star_big);
        bigStar4.setBackgroundResource(R.drawable.star_big_off);
        bigStar5.setBackgroundResource(R.drawable.star_big_off);
        voteRating = 3;
        break;
      case R.id.imgStar4Big:
        bigStar1.setBackgroundResource(R.drawable.star_big);
        bigStar2.setBackgroundResource(R.drawable.star_big);
        bigStar3.setBackgroundResource(R.drawable.star_big);
        ((ImageView) v).setBackgroundResource(R.drawable.star_big);
        bigStar5.setBackgroundResource(R.drawable.star_big_off);
        voteRating = 4;
        break;
      case R.id.imgStar5Big:
        bigStar1.setBackgroundResource(R.drawable.star_big);
        bigStar2.setBackgroundResource(R.drawable.star_big);
        bigStar3.setBackgroundResource(R.drawable.star_big);
        bigStar4.setBackgroundResource(R.drawable.star_big);
        ((ImageView) v).setBackgroundResource(R.drawable.star_big);
        voteRating = 5;
        break;
      case R.id.imgSendComent:

        // Only exactly empty text is rejected, so text made of spaces gets through. A missing vote
        // is checked next, and the login check comes last.
        if (commentInput.getText().toString().equals("")) {
          commentInput.setError("Digite o comentário.");
        } else if (voteRating == 0) {
          ToastHelper.showToast(requireActivity(), "Dê um voto ao seu comentário.");
        } else {
          Coment comment = new Coment();
          comment.setAd(((BusinessActivity) requireActivity()).anuncios.get(selectedPosition).getId());
          comment.setText(commentInput.getText().toString());
          comment.setVote(voteRating);
          BasicUserPerson currentUser = SessionManager.getInstance().getPerson();
          if (currentUser == null) {
            ToastHelper.showToast(requireActivity(), "Faça login para comentar.");
            // This break leaves the switch, so no task starts when nobody is logged in.
            break;
          }
          comment.setAuthor(currentUser.getResourceUri());

          // Posts the comment to commentUrl. The ad object is passed along with the comment.
          new CommentPostTask(comment, requireActivity(),
              ((BusinessActivity) requireActivity()).anuncios.get(selectedPosition))
              .execute(AppConstants.commentUrl);
        }
        break;
    }
  }

  /**
   * Resets to the first page and requests it again. It hides the keyboard, the detail view and the
   * footer, and sets loadingMore so the scroll listener starts no page load while this one runs.
   */
  public void reloadAds() {
    KeyboardUtils.hideKeyboard(requireActivity(), getView());
    // The null checks let this run even when bindViews has not yet assigned these views.
    if (detailScroll != null) {
      detailScroll.setVisibility(View.GONE);
    }
    if (loadingView != null) {
      loadingView.setVisibility(View.GONE);
    }

    loadingMore = true;
    detailOpen = false;
    page = 1;

    Anuncio latest = new Anuncio((BusinessActivity) requireActivity());
    latest.setAnuncioPage(String.valueOf(page));

    // The third argument is true here and false in loadNextPage.
    new AnuncioLoadTask(
        requireActivity(), latest, true, ((BusinessActivity) requireActivity()))
        .execute(AppConstants.anuncioUrl);
  }

  /**
   * Requests the page after the current one: with page at 1 it asks for page 2. It shows the
   * footer and starts a timer that animates the footer image while loadingMore stays true.
   * loadingView must already be bound, because it is used without a null check.
   */
  public void loadNextPage() {
    page += 1;
    Anuncio nextPage = new Anuncio((BusinessActivity) requireActivity());
    nextPage.setAnuncioPage(String.valueOf(page));

    loadingView.setVisibility(View.VISIBLE);
    Drawable[] frames = new Drawable[8];
    // A Handler made with no arguments posts to the Looper of the calling thread. Calls from the
    // scroll listener come on the main thread, which is where the ImageView must be touched, since
    // the Timer runs its task on a thread of its own.
    Handler animationHandler = new Handler();
    final Runnable frameRunnable = new Runnable() {
      public void run() {
        showNextPhoto(AnuncioFragment.this, frames);
      }
    };

    // Advance the loading image on the main thread every 300 ms.
    Timer animatePhotos = new Timer();
    // Starts at once (delay 0) and stops itself once the page has loaded (loadingMore cleared).
    animatePhotos.scheduleAtFixedRate(new TimerTask() {
      public void run() {
        if (!loadingMore) { cancel(); return; }
        animationHandler.post(frameRunnable);
      }
    }, 0, 300);

    new AnuncioLoadTask(requireActivity(), nextPage, false,
        ((BusinessActivity) requireActivity()))
        .execute(AppConstants.anuncioUrl);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // With no container the fragment returns no view, and no fields are bound.
    if (container == null) {
      return null;
    }

    // rootView must be set before bindViews, because every lookup there goes through it.
    rootView = inflater.inflate(R.layout.anuncio, container, false);
    bindViews();

    return rootView;
  }

  public final void bindViews() {
    titleAva = (TextView) rootView.findViewById(R.id.tvTitleAva);
    hoursText = (TextView) rootView.findViewById(R.id.tvHorario);
    paymentText = (TextView) rootView.findViewById(R.id.tvPagamento);
    descriptionText = (TextView) rootView.findViewById(R.id.tvDesc);
    readMoreText = (TextView) rootView.findViewById(R.id.tvReadMore);
    photoPager = (ViewPager) rootView.findViewById(R.id.viewPagerPhotos);
    photosScroll = (HorizontalScrollView) rootView.findViewById(R.id.hsvPhotos);
    smsLine = (LinearLayout) rootView.findViewById(R.id.llLineSMS);
    simpleScroll = (ScrollView) rootView.findViewById(R.id.llAnuncioSimples);
    videoLinkText = (TextView) rootView.findViewById(R.id.tvVideoLink);
    siteText = (TextView) rootView.findViewById(R.id.tvSite);
    emailText = (TextView) rootView.findViewById(R.id.tvSEnviarEmail);
    smsText = (TextView) rootView.findViewById(R.id.tvSMS);
    commentsLayout = (LinearLayout) rootView.findViewById(R.id.llComentarios);
    listView = (ListView) rootView.findViewById(R.id.listAnuncios);
    photosLayout = (LinearLayout) rootView.findViewById(R.id.llPhotos);
    commentInput = (EditText) rootView.findViewById(R.id.edtComentario);
    menImage = (ImageView) rootView.findViewById(R.id.imgMen);
    terraImage = (ImageView) rootView.findViewById(R.id.imgTerra);
    sendCommentImage = (ImageView) rootView.findViewById(R.id.imgSendComent);
    logoImage = (ImageView) rootView.findViewById(R.id.imgLogoAnun);
    defaultMessage = (TextView) rootView.findViewById(R.id.tvDefaultMsnAnun);
    defaultMessageTitle = (TextView) rootView.findViewById(R.id.tvDefaultMsnAnunTitle);
    ratingText = (TextView) rootView.findViewById(R.id.tvAva);

    detailScroll = (ScrollView) rootView.findViewById(R.id.svAnuncioDetalhe);
    // Stores the inflater in the field for use by onItemClick. The local variable of the same name
    // below holds the same system service and only inflates the footer.
    inflater = (LayoutInflater) requireActivity()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    (likeView = (LikeView) rootView.findViewById(R.id.likeView)).
        setLikeViewStyle(LikeView.Style.BUTTON);
    likeView.setAuxiliaryViewPosition(LikeView.AuxiliaryViewPosition.INLINE);
    likeView.setHorizontalAlignment(LikeView.HorizontalAlignment.CENTER);

    (shareImage = (ImageView) rootView.findViewById(R.id.imgShared)).setOnClickListener(this);
    LayoutInflater inflater =
        (LayoutInflater)
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The footer is inflated without a parent, added to the list and kept hidden until
    // loadNextPage shows it.
    loadingView = inflater.inflate(R.layout.loading_layout, null, false);
    loadingImage = (ImageView) loadingView.findViewById(R.id.imgLoadingAnuncio);
    listView.addFooterView(loadingView);
    loadingView.setVisibility(View.GONE);

    avaStar1 = (ImageView) rootView.findViewById(R.id.imgStar1Ava);
    avaStar2 = (ImageView) rootView.findViewById(R.id.imgStar2Ava);
    avaStar3 = (ImageView) rootView.findViewById(R.id.imgStar3Ava);
    avaStar4 = (ImageView) rootView.findViewById(R.id.imgStar4Ava);
    avaStar5 = (ImageView) rootView.findViewById(R.id.imgStar5Ava);

    bigStar1 = (ImageView) rootView.findViewById(R.id.imgStar1Big);
    linksLayout = (LinearLayout) rootView.findViewById(R.id.llLinks);
    // Every big star starts off and shares this fragment as its click listener, so onClick decides
    // by view id.
    bigStar1.setBackgroundResource(R.drawable.star_big_off);
    bigStar1.setOnClickListener(this);

    bigStar2 = (ImageView) rootView.findViewById(R.id.imgStar2Big);
    bigStar2.setBackgroundResource(R.drawable.star_big_off);
    bigStar2.setOnClickListener(this);
    bigStar3 = (ImageView) rootView.findViewById(R.id.imgStar3Big);
    bigStar3.setBackgroundResource(R.drawable.star_big_off);
    bigStar3.setOnClickListener(this);
    bigStar4 = (ImageView) rootView.findViewById(R.id.imgStar4Big);
    bigStar4.setBackgroundResource(R.drawable.star_big_off);
    bigStar4.setOnClickListener(this);
    bigStar5 = (ImageView) rootView.findViewById(R.id.imgStar5Big);
    bigStar5.setBackgroundResource(R.drawable.star_big_off);
    bigStar5.setOnClickListener(this);

    sendCommentImage.setOnClickListener(this);

    listView.setOnScrollListener(this);
    listView.setOnItemClickListener(this);
  }

  /**
   * Runs on every ad opened. It resets all ten rating stars to off because onItemClick only turns
   * stars on, so stars lit by a higher-rated earlier ad would otherwise stay lit.
   */
  public final void bindDetailViews() {
    carImage = (ImageView) rootView.findViewById(R.id.imgCarDetalhe);
    discountImage = (ImageView) rootView.findViewById(R.id.imgDescontoDetalhe);
    deliveryImage = (ImageView) rootView.findViewById(R.id.imgDelDetalhe);
    groupImage = (ImageView) rootView.findViewById(R.id.imgGrupoDetalhe);
    title = (TextView) rootView.findViewById(R.id.tvTitleDetalhe);
    detailStar1 = (ImageView) rootView.findViewById(R.id.imgStar1Detalhe);
    detailStar2 = (ImageView) rootView.findViewById(R.id.imgStar2Detalhe);
    detailStar3 = (ImageView) rootView.findViewById(R.id.imgStar3Detalhe);
    detailStar4 = (ImageView) rootView.findViewById(R.id.imgStar4Detalhe);
    detailStar5 = (ImageView) rootView.findViewById(R.id.imgStar5Detalhe);
    detailStar1.setImageDrawable(
        requireActivity().getResources().getDrawable(R.drawable.star_off));
    detailStar2.setImageDrawable(
        requireActivity().getResources().getDrawable(R.drawable.star_off));
    detailStar3.setImageDrawable(
        requireActivity().getResources().getDrawable(R.drawable.star_off));
    detailStar4.setImageDrawable(
        requireActivity().getResources().getDrawable(R.drawable.star_off));
    detailStar5.setImageDrawable(
        requireActivity().getResources().getDrawable(R.drawable.star_off));

    avaStar1.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.star_off));
    avaStar2.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.star_off));
    avaStar3.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.star_off));
    avaStar4.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.star_off));
    avaStar5.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.star_off));

    typeText = (TextView) rootView.findViewById(R.id.tvTypeDetalhe);
    distanceText = (TextView) rootView.findViewById(R.id.tvDistanciaDetalhe);
    addressText = (TextView) rootView.findViewById(R.id.tvEnderecoDetalhe);
    specialtyText = (TextView) rootView.findViewById(R.id.tvEspDetalhe);
    routeText = (TextView) rootView.findViewById(R.id.tvRotaDetalhe);
    phoneText = (TextView) rootView.findViewById(R.id.tvTelDetalhe);
    freePhoneImage = (ImageView) rootView.findViewById(R.id.imgTelGratis);
    freePhoneText = (TextView) rootView.findViewById(R.id.tvTelGratis);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Left empty; paging is decided in onScrollStateChanged.
   */
  @Override
  public void onScroll(
      AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

  /**
   * Starts the next page when scrolling leaves the last child exactly at the list's bottom edge.
   * With a list height of 1000, scrollY 0 and a last child bottom of 1000, lastVisible is 0 and a
   * load begins. loadingMore stops a second load from starting while one is pending.
   */
  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (listView != null) {
      if (listView.getAdapter() != null) {
        // Distance between the last child's bottom and the visible bottom of the list.
        int lastVisible =
            listView.getChildAt(listView.getChildCount() - 1).getBottom()
                - (listView.getHeight() + listView.getScrollY());

        // getCount includes the footer added in bindViews, so this needs at least two ads before
        // paging starts.
        if (listView.getCount() > 2) {
          if (lastVisible == 0 && !loadingMore) {
            loadingMore = true;
            lastPosition = listView.getLastVisiblePosition() - 1;
            loadNextPage();
          }
        }
      }
    }
  }

  /**
   * Switches from the list to the detail view and fills it from the tapped ad.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Positions past the last ad belong to the footer row. With 10 ads, a tap on position 10 does
    // nothing.
    if (position >= ((BusinessActivity) requireActivity()).anuncios.size()) {
      return;
    }

    detailOpen = true;
    simpleScroll.setVisibility(View.GONE);
    listView.setVisibility(View.GONE);
    detailScroll.setVisibility(View.VISIBLE);
    // This cast requires mainLayout's layout params to be FrameLayout.LayoutParams; any other type
    // throws ClassCastException.
    FrameLayout.LayoutParams parames =
        (FrameLayout.LayoutParams) ((BusinessActivity) requireActivity()).mainLayout.getLayoutParams();
    parames.setMargins(0, 0, 0, 0);
    ((BusinessActivity) requireActivity()).mainLayout.setLayoutParams(parames);
    bindDetailViews();
    Anuncio anuncio = ((BusinessActivity) requireActivity()).anuncios.get(position);
    // A fresh list that collects the async tasks started for this ad: the photo gallery and one
    // photo task per comment.
    anuncio.threads = new ArrayList<>();
    selectedPosition = position;
    title.setText(anuncio.getTitle());
    typeText.setText(Html.fromHtml(anuncio.getCategory()));
    distanceText.setText(anuncio.getDistance());
    addressText.setText(Html.fromHtml(anuncio.getAddress()));
    specialtyText.setText(Html.fromHtml(anuncio.getTags()));

    // A null contact form hides the links block and its divider. In that case the site and email
    // handlers are not attached.
    if (anuncio.getEmailContactForm() == null) {
      linksLayout.setVisibility(View.GONE);
      rootView.findViewById(R.id.imgLine2).setVisibility(View.GONE);
    } else {
      linksLayout.setVisibility(View.VISIBLE);
      rootView.findViewById(R.id.imgLine2).setVisibility(View.VISIBLE);

      siteText.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              String url;
              if (!anuncio.getWebSite().startsWith("http://")
                  && !anuncio.getWebSite().startsWith("https://")) {
                url = "http://" + anuncio.getWebSite();
              } else {
                url = anuncio.getWebSite();
              }


              View view =
                  LayoutInflater.from(requireActivity())
                      .inflate(R.layout.redirect, null);
              AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
              builder.setView(view);

              String finalUrl = url;
              builder
                  .setCancelable(true)
                  .setPositiveButton(
                      "Sim",
                      (dialog, which) -> {
                        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
                        requireActivity().startActivity(it);
                      })
                  .setNegativeButton(
                      "Não",
                      (dialogInterface, i) -> {
                      });

              AlertDialog alerta = builder.create();
              alerta.show();
            }
          });
      emailText.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              View view =
                  LayoutInflater.from(requireActivity())
                      .inflate(R.layout.compor_email, null);
              android.app.AlertDialog.Builder builder =
                  new android.app.AlertDialog.Builder(requireActivity());
              builder.setView(view);
              EditText edtEmailName = ((EditText) view.findViewById(R.id.edtEmailNome));
              EditText edtEmail = ((EditText) view.findViewById(R.id.edtEmail));
              EditText edtMessage = ((EditText) view.findViewById(R.id.edtMessage));
              // The form is prefilled from the logged-in person when there is one; otherwise the
              // fields start empty.
              BasicUserPerson person = SessionManager.getInstance().getPerson();
              if (person != null) {
                edtEmailName.setText(person.getFullName());
                edtEmail.setText(person.getUser().getEmail());
              }

              // Reports a missing email or message as a field error. Otherwise it sends the form
              // through EmailSendTask to emailUrl. The phone is the person's phone when it is not
              // blank, and "" otherwise.
              DialogInterface.OnClickListener sendListener =
                      (dialog, which) -> {
                        if (edtEmail.getText().toString().equals("")) {
                          edtEmail.setError("Email é obrigatório");
                        } else if (edtMessage.getText().toString().equals("")) {
                          edtMessage.setError("Mensagem é obrigatório");
                        } else {
                          SendEmail sendEmail = new SendEmail();
                          sendEmail.setAd(String.valueOf(anuncio.getId()));
                          sendEmail.setNome(edtEmailName.getText().toString());
                          sendEmail.setMessage(edtMessage.getText().toString());
                          sendEmail.setEmail(edtEmail.getText().toString());
                          if (person != null && StringUtils.isNotNullOrBlank((person.getPhone()))) {
                            sendEmail.setPhone(person.getPhone());
                          } else {
                            sendEmail.setPhone("");
                          }

                          new EmailSendTask(sendEmail, requireActivity())
                              .execute(AppConstants.emailUrl);
                        }
                      };
              builder
                  .setCancelable(true)
                  .setPositiveButton("Enviar", sendListener)
                  .setNegativeButton(
                      "Cancel",
                      (dialogInterface, i) -> {
                        dialogInterface.cancel();
                      });

              android.app.AlertDialog alerta = builder.create();
              // The dialog must be shown before getButton is called, because getButton returns
              // null until the dialog has been created.
              alerta.show();
              // Keeps the dialog open while a required field is blank, so the error stays visible.
              alerta.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(b -> {
                sendListener.onClick(alerta, DialogInterface.BUTTON_POSITIVE);
                if (!edtEmail.getText().toString().equals("")
                    && !edtMessage.getText().toString().equals("")) {
                  alerta.dismiss();
                }
              });
            }
          });
    }

    // These flags are strings compared with "true"; any other value hides the icon, and an icon
    // hidden for an ad opened before shows again for one that has it.
    if (anuncio.getHasCupon().equals("true")) {
      discountImage.setVisibility(View.VISIBLE);
      // Tapping the coupon icon loads this ad's coupons into the activity's discount fragment.
      discountImage.setOnClickListener(v -> loadCoupon(anuncio, v));
    } else {
      discountImage.setVisibility(View.GONE);
    }

    if (anuncio.getHasECommerce().equals("true")) {
      carImage.setVisibility(View.VISIBLE);
      carImage.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              View view =
                  LayoutInflater.from(requireActivity())
                      .inflate(R.layout.redirect, null);
              AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
              builder.setView(view);

              builder
                  .setCancelable(true)
                  .setPositiveButton(
                      "Sim",
                      new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                          Intent i =
                              new Intent(Intent.ACTION_VIEW,
                                  Uri.parse(anuncio.geteCommerce()));
                          requireActivity().startActivity(i);
                        }
                      })
                  .setNegativeButton(
                      "Não",
                      new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {}
                      });

              AlertDialog alerta = builder.create();
              // The shop dialog opens only when the e-commerce URL is neither "" nor the text
              // "null"; otherwise the tap does nothing.
              if (!anuncio.geteCommerce().equals("") && !anuncio.geteCommerce().equals("null")) {
                alerta.show();
              }
            }
          });
    } else {
      carImage.setVisibility(View.GONE);
    }

    deliveryImage.setVisibility(anuncio.getDelivery().equals("true") ? View.VISIBLE : View.GONE);

    // The icon shows only for an ad in the user's own group. A subgroup match picks the subgroup
    // icon instead of the logo, and a tap opens showGroupDialog.
    if (anuncio.isSameGroup()) {
      groupImage.setVisibility(View.VISIBLE);
      if (anuncio.isSameSubgroup()) {
        groupImage.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_search_subgroup));
      } else {
        groupImage.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.logo_icon));
      }
      groupImage.setOnClickListener(v -> showGroupDialog(anuncio, v));
    } else {
      groupImage.setVisibility(View.GONE);
    }

    title.setText(anuncio.getTitle());
    title.setTypeface(null, Typeface.BOLD);

    // The rate must be numeric text: parseInt throws on anything else, and nothing here catches
    // it. A rate of "3" lights stars 1 to 3 in both rows and leaves 4 and 5 off from
    // bindDetailViews; 0 or less lights none.
    int numberStars = Integer.parseInt(anuncio.getRate());

    if (numberStars > 0) {
      detailStar1.setImageResource(R.drawable.star);
      avaStar1.setImageResource(R.drawable.star);
    }
    if (numberStars > 1) {
      detailStar2.setImageResource(R.drawable.star);
      avaStar2.setImageResource(R.drawable.star);
    }
    if (numberStars > 2) {
      detailStar3.setImageResource(R.drawable.star);
      avaStar3.setImageResource(R.drawable.star);
    }
    if (numberStars > 3) {
      detailStar4.setImageResource(R.drawable.star);
      avaStar4.setImageResource(R.drawable.star);
    }
    if (numberStars > 4) {
      detailStar5.setImageResource(R.drawable.star);
      avaStar5.setImageResource(R.drawable.star);
    }

    typeText.setText(Html.fromHtml(anuncio.getCategory()));
    distanceText.setText(anuncio.getDistance());
    addressText.setText(Html.fromHtml(anuncio.getAddress()));
    specialtyText.setText(Html.fromHtml(anuncio.getTags()));
    routeText.setOnClickListener(v -> showLocationDialog(anuncio, v));
    phoneText.setOnClickListener(v -> showPhoneDialog(anuncio, v));
    freePhoneImage.setVisibility(View.INVISIBLE);
    freePhoneText.setVisibility(View.INVISIBLE);

    // This static URL is read later by the share button and set here as the like button's target,
    // so both follow the ad opened last.
    AppConstants.shareUrl = AppConstants.adViewBase + anuncio.getId();

    likeView.setObjectIdAndType(AppConstants.shareUrl, LikeView.ObjectType.PAGE);

    // A description longer than 250 characters shows only its first 250, and "read more" swaps in
    // the full text. A 300-character text shows 250 until that is tapped.
    if (anuncio.getDescription().length() > 250) {
      descriptionText.setText(anuncio.getDescription().subSequence(0, 250));
      readMoreText.setVisibility(View.VISIBLE);
      readMoreText.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              descriptionText.setText(anuncio.getDescription());
              readMoreText.setVisibility(View.GONE);
            }
          });
    } else {
      descriptionText.setText(anuncio.getDescription());
      readMoreText.setVisibility(View.GONE);
    }

    if (anuncio.getDescription().equals("")) {
      rootView.findViewById(R.id.imgLine4).setVisibility(View.GONE);
    } else {
      rootView.findViewById(R.id.imgLine4).setVisibility(View.VISIBLE);
    }

    // Photo views left from the previous ad are cleared before the gallery task loads this ad's
    // photos.
    photosLayout.removeAllViews();
    photoPager.removeAllViews();
    if (anuncio.getPhotos().length == 0) {
      rootView.findViewById(R.id.imgLine5).setVisibility(View.GONE);
    } else {
      rootView.findViewById(R.id.imgLine5).setVisibility(View.VISIBLE);
    }

    AsyncTask galleryTask = new BitmapGalleryTask(anuncio, requireActivity());
    anuncio.threads.add(galleryTask);
    galleryTask.execute(anuncio.getPhotos());

    hoursText.setText(anuncio.getBusinessHours());
    paymentText.setText(anuncio.getPaymentMet());

    // The video link appears only when the URL is not exactly "".
    if (!anuncio.getVideoUrl().equals("")) {
      videoLinkText.setVisibility(View.VISIBLE);
      videoLinkText.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              requireActivity()
                  .startActivity(
                      new Intent(Intent.ACTION_VIEW, Uri.parse(anuncio.getVideoUrl())));
            }
          });
    } else {
      videoLinkText.setVisibility(View.GONE);
    }

    titleAva.setText(anuncio.getTitle());
    ratingText.setText(anuncio.getRateVerbosed());
    rating = Integer.parseInt(anuncio.getRate());
    // Rows of an ad opened before are cleared, so only this ad's comments show.
    commentsLayout.removeAllViews();
    // Each comment is a JSON object with vote, text and author fields. A row that fails, for
    // example because a key is missing or the vote is not numeric, prints its stack trace and is
    // skipped, and the loop goes on with the next comment.
    for (int i = 0; i < anuncio.getComments().length(); i++) {
      try {
        JSONObject c = anuncio.getComments().getJSONObject(i);
        LinearLayout commentItem =
            (LinearLayout) inflater.inflate(R.layout.comentario_item, null);
        ImageView photo = (ImageView) commentItem.findViewById(R.id.imgPhoto);
        TextView name = (TextView) commentItem.findViewById(R.id.tvNome);
        TextView comment = (TextView) commentItem.findViewById(R.id.tvComentario);
        ImageView star1 = (ImageView) commentItem.findViewById(R.id.imgStar1);
        ImageView star2 = (ImageView) commentItem.findViewById(R.id.imgStar2);
        ImageView star3 = (ImageView) commentItem.findViewById(R.id.imgStar3);
        ImageView star4 = (ImageView) commentItem.findViewById(R.id.imgStar4);
        ImageView star5 = (ImageView) commentItem.findViewById(R.id.imgStar5);

        String vote = c.getString("vote");
        if (Integer.parseInt(vote) > 0) {
          star1.setImageResource(R.drawable.star);
        }
        if (Integer.parseInt(vote) > 1) {
          star2.setImageResource(R.drawable.star);
        }
        if (Integer.parseInt(vote) > 2) {
          star3.setImageResource(R.drawable.star);
        }
        if (Integer.parseInt(vote) > 3) {
          star4.setImageResource(R.drawable.star);
        }
        if (Integer.parseInt(vote) > 4) {
          star5.setImageResource(R.drawable.star);
        }

        comment.setText(c.getString("text"));
        // Loads the author's photo and name into this row from the author value.
        AsyncTask<String, Void, Object> userPhotoTask = new UserPhotoTask(photo, name);
        anuncio.threads.add(userPhotoTask);
        userPhotoTask.execute(c.getString("author"));
        commentsLayout.addView(commentItem);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    ((BusinessActivity) requireActivity()).searchEditText.post(() -> focusCommentBox());
    // Posted so the scroll runs after the newly filled detail layout is measured.
    detailScroll.post(() -> scrollToTop());
  }
}
