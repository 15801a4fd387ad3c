/*
 * Shows the signed-in user's photo and name above a list of shortcut screens, with an
 * unread-notification count on the list. The list is built on the first nomenclature emission
 * rather than in onCreate, because the cell-leader entry is labelled with headerText, which is
 * derived from that emission. The unread count starts from saved state or the launch extras and is
 * saved again on rotation. A local broadcast receiver, registered in onCreate and unregistered in
 * onDestroy, lowers that count. Request code 10000 is used for personal data, and an OK result
 * refreshes the header and is passed on to the caller.
 */
package br.com.velrerix.presentation.user.profile;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.VelreRixApp;
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.MenuItem;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.activity.BaseSplashActivity;
import br.com.velrerix.presentation.cell.management.dashboard.DashboardCellActivity;
import br.com.velrerix.presentation.creditcard.ListCreditCardActivity;
import br.com.velrerix.presentation.home.pro.MenuOptionsAdapter;
import br.com.velrerix.presentation.institutionalpage.InstitutionalPagesActivity;
import br.com.velrerix.presentation.membershipcard.MembershipCardListActivity;
import br.com.velrerix.presentation.nomenclature.model.decorator.LowerCaseNomenclatureTextModel;
import br.com.velrerix.presentation.notes.NotesActivity;
import br.com.velrerix.presentation.notification.NotificationListActivity;
import br.com.velrerix.presentation.smallgroup.SmallGroupsActivity;
import br.com.velrerix.xmission.R;

import analytics.SessionManager;
import analytics.StringUtils2;

import nomenclature.ResourceArgs;
import app.ui.decoration.DividerItemDecoration;
import app.ui.decoration.HorizontalSpacingDecoration;
import app.ui.decoration.MarginItemDecoration;
import app.usecase.ObserveNomenclatureGroup;
import util.BrowserUtils;
import app.util3.DrawableLoader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import nomenclature.option.NomenclatureCellOption;

import org.koin.java.KoinJavaComponent;

public class ProfileActivity extends BaseOldActivity {
  public ImageView profileImage;
  public TextView profileNameText;
  public RecyclerView itemsRecyclerView;
  public Button editProfileButton;
  public Button exitButton;
  public int unreadNotificationCount;

  public MenuOptionsAdapter menuAdapter;
  public String headerText;
  /**
   * Koin returns a Lazy, but the next field calls getValue during construction, so the use case is
   * resolved when the activity is created.
   */
  public Lazy<ObserveNomenclatureGroup> nomenclatureRepositoryLazy = KoinJavaComponent.inject(ObserveNomenclatureGroup.class);
  public LiveData<NomenclatureGroup> nomenclatureLiveData = nomenclatureRepositoryLazy.getValue().observeNomenclatureGroup();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    bindViews();
    bindButtonListeners();
    enableHomeButton();
    restoreUnreadCount(savedInstanceState);
    registerUnreadReceiver();
    observeNomenclature();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unregisterUnreadReceiver();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Uses the same key as the launch extra, so restoreUnreadCount reads either source with one
    // lookup.
    outState.putInt("PARAM_TOTAL_UNREAD_NOTIFICATION", this.unreadNotificationCount);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request 10000 returning RESULT_OK refreshes the header. setResult then reports OK to
    // whoever started this screen.
    if (requestCode == 10000 && resultCode == RESULT_OK) {
      refreshProfileHeader();
      setResult(RESULT_OK);
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_profile;
  }

  @Override
  public String getTitleText() {
    return "";
  }

  //////////////////////////////////////////////////////////////
  // Observers
  //////////////////////////////////////////////////////////////

  public final void observeNomenclature() {
    // isFirstLoad is taken before headerText is written, so refreshAll runs only while headerText
    // was still null before this event. Later emissions only replace headerText, and the menu that
    // is already built keeps its earlier label.
    nomenclatureLiveData.observe(this, event -> {
      // The screen is built once, when the cell label is resolved for the first time.
      boolean isFirstLoad = headerText == null;

      if (event instanceof NomenclatureGroup) {
        ResourceArgs resourceArgs = ((NomenclatureGroup) event).getCellNomenclature();
        if (resourceArgs == null) {
          // When the group has no cell nomenclature, the label falls back to the default cell
          // option formatted with a null argument.
          resourceArgs = new NomenclatureCellOption(null).formatByGender();
        }

        resourceArgs = new LowerCaseNomenclatureTextModel(resourceArgs);
        // The Object[] cast spreads the params as separate format arguments instead of passing the
        // array as a single argument.
        headerText = getString(resourceArgs.getResId(), (Object[]) resourceArgs.getParams());
      }

      if (isFirstLoad) {
        refreshAll();
      }
    });
  }

  //////////////////////////////////////////////////////////////
  // Listeners
  //////////////////////////////////////////////////////////////

  private void onMenuItemClick(MenuItem menuItem) {

    // Items without a target activity do nothing on click.
    if (menuItem.classActivity != null) {
      openMenuItem(menuItem, menuItem.classActivity);
    }

  }

  private void onEditButtonClick(View view) {
    openPersonalData();
  }

  private void onExitButtonClick(View view) {
    logout();
  }

  private void onProfileImageClick(View view) {
    openPersonalData();
  }

  //////////////////////////////////////////////////////////////
  // Event
  //////////////////////////////////////////////////////////////

  public BroadcastReceiver unreadReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // The read-all flag sets the count to zero. Any other broadcast on this action lowers it by
      // one, for example from 3 to 2. The adapter update that follows does nothing until the menu
      // exists.
      boolean isUpdateReadAll = intent.getBooleanExtra("PARAM_UPDATE_READ_ALL", false);
      if (isUpdateReadAll) {
        unreadNotificationCount = 0;
      } else {
        unreadNotificationCount--;
      }
      updateAdapterUnreadCount();
    }
  };

  //////////////////////////////////////////////////////////////
  // Business
  //////////////////////////////////////////////////////////////

  public static void launchWithUnreadCount(Activity parent, int unreadNotificationCount) {

    // Sends the count as the extra that restoreUnreadCount reads when there is no saved state. It
    // uses request code 10000 for the caller's result handling.
    Intent intent = new Intent(parent, ProfileActivity.class);
    intent.putExtra("PARAM_TOTAL_UNREAD_NOTIFICATION", unreadNotificationCount);

    parent.startActivityForResult(
      intent,
      10000
    );
  }

  /**
   * Uses the same extra and request code as launchWithUnreadCount, but starts whatever activity
   * class is passed in.
   */
  public static void launchTargetWithUnreadCount(Activity parent, Class<?> targetActivity, int unreadNotificationCount) {

    Intent intent = new Intent(parent, targetActivity);
    intent.putExtra("PARAM_TOTAL_UNREAD_NOTIFICATION", unreadNotificationCount);

    parent.startActivityForResult(
      intent,
      10000
    );
  }

  public final void bindViews() {
    profileImage = findViewById(R.id.profile_img_profile);
    profileNameText = findViewById(R.id.profile_txt_profile_name);
    itemsRecyclerView = findViewById(R.id.profile_rcv_items);
    editProfileButton = findViewById(R.id.profile_btn_edit_profile);
    exitButton = findViewById(R.id.profile_btn_exit);
  }

  public Intent createMenuItemIntent(MenuItem menuItem, Class classActivity) {
    Intent intent = new Intent(this, classActivity);
    // Menu params are copied first, so an EXTRA_TITLE they already carry wins. The item title is
    // used only when params lack that key or are null.
    Bundle params = menuItem.params;
    if (params != null) {
      intent.putExtras(params);
      if (!intent.hasExtra("EXTRA_TITLE")) {
        intent.putExtra("EXTRA_TITLE", menuItem.title);
      }
    } else {
      intent.putExtra("EXTRA_TITLE", menuItem.title);
    }
    return intent;
  }

  public List<MenuItem> buildMenuItems() {

    // Adds five fixed entries in display order. setupMenuList may later insert the cell entry
    // first, and it always appends the privacy-policy entry last.
    List<MenuItem> menuItems = new ArrayList<>();

    // Notificações.
    menuItems.add(new MenuItem(
      10, R.drawable.ic_menu_notification, getString(R.string.option_notification),
      NotificationListActivity.class
    ));

    // Grupos.
    menuItems.add(new MenuItem(
      8, R.drawable.ic_menu_group, getString(R.string.option_group), SmallGroupsActivity.class
    ));

    // Carteirinha de membro.
    menuItems.add(new MenuItem(
      11, R.drawable.ic_menu_mebership_card, getString(R.string.option_membership_card),
      MembershipCardListActivity.class
    ));

    // Cartão(ões) de crédito.
    menuItems.add(new MenuItem(
      11, R.drawable.ic_menu_card, getString(R.string.option_credit_card),
      ListCreditCardActivity.class
    ));

    // Anotações.
    menuItems.add(new MenuItem(
      5, R.drawable.ic_menu_notes, getString(R.string.option_note), NotesActivity.class
    ));

    return menuItems;
  }

  public final void restoreUnreadCount(Bundle savedInstanceState) {
    // Saved state takes precedence over the launch intent. With neither present, the count keeps
    // its default of zero.
    Bundle data = savedInstanceState;

    if (data == null) {
      data = getIntent().getExtras();
    }

    if (data != null) {
      unreadNotificationCount = data.getInt("PARAM_TOTAL_UNREAD_NOTIFICATION", 0);
    }
  }

  public void openPersonalData() {
    Intent intent = new Intent(this, PersonalDataActivity.class);
    // Shares request code 10000, so returning with RESULT_OK refreshes the header through
    // onActivityResult.
    startActivityForResult(intent, 10000);
  }

  public void logout() {
    VelreRixApp.resetSession();
    BaseSplashActivity.restartApp(this);
  }

  public void openMenuItem(MenuItem menuItem, Class classActivity) {
    Intent intent = createMenuItemIntent(menuItem, classActivity);
    // Id 1000 marks the privacy-policy entry. It opens the URL from app settings in a browser,
    // using a fixed address when that URL is null or empty, and the intent built above is not
    // started.
    if (menuItem.id == 1000) {
      String url = SessionManager.getInstance().getAppSettings().getPrivacyPolicyUrl();
      if (url == null || url.isEmpty()) {
        url = "https://vendor.example/pp/";
      }
      BrowserUtils.openUrl(this, url, "");
    } else {
      startActivity(intent);
    }
  }

  public void setupMenuList() {
    List<MenuItem> menuItems = buildMenuItems();

    BasicUserPerson userPerson = SessionManager.getInstance().getUserPerson();

    // Only cell leaders get the dashboard entry. It is inserted at index 0 and labelled with
    // headerText, which the nomenclature observer sets before calling refreshAll.
    if (userPerson != null && userPerson.isCellLeader()) {
      menuItems.add(
        0, new MenuItem(
          14, R.drawable.ic_menu_cells, headerText, DashboardCellActivity.class
        )
      );
    }

    menuItems.add(new MenuItem(
      1000, R.drawable.ic_menu_privacy_policy, getString(R.string.option_privacy_policy),
      InstitutionalPagesActivity.class
    ));

    menuAdapter = new MenuOptionsAdapter(menuItems, this::onMenuItemClick);
    itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    // smallMargin is shared by the divider and horizontal-spacing decorations, while the margin
    // decoration uses the tiny dimension.
    int smallMargin = (int) getResources().getDimension(R.dimen.padding_or_margin_small);
    itemsRecyclerView.addItemDecoration(
      new MarginItemDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_tiny), false)
    );
    itemsRecyclerView.addItemDecoration(new DividerItemDecoration(smallMargin, true));
    itemsRecyclerView.addItemDecoration(new HorizontalSpacingDecoration(smallMargin, 0));
    itemsRecyclerView.setAdapter(menuAdapter);
  }

  public void refreshProfileHeader() {
    profileImage.setOnClickListener(this::onProfileImageClick);

    BasicUserPerson userPerson = SessionManager.getInstance().getUserPerson();

    // With no user, the tinted placeholder is shown and the name is cleared.
    if (userPerson != null) {
      profileNameText.setText(userPerson.getFullName());

      // A null or blank photo URL skips Glide and shows the tinted placeholder. Otherwise the
      // photo is circle-cropped, its transformed result is cached on disk, and it is shown without
      // animation.
      if (StringUtils2.isNotNullOrBlank(userPerson.getPhoto())) {
        Glide.with(this)
          .load(userPerson.getPhoto())
          .placeholder(R.drawable.img_placeholder_profile)
          .apply(RequestOptions.circleCropTransform())
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
          .dontAnimate()
          .into(profileImage);
      } else {
        profileImage.setImageDrawable(DrawableLoader.getTintedDrawable(this, R.drawable.img_placeholder_profile, R.color.on_background));
      }
    } else {
      profileImage.setImageDrawable(DrawableLoader.getTintedDrawable(this, R.drawable.img_placeholder_profile, R.color.on_background));
      profileNameText.setText(null);
    }
  }

  public void refreshAll() {
    // The menu is built first so that menuAdapter exists when the unread count is pushed to it
    // last.
    setupMenuList();
    refreshProfileHeader();
    updateAdapterUnreadCount();
  }

  public final void registerUnreadReceiver() {
    // Registers through the local broadcast manager, so only broadcasts sent through it with this
    // exact action reach unreadReceiver.
    IntentFilter intentFilter = new IntentFilter("br.com.velrerix.xmission.UPDATE_UNREAD_NOTIFICATION");
    LocalBroadcastManager.getInstance(getApplication()).registerReceiver(unreadReceiver, intentFilter);
  }

  public final void unregisterUnreadReceiver() {
    LocalBroadcastManager.getInstance(getApplication()).unregisterReceiver(unreadReceiver);
  }

  public final void bindButtonListeners() {
    editProfileButton.setOnClickListener(this::onEditButtonClick);
    exitButton.setOnClickListener(this::onExitButtonClick);
  }

  public void updateAdapterUnreadCount() {
    // menuAdapter stays null until the first nomenclature emission builds the menu. Meanwhile the
    // count is kept in the field and applied later by refreshAll.
    if (menuAdapter != null) {
      menuAdapter.setNotificationCount(unreadNotificationCount);
    }
  }
}
