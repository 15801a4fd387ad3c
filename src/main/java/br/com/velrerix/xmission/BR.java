/*
 * Holds the ids of the layout variables as public static final ints that are shared by every
 * binding class. Each name maps to one distinct id. Because these are compile-time constants, Java
 * inlines their values wherever they are used. A binding picks which of its fields to set by
 * matching the id it is given against these values.
 */
package br.com.velrerix.xmission;

/**
 * Ids of the layout variables, numbered as the data-binding compiler does: _all is 0 and the
 * variable names follow in alphabetical order. Bindings compare these in setVariable.
 */
public class BR {
  /**
   * Zero stands for every variable at once, for a binding that is told all of its values changed.
   */
  public static final int _all = 0;

  public static final int actionModel = 1;

  public static final int cardModel = 2;

  public static final int categoryModel = 3;

  public static final int count = 4;

  public static final int dallatixModel = 5;

  public static final int donationViewModel = 6;

  public static final int downloadHomeViewModel = 7;

  public static final int downloadListViewModel = 8;

  public static final int eventFilter = 9;

  public static final int eventModel = 10;

  public static final int feelingModel = 11;

  public static final int fieldsModel = 12;

  public static final int filter = 13;

  public static final int folder = 14;

  public static final int fragment = 15;

  public static final int headerTitle = 16;

  public static final int homeItem = 17;

  public static final int item = 18;

  public static final int liveChannel = 19;

  public static final int liveDetailViewModel = 20;

  public static final int loginActivity = 21;

  public static final int member = 22;

  public static final int memberSearchViewModel = 23;

  public static final int message = 24;

  public static final int model = 25;

  public static final int monthModel = 26;

  public static final int paymentMethod = 27;

  public static final int paymentViewModel = 28;

  public static final int presentation = 29;

  public static final int presenter = 30;

  public static final int retryListener = 31;

  public static final int scheduleDay = 32;

  public static final int searchViewModel = 33;

  public static final int seriesModel = 34;

  public static final int seriesViewModel = 35;

  public static final int session = 36;

  public static final int speaker = 37;

  public static final int subtitle = 38;

  public static final int text = 39;

  public static final int ticket = 40;

  public static final int ticketPurchaseModel = 41;

  public static final int ticketPurchaseViewModel = 42;

  public static final int title = 43;

  public static final int titleValue = 44;

  public static final int value = 45;

  public static final int videoControls = 46;

  public static final int viewModel = 47;

  public static final int formState = 48;

  public static final int testimonyForm = 49;
}
