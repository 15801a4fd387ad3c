/*
 * Retrofit interface whose methods return Call objects. A Call does nothing until it is executed
 * or enqueued, and each Call runs only once, so a retry needs clone() or a fresh call. Methods
 * typed Call<String> leave the answer body unmodelled. Ids are long or boxed Long here, unlike the
 * Int ids of the suspend services. Lists page by offset on some paths and by page number on the
 * curriculum search.
 */
package br.com.velrerix.data.network.service;

import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.data.network.model.share.ShareContentRequest;
import br.com.velrerix.data.network.model.share.ShareContentResponse;
import br.com.velrerix.models.Book;
import br.com.velrerix.models.CheckLiveEvent;
import br.com.velrerix.models.LoginRequest;
import br.com.velrerix.models.LoginResponse;
import br.com.velrerix.models.RegisterBasicUserRequest;
import br.com.velrerix.models.advertise.AdvertisePlansResponse;
import br.com.velrerix.models.ResetPassword;
import br.com.velrerix.models.facebook.LoginFacebookRequest;
import br.com.velrerix.models.Message;
import br.com.velrerix.models.Note;
import br.com.velrerix.models.NotesResponse;
import br.com.velrerix.models.Notification;
import br.com.velrerix.models.PlaceGoogle;
import br.com.velrerix.models.ReadingPlan;
import br.com.velrerix.models.SubGroup;
import br.com.velrerix.models.advertise.AdvertisePayment;
import br.com.velrerix.models.UpdateBasicUserPersonRequest;
import br.com.velrerix.models.smallgroup.AssociateSmallGroupRequest;
import br.com.velrerix.models.smallgroup.SmallGroup;
import br.com.velrerix.models.smallgroup.SmallGroupMembership;
import br.com.velrerix.models.hymnal.Hymnal;
import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The legacy server API, reached through ApiClientFactory (whose interceptor adds the session
 * token). The overloads taking an authToken send that token instead, for a user who has just
 * registered and is not in the session yet. Paths start at the host root, like UserService's.
 */
public interface VelreRixApi {

    /**
     * The answer is parsed as LoginResponse, unlike makeLoginFacebook, which parses a
     * BasicUserPerson.
     */
    @POST("/api/v1/login/")
    Call<LoginResponse> doLogin(@Body LoginRequest request);

    /** The token comes back in the Authorization header. */
    @POST("/api/v1/login/facebook/")
    Call<BasicUserPerson> makeLoginFacebook(@Body LoginFacebookRequest request);

    /** Registers a basic user person in the church's subgroup; the answer's body is not read. */
    @POST("/api/v1/register_basic_user/")
    Call<String> makeRegisterBasicUser(@Body RegisterBasicUserRequest request);

    /** The advertise plans of a subgroup ("objects"), each with its prices. */
    @GET("/api/v1/advertise_plan/")
    Call<AdvertisePlansResponse> getAdvertisePlans(@Query("subgroup") String subgroupId);

    /**
     * Despite the get prefix, this is a POST that sends the ResetPassword body and parses the
     * answer as a Message.
     */
    @POST("/api/v1/reset_password/")
    Call<Message> getResetPassword(@Body ResetPassword request);

    /**
     * limit is a boxed Integer, so null leaves it out of the query and the page size to the
     * server; offset is a primitive and is always sent, 0 for the first page.
     */
    @GET("/api/v1/reading_plan/")
    Call<BaseListResponse<ReadingPlan>> getReadingPlans(@Query("limit") Integer limit, @Query("offset") long offset);

    /**
     * The id is a primitive long, so a caller cannot pass null for it.
     */
    @GET("/api/v1/basic_user_person/{id}/")
    Call<BasicUserPerson> getBasicUserPersonDetail(@Path("id") long id);

    /**
     * authToken is sent verbatim as the Authorization value, so it must already be in the form the
     * server expects.
     */
    @GET("/api/v1/basic_user_person/{id}/")
    Call<BasicUserPerson> getBasicUserPersonDetail(@Header("Authorization") String authToken, @Path("id") long id);

    /**
     * PATCH with the fields of the request for the person at that id; the answer is parsed as
     * BasicUserPerson.
     */
    @PATCH("/api/v1/basic_user_person/{id}/")
    Call<BasicUserPerson> updateUser(@Path("id") long id, @Body UpdateBasicUserPersonRequest request);

    /**
     * Same PATCH with an explicit Authorization header; the arguments run header, id, body.
     */
    @PATCH("/api/v1/basic_user_person/{id}/")
    Call<BasicUserPerson> updateUser(@Header("Authorization") String authToken, @Path("id") long id,
                                     @Body UpdateBasicUserPersonRequest request);

    /** The address of a place picked in the place search, by its place id. */
    @GET("/api/v1/place/{id}/")
    Call<PlaceGoogle> getPlace(@Path("id") String id);

    /**
     * A null appId leaves the app_id filter out of the query.
     */
    @GET("/api/v1/subgroup/")
    Call<BaseListResponse<SubGroup>> getSubgroup(@Query("app_id") String appId);

    /**
     * The offset is a primitive long and always sent; 0 asks for the first page.
     */
    @GET("/api/v1/notification/")
    Call<BaseListResponse<Notification>> getNotifications(@Query("offset") long offset);

    /** Marks every notification of the session user as read. */
    @POST("/api/v1/notification/read_all/")
    Call<String> readAllNotifications();

    /**
     * Sends the whole given Notification as the PATCH body for that id.
     */
    @PATCH("/api/v1/notification/{id}/")
    Call<String> updateReadNotification(@Path("id") long id, @Body Notification notification);

    /** Sends the session user's curriculum to the job offers. */
    @POST("/api/v1/curriculum/apply/")
    Call<Message> applyCurriculum();

    /** Curricula matching a search text in a city, one page (JSON with "objects"). */
    @GET("/api/v1/curriculum/")
    Call<String> searchResumeByLocation(@Query("q") String query, @Query("page") int page, @Query("city") String city);

    /** Curricula matching a search text within a distance of a point, one page. */
    @GET("/api/v1/curriculum/")
    Call<String> searchResumeByDistance(@Query("q") String query, @Query("page") int page, @Query("latitude") String latitude,
                                        @Query("longitude") String longitude, @Query("distance") String distance);

    /** The session user's small-group memberships, approved or pending. */
    @GET("/api/v1/small_group_membership/")
    Call<BaseListResponse<SmallGroupMembership>> getMySmallGroups();

    /** Every small group of the church, joined or not. */
    @GET("/api/v1/small_group/")
    Call<BaseListResponse<SmallGroup>> getAvailableSmallGroups();

    /** Asks to join a small group; the answer says whether the membership is already approved. */
    @POST("/api/v1/small_group_membership/")
    Call<SmallGroupMembership> associateSmallGroup(@Body AssociateSmallGroupRequest request);

    /** Leaves a small group by deleting the membership. */
    @DELETE("/api/v1/small_group_membership/{id}/")
    Call<String> disassociateSmallGroup(@Path("id") Long membershipId);
    /** The institutional page groups of the church, one tab each (same list as GeneralService's). */
    @GET("/api/v1/menu_pages/")
    Call<BaseListResponse<InstitutionalPageGroupMenu>> getPages();

    /** One page of a hymnal book's hymns, filtered by a text when {@code query} is not null. */
    @GET("/api/v1/hymnal/{book}/hymn/")
    Call<BaseListResponse<Hymnal>> getHymnalBook(@Path("book") long bookId, @Query("q") String query, @Query("offset") long offset);

    @GET("/api/v1/hymnal/hymn/{id}/")
    Call<Hymnal> getHymnalDetail(@Path("id") Long id);

    /** The whole Bible, book by book. */
    @GET("/api/v1/bible/")
    Call<Book[]> getBible();

    /** The session user's notes. */
    @GET("/api/v1/note/")
    Call<NotesResponse> getNotes();

    /**
     * The returned Note is the one the server saved, so it is what a caller should keep.
     */
    @POST("/api/v1/note/")
    Call<Note> saveNote(@Body Note note);

    /**
     * The id in the URL comes from the id argument, whatever the note in the body holds.
     */
    @PATCH("/api/v1/note/{id}/")
    Call<String> updateNote(@Path("id") Long id, @Body Note note);

    /**
     * Deletes by id; the answer is only typed as String.
     */
    @DELETE("/api/v1/note/{id}/")
    Call<String> removeNote(@Path("id") Long id);

    /** Buys an advertise plan; a billet purchase replies with the billet's digits. */
    @POST("/api/v1/advertise_plan/payment/")
    Call<String> sendAdvertisePayment(@Body AdvertisePayment payment);

    /** Whether a live transmission is on air now (the "More" menu marks its live item). */
    @GET("/api/v1/live/check/")
    Call<CheckLiveEvent> checkLiveEvents();

    /** A share link for a content of a section (the same call as ShareService's). */
    @POST("/api/v1/share/")
    Call<ShareContentResponse> postShare(@Body ShareContentRequest request);
}
