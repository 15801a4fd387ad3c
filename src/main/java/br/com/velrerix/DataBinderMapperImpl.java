/*
 * Maps this app's layout resource ids to the ViewDataBinding class that wraps each layout's
 * inflated root view, for use by the androidx data binding runtime. A static SparseIntArray turns
 * every R.layout id into a dense internal number from 1 to 209. getDataBinder splits that number
 * into groups of 50 to pick one of five switch methods, checks the root view's tag against
 * "layout/<name>_0", and then constructs the matching binding around the view. An unknown layout
 * id gives null, and collectDependencies names one further mapper from the library's base adapters
 * package. getLayoutId and convertBrIdToString work the other way, from tag text to an R.layout id
 * and from a BR id to its field name, by reflection.
 */
package br.com.velrerix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityBankAccountBinding;
import app.databinding.ActivityLoginBinding;
import app.databinding.ActivityTermsOfUseBinding;
import app.databinding.MainContentBinding;
import app.databinding.BaseLayoutNoToolbarBinding;
import app.databinding.BibleFragmentBinding;
import app.databinding.ChooseTertiaryGroupActivityBinding;
import app.databinding.ChooseChurchItemBinding;
import app.databinding.DashboardBinding;
import app.databinding.DashboardCellItemBinding;
import app.databinding.ViewCardAddBinding;
import app.databinding.DonationCreditCardItemBinding;
import app.databinding.DownloadCategoriesErrorBinding;
import app.databinding.LinearContainerBindingImpl;
import app.databinding.DownloadDetailBinding2;
import app.databinding.DownloadFolderContentActivityBinding;
import app.databinding.DownloadListBindingImpl;
import app.databinding.DownloadFolderItemBindingImpl;
import app.databinding.DownloadFolderListBinding;
import app.databinding.DownloadHomeBindingImpl;
import app.databinding.DownloadFragmentBinding;
import app.databinding.DownloadListFragmentBinding2;
import app.databinding.DownloadListItemBinding2;
import app.databinding.DownloadItemBinding;
import app.databinding.DownloadRatingItemBindingImpl;
import app.databinding.DownloadListFragmentBinding3;
import app.databinding.DownloadViewEmptyBinding;
import app.databinding.EventEmptyViewBinding;
import app.databinding.DownloadViewErrorBinding2;
import app.databinding.EventCalendarBindingImpl;
import app.databinding.EventCalendarFragmentBindingImpl;
import app.databinding.EventItemBinding;
import app.databinding.EventCalendarBindingImpl2;
import app.databinding.EventCalendarEmptyBinding;
import app.databinding.EventContactFragmentBinding2;
import app.databinding.EventDetailActivityBinding;
import app.databinding.EventDetailBinding2;
import app.databinding.EventInfoBindingImpl;
import app.databinding.EventHighlightedBinding;
import app.databinding.EventHighlightedItemBinding2;
import app.databinding.EventHomeFragmentBinding;
import app.databinding.EventHomeFragmentBinding2;
import app.databinding.EventHomeFragmentToolbarBinding;
import app.databinding.EventListActivityBinding;
import app.databinding.EventListFilterBinding;
import app.databinding.EventCategoryItemBinding;
import app.databinding.EventFilterBinding;
import app.databinding.EventListFilterOneSelectableItemBinding;
import app.databinding.EventListFilterSelectableItemBinding2;
import app.databinding.AppBarBinding2;
import app.databinding.EventListBindingImpl;
import app.databinding.EventRegularItemBinding2;
import app.databinding.EventSpeakerInfoFragmentBinding2;
import app.databinding.EventSpeakerItemBinding2;
import app.databinding.EventSpeakersFragmentBinding;
import app.databinding.EventTicketBuyerInfoViewErrorBinding;
import app.databinding.EventTicketDetailBuyerInfoItemBinding;
import app.databinding.EventTicketDetailBinding;
import app.databinding.EventTicketDetailBinding3;
import app.databinding.EventTicketDetailItemBinding;
import app.databinding.EventTicketDetailQrCodeSoloItemBinding;
import app.databinding.EventTicketDetailTransactionItemBinding2;
import app.databinding.PagerBinding;
import app.databinding.EventTicketPurchaseBindingImpl;
import app.databinding.EventTicketPurchaseBilletBinding;
import app.databinding.EventTicketPurchaseInfoFieldsChoicesViewBinding;
import app.databinding.EventTicketPurchaseInfoFieldsCustomViewBinding;
import app.databinding.EventTicketPurchaseInfoFieldsEditTextBinding;
import app.databinding.EventTicketPurchaseInfoFieldsEditTextInternationalPhoneBinding;
import app.databinding.EventTicketPurchaseInfoFieldsEditTextWithDateDialogBinding;
import app.databinding.EventTicketPurchaseInfoFieldsUploadViewBinding;
import app.databinding.EventTicketPurchasePaymentBinding2;
import app.databinding.EventTicketPurchasePixBinding;
import app.databinding.EventTicketPurchaseSelectTicketsFragmentBinding2;
import app.databinding.EventTicketPurchaseTicketInfoFragmentBinding2;
import app.databinding.EventInfoBinding;
import app.databinding.EventTicketInfoFieldsItemBindingImpl;
import app.databinding.EventTicketTypeBinding;
import app.databinding.EventTimeScheduleActionItemBinding2;
import app.databinding.EventTimeScheduleDayItemBinding;
import app.databinding.EventTimeScheduleFragmentBinding;
import app.databinding.EventTimeScheduleInfoFragmentBinding;
import app.databinding.EventTransactionItemBinding;
import app.databinding.EventTransactionListActivityBinding;
import app.databinding.EventTransactionItemBinding2;
import app.databinding.EventEmptyViewBinding2;
import app.databinding.EventViewEmptySimpleBinding;
import app.databinding.EventViewErrorBinding2;
import app.databinding.RetryButtonBinding;
import app.databinding.FeelingContentDialogBindingImpl;
import app.databinding.FeelingGoodDialogBinding2;
import app.databinding.FeelingItemBinding2;
import app.databinding.FeelingMainDialogBinding2;
import app.databinding.FeelingPrayDialogBinding;
import app.databinding.FeelingSuccessDialogBinding2;
import app.databinding.FeelingTestimonyDialogBinding;
import app.databinding.FragmentContactBinding;
import app.databinding.FragmentDonationInfoBinding;
import app.databinding.DonationOptionsBinding2;
import app.databinding.FragmentDonationValueBinding;
import app.databinding.FragmentDonationsBinding;
import app.databinding.FragmentDownloadLimitBinding;
import app.databinding.DownloadListBindingImpl2;
import app.databinding.LiveDetailAskForPrayerBinding2;
import app.databinding.FragmentHomeProDonationsBinding;
import app.databinding.FragmentHomeProDownloadsBinding;
import app.databinding.FragmentNewsBinding;
import app.databinding.FragmentTermsOfUseBinding;
import app.databinding.HomeActivityBinding;
import app.databinding.HomeContentBinding;
import app.databinding.HomeMainFragmentBinding;
import app.databinding.HomeBinding;
import app.databinding.HomeProContactFragmentBinding;
import app.databinding.HomeProDownloadsFragmentBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.HomeNewsItemBindingImpl;
import app.databinding.HomeProHorizontalNewsItemBinding2;
import app.databinding.HomeProHorizontalNewsSeeMoreItemBinding;
import app.databinding.HomeProLiveFragmentBinding;
import app.databinding.HomeProNewsFragmentBinding;
import app.databinding.HomeProBinding;
import app.databinding.ItemBankAccountBinding;
import app.databinding.ItemTermsOfUserBinding;
import app.databinding.LiveDetailAcceptJesusFragmentBinding;
import app.databinding.LiveDetailBinding2;
import app.databinding.LiveDetailAskForPrayerBinding;
import app.databinding.LiveDetailDonationFragmentBinding;
import app.databinding.SingleButtonBinding;
import app.databinding.LiveDetailHomeFragmentBinding;
import app.databinding.LiveDetailReactionItemBinding;
import app.databinding.LiveDetailVideoControlsBinding2;
import app.databinding.LiveHomeChannelItemBinding2;
import app.databinding.LiveHomeFragmentBinding;
import app.databinding.LiveTransmissionItemBinding;
import app.databinding.LoadStateItemBinding2;
import app.databinding.MaterialCellActivityBinding;
import app.databinding.MaterialCellDetailActivityBinding;
import app.databinding.MaterialAttachmentBinding;
import app.databinding.NewsDetailBinding;
import app.databinding.NewsItemBinding;
import app.databinding.ViewErrorBinding;
import app.databinding.PaymentnewBilletSuccessFragmentBinding;
import app.databinding.PaymentnewCreditCardHeaderItemBinding;
import app.databinding.PaymentnewCreditCardItemBinding;
import app.databinding.PaymentnewCreditCardSuccessFragmentBinding;
import app.databinding.PaymentnewDonationOptionsFragmentBinding;
import app.databinding.CoordinatorBinding;
import app.databinding.PaymentFragmentBindingImpl;
import app.databinding.PaymentFragmentBinding2;
import app.databinding.PaymentnewPaymentFragmentBinding;
import app.databinding.DonationSuccessBinding;
import app.databinding.DallatixDetailBinding;
import app.databinding.DallatixDetailAudioFragmentBinding;
import app.databinding.DallatixDetailFragmentBinding2;
import app.databinding.DallatixDetailTextFragmentBinding;
import app.databinding.DallatixFilterActivityBinding;
import app.databinding.DallatixHighlightedHomeItemBinding;
import app.databinding.DallatixHomeActivityBinding;
import app.databinding.DallatixHomeFragmentBinding;
import app.databinding.DallatixListItemBinding;
import app.databinding.DallatixListFragmentBinding2;
import app.databinding.DallatixListItemBinding3;
import app.databinding.DallatixSearchActivityBinding;
import app.databinding.DallatixSeriesDetailBinding;
import app.databinding.DallatixSeriesDetailBinding2;
import app.databinding.DallatixSeriesFilterFragmentBinding;
import app.databinding.DallatixSeriesFilterSelectableItemBinding2;
import app.databinding.DallatixSeriesHighlightedItemBinding;
import app.databinding.DallatixSeriesHighlightedListFragmentBinding2;
import app.databinding.DallatixSeriesListItemBinding2;
import app.databinding.DallatixSeriesListFilterItemBinding;
import app.databinding.DallatixSeriesListFragmentBinding;
import app.databinding.DallatixSeriesListItemBinding4;
import app.databinding.DallatixSeriesSearchFragmentBinding2;
import app.databinding.EventViewBinding;
import app.databinding.DallatixViewErrorBinding;
import app.databinding.DallatixSeriesListBinding2;
import app.databinding.EventHomeBinding;
import app.databinding.ReportCellMeetingActivityBinding;
import app.databinding.ReportCellMeetingCancelActivityBinding;
import app.databinding.ReportCellMeetingDetailBinding;
import app.databinding.ReportCellMeetingDetailParticipantsVisitorsItemBinding2;
import app.databinding.ReportCellMeetingItemBinding2;
import app.databinding.ReportCellMeetingRegisterActivityBinding;
import app.databinding.ReportCellMeetingRegisterAddMemberActivityBinding;
import app.databinding.ReportCellMeetingRegisterObservationFragmentBinding;
import app.databinding.ReportCellMeetingRegisterParticipantsFragmentBinding;
import app.databinding.ReportParticipantItemBinding;
import app.databinding.ReportCellMeetingRegisterParticipantsVisitorsItemBinding;
import app.databinding.ReportCellMeetingRegisterSearchMemberBinding;
import app.databinding.UserPhotoItemBinding;
import app.databinding.ReportCellMeetingRegisterVisitorsFragmentBinding;
import app.databinding.SearchFragmentBinding2;
import app.databinding.SearchListItemBinding2;
import app.databinding.ShareOptionsBinding;
import app.databinding.ComponentExclusiveContentBinding;
import app.databinding.SmallGroupStarComponentFragmentBinding;
import app.databinding.SmallGroupTagComponentBinding;
import app.databinding.SmallGroupTagComponentItemBinding2;
import app.databinding.StatusItemBinding2;
import app.databinding.StepperItemBinding;
import app.databinding.StepperBinding;
import app.databinding.ToolbarDefaultBinding;
import app.databinding.ToolbarBinding3;
import app.databinding.ViewEmptyBinding;
import app.databinding.ViewEmptyCentralizedBinding;
import app.databinding.ErrorStateBinding;
import app.databinding.ErrorRetryBinding;
import app.databinding.LoadingBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats 0 as "not one of these layouts". A constant set to 0 would make its
   * layout look like a miss. The numbers run without gaps up to 209, and the split into groups of
   * 50 in getDataBinder relies on that, because each group method's switch covers exactly one band
   * of 50 numbers.
   */
  private static final int LAYOUT_ACTIVITYBANKACCOUNT = 1;
  /**
   * The constants are private static final ints, so they are compile-time constants. Java requires
   * that for the case labels in the five switch methods below. Changing one to a non-final or
   * computed value would stop those switches from compiling.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 2;
  private static final int LAYOUT_ACTIVITYTERMSOFUSE = 3;
  /**
   * LAYOUT_BASELAYOUT (4) is looked up from R.layout.base_layout, and its case in
   * internalGetViewDataBinding0 builds MainContentBinding. In this table the binding class name
   * does not always follow the layout name. To find which class a layout produces, follow its
   * constant to its case rather than guessing from the spelling.
   */
  private static final int LAYOUT_BASELAYOUT = 4;
  private static final int LAYOUT_BASELAYOUTNOTOOLBAR = 5;
  private static final int LAYOUT_BIBLEFRAGMENT = 6;
  private static final int LAYOUT_CHOOSETERTIARYGROUPACTIVITY = 7;
  private static final int LAYOUT_CHOOSETERTIARYGROUPITEM = 8;
  private static final int LAYOUT_DASHBOARDCELLACTIVITY = 9;
  private static final int LAYOUT_DASHBOARDCELLITEM = 10;
  private static final int LAYOUT_DONATIONCREDITCARDHEADERITEM = 11;
  private static final int LAYOUT_DONATIONCREDITCARDITEM = 12;
  private static final int LAYOUT_DOWNLOADCATEGORIESERROR = 13;
  private static final int LAYOUT_DOWNLOADCATEGORIESLOADING = 14;
  private static final int LAYOUT_DOWNLOADDETAILACTIVITY = 15;
  private static final int LAYOUT_DOWNLOADFOLDERCONTENTACTIVITY = 16;
  private static final int LAYOUT_DOWNLOADFOLDERCONTENTFRAGMENT = 17;
  private static final int LAYOUT_DOWNLOADFOLDERITEM = 18;
  private static final int LAYOUT_DOWNLOADFOLDERLISTFRAGMENT = 19;
  private static final int LAYOUT_DOWNLOADHOMEACTIVITY = 20;
  private static final int LAYOUT_DOWNLOADHOMEFRAGMENT = 21;
  private static final int LAYOUT_DOWNLOADLISTFRAGMENT = 22;
  private static final int LAYOUT_DOWNLOADLISTITEM = 23;
  private static final int LAYOUT_DOWNLOADLISTITEMRESUMED = 24;
  private static final int LAYOUT_DOWNLOADRATINGITEM = 25;
  private static final int LAYOUT_DOWNLOADSEARCHFRAGMENT = 26;
  private static final int LAYOUT_DOWNLOADVIEWEMPTY = 27;
  private static final int LAYOUT_DOWNLOADVIEWEMPTYSEARCH = 28;
  private static final int LAYOUT_DOWNLOADVIEWERROR = 29;
  private static final int LAYOUT_EVENTCALENDARACTIVITY = 30;
  private static final int LAYOUT_EVENTCALENDARFRAGMENT = 31;
  private static final int LAYOUT_EVENTCALENDARITEM = 32;
  private static final int LAYOUT_EVENTCALENDARMONTHITEM = 33;
  private static final int LAYOUT_EVENTCALENDARVIEWEMPTYLIST = 34;
  private static final int LAYOUT_EVENTCONTACTFRAGMENT = 35;
  private static final int LAYOUT_EVENTDETAILACTIVITY = 36;
  private static final int LAYOUT_EVENTDETAILFRAGMENT = 37;
  private static final int LAYOUT_EVENTDETAILTIMESCHEDULEACTIONITEM = 38;
  private static final int LAYOUT_EVENTHIGHLIGHTEDFRAGMENT = 39;
  private static final int LAYOUT_EVENTHIGHLIGHTEDITEM = 40;
  private static final int LAYOUT_EVENTHOMEACTIVITY = 41;
  private static final int LAYOUT_EVENTHOMEFRAGMENT = 42;
  private static final int LAYOUT_EVENTHOMEFRAGMENTTOOLBAR = 43;
  private static final int LAYOUT_EVENTLISTACTIVITY = 44;
  private static final int LAYOUT_EVENTLISTFILTERACTIVITY = 45;
  private static final int LAYOUT_EVENTLISTFILTERCATEGORYITEM = 46;
  private static final int LAYOUT_EVENTLISTFILTERITEM = 47;
  private static final int LAYOUT_EVENTLISTFILTERONESELECTABLEITEM = 48;
  private static final int LAYOUT_EVENTLISTFILTERSELECTABLEITEM = 49;
  /**
   * 50 is the last number of the first group: (50 - 1) / 50 = 0. So event_list_filter_toolbar is
   * routed to internalGetViewDataBinding0, and its case must stay in that method as long as its
   * number stays 50.
   */
  private static final int LAYOUT_EVENTLISTFILTERTOOLBAR = 50;
  /**
   * 51 opens the second group: (51 - 1) / 50 = 1, so event_list_fragment goes to
   * internalGetViewDataBinding1. If a constant is renumbered across one of these boundaries, its
   * case must move to the other method too. Otherwise getDataBinder reaches a switch with no
   * matching case, and that method returns null for a valid layout.
   */
  private static final int LAYOUT_EVENTLISTFRAGMENT = 51;
  private static final int LAYOUT_EVENTREGULARITEM = 52;
  private static final int LAYOUT_EVENTSPEAKERINFOFRAGMENT = 53;
  private static final int LAYOUT_EVENTSPEAKERITEM = 54;
  private static final int LAYOUT_EVENTSPEAKERSFRAGMENT = 55;
  private static final int LAYOUT_EVENTTICKETBUYERINFOVIEWERROR = 56;
  private static final int LAYOUT_EVENTTICKETDETAILBUYERINFOITEM = 57;
  private static final int LAYOUT_EVENTTICKETDETAILFRAGMENT = 58;
  private static final int LAYOUT_EVENTTICKETDETAILITEM = 59;
  private static final int LAYOUT_EVENTTICKETDETAILQRCODEITEM = 60;
  private static final int LAYOUT_EVENTTICKETDETAILQRCODESOLOITEM = 61;
  private static final int LAYOUT_EVENTTICKETDETAILTRANSACTIONITEM = 62;
  private static final int LAYOUT_EVENTTICKETDETAILVIEWPAGER = 63;
  private static final int LAYOUT_EVENTTICKETPURCHASEACTIVITY = 64;
  private static final int LAYOUT_EVENTTICKETPURCHASEBILLETITEM = 65;
  private static final int LAYOUT_EVENTTICKETPURCHASEINFOFIELDSCHOICESVIEW = 66;
  private static final int LAYOUT_EVENTTICKETPURCHASEINFOFIELDSCUSTOMVIEW = 67;
  private static final int LAYOUT_EVENTTICKETPURCHASEINFOFIELDSEDITTEXT = 68;
  private static final int LAYOUT_EVENTTICKETPURCHASEINFOFIELDSEDITTEXTINTERNATIONALPHONE = 69;
  private static final int LAYOUT_EVENTTICKETPURCHASEINFOFIELDSEDITTEXTWITHDATEDIALOG = 70;
  private static final int LAYOUT_EVENTTICKETPURCHASEINFOFIELDSUPLOADVIEW = 71;
  private static final int LAYOUT_EVENTTICKETPURCHASEPAYMENTFRAGMENT = 72;
  private static final int LAYOUT_EVENTTICKETPURCHASEPIXITEM = 73;
  private static final int LAYOUT_EVENTTICKETPURCHASESELECTTICKETSFRAGMENT = 74;
  private static final int LAYOUT_EVENTTICKETPURCHASETICKETINFOFRAGMENT = 75;
  private static final int LAYOUT_EVENTTICKETPURCHASETICKETPAYMENTITEM = 76;
  private static final int LAYOUT_EVENTTICKETTYPEINFOITEM = 77;
  private static final int LAYOUT_EVENTTICKETTYPEITEM = 78;
  private static final int LAYOUT_EVENTTIMESCHEDULEACTIONITEM = 79;
  private static final int LAYOUT_EVENTTIMESCHEDULEDAYITEM = 80;
  private static final int LAYOUT_EVENTTIMESCHEDULEFRAGMENT = 81;
  private static final int LAYOUT_EVENTTIMESCHEDULEINFOFRAGMENT = 82;
  private static final int LAYOUT_EVENTTRANSACTIONITEM = 83;
  private static final int LAYOUT_EVENTTRANSACTIONLISTACTIVITY = 84;
  private static final int LAYOUT_EVENTTRANSACTIONTICKETITEM = 85;
  private static final int LAYOUT_EVENTVIEWEMPTY = 86;
  private static final int LAYOUT_EVENTVIEWEMPTYSIMPLE = 87;
  private static final int LAYOUT_EVENTVIEWERROR = 88;
  private static final int LAYOUT_EVENTVIEWERRORSIMPLE = 89;
  private static final int LAYOUT_FEELINGCONTENTDIALOG = 90;
  private static final int LAYOUT_FEELINGGOODDIALOG = 91;
  private static final int LAYOUT_FEELINGITEM = 92;
  private static final int LAYOUT_FEELINGMAINDIALOG = 93;
  private static final int LAYOUT_FEELINGPRAYDIALOG = 94;
  private static final int LAYOUT_FEELINGSUCCESSDIALOG = 95;
  private static final int LAYOUT_FEELINGTESTIMONYDIALOG = 96;
  private static final int LAYOUT_FRAGMENTCONTACT = 97;
  private static final int LAYOUT_FRAGMENTDONATIONINFO = 98;
  private static final int LAYOUT_FRAGMENTDONATIONPAYMENTOPTIONS = 99;
  /**
   * 100 closes the second group: (100 - 1) / 50 = 1, which is why fragment_donation_value is the
   * last case in internalGetViewDataBinding1 and not the first in the next method.
   */
  private static final int LAYOUT_FRAGMENTDONATIONVALUE = 100;
  /**
   * 101 opens the third group: (101 - 1) / 50 = 2. fragment_donations is therefore the first case
   * of internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTDONATIONS = 101;
  private static final int LAYOUT_FRAGMENTDOWNLOADLIMIT = 102;
  private static final int LAYOUT_FRAGMENTDOWNLOADLIST = 103;
  private static final int LAYOUT_FRAGMENTHOMEPRAYERREQUEST = 104;
  private static final int LAYOUT_FRAGMENTHOMEPRODONATIONS = 105;
  private static final int LAYOUT_FRAGMENTHOMEPRODOWNLOADS = 106;
  private static final int LAYOUT_FRAGMENTNEWS = 107;
  private static final int LAYOUT_FRAGMENTTERMSOFUSE = 108;
  private static final int LAYOUT_HOMEACTIVITY = 109;
  private static final int LAYOUT_HOMECONTENT = 110;
  private static final int LAYOUT_HOMEMAINFRAGMENT = 111;
  private static final int LAYOUT_HOMEPROACTIVITY = 112;
  private static final int LAYOUT_HOMEPROCONTACTFRAGMENT = 113;
  private static final int LAYOUT_HOMEPRODOWNLOADSFRAGMENT = 114;
  private static final int LAYOUT_HOMEPROFRAGMENT = 115;
  private static final int LAYOUT_HOMEPROGRIDNEWSITEM = 116;
  private static final int LAYOUT_HOMEPROHORIZONTALNEWSITEM = 117;
  private static final int LAYOUT_HOMEPROHORIZONTALNEWSSEEMOREITEM = 118;
  private static final int LAYOUT_HOMEPROLIVEFRAGMENT = 119;
  private static final int LAYOUT_HOMEPRONEWSFRAGMENT = 120;
  private static final int LAYOUT_HOMEPRORADIOFRAGMENT = 121;
  private static final int LAYOUT_ITEMBANKACCOUNT = 122;
  private static final int LAYOUT_ITEMTERMSOFUSER = 123;
  private static final int LAYOUT_LIVEDETAILACCEPTJESUSFRAGMENT = 124;
  private static final int LAYOUT_LIVEDETAILACTIVITY = 125;
  private static final int LAYOUT_LIVEDETAILASKFORPRAYERFRAGMENT = 126;
  private static final int LAYOUT_LIVEDETAILDONATIONFRAGMENT = 127;
  private static final int LAYOUT_LIVEDETAILDONATIONTYPEITEM = 128;
  private static final int LAYOUT_LIVEDETAILHOMEFRAGMENT = 129;
  private static final int LAYOUT_LIVEDETAILREACTIONITEM = 130;
  private static final int LAYOUT_LIVEDETAILVIDEOCONTROLS = 131;
  private static final int LAYOUT_LIVEHOMECHANNELITEM = 132;
  private static final int LAYOUT_LIVEHOMEFRAGMENT = 133;
  private static final int LAYOUT_LIVEHOMETRANSMISSIONITEM = 134;
  private static final int LAYOUT_LOADSTATEITEM = 135;
  private static final int LAYOUT_MATERIALCELLACTIVITY = 136;
  private static final int LAYOUT_MATERIALCELLDETAILACTIVITY = 137;
  private static final int LAYOUT_MATERIALCELLITEM = 138;
  private static final int LAYOUT_NEWSDETAILFRAGMENT = 139;
  private static final int LAYOUT_NEWSITEM = 140;
  private static final int LAYOUT_PAGESTATEITEM = 141;
  private static final int LAYOUT_PAYMENTNEWBILLETSUCCESSFRAGMENT = 142;
  private static final int LAYOUT_PAYMENTNEWCREDITCARDHEADERITEM = 143;
  private static final int LAYOUT_PAYMENTNEWCREDITCARDITEM = 144;
  private static final int LAYOUT_PAYMENTNEWCREDITCARDSUCCESSFRAGMENT = 145;
  private static final int LAYOUT_PAYMENTNEWDONATIONOPTIONSFRAGMENT = 146;
  private static final int LAYOUT_PAYMENTNEWLOADINGFRAGMENT = 147;
  private static final int LAYOUT_PAYMENTNEWPAYMENTCOREFRAGMENT = 148;
  private static final int LAYOUT_PAYMENTNEWPAYMENTDONATIONVALUEFRAGMENT = 149;
  /**
   * 150 is the last number handled by internalGetViewDataBinding2, since (150 - 1) / 50 = 2, so
   * paymentnew_payment_fragment ends that method's switch.
   */
  private static final int LAYOUT_PAYMENTNEWPAYMENTFRAGMENT = 150;
  /**
   * 151 starts the fourth group: (151 - 1) / 50 = 3, sending paymentnew_pix_success_fragment to
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_PAYMENTNEWPIXSUCCESSFRAGMENT = 151;
  private static final int LAYOUT_PREACHDETAILACTIVITY = 152;
  private static final int LAYOUT_PREACHDETAILAUDIOFRAGMENT = 153;
  private static final int LAYOUT_PREACHDETAILFRAGMENT = 154;
  private static final int LAYOUT_PREACHDETAILTEXTFRAGMENT = 155;
  private static final int LAYOUT_PREACHFILTERACTIVITY = 156;
  private static final int LAYOUT_PREACHHIGHLIGHTEDHOMEITEM = 157;
  private static final int LAYOUT_PREACHHOMEACTIVITY = 158;
  private static final int LAYOUT_PREACHHOMEFRAGMENT = 159;
  private static final int LAYOUT_PREACHLISTALTERNATIVEITEM = 160;
  private static final int LAYOUT_PREACHLISTFRAGMENT = 161;
  private static final int LAYOUT_PREACHLISTITEM = 162;
  private static final int LAYOUT_PREACHSEARCHACTIVITY = 163;
  private static final int LAYOUT_PREACHSERIESDETAILACTIVITY = 164;
  private static final int LAYOUT_PREACHSERIESDETAILFRAGMENT = 165;
  private static final int LAYOUT_PREACHSERIESFILTERFRAGMENT = 166;
  private static final int LAYOUT_PREACHSERIESFILTERSELECTABLEITEM = 167;
  private static final int LAYOUT_PREACHSERIESHIGHLIGHTEDITEM = 168;
  private static final int LAYOUT_PREACHSERIESHIGHLIGHTEDLISTFRAGMENT = 169;
  private static final int LAYOUT_PREACHSERIESLISTALTERNATIVEITEM = 170;
  private static final int LAYOUT_PREACHSERIESLISTFILTERITEM = 171;
  private static final int LAYOUT_PREACHSERIESLISTFRAGMENT = 172;
  private static final int LAYOUT_PREACHSERIESLISTITEM = 173;
  private static final int LAYOUT_PREACHSERIESSEARCHFRAGMENT = 174;
  private static final int LAYOUT_PREACHVIEWEMPTY = 175;
  private static final int LAYOUT_PREACHVIEWERROR = 176;
  private static final int LAYOUT_PREACHVIEWLOAD = 177;
  private static final int LAYOUT_PROFILEFRAGMENT = 178;
  private static final int LAYOUT_REPORTCELLMEETINGACTIVITY = 179;
  private static final int LAYOUT_REPORTCELLMEETINGCANCELACTIVITY = 180;
  private static final int LAYOUT_REPORTCELLMEETINGDETAILACTIVITY = 181;
  private static final int LAYOUT_REPORTCELLMEETINGDETAILPARTICIPANTSVISITORSITEM = 182;
  private static final int LAYOUT_REPORTCELLMEETINGITEM = 183;
  private static final int LAYOUT_REPORTCELLMEETINGREGISTERACTIVITY = 184;
  private static final int LAYOUT_REPORTCELLMEETINGREGISTERADDMEMBERACTIVITY = 185;
  private static final int LAYOUT_REPORTCELLMEETINGREGISTEROBSERVATIONFRAGMENT = 186;
  private static final int LAYOUT_REPORTCELLMEETINGREGISTERPARTICIPANTSFRAGMENT = 187;
  private static final int LAYOUT_REPORTCELLMEETINGREGISTERPARTICIPANTSVISITORSACCEPTJESUSITEM = 188;
  private static final int LAYOUT_REPORTCELLMEETINGREGISTERPARTICIPANTSVISITORSITEM = 189;
  private static final int LAYOUT_REPORTCELLMEETINGREGISTERSEARCHMEMBERACTIVITY = 190;
  private static final int LAYOUT_REPORTCELLMEETINGREGISTERSEARCHMEMBERITEM = 191;
  private static final int LAYOUT_REPORTCELLMEETINGREGISTERVISITORSFRAGMENT = 192;
  private static final int LAYOUT_SEARCHFRAGMENT = 193;
  private static final int LAYOUT_SEARCHLISTITEM = 194;
  private static final int LAYOUT_SHAREBOTTOMVIEW = 195;
  private static final int LAYOUT_SMALLGROUPSTARCOMPONENT = 196;
  private static final int LAYOUT_SMALLGROUPSTARCOMPONENTFRAGMENT = 197;
  private static final int LAYOUT_SMALLGROUPTAGCOMPONENT = 198;
  private static final int LAYOUT_SMALLGROUPTAGCOMPONENTITEM = 199;
  /**
   * 200 closes the fourth group: (200 - 1) / 50 = 3, so status_item is the final case in
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_STATUSITEM = 200;
  /**
   * 201 begins the fifth and last group: (201 - 1) / 50 = 4, so stepper_item and everything after
   * it live in internalGetViewDataBinding4.
   */
  private static final int LAYOUT_STEPPERITEM = 201;
  /**
   * stepper_item_2 shows how the tag suffix works. The layout name already ends in "_2", and its
   * root tag appends "_0" after that, giving "layout/stepper_item_2_0". getLayoutId strips only
   * the final two characters, so it recovers "stepper_item_2" and not "stepper_item".
   */
  private static final int LAYOUT_STEPPERITEM2 = 202;
  private static final int LAYOUT_TOOLBARDEFAULT = 203;
  private static final int LAYOUT_TOOLBARWITHINSETSTART = 204;
  private static final int LAYOUT_VIEWEMPTY = 205;
  private static final int LAYOUT_VIEWEMPTYCENTRALIZED = 206;
  private static final int LAYOUT_VIEWERROR = 207;
  private static final int LAYOUT_VIEWERRORBINDING = 208;
  /**
   * 209 is the highest number: (209 - 1) / 50 = 4. New layouts numbered 210 to 250 would still
   * land in group 4. Number 251 gives (251 - 1) / 50 = 5, which has no case in getDataBinder's
   * switch, so that layout would silently get null until a sixth method and case are added.
   */
  private static final int LAYOUT_VIEWLOAD = 209;
  /**
   * The initial capacity 209 equals the number of puts in the static block below. It is only a
   * sizing hint, because SparseIntArray grows its arrays when more keys are added. The array is
   * static and shared by every instance. Keys are R.layout resource ids and values are the
   * internal numbers above, and it is filled once when the class is initialized, before any method
   * can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(209);
  static {
    // Each put stores the resource id from br.com.velrerix.xmission.R.layout as the key and the
    // dense internal number as the value. A second put with an equal key would replace the first,
    // so each layout must appear once. The order of the puts does not affect lookups, since
    // SparseIntArray keeps its keys sorted and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.activity_bank_account, LAYOUT_ACTIVITYBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.activity_terms_of_use, LAYOUT_ACTIVITYTERMSOFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.base_layout, LAYOUT_BASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.base_layout_no_toolbar, LAYOUT_BASELAYOUTNOTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.bible_fragment, LAYOUT_BIBLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.choose_tertiary_group_activity, LAYOUT_CHOOSETERTIARYGROUPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.choose_tertiary_group_item, LAYOUT_CHOOSETERTIARYGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dashboard_cell_activity, LAYOUT_DASHBOARDCELLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dashboard_cell_item, LAYOUT_DASHBOARDCELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.donation_credit_card_header_item, LAYOUT_DONATIONCREDITCARDHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.donation_credit_card_item, LAYOUT_DONATIONCREDITCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.download_categories_error, LAYOUT_DOWNLOADCATEGORIESERROR);
    // download_categories_loading is stored under 14, and case 14 builds
    // LinearContainerBindingImpl. Any change to which class a layout produces has to be made in
    // that case; the put here only decides the internal number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.download_categories_loading, LAYOUT_DOWNLOADCATEGORIESLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.download_detail_activity, LAYOUT_DOWNLOADDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.download_folder_content_activity, LAYOUT_DOWNLOADFOLDERCONTENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.download_folder_content_fragment, LAYOUT_DOWNLOADFOLDERCONTENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.download_folder_item, LAYOUT_DOWNLOADFOLDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.download_folder_list_fragment, LAYOUT_DOWNLOADFOLDERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.download_home_activity, LAYOUT_DOWNLOADHOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.download_home_fragment, LAYOUT_DOWNLOADHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.download_list_fragment, LAYOUT_DOWNLOADLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.download_list_item, LAYOUT_DOWNLOADLISTITEM);
    // download_list_item_resumed (24) and download_list_item (23) are separate layouts with
    // separate numbers. They produce DownloadItemBinding and DownloadListItemBinding2, so a view
    // from one cannot be bound through the other's id: the tag check in the case would reject it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.download_list_item_resumed, LAYOUT_DOWNLOADLISTITEMRESUMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.download_rating_item, LAYOUT_DOWNLOADRATINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.download_search_fragment, LAYOUT_DOWNLOADSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.download_view_empty, LAYOUT_DOWNLOADVIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.download_view_empty_search, LAYOUT_DOWNLOADVIEWEMPTYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.download_view_error, LAYOUT_DOWNLOADVIEWERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_calendar_activity, LAYOUT_EVENTCALENDARACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_calendar_fragment, LAYOUT_EVENTCALENDARFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_calendar_item, LAYOUT_EVENTCALENDARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_calendar_month_item, LAYOUT_EVENTCALENDARMONTHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_calendar_view_empty_list, LAYOUT_EVENTCALENDARVIEWEMPTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_contact_fragment, LAYOUT_EVENTCONTACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_detail_activity, LAYOUT_EVENTDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_detail_fragment, LAYOUT_EVENTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_detail_time_schedule_action_item, LAYOUT_EVENTDETAILTIMESCHEDULEACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_highlighted_fragment, LAYOUT_EVENTHIGHLIGHTEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_highlighted_item, LAYOUT_EVENTHIGHLIGHTEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_home_activity, LAYOUT_EVENTHOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_home_fragment, LAYOUT_EVENTHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_home_fragment_toolbar, LAYOUT_EVENTHOMEFRAGMENTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_list_activity, LAYOUT_EVENTLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_list_filter_activity, LAYOUT_EVENTLISTFILTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_list_filter_category_item, LAYOUT_EVENTLISTFILTERCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_list_filter_item, LAYOUT_EVENTLISTFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_list_filter_one_selectable_item, LAYOUT_EVENTLISTFILTERONESELECTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_list_filter_selectable_item, LAYOUT_EVENTLISTFILTERSELECTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_list_filter_toolbar, LAYOUT_EVENTLISTFILTERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_list_fragment, LAYOUT_EVENTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_regular_item, LAYOUT_EVENTREGULARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_speaker_info_fragment, LAYOUT_EVENTSPEAKERINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_speaker_item, LAYOUT_EVENTSPEAKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_speakers_fragment, LAYOUT_EVENTSPEAKERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_buyer_info_view_error, LAYOUT_EVENTTICKETBUYERINFOVIEWERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_detail_buyer_info_item, LAYOUT_EVENTTICKETDETAILBUYERINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_detail_fragment, LAYOUT_EVENTTICKETDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_detail_item, LAYOUT_EVENTTICKETDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_detail_qr_code_item, LAYOUT_EVENTTICKETDETAILQRCODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_detail_qr_code_solo_item, LAYOUT_EVENTTICKETDETAILQRCODESOLOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_detail_transaction_item, LAYOUT_EVENTTICKETDETAILTRANSACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_detail_view_pager, LAYOUT_EVENTTICKETDETAILVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_purchase_activity, LAYOUT_EVENTTICKETPURCHASEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_purchase_billet_item, LAYOUT_EVENTTICKETPURCHASEBILLETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_purchase_info_fields_choices_view, LAYOUT_EVENTTICKETPURCHASEINFOFIELDSCHOICESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_purchase_info_fields_custom_view, LAYOUT_EVENTTICKETPURCHASEINFOFIELDSCUSTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_purchase_info_fields_edit_text, LAYOUT_EVENTTICKETPURCHASEINFOFIELDSEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_purchase_info_fields_edit_text_international_phone, LAYOUT_EVENTTICKETPURCHASEINFOFIELDSEDITTEXTINTERNATIONALPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_purchase_info_fields_edit_text_with_date_dialog, LAYOUT_EVENTTICKETPURCHASEINFOFIELDSEDITTEXTWITHDATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_purchase_info_fields_upload_view, LAYOUT_EVENTTICKETPURCHASEINFOFIELDSUPLOADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_purchase_payment_fragment, LAYOUT_EVENTTICKETPURCHASEPAYMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_purchase_pix_item, LAYOUT_EVENTTICKETPURCHASEPIXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_purchase_select_tickets_fragment, LAYOUT_EVENTTICKETPURCHASESELECTTICKETSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_purchase_ticket_info_fragment, LAYOUT_EVENTTICKETPURCHASETICKETINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_purchase_ticket_payment_item, LAYOUT_EVENTTICKETPURCHASETICKETPAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_type_info_item, LAYOUT_EVENTTICKETTYPEINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_ticket_type_item, LAYOUT_EVENTTICKETTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_time_schedule_action_item, LAYOUT_EVENTTIMESCHEDULEACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_time_schedule_day_item, LAYOUT_EVENTTIMESCHEDULEDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_time_schedule_fragment, LAYOUT_EVENTTIMESCHEDULEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_time_schedule_info_fragment, LAYOUT_EVENTTIMESCHEDULEINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_transaction_item, LAYOUT_EVENTTRANSACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_transaction_list_activity, LAYOUT_EVENTTRANSACTIONLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_transaction_ticket_item, LAYOUT_EVENTTRANSACTIONTICKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_view_empty, LAYOUT_EVENTVIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_view_empty_simple, LAYOUT_EVENTVIEWEMPTYSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_view_error, LAYOUT_EVENTVIEWERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.event_view_error_simple, LAYOUT_EVENTVIEWERRORSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.feeling_content_dialog, LAYOUT_FEELINGCONTENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.feeling_good_dialog, LAYOUT_FEELINGGOODDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.feeling_item, LAYOUT_FEELINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.feeling_main_dialog, LAYOUT_FEELINGMAINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.feeling_pray_dialog, LAYOUT_FEELINGPRAYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.feeling_success_dialog, LAYOUT_FEELINGSUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.feeling_testimony_dialog, LAYOUT_FEELINGTESTIMONYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.fragment_donation_info, LAYOUT_FRAGMENTDONATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.fragment_donation_payment_options, LAYOUT_FRAGMENTDONATIONPAYMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.fragment_donation_value, LAYOUT_FRAGMENTDONATIONVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.fragment_donations, LAYOUT_FRAGMENTDONATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.fragment_download_limit, LAYOUT_FRAGMENTDOWNLOADLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.fragment_download_list, LAYOUT_FRAGMENTDOWNLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.fragment_home_prayer_request, LAYOUT_FRAGMENTHOMEPRAYERREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.fragment_home_pro_donations, LAYOUT_FRAGMENTHOMEPRODONATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.fragment_home_pro_downloads, LAYOUT_FRAGMENTHOMEPRODOWNLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.fragment_terms_of_use, LAYOUT_FRAGMENTTERMSOFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.home_activity, LAYOUT_HOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.home_content, LAYOUT_HOMECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.home_main_fragment, LAYOUT_HOMEMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.home_pro_activity, LAYOUT_HOMEPROACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.home_pro_contact_fragment, LAYOUT_HOMEPROCONTACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.home_pro_downloads_fragment, LAYOUT_HOMEPRODOWNLOADSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.home_pro_fragment, LAYOUT_HOMEPROFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.home_pro_grid_news_item, LAYOUT_HOMEPROGRIDNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.home_pro_horizontal_news_item, LAYOUT_HOMEPROHORIZONTALNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.home_pro_horizontal_news_see_more_item, LAYOUT_HOMEPROHORIZONTALNEWSSEEMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.home_pro_live_fragment, LAYOUT_HOMEPROLIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.home_pro_news_fragment, LAYOUT_HOMEPRONEWSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.home_pro_radio_fragment, LAYOUT_HOMEPRORADIOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.item_bank_account, LAYOUT_ITEMBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.item_terms_of_user, LAYOUT_ITEMTERMSOFUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.live_detail_accept_jesus_fragment, LAYOUT_LIVEDETAILACCEPTJESUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.live_detail_activity, LAYOUT_LIVEDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.live_detail_ask_for_prayer_fragment, LAYOUT_LIVEDETAILASKFORPRAYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.live_detail_donation_fragment, LAYOUT_LIVEDETAILDONATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.live_detail_donation_type_item, LAYOUT_LIVEDETAILDONATIONTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.live_detail_home_fragment, LAYOUT_LIVEDETAILHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.live_detail_reaction_item, LAYOUT_LIVEDETAILREACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.live_detail_video_controls, LAYOUT_LIVEDETAILVIDEOCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.live_home_channel_item, LAYOUT_LIVEHOMECHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.live_home_fragment, LAYOUT_LIVEHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.live_home_transmission_item, LAYOUT_LIVEHOMETRANSMISSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.load_state_item, LAYOUT_LOADSTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.material_cell_activity, LAYOUT_MATERIALCELLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.material_cell_detail_activity, LAYOUT_MATERIALCELLDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.material_cell_item, LAYOUT_MATERIALCELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.news_detail_fragment, LAYOUT_NEWSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.news_item, LAYOUT_NEWSITEM);
    // page_state_item (141) sits in group 2, since (141 - 1) / 50 = 2. Its case builds
    // ViewErrorBinding, which is not the class that view_error (207) produces.
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.page_state_item, LAYOUT_PAGESTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.paymentnew_billet_success_fragment, LAYOUT_PAYMENTNEWBILLETSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.paymentnew_credit_card_header_item, LAYOUT_PAYMENTNEWCREDITCARDHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.paymentnew_credit_card_item, LAYOUT_PAYMENTNEWCREDITCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.paymentnew_credit_card_success_fragment, LAYOUT_PAYMENTNEWCREDITCARDSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.paymentnew_donation_options_fragment, LAYOUT_PAYMENTNEWDONATIONOPTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.paymentnew_loading_fragment, LAYOUT_PAYMENTNEWLOADINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.paymentnew_payment_core_fragment, LAYOUT_PAYMENTNEWPAYMENTCOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.paymentnew_payment_donation_value_fragment, LAYOUT_PAYMENTNEWPAYMENTDONATIONVALUEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.paymentnew_payment_fragment, LAYOUT_PAYMENTNEWPAYMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.paymentnew_pix_success_fragment, LAYOUT_PAYMENTNEWPIXSUCCESSFRAGMENT);
    // The dallatix_ layouts from here to dallatix_view_load are stored under the constants whose
    // names begin with LAYOUT_PREACH. When searching for one of these layouts, search by the
    // dallatix_ resource name rather than by the constant name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_detail_activity, LAYOUT_PREACHDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_detail_audio_fragment, LAYOUT_PREACHDETAILAUDIOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_detail_fragment, LAYOUT_PREACHDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_detail_text_fragment, LAYOUT_PREACHDETAILTEXTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_filter_activity, LAYOUT_PREACHFILTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_highlighted_home_item, LAYOUT_PREACHHIGHLIGHTEDHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_home_activity, LAYOUT_PREACHHOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_home_fragment, LAYOUT_PREACHHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_list_alternative_item, LAYOUT_PREACHLISTALTERNATIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_list_fragment, LAYOUT_PREACHLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_list_item, LAYOUT_PREACHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_search_activity, LAYOUT_PREACHSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_series_detail_activity, LAYOUT_PREACHSERIESDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_series_detail_fragment, LAYOUT_PREACHSERIESDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_series_filter_fragment, LAYOUT_PREACHSERIESFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_series_filter_selectable_item, LAYOUT_PREACHSERIESFILTERSELECTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_series_highlighted_item, LAYOUT_PREACHSERIESHIGHLIGHTEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_series_highlighted_list_fragment, LAYOUT_PREACHSERIESHIGHLIGHTEDLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_series_list_alternative_item, LAYOUT_PREACHSERIESLISTALTERNATIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_series_list_filter_item, LAYOUT_PREACHSERIESLISTFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_series_list_fragment, LAYOUT_PREACHSERIESLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_series_list_item, LAYOUT_PREACHSERIESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_series_search_fragment, LAYOUT_PREACHSERIESSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_view_empty, LAYOUT_PREACHVIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_view_error, LAYOUT_PREACHVIEWERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.dallatix_view_load, LAYOUT_PREACHVIEWLOAD);
    // profile_fragment is given 178, so it falls in group 3 ((178 - 1) / 50 = 3), and its case
    // builds EventHomeBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.report_cell_meeting_activity, LAYOUT_REPORTCELLMEETINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.report_cell_meeting_cancel_activity, LAYOUT_REPORTCELLMEETINGCANCELACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.report_cell_meeting_detail_activity, LAYOUT_REPORTCELLMEETINGDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.report_cell_meeting_detail_participants_visitors_item, LAYOUT_REPORTCELLMEETINGDETAILPARTICIPANTSVISITORSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.report_cell_meeting_item, LAYOUT_REPORTCELLMEETINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.report_cell_meeting_register_activity, LAYOUT_REPORTCELLMEETINGREGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.report_cell_meeting_register_add_member_activity, LAYOUT_REPORTCELLMEETINGREGISTERADDMEMBERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.report_cell_meeting_register_observation_fragment, LAYOUT_REPORTCELLMEETINGREGISTEROBSERVATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.report_cell_meeting_register_participants_fragment, LAYOUT_REPORTCELLMEETINGREGISTERPARTICIPANTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.report_cell_meeting_register_participants_visitors_accept_jesus_item, LAYOUT_REPORTCELLMEETINGREGISTERPARTICIPANTSVISITORSACCEPTJESUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.report_cell_meeting_register_participants_visitors_item, LAYOUT_REPORTCELLMEETINGREGISTERPARTICIPANTSVISITORSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.report_cell_meeting_register_search_member_activity, LAYOUT_REPORTCELLMEETINGREGISTERSEARCHMEMBERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.report_cell_meeting_register_search_member_item, LAYOUT_REPORTCELLMEETINGREGISTERSEARCHMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.report_cell_meeting_register_visitors_fragment, LAYOUT_REPORTCELLMEETINGREGISTERVISITORSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.search_list_item, LAYOUT_SEARCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.share_bottom_view, LAYOUT_SHAREBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.small_group_star_component, LAYOUT_SMALLGROUPSTARCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.small_group_star_component_fragment, LAYOUT_SMALLGROUPSTARCOMPONENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.small_group_tag_component, LAYOUT_SMALLGROUPTAGCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.small_group_tag_component_item, LAYOUT_SMALLGROUPTAGCOMPONENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.status_item, LAYOUT_STATUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.stepper_item, LAYOUT_STEPPERITEM);
    // stepper_item_2 is a distinct resource from stepper_item. It receives 202 rather than 201,
    // and each builds its own class in internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.stepper_item_2, LAYOUT_STEPPERITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.toolbar_default, LAYOUT_TOOLBARDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.toolbar_with_inset_start, LAYOUT_TOOLBARWITHINSETSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.view_empty, LAYOUT_VIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.view_empty_centralized, LAYOUT_VIEWEMPTYCENTRALIZED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.view_error, LAYOUT_VIEWERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.view_error_binding, LAYOUT_VIEWERRORBINDING);
    // view_load is the 209th and last put, matching both the highest constant and the capacity
    // given to the array. Adding a layout means a new constant, a put here and a case in the right
    // group method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.velrerix.xmission.R.layout.view_load, LAYOUT_VIEWLOAD);
  }

  /**
   * Returns the list of other mappers this one depends on. Each call builds a new ArrayList of
   * capacity 1 holding one new instance of the base adapters package's DataBinderMapperImpl, so
   * every caller gets its own list and its own mapper object. The list is mutable; nothing here
   * keeps a reference to it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name avoids a clash with this class, which has the same simple name
    // DataBinderMapperImpl but lives in br.com.velrerix.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. It translates the resource id to an internal
   * number, insists on a non-null tag, and hands off to the group method chosen by the number. A
   * layout this mapper does not know returns null without touching the view, so its tag is never
   * read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // layoutId is an R.layout resource id, not an internal number. A resource id absent from the
    // table yields 0, which fails the test on the next line and leads straight to the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values pass. Every stored value is between 1 and 209, so this is true exactly
    // when the layout was put into the table.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these. Views from unrelated
      // layouts are therefore never required to carry a tag when passed to this method.
      final Object tag = view.getTag();
      // A null tag throws a plain RuntimeException here, before any group method runs. A non-null
      // but wrong tag instead throws IllegalArgumentException inside the case. Callers that want
      // to tell these apart must catch both types.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 holds internal numbers 1 to 50. For example event_detail_fragment is 37: (37 -
        // 1) / 50 = 0, so it is resolved here. The subtraction of 1 is what keeps 50 in this
        // group; without it 50 / 50 would give 1.
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        // Group 1 holds 51 to 100. event_ticket_purchase_ticket_info_fragment is 75: (75 - 1) / 50
        // = 74 / 50 = 1 under integer division, so internalGetViewDataBinding1 handles it.
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        // Group 2 holds 101 to 150. home_pro_radio_fragment is 121: (121 - 1) / 50 = 120 / 50 = 2,
        // selecting internalGetViewDataBinding2.
        case 2: {
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        // Group 3 holds 151 to 200. profile_fragment is 178: (178 - 1) / 50 = 177 / 50 = 3, so it
        // is built in internalGetViewDataBinding3.
        case 3: {
          return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
        // Group 4 holds 201 to 209. view_load is 209: (209 - 1) / 50 = 208 / 50 = 4, the highest
        // group index any stored number can produce.
        case 4: {
          return internalGetViewDataBinding4(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id is not in the table, and also if a number ever maps to a group
    // index outside 0 to 4. Null tells the caller this mapper has no binding for the view.
    return null;
  }

  /**
   * Variant for a layout whose root is given as several views. A null or empty array returns null
   * at once. For a known layout the first view's tag must be non-null, or a RuntimeException is
   * thrown. After that, every path returns null, because no group method is called from here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException below.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view variant, so the same 0-means-unknown rule applies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on views[1] and later are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view is tagged. This
    // method never constructs a binding.
    return null;
  }

  /**
   * Converts a root tag back into the R.layout resource id. The result is the kind of value
   * getDataBinder expects as layoutId, not an internal number.
   */
  @Override
  public int getLayoutId(String tag) {
    // A root's tag reads "layout/<name>_0"; the id is the R.layout field of that name, 0 if none.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      // A null tag, a tag without the "layout/" prefix, or one ending in anything other than "_0"
      // gives 0. For example "layout/news_item_1" returns 0. Passing 0 on to getDataBinder then
      // yields null, because no layout is stored under key 0 in the table.
      return 0;
    }
    try {
      // Worked example: "layout/news_item_0" has length 18, so substring(7, 16) is "news_item".
      // getField looks up that public field of R.layout, and getInt(null) reads it as a static
      // field with no instance. For "layout/stepper_item_2_0" the substring is "stepper_item_2".
      // Only the fixed 7-character prefix and 2-character suffix are cut; underscores inside the
      // name are kept.
      return br.com.velrerix.xmission.R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException, when no R.layout field has the extracted name, and
      // IllegalAccessException are both ReflectiveOperationException subclasses. Either one maps
      // to 0, the same value used for a malformed tag.
      return 0;
    }
  }

  /**
   * Returns the name of the BR field whose int value equals localId, by scanning the public fields
   * of br.com.velrerix.xmission.BR. The scan is linear on every call, so its cost grows with the
   * number of BR fields.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // getFields returns public fields, including inherited ones, in an order the Java platform
    // does not specify. If two fields held the same value, which name comes back could differ
    // between runtimes.
    for (java.lang.reflect.Field field : br.com.velrerix.xmission.BR.class.getFields()) {
      try {
        // getInt(null) reads a static field. The first field whose value equals localId ends the
        // loop.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An IllegalAccessException on any one field ends the whole search with null. The fields
        // after it are not tried, even if one of them would have matched.
        return null;
      }
    }
    // No BR field has the requested value, so null is returned rather than a made-up name.
    return null;
  }

  /**
   * Handles internal numbers 1 to 50. Each case accepts only the exact root tag of its own layout
   * and constructs that layout's binding class with the component and view passed through as
   * received. A tag that does not match throws IllegalArgumentException naming the expected
   * layout. The method is public, so callers other than getDataBinder may pass any number; those
   * with no case here get null.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case LAYOUT_ACTIVITYBANKACCOUNT: {
        // The literal is on the left of equals, so a tag that is an Integer or any other
        // non-String object simply fails the test. It never causes a ClassCastException, and
        // control goes to the throw below.
        if ("layout/activity_bank_account_0".equals(tag)) {
          return new ActivityBankAccountBinding(bindingComponent, view);
        }
        // The message embeds the received tag through string concatenation, so a tag object's
        // toString is shown. A view inflated from one layout but passed with another layout's id
        // shows up through this exception.
        throw new IllegalArgumentException("The tag for activity_bank_account is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTERMSOFUSE: {
        if ("layout/activity_terms_of_use_0".equals(tag)) {
          return new ActivityTermsOfUseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_of_use is invalid. Received: " + tag);
      }
      // Number 4, base_layout, builds MainContentBinding. The tag compared is still
      // "layout/base_layout_0": the tag text follows the layout name, whatever the class is
      // called.
      case LAYOUT_BASELAYOUT: {
        if ("layout/base_layout_0".equals(tag)) {
          return new MainContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for base_layout is invalid. Received: " + tag);
      }
      case LAYOUT_BASELAYOUTNOTOOLBAR: {
        if ("layout/base_layout_no_toolbar_0".equals(tag)) {
          return new BaseLayoutNoToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for base_layout_no_toolbar is invalid. Received: " + tag);
      }
      case LAYOUT_BIBLEFRAGMENT: {
        if ("layout/bible_fragment_0".equals(tag)) {
          return new BibleFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bible_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CHOOSETERTIARYGROUPACTIVITY: {
        if ("layout/choose_tertiary_group_activity_0".equals(tag)) {
          return new ChooseTertiaryGroupActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for choose_tertiary_group_activity is invalid. Received: " + tag);
      }
      // choose_tertiary_group_item (8) builds ChooseChurchItemBinding, while
      // choose_tertiary_group_activity (7) just above builds ChooseTertiaryGroupActivityBinding.
      // The two share a name prefix but are separate layouts with separate tags.
      case LAYOUT_CHOOSETERTIARYGROUPITEM: {
        if ("layout/choose_tertiary_group_item_0".equals(tag)) {
          return new ChooseChurchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for choose_tertiary_group_item is invalid. Received: " + tag);
      }
      // dashboard_cell_activity (9) builds DashboardBinding. dashboard_cell_item (10) builds
      // DashboardCellItemBinding, so the item and activity layouts never share a binding class.
      case LAYOUT_DASHBOARDCELLACTIVITY: {
        if ("layout/dashboard_cell_activity_0".equals(tag)) {
          return new DashboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_cell_activity is invalid. Received: " + tag);
      }
      case LAYOUT_DASHBOARDCELLITEM: {
        if ("layout/dashboard_cell_item_0".equals(tag)) {
          return new DashboardCellItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_cell_item is invalid. Received: " + tag);
      }
      // donation_credit_card_header_item (11) builds ViewCardAddBinding.
      // paymentnew_credit_card_header_item (143), in group 2, is a different layout with its own
      // tag and class.
      case LAYOUT_DONATIONCREDITCARDHEADERITEM: {
        if ("layout/donation_credit_card_header_item_0".equals(tag)) {
          return new ViewCardAddBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for donation_credit_card_header_item is invalid. Received: " + tag);
      }
      case LAYOUT_DONATIONCREDITCARDITEM: {
        if ("layout/donation_credit_card_item_0".equals(tag)) {
          return new DonationCreditCardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for donation_credit_card_item is invalid. Received: " + tag);
      }
      case LAYOUT_DOWNLOADCATEGORIESERROR: {
        if ("layout/download_categories_error_0".equals(tag)) {
          return new DownloadCategoriesErrorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_categories_error is invalid. Received: " + tag);
      }
      case LAYOUT_DOWNLOADCATEGORIESLOADING: {
        if ("layout/download_categories_loading_0".equals(tag)) {
          return new LinearContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_categories_loading is invalid. Received: " + tag);
      }
      case LAYOUT_DOWNLOADDETAILACTIVITY: {
        if ("layout/download_detail_activity_0".equals(tag)) {
          return new DownloadDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_detail_activity is invalid. Received: " + tag);
      }
      case LAYOUT_DOWNLOADFOLDERCONTENTACTIVITY: {
        if ("layout/download_folder_content_activity_0".equals(tag)) {
          return new DownloadFolderContentActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_folder_content_activity is invalid. Received: " + tag);
      }
      // download_folder_content_fragment (17) builds DownloadListBindingImpl.
      // fragment_download_list (103), in group 2, builds DownloadListBindingImpl2. Despite the
      // similar class names they belong to different layouts and must keep their own cases.
      case LAYOUT_DOWNLOADFOLDERCONTENTFRAGMENT: {
        if ("layout/download_folder_content_fragment_0".equals(tag)) {
          return new DownloadListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_folder_content_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_DOWNLOADFOLDERITEM: {
        if ("layout/download_folder_item_0".equals(tag)) {
          return new DownloadFolderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_folder_item is invalid. Received: " + tag);
      }
      case LAYOUT_DOWNLOADFOLDERLISTFRAGMENT: {
        if ("layout/download_folder_list_fragment_0".equals(tag)) {
          return new DownloadFolderListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_folder_list_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_DOWNLOADHOMEACTIVITY: {
        if ("layout/download_home_activity_0".equals(tag)) {
          return new DownloadHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_home_activity is invalid. Received: " + tag);
      }
      case LAYOUT_DOWNLOADHOMEFRAGMENT: {
        if ("layout/download_home_fragment_0".equals(tag)) {
          return new DownloadFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_home_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_DOWNLOADLISTFRAGMENT: {
        if ("layout/download_list_fragment_0".equals(tag)) {
          return new DownloadListFragmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_list_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_DOWNLOADLISTITEM: {
        if ("layout/download_list_item_0".equals(tag)) {
          return new DownloadListItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_list_item is invalid. Received: " + tag);
      }
      // download_list_item_resumed (24) requires the tag "layout/download_list_item_resumed_0". A
      // view tagged "layout/download_list_item_0" sent with this id throws, even though the names
      // differ only by the trailing word.
      case LAYOUT_DOWNLOADLISTITEMRESUMED: {
        if ("layout/download_list_item_resumed_0".equals(tag)) {
          return new DownloadItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_list_item_resumed is invalid. Received: " + tag);
      }
      case LAYOUT_DOWNLOADRATINGITEM: {
        if ("layout/download_rating_item_0".equals(tag)) {
          return new DownloadRatingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_rating_item is invalid. Received: " + tag);
      }
      case LAYOUT_DOWNLOADSEARCHFRAGMENT: {
        if ("layout/download_search_fragment_0".equals(tag)) {
          return new DownloadListFragmentBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_search_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_DOWNLOADVIEWEMPTY: {
        if ("layout/download_view_empty_0".equals(tag)) {
          return new DownloadViewEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_view_empty is invalid. Received: " + tag);
      }
      // download_view_empty_search (28) builds EventEmptyViewBinding, and event_view_empty (86)
      // builds EventEmptyViewBinding2. The pairing is fixed by these cases, not by the class
      // names.
      case LAYOUT_DOWNLOADVIEWEMPTYSEARCH: {
        if ("layout/download_view_empty_search_0".equals(tag)) {
          return new EventEmptyViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_view_empty_search is invalid. Received: " + tag);
      }
      case LAYOUT_DOWNLOADVIEWERROR: {
        if ("layout/download_view_error_0".equals(tag)) {
          return new DownloadViewErrorBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_view_error is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTCALENDARACTIVITY: {
        if ("layout/event_calendar_activity_0".equals(tag)) {
          return new EventCalendarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_calendar_activity is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTCALENDARFRAGMENT: {
        if ("layout/event_calendar_fragment_0".equals(tag)) {
          return new EventCalendarFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_calendar_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTCALENDARITEM: {
        if ("layout/event_calendar_item_0".equals(tag)) {
          return new EventItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_calendar_item is invalid. Received: " + tag);
      }
      // event_calendar_month_item (33) builds EventCalendarBindingImpl2, while
      // event_calendar_activity (30) builds EventCalendarBindingImpl. The trailing 2 separates two
      // classes for two layouts.
      case LAYOUT_EVENTCALENDARMONTHITEM: {
        if ("layout/event_calendar_month_item_0".equals(tag)) {
          return new EventCalendarBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_calendar_month_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTCALENDARVIEWEMPTYLIST: {
        if ("layout/event_calendar_view_empty_list_0".equals(tag)) {
          return new EventCalendarEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_calendar_view_empty_list is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTCONTACTFRAGMENT: {
        if ("layout/event_contact_fragment_0".equals(tag)) {
          return new EventContactFragmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_contact_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTDETAILACTIVITY: {
        if ("layout/event_detail_activity_0".equals(tag)) {
          return new EventDetailActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_detail_activity is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTDETAILFRAGMENT: {
        if ("layout/event_detail_fragment_0".equals(tag)) {
          return new EventDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_detail_fragment is invalid. Received: " + tag);
      }
      // event_detail_time_schedule_action_item (38) builds EventInfoBindingImpl here.
      // event_time_schedule_action_item (79) is a different layout in group 1 that builds
      // EventTimeScheduleActionItemBinding2. The names are close, but the tags, numbers and
      // classes all differ.
      case LAYOUT_EVENTDETAILTIMESCHEDULEACTIONITEM: {
        if ("layout/event_detail_time_schedule_action_item_0".equals(tag)) {
          return new EventInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_detail_time_schedule_action_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTHIGHLIGHTEDFRAGMENT: {
        if ("layout/event_highlighted_fragment_0".equals(tag)) {
          return new EventHighlightedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_highlighted_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTHIGHLIGHTEDITEM: {
        if ("layout/event_highlighted_item_0".equals(tag)) {
          return new EventHighlightedItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_highlighted_item is invalid. Received: " + tag);
      }
      // event_home_activity (41) builds EventHomeFragmentBinding, and event_home_fragment (42)
      // builds EventHomeFragmentBinding2. Swapping these two ids at a call site would make each
      // case's tag check throw.
      case LAYOUT_EVENTHOMEACTIVITY: {
        if ("layout/event_home_activity_0".equals(tag)) {
          return new EventHomeFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_home_activity is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTHOMEFRAGMENT: {
        if ("layout/event_home_fragment_0".equals(tag)) {
          return new EventHomeFragmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_home_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTHOMEFRAGMENTTOOLBAR: {
        if ("layout/event_home_fragment_toolbar_0".equals(tag)) {
          return new EventHomeFragmentToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_home_fragment_toolbar is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTLISTACTIVITY: {
        if ("layout/event_list_activity_0".equals(tag)) {
          return new EventListActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_list_activity is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTLISTFILTERACTIVITY: {
        if ("layout/event_list_filter_activity_0".equals(tag)) {
          return new EventListFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_list_filter_activity is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTLISTFILTERCATEGORYITEM: {
        if ("layout/event_list_filter_category_item_0".equals(tag)) {
          return new EventCategoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_list_filter_category_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTLISTFILTERITEM: {
        if ("layout/event_list_filter_item_0".equals(tag)) {
          return new EventFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_list_filter_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTLISTFILTERONESELECTABLEITEM: {
        if ("layout/event_list_filter_one_selectable_item_0".equals(tag)) {
          return new EventListFilterOneSelectableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_list_filter_one_selectable_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTLISTFILTERSELECTABLEITEM: {
        if ("layout/event_list_filter_selectable_item_0".equals(tag)) {
          return new EventListFilterSelectableItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_list_filter_selectable_item is invalid. Received: " + tag);
      }
      // Case 50, event_list_filter_toolbar, builds AppBarBinding2 and is the highest number this
      // switch covers. Number 51 belongs to internalGetViewDataBinding1.
      case LAYOUT_EVENTLISTFILTERTOOLBAR: {
        if ("layout/event_list_filter_toolbar_0".equals(tag)) {
          return new AppBarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_list_filter_toolbar is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this switch, for instance 51 passed in directly.
    // getDataBinder never routes such a number here, because its division keeps 1 to 50 together.
    return null;
  }

  /**
   * Handles internal numbers 51 to 100 with the same accept-or-throw pattern. Only the tag strings
   * and the classes built differ from the other group methods.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Every case label here is a constant between 51 and 100. A number outside that band skips all
    // cases and reaches the return null at the end.
    switch(internalId) {
      // Number 51, event_list_fragment, builds EventListBindingImpl. It is the lowest number that
      // (n - 1) / 50 sends to this method.
      case LAYOUT_EVENTLISTFRAGMENT: {
        if ("layout/event_list_fragment_0".equals(tag)) {
          return new EventListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_list_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTREGULARITEM: {
        if ("layout/event_regular_item_0".equals(tag)) {
          return new EventRegularItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_regular_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTSPEAKERINFOFRAGMENT: {
        if ("layout/event_speaker_info_fragment_0".equals(tag)) {
          return new EventSpeakerInfoFragmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_speaker_info_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTSPEAKERITEM: {
        if ("layout/event_speaker_item_0".equals(tag)) {
          return new EventSpeakerItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_speaker_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTSPEAKERSFRAGMENT: {
        if ("layout/event_speakers_fragment_0".equals(tag)) {
          return new EventSpeakersFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_speakers_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTICKETBUYERINFOVIEWERROR: {
        if ("layout/event_ticket_buyer_info_view_error_0".equals(tag)) {
          return new EventTicketBuyerInfoViewErrorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_buyer_info_view_error is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTICKETDETAILBUYERINFOITEM: {
        if ("layout/event_ticket_detail_buyer_info_item_0".equals(tag)) {
          return new EventTicketDetailBuyerInfoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_detail_buyer_info_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTICKETDETAILFRAGMENT: {
        if ("layout/event_ticket_detail_fragment_0".equals(tag)) {
          return new EventTicketDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_detail_fragment is invalid. Received: " + tag);
      }
      // event_ticket_detail_item (59) builds EventTicketDetailBinding3, and
      // event_ticket_detail_qr_code_item (60) builds EventTicketDetailItemBinding. The class whose
      // name ends in ItemBinding belongs to the QR code layout, not to the layout named _item.
      case LAYOUT_EVENTTICKETDETAILITEM: {
        if ("layout/event_ticket_detail_item_0".equals(tag)) {
          return new EventTicketDetailBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_detail_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTICKETDETAILQRCODEITEM: {
        if ("layout/event_ticket_detail_qr_code_item_0".equals(tag)) {
          return new EventTicketDetailItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_detail_qr_code_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTICKETDETAILQRCODESOLOITEM: {
        if ("layout/event_ticket_detail_qr_code_solo_item_0".equals(tag)) {
          return new EventTicketDetailQrCodeSoloItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_detail_qr_code_solo_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTICKETDETAILTRANSACTIONITEM: {
        if ("layout/event_ticket_detail_transaction_item_0".equals(tag)) {
          return new EventTicketDetailTransactionItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_detail_transaction_item is invalid. Received: " + tag);
      }
      // event_ticket_detail_view_pager (63) builds PagerBinding, so the pager layout's binding is
      // found under that name.
      case LAYOUT_EVENTTICKETDETAILVIEWPAGER: {
        if ("layout/event_ticket_detail_view_pager_0".equals(tag)) {
          return new PagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_detail_view_pager is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTICKETPURCHASEACTIVITY: {
        if ("layout/event_ticket_purchase_activity_0".equals(tag)) {
          return new EventTicketPurchaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_activity is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTICKETPURCHASEBILLETITEM: {
        if ("layout/event_ticket_purchase_billet_item_0".equals(tag)) {
          return new EventTicketPurchaseBilletBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_billet_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTICKETPURCHASEINFOFIELDSCHOICESVIEW: {
        if ("layout/event_ticket_purchase_info_fields_choices_view_0".equals(tag)) {
          return new EventTicketPurchaseInfoFieldsChoicesViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_info_fields_choices_view is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTICKETPURCHASEINFOFIELDSCUSTOMVIEW: {
        if ("layout/event_ticket_purchase_info_fields_custom_view_0".equals(tag)) {
          return new EventTicketPurchaseInfoFieldsCustomViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_info_fields_custom_view is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTICKETPURCHASEINFOFIELDSEDITTEXT: {
        if ("layout/event_ticket_purchase_info_fields_edit_text_0".equals(tag)) {
          return new EventTicketPurchaseInfoFieldsEditTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_info_fields_edit_text is invalid. Received: " + tag);
      }
      // The whole tag must match,
      // "layout/event_ticket_purchase_info_fields_edit_text_international_phone_0". A root tagged
      // with the plainer edit_text layout's tag fails here and throws, even though that tag is a
      // prefix of this one.
      case LAYOUT_EVENTTICKETPURCHASEINFOFIELDSEDITTEXTINTERNATIONALPHONE: {
        if ("layout/event_ticket_purchase_info_fields_edit_text_international_phone_0".equals(tag)) {
          return new EventTicketPurchaseInfoFieldsEditTextInternationalPhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_info_fields_edit_text_international_phone is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTICKETPURCHASEINFOFIELDSEDITTEXTWITHDATEDIALOG: {
        if ("layout/event_ticket_purchase_info_fields_edit_text_with_date_dialog_0".equals(tag)) {
          return new EventTicketPurchaseInfoFieldsEditTextWithDateDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_info_fields_edit_text_with_date_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTICKETPURCHASEINFOFIELDSUPLOADVIEW: {
        if ("layout/event_ticket_purchase_info_fields_upload_view_0".equals(tag)) {
          return new EventTicketPurchaseInfoFieldsUploadViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_info_fields_upload_view is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTICKETPURCHASEPAYMENTFRAGMENT: {
        if ("layout/event_ticket_purchase_payment_fragment_0".equals(tag)) {
          return new EventTicketPurchasePaymentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_payment_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTICKETPURCHASEPIXITEM: {
        if ("layout/event_ticket_purchase_pix_item_0".equals(tag)) {
          return new EventTicketPurchasePixBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_pix_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTICKETPURCHASESELECTTICKETSFRAGMENT: {
        if ("layout/event_ticket_purchase_select_tickets_fragment_0".equals(tag)) {
          return new EventTicketPurchaseSelectTicketsFragmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_select_tickets_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTICKETPURCHASETICKETINFOFRAGMENT: {
        if ("layout/event_ticket_purchase_ticket_info_fragment_0".equals(tag)) {
          return new EventTicketPurchaseTicketInfoFragmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_ticket_info_fragment is invalid. Received: " + tag);
      }
      // event_ticket_purchase_ticket_payment_item (76) builds EventInfoBinding. That is a
      // different class from EventInfoBindingImpl, which case 38 in group 0 builds.
      case LAYOUT_EVENTTICKETPURCHASETICKETPAYMENTITEM: {
        if ("layout/event_ticket_purchase_ticket_payment_item_0".equals(tag)) {
          return new EventInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_ticket_payment_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTICKETTYPEINFOITEM: {
        if ("layout/event_ticket_type_info_item_0".equals(tag)) {
          return new EventTicketInfoFieldsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_type_info_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTICKETTYPEITEM: {
        if ("layout/event_ticket_type_item_0".equals(tag)) {
          return new EventTicketTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_type_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTIMESCHEDULEACTIONITEM: {
        if ("layout/event_time_schedule_action_item_0".equals(tag)) {
          return new EventTimeScheduleActionItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_time_schedule_action_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTIMESCHEDULEDAYITEM: {
        if ("layout/event_time_schedule_day_item_0".equals(tag)) {
          return new EventTimeScheduleDayItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_time_schedule_day_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTIMESCHEDULEFRAGMENT: {
        if ("layout/event_time_schedule_fragment_0".equals(tag)) {
          return new EventTimeScheduleFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_time_schedule_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTIMESCHEDULEINFOFRAGMENT: {
        if ("layout/event_time_schedule_info_fragment_0".equals(tag)) {
          return new EventTimeScheduleInfoFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_time_schedule_info_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTRANSACTIONITEM: {
        if ("layout/event_transaction_item_0".equals(tag)) {
          return new EventTransactionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_transaction_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTRANSACTIONLISTACTIVITY: {
        if ("layout/event_transaction_list_activity_0".equals(tag)) {
          return new EventTransactionListActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_transaction_list_activity is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTTRANSACTIONTICKETITEM: {
        if ("layout/event_transaction_ticket_item_0".equals(tag)) {
          return new EventTransactionItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_transaction_ticket_item is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTVIEWEMPTY: {
        if ("layout/event_view_empty_0".equals(tag)) {
          return new EventEmptyViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_view_empty is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTVIEWEMPTYSIMPLE: {
        if ("layout/event_view_empty_simple_0".equals(tag)) {
          return new EventViewEmptySimpleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_view_empty_simple is invalid. Received: " + tag);
      }
      case LAYOUT_EVENTVIEWERROR: {
        if ("layout/event_view_error_0".equals(tag)) {
          return new EventViewErrorBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_view_error is invalid. Received: " + tag);
      }
      // event_view_error_simple (89) builds RetryButtonBinding, while event_view_error (88) just
      // above builds EventViewErrorBinding2.
      case LAYOUT_EVENTVIEWERRORSIMPLE: {
        if ("layout/event_view_error_simple_0".equals(tag)) {
          return new RetryButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_view_error_simple is invalid. Received: " + tag);
      }
      case LAYOUT_FEELINGCONTENTDIALOG: {
        if ("layout/feeling_content_dialog_0".equals(tag)) {
          return new FeelingContentDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feeling_content_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FEELINGGOODDIALOG: {
        if ("layout/feeling_good_dialog_0".equals(tag)) {
          return new FeelingGoodDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feeling_good_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FEELINGITEM: {
        if ("layout/feeling_item_0".equals(tag)) {
          return new FeelingItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feeling_item is invalid. Received: " + tag);
      }
      case LAYOUT_FEELINGMAINDIALOG: {
        if ("layout/feeling_main_dialog_0".equals(tag)) {
          return new FeelingMainDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feeling_main_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FEELINGPRAYDIALOG: {
        if ("layout/feeling_pray_dialog_0".equals(tag)) {
          return new FeelingPrayDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feeling_pray_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FEELINGSUCCESSDIALOG: {
        if ("layout/feeling_success_dialog_0".equals(tag)) {
          return new FeelingSuccessDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feeling_success_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FEELINGTESTIMONYDIALOG: {
        if ("layout/feeling_testimony_dialog_0".equals(tag)) {
          return new FeelingTestimonyDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feeling_testimony_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCONTACT: {
        if ("layout/fragment_contact_0".equals(tag)) {
          return new FragmentContactBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDONATIONINFO: {
        if ("layout/fragment_donation_info_0".equals(tag)) {
          return new FragmentDonationInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_donation_info is invalid. Received: " + tag);
      }
      // fragment_donation_payment_options (99) builds DonationOptionsBinding2, and
      // paymentnew_donation_options_fragment (146) builds PaymentnewDonationOptionsFragmentBinding
      // in group 2.
      case LAYOUT_FRAGMENTDONATIONPAYMENTOPTIONS: {
        if ("layout/fragment_donation_payment_options_0".equals(tag)) {
          return new DonationOptionsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_donation_payment_options is invalid. Received: " + tag);
      }
      // Case 100, fragment_donation_value, is the top of this method's band. Number 101,
      // fragment_donations, is handled by internalGetViewDataBinding2.
      case LAYOUT_FRAGMENTDONATIONVALUE: {
        if ("layout/fragment_donation_value_0".equals(tag)) {
          return new FragmentDonationValueBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_donation_value is invalid. Received: " + tag);
      }
    }
    // No case in this switch matched. As in each group method, this is reached only for numbers
    // outside 51 to 100.
    return null;
  }

  /**
   * Handles internal numbers 101 to 150: the fragment, home, live, material, news and paymentnew
   * layouts, in the same order as their constants.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // The case labels span exactly 101 to 150, matching the band (n - 1) / 50 = 2 selects in
    // getDataBinder.
    switch(internalId) {
      case LAYOUT_FRAGMENTDONATIONS: {
        if ("layout/fragment_donations_0".equals(tag)) {
          return new FragmentDonationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_donations is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDOWNLOADLIMIT: {
        if ("layout/fragment_download_limit_0".equals(tag)) {
          return new FragmentDownloadLimitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_limit is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDOWNLOADLIST: {
        if ("layout/fragment_download_list_0".equals(tag)) {
          return new DownloadListBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_list is invalid. Received: " + tag);
      }
      // fragment_home_prayer_request (104) builds LiveDetailAskForPrayerBinding2, and
      // live_detail_ask_for_prayer_fragment (126) builds LiveDetailAskForPrayerBinding. Each class
      // is tied to one tag.
      case LAYOUT_FRAGMENTHOMEPRAYERREQUEST: {
        if ("layout/fragment_home_prayer_request_0".equals(tag)) {
          return new LiveDetailAskForPrayerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_prayer_request is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOMEPRODONATIONS: {
        if ("layout/fragment_home_pro_donations_0".equals(tag)) {
          return new FragmentHomeProDonationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_pro_donations is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOMEPRODOWNLOADS: {
        if ("layout/fragment_home_pro_downloads_0".equals(tag)) {
          return new FragmentHomeProDownloadsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_pro_downloads is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTERMSOFUSE: {
        if ("layout/fragment_terms_of_use_0".equals(tag)) {
          return new FragmentTermsOfUseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_of_use is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEACTIVITY: {
        if ("layout/home_activity_0".equals(tag)) {
          return new HomeActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
      }
      case LAYOUT_HOMECONTENT: {
        if ("layout/home_content_0".equals(tag)) {
          return new HomeContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_content is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEMAINFRAGMENT: {
        if ("layout/home_main_fragment_0".equals(tag)) {
          return new HomeMainFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_main_fragment is invalid. Received: " + tag);
      }
      // home_pro_activity (112) builds HomeBinding, home_pro_fragment (115) builds
      // FragmentHomeBinding, and home_pro_radio_fragment (121) builds HomeProBinding. Look up each
      // of these home_pro layouts by its case.
      case LAYOUT_HOMEPROACTIVITY: {
        if ("layout/home_pro_activity_0".equals(tag)) {
          return new HomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_activity is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEPROCONTACTFRAGMENT: {
        if ("layout/home_pro_contact_fragment_0".equals(tag)) {
          return new HomeProContactFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_contact_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEPRODOWNLOADSFRAGMENT: {
        if ("layout/home_pro_downloads_fragment_0".equals(tag)) {
          return new HomeProDownloadsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_downloads_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEPROFRAGMENT: {
        if ("layout/home_pro_fragment_0".equals(tag)) {
          return new FragmentHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEPROGRIDNEWSITEM: {
        if ("layout/home_pro_grid_news_item_0".equals(tag)) {
          return new HomeNewsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_grid_news_item is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEPROHORIZONTALNEWSITEM: {
        if ("layout/home_pro_horizontal_news_item_0".equals(tag)) {
          return new HomeProHorizontalNewsItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_horizontal_news_item is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEPROHORIZONTALNEWSSEEMOREITEM: {
        if ("layout/home_pro_horizontal_news_see_more_item_0".equals(tag)) {
          return new HomeProHorizontalNewsSeeMoreItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_horizontal_news_see_more_item is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEPROLIVEFRAGMENT: {
        if ("layout/home_pro_live_fragment_0".equals(tag)) {
          return new HomeProLiveFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_live_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEPRONEWSFRAGMENT: {
        if ("layout/home_pro_news_fragment_0".equals(tag)) {
          return new HomeProNewsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_news_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEPRORADIOFRAGMENT: {
        if ("layout/home_pro_radio_fragment_0".equals(tag)) {
          return new HomeProBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_radio_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBANKACCOUNT: {
        if ("layout/item_bank_account_0".equals(tag)) {
          return new ItemBankAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bank_account is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTERMSOFUSER: {
        if ("layout/item_terms_of_user_0".equals(tag)) {
          return new ItemTermsOfUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_terms_of_user is invalid. Received: " + tag);
      }
      case LAYOUT_LIVEDETAILACCEPTJESUSFRAGMENT: {
        if ("layout/live_detail_accept_jesus_fragment_0".equals(tag)) {
          return new LiveDetailAcceptJesusFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_detail_accept_jesus_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_LIVEDETAILACTIVITY: {
        if ("layout/live_detail_activity_0".equals(tag)) {
          return new LiveDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_detail_activity is invalid. Received: " + tag);
      }
      case LAYOUT_LIVEDETAILASKFORPRAYERFRAGMENT: {
        if ("layout/live_detail_ask_for_prayer_fragment_0".equals(tag)) {
          return new LiveDetailAskForPrayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_detail_ask_for_prayer_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_LIVEDETAILDONATIONFRAGMENT: {
        if ("layout/live_detail_donation_fragment_0".equals(tag)) {
          return new LiveDetailDonationFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_detail_donation_fragment is invalid. Received: " + tag);
      }
      // live_detail_donation_type_item (128) builds SingleButtonBinding, under the tag
      // "layout/live_detail_donation_type_item_0".
      case LAYOUT_LIVEDETAILDONATIONTYPEITEM: {
        if ("layout/live_detail_donation_type_item_0".equals(tag)) {
          return new SingleButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_detail_donation_type_item is invalid. Received: " + tag);
      }
      case LAYOUT_LIVEDETAILHOMEFRAGMENT: {
        if ("layout/live_detail_home_fragment_0".equals(tag)) {
          return new LiveDetailHomeFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_detail_home_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_LIVEDETAILREACTIONITEM: {
        if ("layout/live_detail_reaction_item_0".equals(tag)) {
          return new LiveDetailReactionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_detail_reaction_item is invalid. Received: " + tag);
      }
      case LAYOUT_LIVEDETAILVIDEOCONTROLS: {
        if ("layout/live_detail_video_controls_0".equals(tag)) {
          return new LiveDetailVideoControlsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_detail_video_controls is invalid. Received: " + tag);
      }
      case LAYOUT_LIVEHOMECHANNELITEM: {
        if ("layout/live_home_channel_item_0".equals(tag)) {
          return new LiveHomeChannelItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_home_channel_item is invalid. Received: " + tag);
      }
      case LAYOUT_LIVEHOMEFRAGMENT: {
        if ("layout/live_home_fragment_0".equals(tag)) {
          return new LiveHomeFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_home_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_LIVEHOMETRANSMISSIONITEM: {
        if ("layout/live_home_transmission_item_0".equals(tag)) {
          return new LiveTransmissionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_home_transmission_item is invalid. Received: " + tag);
      }
      case LAYOUT_LOADSTATEITEM: {
        if ("layout/load_state_item_0".equals(tag)) {
          return new LoadStateItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for load_state_item is invalid. Received: " + tag);
      }
      case LAYOUT_MATERIALCELLACTIVITY: {
        if ("layout/material_cell_activity_0".equals(tag)) {
          return new MaterialCellActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for material_cell_activity is invalid. Received: " + tag);
      }
      case LAYOUT_MATERIALCELLDETAILACTIVITY: {
        if ("layout/material_cell_detail_activity_0".equals(tag)) {
          return new MaterialCellDetailActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for material_cell_detail_activity is invalid. Received: " + tag);
      }
      // material_cell_item (138) builds MaterialAttachmentBinding, while the two material_cell
      // activities above build classes named after their layouts.
      case LAYOUT_MATERIALCELLITEM: {
        if ("layout/material_cell_item_0".equals(tag)) {
          return new MaterialAttachmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for material_cell_item is invalid. Received: " + tag);
      }
      case LAYOUT_NEWSDETAILFRAGMENT: {
        if ("layout/news_detail_fragment_0".equals(tag)) {
          return new NewsDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_detail_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_NEWSITEM: {
        if ("layout/news_item_0".equals(tag)) {
          return new NewsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_item is invalid. Received: " + tag);
      }
      // page_state_item (141) builds ViewErrorBinding. view_error (207), in group 4, builds
      // ErrorStateBinding, so the two error-looking layouts do not share a binding.
      case LAYOUT_PAGESTATEITEM: {
        if ("layout/page_state_item_0".equals(tag)) {
          return new ViewErrorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_state_item is invalid. Received: " + tag);
      }
      case LAYOUT_PAYMENTNEWBILLETSUCCESSFRAGMENT: {
        if ("layout/paymentnew_billet_success_fragment_0".equals(tag)) {
          return new PaymentnewBilletSuccessFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_billet_success_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PAYMENTNEWCREDITCARDHEADERITEM: {
        if ("layout/paymentnew_credit_card_header_item_0".equals(tag)) {
          return new PaymentnewCreditCardHeaderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_credit_card_header_item is invalid. Received: " + tag);
      }
      case LAYOUT_PAYMENTNEWCREDITCARDITEM: {
        if ("layout/paymentnew_credit_card_item_0".equals(tag)) {
          return new PaymentnewCreditCardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_credit_card_item is invalid. Received: " + tag);
      }
      case LAYOUT_PAYMENTNEWCREDITCARDSUCCESSFRAGMENT: {
        if ("layout/paymentnew_credit_card_success_fragment_0".equals(tag)) {
          return new PaymentnewCreditCardSuccessFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_credit_card_success_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PAYMENTNEWDONATIONOPTIONSFRAGMENT: {
        if ("layout/paymentnew_donation_options_fragment_0".equals(tag)) {
          return new PaymentnewDonationOptionsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_donation_options_fragment is invalid. Received: " + tag);
      }
      // paymentnew_loading_fragment (147) builds CoordinatorBinding, under the tag
      // "layout/paymentnew_loading_fragment_0".
      case LAYOUT_PAYMENTNEWLOADINGFRAGMENT: {
        if ("layout/paymentnew_loading_fragment_0".equals(tag)) {
          return new CoordinatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_loading_fragment is invalid. Received: " + tag);
      }
      // paymentnew_payment_core_fragment (148) builds PaymentFragmentBindingImpl, and
      // paymentnew_payment_donation_value_fragment (149) builds PaymentFragmentBinding2. Neither
      // is the PaymentnewPaymentFragmentBinding that case 150 builds.
      case LAYOUT_PAYMENTNEWPAYMENTCOREFRAGMENT: {
        if ("layout/paymentnew_payment_core_fragment_0".equals(tag)) {
          return new PaymentFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_payment_core_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PAYMENTNEWPAYMENTDONATIONVALUEFRAGMENT: {
        if ("layout/paymentnew_payment_donation_value_fragment_0".equals(tag)) {
          return new PaymentFragmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_payment_donation_value_fragment is invalid. Received: " + tag);
      }
      // Case 150 is the last in this band: (150 - 1) / 50 = 2. Number 151 goes to
      // internalGetViewDataBinding3.
      case LAYOUT_PAYMENTNEWPAYMENTFRAGMENT: {
        if ("layout/paymentnew_payment_fragment_0".equals(tag)) {
          return new PaymentnewPaymentFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_payment_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 101 to 150, which getDataBinder never sends here.
    return null;
  }

  /**
   * Handles internal numbers 151 to 200: the pix success screen, the dallatix_ layouts, the
   * profile and report_cell_meeting layouts, search, share, small_group and status.
   */
  public final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // This switch holds cases 151 through 200, the band that (n - 1) / 50 = 3 selects.
    switch(internalId) {
      // paymentnew_pix_success_fragment (151) builds DonationSuccessBinding. It is the first case
      // of this method even though it belongs with the paymentnew layouts of group 2.
      case LAYOUT_PAYMENTNEWPIXSUCCESSFRAGMENT: {
        if ("layout/paymentnew_pix_success_fragment_0".equals(tag)) {
          return new DonationSuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_pix_success_fragment is invalid. Received: " + tag);
      }
      // From here through case 177, each LAYOUT_PREACH constant is matched against a dallatix_
      // tag, for example "layout/dallatix_detail_activity_0" for number 152.
      case LAYOUT_PREACHDETAILACTIVITY: {
        if ("layout/dallatix_detail_activity_0".equals(tag)) {
          return new DallatixDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_detail_activity is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHDETAILAUDIOFRAGMENT: {
        if ("layout/dallatix_detail_audio_fragment_0".equals(tag)) {
          return new DallatixDetailAudioFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_detail_audio_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHDETAILFRAGMENT: {
        if ("layout/dallatix_detail_fragment_0".equals(tag)) {
          return new DallatixDetailFragmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_detail_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHDETAILTEXTFRAGMENT: {
        if ("layout/dallatix_detail_text_fragment_0".equals(tag)) {
          return new DallatixDetailTextFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_detail_text_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHFILTERACTIVITY: {
        if ("layout/dallatix_filter_activity_0".equals(tag)) {
          return new DallatixFilterActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_filter_activity is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHHIGHLIGHTEDHOMEITEM: {
        if ("layout/dallatix_highlighted_home_item_0".equals(tag)) {
          return new DallatixHighlightedHomeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_highlighted_home_item is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHHOMEACTIVITY: {
        if ("layout/dallatix_home_activity_0".equals(tag)) {
          return new DallatixHomeActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_home_activity is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHHOMEFRAGMENT: {
        if ("layout/dallatix_home_fragment_0".equals(tag)) {
          return new DallatixHomeFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_home_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHLISTALTERNATIVEITEM: {
        if ("layout/dallatix_list_alternative_item_0".equals(tag)) {
          return new DallatixListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_list_alternative_item is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHLISTFRAGMENT: {
        if ("layout/dallatix_list_fragment_0".equals(tag)) {
          return new DallatixListFragmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_list_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHLISTITEM: {
        if ("layout/dallatix_list_item_0".equals(tag)) {
          return new DallatixListItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_list_item is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHSEARCHACTIVITY: {
        if ("layout/dallatix_search_activity_0".equals(tag)) {
          return new DallatixSearchActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_search_activity is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHSERIESDETAILACTIVITY: {
        if ("layout/dallatix_series_detail_activity_0".equals(tag)) {
          return new DallatixSeriesDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_series_detail_activity is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHSERIESDETAILFRAGMENT: {
        if ("layout/dallatix_series_detail_fragment_0".equals(tag)) {
          return new DallatixSeriesDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_series_detail_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHSERIESFILTERFRAGMENT: {
        if ("layout/dallatix_series_filter_fragment_0".equals(tag)) {
          return new DallatixSeriesFilterFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_series_filter_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHSERIESFILTERSELECTABLEITEM: {
        if ("layout/dallatix_series_filter_selectable_item_0".equals(tag)) {
          return new DallatixSeriesFilterSelectableItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_series_filter_selectable_item is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHSERIESHIGHLIGHTEDITEM: {
        if ("layout/dallatix_series_highlighted_item_0".equals(tag)) {
          return new DallatixSeriesHighlightedItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_series_highlighted_item is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHSERIESHIGHLIGHTEDLISTFRAGMENT: {
        if ("layout/dallatix_series_highlighted_list_fragment_0".equals(tag)) {
          return new DallatixSeriesHighlightedListFragmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_series_highlighted_list_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHSERIESLISTALTERNATIVEITEM: {
        if ("layout/dallatix_series_list_alternative_item_0".equals(tag)) {
          return new DallatixSeriesListItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_series_list_alternative_item is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHSERIESLISTFILTERITEM: {
        if ("layout/dallatix_series_list_filter_item_0".equals(tag)) {
          return new DallatixSeriesListFilterItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_series_list_filter_item is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHSERIESLISTFRAGMENT: {
        if ("layout/dallatix_series_list_fragment_0".equals(tag)) {
          return new DallatixSeriesListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_series_list_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHSERIESLISTITEM: {
        if ("layout/dallatix_series_list_item_0".equals(tag)) {
          return new DallatixSeriesListItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_series_list_item is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHSERIESSEARCHFRAGMENT: {
        if ("layout/dallatix_series_search_fragment_0".equals(tag)) {
          return new DallatixSeriesSearchFragmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_series_search_fragment is invalid. Received: " + tag);
      }
      // dallatix_view_empty (175) builds EventViewBinding, and dallatix_view_error (176) builds
      // DallatixViewErrorBinding.
      case LAYOUT_PREACHVIEWEMPTY: {
        if ("layout/dallatix_view_empty_0".equals(tag)) {
          return new EventViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_view_empty is invalid. Received: " + tag);
      }
      case LAYOUT_PREACHVIEWERROR: {
        if ("layout/dallatix_view_error_0".equals(tag)) {
          return new DallatixViewErrorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_view_error is invalid. Received: " + tag);
      }
      // dallatix_view_load (177) builds DallatixSeriesListBinding2, under the tag
      // "layout/dallatix_view_load_0".
      case LAYOUT_PREACHVIEWLOAD: {
        if ("layout/dallatix_view_load_0".equals(tag)) {
          return new DallatixSeriesListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dallatix_view_load is invalid. Received: " + tag);
      }
      // profile_fragment (178) builds EventHomeBinding. Code that needs that class for the profile
      // screen has to pass R.layout.profile_fragment.
      case LAYOUT_PROFILEFRAGMENT: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new EventHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_REPORTCELLMEETINGACTIVITY: {
        if ("layout/report_cell_meeting_activity_0".equals(tag)) {
          return new ReportCellMeetingActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_activity is invalid. Received: " + tag);
      }
      case LAYOUT_REPORTCELLMEETINGCANCELACTIVITY: {
        if ("layout/report_cell_meeting_cancel_activity_0".equals(tag)) {
          return new ReportCellMeetingCancelActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_cancel_activity is invalid. Received: " + tag);
      }
      case LAYOUT_REPORTCELLMEETINGDETAILACTIVITY: {
        if ("layout/report_cell_meeting_detail_activity_0".equals(tag)) {
          return new ReportCellMeetingDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_detail_activity is invalid. Received: " + tag);
      }
      case LAYOUT_REPORTCELLMEETINGDETAILPARTICIPANTSVISITORSITEM: {
        if ("layout/report_cell_meeting_detail_participants_visitors_item_0".equals(tag)) {
          return new ReportCellMeetingDetailParticipantsVisitorsItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_detail_participants_visitors_item is invalid. Received: " + tag);
      }
      case LAYOUT_REPORTCELLMEETINGITEM: {
        if ("layout/report_cell_meeting_item_0".equals(tag)) {
          return new ReportCellMeetingItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_item is invalid. Received: " + tag);
      }
      case LAYOUT_REPORTCELLMEETINGREGISTERACTIVITY: {
        if ("layout/report_cell_meeting_register_activity_0".equals(tag)) {
          return new ReportCellMeetingRegisterActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_activity is invalid. Received: " + tag);
      }
      case LAYOUT_REPORTCELLMEETINGREGISTERADDMEMBERACTIVITY: {
        if ("layout/report_cell_meeting_register_add_member_activity_0".equals(tag)) {
          return new ReportCellMeetingRegisterAddMemberActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_add_member_activity is invalid. Received: " + tag);
      }
      case LAYOUT_REPORTCELLMEETINGREGISTEROBSERVATIONFRAGMENT: {
        if ("layout/report_cell_meeting_register_observation_fragment_0".equals(tag)) {
          return new ReportCellMeetingRegisterObservationFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_observation_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_REPORTCELLMEETINGREGISTERPARTICIPANTSFRAGMENT: {
        if ("layout/report_cell_meeting_register_participants_fragment_0".equals(tag)) {
          return new ReportCellMeetingRegisterParticipantsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_participants_fragment is invalid. Received: " + tag);
      }
      // report_cell_meeting_register_participants_visitors_accept_jesus_item (188) builds
      // ReportParticipantItemBinding. The neighbouring participants_visitors_item (189) builds its
      // own, differently named class.
      case LAYOUT_REPORTCELLMEETINGREGISTERPARTICIPANTSVISITORSACCEPTJESUSITEM: {
        if ("layout/report_cell_meeting_register_participants_visitors_accept_jesus_item_0".equals(tag)) {
          return new ReportParticipantItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_participants_visitors_accept_jesus_item is invalid. Received: " + tag);
      }
      case LAYOUT_REPORTCELLMEETINGREGISTERPARTICIPANTSVISITORSITEM: {
        if ("layout/report_cell_meeting_register_participants_visitors_item_0".equals(tag)) {
          return new ReportCellMeetingRegisterParticipantsVisitorsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_participants_visitors_item is invalid. Received: " + tag);
      }
      case LAYOUT_REPORTCELLMEETINGREGISTERSEARCHMEMBERACTIVITY: {
        if ("layout/report_cell_meeting_register_search_member_activity_0".equals(tag)) {
          return new ReportCellMeetingRegisterSearchMemberBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_search_member_activity is invalid. Received: " + tag);
      }
      // report_cell_meeting_register_search_member_item (191) builds UserPhotoItemBinding, while
      // the search member activity (190) builds ReportCellMeetingRegisterSearchMemberBinding.
      case LAYOUT_REPORTCELLMEETINGREGISTERSEARCHMEMBERITEM: {
        if ("layout/report_cell_meeting_register_search_member_item_0".equals(tag)) {
          return new UserPhotoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_search_member_item is invalid. Received: " + tag);
      }
      case LAYOUT_REPORTCELLMEETINGREGISTERVISITORSFRAGMENT: {
        if ("layout/report_cell_meeting_register_visitors_fragment_0".equals(tag)) {
          return new ReportCellMeetingRegisterVisitorsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_visitors_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHFRAGMENT: {
        if ("layout/search_fragment_0".equals(tag)) {
          return new SearchFragmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHLISTITEM: {
        if ("layout/search_list_item_0".equals(tag)) {
          return new SearchListItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_list_item is invalid. Received: " + tag);
      }
      case LAYOUT_SHAREBOTTOMVIEW: {
        if ("layout/share_bottom_view_0".equals(tag)) {
          return new ShareOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_bottom_view is invalid. Received: " + tag);
      }
      // small_group_star_component (196) builds ComponentExclusiveContentBinding, and
      // small_group_star_component_fragment (197) builds SmallGroupStarComponentFragmentBinding.
      case LAYOUT_SMALLGROUPSTARCOMPONENT: {
        if ("layout/small_group_star_component_0".equals(tag)) {
          return new ComponentExclusiveContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for small_group_star_component is invalid. Received: " + tag);
      }
      case LAYOUT_SMALLGROUPSTARCOMPONENTFRAGMENT: {
        if ("layout/small_group_star_component_fragment_0".equals(tag)) {
          return new SmallGroupStarComponentFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for small_group_star_component_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_SMALLGROUPTAGCOMPONENT: {
        if ("layout/small_group_tag_component_0".equals(tag)) {
          return new SmallGroupTagComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for small_group_tag_component is invalid. Received: " + tag);
      }
      case LAYOUT_SMALLGROUPTAGCOMPONENTITEM: {
        if ("layout/small_group_tag_component_item_0".equals(tag)) {
          return new SmallGroupTagComponentItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for small_group_tag_component_item is invalid. Received: " + tag);
      }
      // Case 200, status_item, closes this band. (200 - 1) / 50 = 3, while 201 divides to 4.
      case LAYOUT_STATUSITEM: {
        if ("layout/status_item_0".equals(tag)) {
          return new StatusItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for status_item is invalid. Received: " + tag);
      }
    }
    // Reached only when the number lies outside 151 to 200.
    return null;
  }

  /**
   * Handles the final nine internal numbers, 201 to 209: the stepper, toolbar, empty, error and
   * load layouts.
   */
  public final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Cases 201 to 209 fill only part of the 201 to 250 band this method owns. A new layout
    // numbered up to 250 needs a case added here.
    switch(internalId) {
      case LAYOUT_STEPPERITEM: {
        if ("layout/stepper_item_0".equals(tag)) {
          return new StepperItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stepper_item is invalid. Received: " + tag);
      }
      // The tag compared is "layout/stepper_item_2_0". The layout's own "_2" comes before the "_0"
      // suffix, so both must be present.
      case LAYOUT_STEPPERITEM2: {
        if ("layout/stepper_item_2_0".equals(tag)) {
          return new StepperBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stepper_item_2 is invalid. Received: " + tag);
      }
      case LAYOUT_TOOLBARDEFAULT: {
        if ("layout/toolbar_default_0".equals(tag)) {
          return new ToolbarDefaultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_default is invalid. Received: " + tag);
      }
      // toolbar_with_inset_start (204) builds ToolbarBinding3, and toolbar_default (203) builds
      // ToolbarDefaultBinding.
      case LAYOUT_TOOLBARWITHINSETSTART: {
        if ("layout/toolbar_with_inset_start_0".equals(tag)) {
          return new ToolbarBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_inset_start is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWEMPTY: {
        if ("layout/view_empty_0".equals(tag)) {
          return new ViewEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWEMPTYCENTRALIZED: {
        if ("layout/view_empty_centralized_0".equals(tag)) {
          return new ViewEmptyCentralizedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_centralized is invalid. Received: " + tag);
      }
      // view_error (207) builds ErrorStateBinding, and view_error_binding (208) builds
      // ErrorRetryBinding. The tag strings differ only by the "_binding" part, and each case
      // requires its own exactly.
      case LAYOUT_VIEWERROR: {
        if ("layout/view_error_0".equals(tag)) {
          return new ErrorStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_error is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWERRORBINDING: {
        if ("layout/view_error_binding_0".equals(tag)) {
          return new ErrorRetryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_error_binding is invalid. Received: " + tag);
      }
      // view_load (209) builds LoadingBinding. It is the highest number in the table and the last
      // case of the last group method.
      case LAYOUT_VIEWLOAD: {
        if ("layout/view_load_0".equals(tag)) {
          return new LoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_load is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 201 to 209. The last group method behaves like the other
    // four when nothing matches.
    return null;
  }
}
