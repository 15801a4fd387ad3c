/*
 * Retrofit Call interface, not suspend: the caller must execute or enqueue the returned Call to
 * get the cards.
 */
package br.com.velrerix.data.network.service;

import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.MembershipCard;

import retrofit2.Call;
import retrofit2.http.GET;

/** The logged-in member's cards. */
public interface MembershipCardService {

    @GET("/api/v1/membership_card/")
    Call<BaseListResponse<MembershipCard>> getMembershipCards();
}
